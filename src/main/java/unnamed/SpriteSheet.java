/*
 * Reads a sheet header from a stream: the name as UTF, width and height as shorts, and a child
 * count as a byte. It then builds each SpriteEntry from the same stream in turn, so each entry's
 * data must follow in that order. loadAll and unloadAll forward to every entry.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class SpriteSheet implements Resource {
    private String name;
    private int width;
    private int height;
    private SpriteEntry[] children;
    
    public SpriteSheet(DataInputStream in) throws IOException {
        this.name = in.readUTF();
        this.width = in.readShort();
        this.height = in.readShort();
        // The count is a signed byte, so a stored value above 127 becomes negative and the
        // allocation throws.
        this.children = new SpriteEntry[in.readByte()];

        for (int i = 0; i < this.children.length; ++i) {
            this.children[i] = new SpriteEntry(this, in);
        }

    }
    
    public final String getName() {
        return this.name;
    }
    
    public final int getWidth() {
        return width;
    }
    
    public final int getHeight() {
        return height;
    }
    
    public final int getChildCount() {
        return this.children.length;
    }
    
    public final SpriteEntry getChild(int index) {
        return this.children[index];
    }
    
    public final void loadAll() {
        for (int i = 0; i < this.children.length; ++i) {
            this.children[i].load();
        }
    }
    
    public final void unloadAll() {
        for (int i = 0; i < this.children.length; ++i) {
            this.children[i].unload();
        }
    }
}
