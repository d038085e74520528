package unnamed;

import game.PauseState;

public final class StartScreen extends PauseState {
    /**
     * When shaking stops, starts the world music and shows the main menu.
     */
    public final void onShakeStop() {
        SoundManager.play("/music_world.mid");
        addChild(new MainMenuScreen2());
    }
}
