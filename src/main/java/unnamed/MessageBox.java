/*
 * Timed message panel: each string fills one 22-px row. update counts the timer down by one per
 * call until it reaches zero, then marks the box dead.
 */
package unnamed;

public final class MessageBox extends Widget
{
    private String[] lines;
    private int timer;

    public MessageBox(final String[] lines) {
        this.lines = lines;
        this.timer = 32;
        // Height is 4 px plus 22 per line, centred vertically with the same shift precedence, so
        // two lines give a box 48 high.
        final int n = 4 + lines.length * 22;
        this.setBounds(8, Engine.getInstance().getHeight() - n >> 1, Engine.getInstance().getWidth() - 16, n);
    }

    public MessageBox(final String s) {
        this(new String[] { s });
    }

    /**
     * Replaces the countdown. The box is marked dead on update number frames + 1, so the default
     * 32 lasts 33 updates.
     */
    public final void resetTimer(final int frames) {
        this.timer = frames;
    }

    public final void update() {
        if (this.timer > 0) {
            --this.timer;
            return;
        }
        this.setAlive(false);
    }

    public final void paint(final Graphics2 graphics2) {
        graphics2.setColor(0);
        graphics2.fillRect(this.getX(), this.getY(), this.getWidth(), this.getHeight());
        graphics2.setColor(16316664);
        for (int i = 0; i < this.lines.length; ++i) {
            graphics2.drawString(this.lines[i], this.getX() + (this.getWidth() >> 1), this.getY() + 2 + i * 22 + 11, 3);
        }
    }

    public final boolean handleKey(final int event, final int key) {
        // A press (event 1) of any nonzero key ends the timer. Returns false in every case.
        if (event == 1 && key != 0) {
            this.timer = 0;
        }
        return false;
    }
}
