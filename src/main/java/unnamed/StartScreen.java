package unnamed;

import game.PauseState;

public final class StartScreen extends PauseState {
    /**
     * On entering the scene, starts the world music and shows the main menu.
     */
    public final void onEnter() {
        SoundManager.play("/music_world.mid");
        addChild(new TitleScreen());
    }
}
