package game;

import unnamed.ShakeContainer;
import unnamed.SmsPurchaseScreen;
import unnamed.SoundManager;

public class PauseState extends ShakeContainer {
    /**
     * Runs when the canvas is hidden, through Engine.onHide.
     */
    public final void onHide() {
        // Show the pause menu unless a purchase screen or the menu itself is already up
        if (!SmsPurchaseScreen.active && !PauseMenu.paused) {
            addChild(new PauseMenu(this));
            SoundManager.pause();
        }
    }

    /**
     * Runs when Engine.setScene replaces this scene.
     */
    public void onLeave() {
        super.onLeave();
        SoundManager.pause();
    }
}
