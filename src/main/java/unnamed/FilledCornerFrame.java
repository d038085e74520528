/*
 * Frame widget that fills its bounds with a solid colour and outlines them one pixel inside. It
 * also draws up to four corner images, chosen by cornerFlags.
 */
package unnamed;

import game.Assets;

public final class FilledCornerFrame extends Widget{
    private int x;
    private int y;
    private int width;
    private int height;
    public boolean[] cornerFlags;

    /**
     * Static, so SelectMenu can draw the same fill and outline at its own position without this
     * widget's corner images. The outline is inset 1 px on each side.
     */
    public static final void drawFrame(final Graphics2 g, final int x, final int y, final int width, final int height) {
        g.setColor(4079143);
        g.fillRect(x, y, width, height);
        g.setColor(9803146);
        g.drawRect(x + 1, y + 1, width - 2, height - 2);
    }

    public FilledCornerFrame(final int x, final int y, final int width, final int height) {
        this.cornerFlags = new boolean[4];
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.setBounds(x, y, width, height);
    }

    /**
     * The fill follows the current bounds, but the corner images use the x, y, width and height
     * saved at construction. For example, width 100 puts the right-hand corners at x + 90.
     */
    public final void paint(final Graphics2 g) {
        drawFrame(g, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        if (this.cornerFlags[0]) {
            g.drawImage(Assets.getInstance().cornerSheet, this.x - 4, this.y - 4, 0, 0);
        }
        if (this.cornerFlags[1]) {
            g.drawImage(Assets.getInstance().cornerSheet, this.x + this.width - 10, this.y - 4, 0, 2);
        }
        if (this.cornerFlags[2]) {
            g.drawImage(Assets.getInstance().cornerSheet, this.x - 4, this.y + this.height - 10, 0, 1);
        }
        if (this.cornerFlags[3]) {
            g.drawImage(Assets.getInstance().cornerSheet, this.x + this.width - 10, this.y + this.height - 10, 0, 7);
        }
    }
}
