/*
 * Centred confirmation strip that asks whether to return to the start screen. Under key type 1,
 * code 32 adds a fade to a new StartScreen on the root, and code 64 closes the strip.
 */
package unnamed;

import game.FadeTransition;

public final class ReturnConfirmDialog extends PanelWindow {
    public ReturnConfirmDialog() {
        // The subtraction binds before the shift, so y is (screen height - 80) / 2. With a 320 px
        // screen that is 120, for a 90 px tall strip.
        this.setBounds(0, Engine.getInstance().getHeight() - 80 >> 1, Engine.getInstance().getWidth(), 90);
        this.setTitles("\u786e\u5b9a", "\u8fd4\u56de");
        this.pinTitlesToCorners(true);
    }

    @Override
    public final void setParent(final Container gameContainer) {
        super.setParent(gameContainer);
        this.addChild(new TitledBox(11, 10, 218, this.getHeight()));
        this.addChild(new TextLabel("\u662f\u5426\u8fd4\u56de\u5c01\u9762\uff1f", this.getWidth() >> 1, this.getHeight() >> 1, 3, 9660684, 16316664, true));
    }

    @Override
    public final boolean handleKey(final int n, final int n2) {
        switch (n) {
            case 1: {
                switch (n2) {
                    case 32: {
                        this.getRoot().addChild(new FadeTransition(new StartScreen()));
                        break;
                    }
                    case 64: {
                        this.setAlive(false);
                        break;
                    }
                }
                break;
            }
        }
        return false;
    }
}
