package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wraps the MIDP Graphics of the canvas buffer. Besides plain delegation it draws whole images with
 * a transform, two-colour outlined text and saves and restores the clip as a Rect.
 */
public final class Graphics2 {
    private Graphics g;

    public Graphics2(Graphics g) {
        this.g = g;
    }

    public final void setColor(int rgb) {
        g.setColor(rgb);
    }

    public final void setColor(int r, int gr, int b) {
        g.setColor(r, gr, b);
    }

    public final void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public final void drawRect(int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public final void fillArc(int x, int y, int w, int h, int start, int arc) {
        g.fillArc(x, y, w, h, start, arc);
    }

    public final void translate(int x, int y) {
        g.translate(x, y);
    }

    public final void clipRect(int x, int y, int w, int h) {
        g.clipRect(x, y, w, h);
    }

    public final void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public final int getClipX() {
        return g.getClipX();
    }

    public final int getClipY() {
        return g.getClipY();
    }

    public final int getClipWidth() {
        return g.getClipWidth();
    }

    public final int getClipHeight() {
        return g.getClipHeight();
    }

    public final void drawImage(Image img, int x, int y, int anchor) {
        g.drawImage(img, x, y, anchor);
    }

    /**
     * The whole image, drawn with a MIDP Sprite transform (0 none, 2 mirror, 1 flip, 7 ...).
     */
    public final void drawImage(Image img, int x, int y, int anchor, int transform) {
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
    }

    public final void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        g.drawRegion(img, sx, sy, w, h, transform, x, y, anchor);
    }

    /**
     * MIDP text takes no VCENTER anchor, so a vertically centred string is drawn from its top
     * half a line higher.
     */
    public final void drawString(String s, int x, int y, int anchor) {
        if ((anchor & Graphics.VCENTER) != 0) {
            anchor = (anchor & ~Graphics.VCENTER) | Graphics.TOP;
            y -= g.getFont().getHeight() / 2;
        }
        g.drawString(s, x, y, anchor);
    }

    /**
     * Outlined text: the string in the outline colour one pixel to each side, then in the fill
     * colour on top.
     */
    public final void drawString(String s, int x, int y, int anchor, int outlineColor, int textColor) {
        g.setColor(outlineColor);
        drawString(s, x - 1, y, anchor);
        drawString(s, x + 1, y, anchor);
        drawString(s, x, y - 1, anchor);
        drawString(s, x, y + 1, anchor);
        g.setColor(textColor);
        drawString(s, x, y, anchor);
    }

    public final Rect getClip(Rect out) {
        if (out == null) {
            out = new Rect(0, 0, 0, 0);
        }
        out.x = g.getClipX();
        out.y = g.getClipY();
        out.width = g.getClipWidth();
        out.height = g.getClipHeight();
        return out;
    }

    /**
     * Applies r, or the whole screen buffer for null, and returns the clip it replaced.
     */
    public final Rect setClip(Rect r) {
        Rect old = getClip(null);
        if (r == null) {
            g.setClip(-g.getTranslateX(), -g.getTranslateY(), Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
        } else {
            g.setClip(r.x, r.y, r.width, r.height);
        }
        return old;
    }
}
