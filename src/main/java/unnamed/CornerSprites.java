/*
 * Draws four 8×8 quadrants of the shared corner sheet at the four corners of its bounds, each with
 * a different final argument. Nothing is drawn while it is hidden. The menus move it to the
 * selected row before painting it.
 */
package unnamed;

import game.Assets;

public final class CornerSprites extends Widget
{
    public CornerSprites(final int x, final int y, final int width, final int height) {
        this.setBounds(x, y, width, height);
    }

    public final void paint(final Graphics2 graphics2) {
        if (this.isVisible()) {
            graphics2.drawRegion(Assets.getInstance().cornerSprites, 0, 0, 8, 8, 0, this.getX(), this.getY(), 0);
            graphics2.drawRegion(Assets.getInstance().cornerSprites, 8, 0, 8, 8, 0, this.getX() + this.getWidth(), this.getY(), 24);
            graphics2.drawRegion(Assets.getInstance().cornerSprites, 0, 8, 8, 8, 0, this.getX(), this.getY() + this.getHeight(), 36);
            graphics2.drawRegion(Assets.getInstance().cornerSprites, 8, 8, 8, 8, 0, this.getX() + this.getWidth(), this.getY() + this.getHeight(), 40);
        }
    }
}
