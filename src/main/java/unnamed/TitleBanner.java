/*
 * Draws bannerImage twice from the position given at construction, the second copy 109 px to the
 * right with an extra drawImage argument of 2. Widget bounds are never set or used.
 */
package unnamed;

import game.Assets;

public final class TitleBanner extends Widget
{
    private int bannerX;
    private int bannerY;

    public TitleBanner(final int x, final int y) {
        this.bannerX = x;
        this.bannerY = y;
    }

    public final void paint(final Graphics2 graphics2) {
        graphics2.drawImage(Assets.getInstance().bannerImage, this.bannerX, this.bannerY, 0);
        graphics2.drawImage(Assets.getInstance().bannerImage, this.bannerX + 109, this.bannerY, 0, 2);
    }
}
