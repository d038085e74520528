/*
 * Two-button confirmation panel: a paged prompt inside a framed box, with two half-width buttons
 * drawn below it. Key 32 adds an SmsPurchaseScreen for the stored dialog id to the root and closes
 * this panel. Key 64 only closes it.
 */
package unnamed;

public final class ConfirmDialog extends PanelWindow
{
    private int dialogId;
    private TextPager prompt;

    public ConfirmDialog(final String s, final int dialogId) {
        this.dialogId = dialogId;
        this.setSize(Engine.getInstance().getWidth() - 16, 88);
        // Vertical centring: shift binds looser than minus, so y = (screen height - 88) / 2, for
        // example 116 on a 320-px screen.
        this.setPosition(8, Engine.getInstance().getHeight() - this.getHeight() >> 1);
        (this.prompt = new TextPager(s, this.getWidth() - 16, this.getHeight() - 16)).setPosition(8, 10);
        this.addChild(new CornerFrame(0, 0, this.getWidth(), this.getHeight()));
        this.addChild(this.prompt);
        // The button row starts at the panel's own height, below its bounds. Its labels sit at one
        // and three quarters of the width, 16 px into the 32-px row.
        this.addChild(new CornerFrame(0, this.getHeight(), this.getWidth() >> 1, 32));
        this.addChild(new CornerFrame(this.getWidth() >> 1, this.getHeight(), this.getWidth() >> 1, 32));
        this.addChild(new TextLabel("\u6fc0\u6d3b", this.getWidth() / 4, this.getHeight() + 16, 3, 9660684, 16316664, true));
        this.addChild(new TextLabel("\u53d6\u6d88", this.getWidth() * 3 / 4, this.getHeight() + 16, 3, 9660684, 16316664, false));
    }

    public final boolean handleKey(final int n, final int n2) {
        if (this.isUpdatable()) {
            switch (n) {
                case 1: {
                    // Closing clears alive, visible and updatable together, and the new screen is
                    // added before this panel is marked dead. Keys are never reported as consumed.
                    if (n2 == 32) {
                        this.getRoot().addChild((Widget) new SmsPurchaseScreen(this.dialogId));
                        this.setAlive(false);
                        this.setVisible(false);
                        this.setUpdatable(false);
                        break;
                    }
                    else if (n2 == 64) {
                        this.setAlive(false);
                        this.setVisible(false);
                        this.setUpdatable(false);
                        break;
                    }
                    else {
                        break;
                    }
                }
            }
        }
        return false;
    }
}
