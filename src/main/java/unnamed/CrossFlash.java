/*
 * Draws a plus-shaped flash in one color whose arms have half-length timeLeft, shrinking by one
 * each update from 3, after which the flash removes itself.
 */
package unnamed;

public final class CrossFlash extends Widget {

    public CrossFlash(final int color, final int x, final int y) {
        setPosition(x, y);
        timeLeft = 3;
        this.color = color;
    }

    public final void update() {
        // timeLeft reaches -1 after four updates, and the fifth update clears the alive flag.
        if (timeLeft < 0) {
            setAlive(false);
            return;
        }

        timeLeft--;
    }

    public final void paint(final Graphics2 g2d) {
        final int x = getX();
        final int y = getY();
        g2d.setColor(color);
        g2d.drawLine(x - timeLeft, y, x + timeLeft, y);
        g2d.drawLine(x, y - timeLeft, x, y + timeLeft);
    }
    private int color;
    private int timeLeft;
}
