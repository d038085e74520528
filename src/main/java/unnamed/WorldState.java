/*
 * Game state for the world map: entering plays the world music and adds a WorldScene, and leaving
 * saves the heroes after the base handling.
 */
package unnamed;

import game.PauseState;

public final class WorldState extends PauseState {
   private WorldScene worldScene;

   public final void onEnter() {
      GameData.getStoryProgress().getStoryState();
      SoundManager.play("/music_world.mid");
      this.addChild((Widget) (this.worldScene = new WorldScene()));
   }

   public final void onLeave() {
      super.onLeave();
      GameData.saveHeroes();
   }

   public final void onWipeEnd() {
      // Points 6 is advanced to 7 here, so this activation runs only once.
      if (GameData.getPoints() == 6) {
         GameData.setPoints(7);
         this.worldScene.activate(0);
      }

   }
}
