/*
 * Draws the zoom sprite as a background, then the children, both at an x scaled by the sprite's
 * scale; y is left as is. Example: x 200 at scale 50 is drawn at 100, and scale 100 leaves x
 * unchanged. The division truncates, so x 15 at scale 50 gives 7.
 */
package unnamed;

// Children are shifted horizontally by the sprite's scale percentage.
public final class ZoomGroup extends Container  {
    private SpriteEntry zoom;

    public ZoomGroup(SpriteScene sceneData,SpriteEntry zoomEntry) {
        removeAllChildren();
        zoom = zoomEntry;
    }

    public final void paintChildren(Graphics2 g) {
        int x = getX();
        int y = getY();
        int dx = x, zoom_value;
        if ((zoom_value = zoom.getScale()) != 100)
        dx = x * zoom_value / 100;
        // The scaled x takes the place of the container x that Container.paintChildren would use.
        g.translate(dx, y);
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).paint(g);
        }

        g.translate(-dx, -y);
    }

    public final void paintBackground(Graphics2 g) {
        if (zoom != null)
        {
            int x = getX();
            int y = getY();
            int clip_x = g.getClipX();
            int clip_y = g.getClipY();
            int zoom_value;
            if ((zoom_value = zoom.getScale()) == 100)
                zoom.draw(g, x, y, clip_x, clip_y);
            else
                zoom.draw(g, x * zoom_value / 100, y, clip_x, clip_y);
        }
    }


}
