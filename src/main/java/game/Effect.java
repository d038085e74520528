/*
 * Short-lived rising image: each update lifts it by the remaining countdown and then lowers that
 * countdown, until it reaches zero and the effect marks itself dead.
 */
package game;

import unnamed.Graphics2;
import unnamed.ImageWidget;
import unnamed.MathUtil;

public final class Effect extends ImageWidget {
    private int countdown;
    private int offsetY;

    public Effect(int index, int x, int y, int offsetY) {
        super(Assets.getInstance().effectImage);
        setPosition(x, y);
        this.offsetY = offsetY;
        setAnchor(3);
        this.countdown = MathUtil.randomRange(8, 12);
    }

    public final void update() {
        if (this.countdown > 0) {
            // A countdown of 10 adds 10, 9, ... 1, rising 55 pixels over ten frames.
            this.offsetY += this.countdown;
            this.countdown--;
            return;
        }
        setAlive(false);
    }

    public final void paint(Graphics2 g) {
        if (isVisible()) {
            drawRegion(g, 0, 0, getWidth(), getHeight(), 0, getX(), getY() - this.offsetY, getAnchor());
        }
    }
}
