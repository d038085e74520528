/*
 * Shows a black strip 32 pixels high across the engine width at y 64, with a defeat message and a
 * seconds countdown. After 100 updates it hides itself and adds a fade into a CoverScreen to the
 * root.
 */
package unnamed;

import game.Drawable;
import game.FadeTransition;

public final class DefeatPanel extends Container implements Drawable {

    public DefeatPanel(final World scene) {
        setBounds(0, 64, Engine.getInstance().getWidth(), 32);
        countdown = 100;
    }

    public final void update() {
        if (countdown > 0) {
            countdown--;
            return;
        }

        setAlive(false);
        setVisible(false);
        setUpdatable(false);
        getRoot().addChild(new FadeTransition(new CoverScreen()));
    }

    public final void paintBackground(final Graphics2 g2d) {
        g2d.setColor(0);
        g2d.fillRect(getX(), getY(), getWidth(), getHeight());
        g2d.setColor(0x00F8F8F8);
        // countdown / 20 shows 5 at the start and 0 during the last 19 updates.
        g2d.drawString("挑战失败！ " + (countdown / 20) + "秒后返回城镇", getX() + (getWidth() >> 1), getY() + (getHeight() >> 1), 3);
    }
    private int countdown;
}
