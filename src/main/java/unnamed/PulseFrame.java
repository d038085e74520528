/*
 * Short corner animation: draws the same four corner sprites as CornerSprites, each pushed outward
 * by shrink pixels. update lowers shrink by 3, so the corners close in through offsets 9, 6, 3 and
 * 0, and the update that finds 0 marks the widget dead. Unlike CornerSprites it paints without
 * checking visibility.
 */
package unnamed;

import game.Assets;

public final class PulseFrame extends Widget
{
    private int shrink;

    public PulseFrame(final int x, final int y, final int width, final int height) {
        this.setBounds(x, y, width, height);
        this.shrink = 9;
    }

    /**
     * Copies a cursor's current bounds, so the pulse closes in on it.
     */
    public PulseFrame(final CornerSprites cornerSprites) {
        this(cornerSprites.getX(), cornerSprites.getY(), cornerSprites.getWidth(), cornerSprites.getHeight());
    }

    public final void update() {
        if (this.shrink > 0) {
            this.shrink -= 3;
            return;
        }
        this.setAlive(false);
    }

    public final void paint(final Graphics2 graphics2) {
        graphics2.drawRegion(Assets.getInstance().cornerSprites, 0, 0, 8, 8, 0, this.getX() - this.shrink, this.getY() - this.shrink, 0);
        graphics2.drawRegion(Assets.getInstance().cornerSprites, 8, 0, 8, 8, 0, this.getX() + this.getWidth() + this.shrink, this.getY() - this.shrink, 24);
        graphics2.drawRegion(Assets.getInstance().cornerSprites, 0, 8, 8, 8, 0, this.getX() - this.shrink, this.getY() + this.getHeight() + this.shrink, 36);
        graphics2.drawRegion(Assets.getInstance().cornerSprites, 8, 8, 8, 8, 0, this.getX() + this.getWidth() + this.shrink, this.getY() + this.getHeight() + this.shrink, 40);
    }
}
