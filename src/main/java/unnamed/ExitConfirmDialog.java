/*
 * Full-screen exit prompt that paints a frame, a logo image and two choice labels. Under key type
 * 1, code 32 saves system and hero data and asks the engine to stop, and code 64 closes the
 * prompt.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ExitConfirmDialog extends PanelWindow {
    private int counter;
    private Image logoImage;

    public ExitConfirmDialog() {
        this.counter = 0;
        this.setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
        this.logoImage = ResourceCache.createImage("/logo/last.png");
    }

    @Override
    public final boolean handleKey(final int n, final int n2) {
        if (n == 1) {
            switch (n2) {
                case 32: {
                    // Both save calls come first, so the stop is requested only after they have
                    // returned.
                    GameData.saveSystem();
                    GameData.saveHeroes();
                    Engine.getInstance().requestStop();
                    break;
                }
                case 64: {
                    this.setAlive(false);
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public final void paintBackground(final Graphics2 graphics2) {
        TitledBox.drawFrame(graphics2, 0, 0, this.getWidth(), this.getHeight());
        graphics2.drawImage(this.logoImage, 0, 0, 0);
        graphics2.setColor(16777215);
        graphics2.drawString("\u786e\u8ba4\u9000\u51fa?", this.getWidth() / 2, 100, 3);
        graphics2.drawString("\u662f", 6, this.getHeight() - Fonts.font.getHeight() - 6, 0);
        // The right label is offset by its own string width so its right edge sits 6 px inside the
        // border, and both labels sit 6 px above the bottom.
        graphics2.drawString("\u5426", this.getWidth() - Fonts.font.stringWidth("\u5426") - 6, this.getHeight() - Fonts.font.getHeight() - 6, 0);
    }
}
