package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * One background layer of a SpriteSheet. Its record is the image path (UTF) and the parallax
 * percentage (short, 100 = scrolls with the battle). The image is tiled across the sheet's width.
 */
public final class SpriteEntry {
    private SpriteSheet sheet;
    private String path;
    private int scale;
    private Image image;

    public SpriteEntry(SpriteSheet sheet, DataInputStream in) throws IOException {
        this.sheet = sheet;
        this.path = in.readUTF();
        this.scale = in.readShort();
    }

    public final void load() {
        if (image == null && path.length() > 0) {
            image = ResourceCache.createImage(path);
        }
    }

    public final void unload() {
        image = null;
    }

    public final int getScale() {
        return scale;
    }

    /**
     * Draws the layer with its left edge at x, skipping tiles that end left of clipX.
     */
    public final void draw(Graphics2 g, int x, int y, int clipX, int clipY) {
        if (image == null) {
            return;
        }
        int tileWidth = image.getWidth();
        for (int tileX = x; tileX < x + sheet.getWidth(); tileX += tileWidth) {
            if (tileX + tileWidth > clipX) {
                g.drawImage(image, tileX, y, 20);
            }
        }
    }
}
