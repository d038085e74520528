/*
 * Draws the 9x13 menu arrow at the widget position, passing frame, which stays 0, as the
 * drawRegion transform.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class CursorWidget extends Widget {

    private Image arrowImage;
    private int frame;

    public CursorWidget(int mode) {
        arrowImage = ResourceCache.loadImage("menuArrow.png");
        frame = 0;
    }

    public final void paint(Graphics2 gfx) {
        int drawX = getX();
        int drawY = getY();
        gfx.drawRegion(arrowImage, 0, 0, 9, 13, frame, drawX, drawY, 0);
    }
}
