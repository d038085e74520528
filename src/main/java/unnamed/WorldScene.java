/*
 * Full-screen container that creates its WorldMap when it is attached to a parent and empties the
 * map's children when it is detached.
 */
package unnamed;

import game.Drawable;

public final class WorldScene extends Container implements Drawable {
   private WorldMap worldMap;

   public WorldScene() {
      super(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
   }

   public final void activate(int value) {
      WorldMap.prepare();
   }

   protected final void setParent(Container parent) {
      super.setParent(parent);
      this.addChild((Widget) (this.worldMap = new WorldMap(this, this.getWidth(), this.getHeight())));
   }

   protected final void clearParent(Container parent) {
      super.clearParent(parent);
      this.worldMap.removeAllChildren();
   }
}
