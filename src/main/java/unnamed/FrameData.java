/*
 * Parses a binary animation description from a class-path resource into short tables: image
 * regions, per-frame cell lists and per-sequence frame lists. It draws one frame by copying each
 * cell's region from an image that loadImage fetches, so loadImage has to run before draw for the
 * image to be present. unloadImage lets the image be fetched again later. draw maps a sequence and
 * frame to a cell list, places each region relative to the given point, and for a non-zero draw
 * transform recomputes positions and combines transforms.
 */
package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class FrameData implements Resource {
    private boolean compact;
    
    /**
     * Each row is the image x, y, width and height of one region, in the order draw reads them.
     */
    private short[][] sourceRects;
    /**
     * Per sequence: total length, frame count, mode, one stored header value, then the frame
     * entries (one short each, or two when mode is 1).
     */
    private short[][] spans;
    
    // per cell: total length, cell count, box count, point count, four header values, then the entries
    private short[][] frameCells;
    
    // resulting transform, indexed by [cell transform][draw transform]
    private static byte[][] TRANSFORMS = new byte[][] {
            {0,1,2,3,4,5,6,7},
            {1,0,3,2,5,4,7,6},
            {2,3,0,1,6,7,4,5},
            {3,2,1,0,7,6,5,4},
            {4,6,5,7,0,2,1,3},
            {5,7,4,6,1,3,0,2},
            {6,4,7,5,2,0,3,1},
            {7,5,6,4,3,1,2,0}
    };
    
    private String imagePath;
    private String path;
    private boolean loaded;
    private Image image;
    
    public FrameData(String path, String imagePath) {
        this.path = path;
        this.imagePath = imagePath;

        try {
            // Resolves the path through String's class. A missing resource makes the first read
            // fail, and the catch below prints it, leaving any table not yet assigned null.
            DataInputStream in = new DataInputStream("".getClass().getResourceAsStream(path));

            // The first int and byte are read and discarded; only the flags byte that follows is
            // used.
            in.readInt();

            in.readByte();
            byte flags = in.readByte();

            // With bit 2 of flags set, the stream carries no rectangle table and sourceRects is
            // left null.
            if (((flags & 2) != 0)) {
                this.compact = true;
            }

            // Counts are stored as ints but cast to short here, so a count above 32767 wraps.
            int count = (short) in.readInt();

            if (!this.compact) {
                this.sourceRects = new short[count][4];

                for (int i = 0; i < count; ++i) {
                    this.sourceRects[i][0] = in.readShort();
                    this.sourceRects[i][1] = in.readShort();
                    this.sourceRects[i][2] = in.readShort();
                    this.sourceRects[i][3] = in.readShort();
                }
            }

            count = (short) in.readInt();
            this.frameCells = new short[count][];

            int offset;
            int i;

            for (i = 0; i < count; ++i) {
                short cellCount = (short) in.readInt();
                short boxCount = (short) in.readInt();
                short pointCount = (short) in.readInt();
                // Example: 3 cells, 1 box and 2 points give 8 + 12 + 4 + 4 = 28 shorts; the cell,
                // box and point entries then start at offsets 8, 20 and 24.
                short length = (short) (8 + (cellCount << 2) + (boxCount << 2) + (pointCount << 1));
                this.frameCells[i] = new short[length];
                this.frameCells[i][0] = length;
                this.frameCells[i][1] = cellCount;
                this.frameCells[i][2] = boxCount;
                this.frameCells[i][3] = pointCount;
                this.frameCells[i][4] = in.readShort();
                this.frameCells[i][5] = in.readShort();
                this.frameCells[i][6] = in.readShort();
                this.frameCells[i][7] = in.readShort();
                offset = 8;

                int k;
                // Cell entries are rect index, x offset, y offset and cell transform, which is the
                // order draw reads them in.
                for (k = 0; k < cellCount; ++k) {
                    this.frameCells[i][offset + 0] = in.readShort();
                    this.frameCells[i][offset + 1] = in.readShort();
                    this.frameCells[i][offset + 2] = in.readShort();
                    this.frameCells[i][offset + 3] = in.readShort();
                    offset += 4;
                }

                for (k = 0; k < boxCount; ++k) {
                    this.frameCells[i][offset + 0] = in.readShort();
                    this.frameCells[i][offset + 1] = in.readShort();
                    this.frameCells[i][offset + 2] = in.readShort();
                    this.frameCells[i][offset + 3] = in.readShort();
                    offset += 4;
                }

                for (k = 0; k < pointCount; ++k) {
                    this.frameCells[i][offset + 0] = in.readShort();
                    this.frameCells[i][offset + 1] = in.readShort();
                    offset += 2;
                }
            }

            // The sequence count is cast to byte, so it is limited to 127; a larger stored value
            // wraps, and a negative result makes the allocation throw.
            count = (byte) in.readInt();
            this.spans = new short[count][];

            for (i = 0; i < count; ++i) {
                byte frameCount = (byte) in.readInt();
                byte mode = in.readByte();
                short length;
                if (mode == 1) {
                    // Example: 5 frames in mode 1 give 4 + 10 = 14 shorts, otherwise 4 + 5 = 9.
                    length = (short) (4 + (frameCount << 1));
                } else {
                    length = (short) (frameCount + 4);
                }

                this.spans[i] = new short[length];
                this.spans[i][0] = length;
                this.spans[i][1] = frameCount;
                this.spans[i][2] = mode;
                this.spans[i][3] = (short) in.readInt();
                offset = 4;
                int k;
                if (mode == 1) {
                    for (k = 0; k < frameCount; ++k) {
                        this.spans[i][offset] = in.readShort();
                        this.spans[i][offset + 1] = in.readShort();
                        offset += 2;
                    }
                } else {
                    for (k = 0; k < frameCount; ++k) {
                        this.spans[i][offset] = in.readShort();
                        ++offset;
                    }
                }
            }

            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    public final boolean isAtEnd(int sequence, int frame) {
        // A sequence of 5 frames ends at frame 4; one with 0 or 1 frames is already at its end on
        // frame 0.
        return frame >= this.spans[sequence][1] - 1;
    }
    
    public final String getPath() {
        return this.path;
    }
    
    public final void loadImage() {
        // The flag makes repeated calls, such as one on each attach of an AnimatedSprite, load
        // only once.
        if (!this.loaded) {
            this.image = ResourceCache.loadImage(this.imagePath);
            this.loaded = true;
        }
    }
    
    public final void unloadImage() {
        // Clearing the flag lets a later loadImage fetch the image again.
        this.image = null;
        this.loaded = false;
    }
    
    public final void draw(Graphics2 graphics, int sequence, int frame, int x, int y, int transform) {
        // The sequence row's entry at offset frame + 4 is the index into frameCells.
        int cell = this.spans[sequence][frame + 4];
        
        // The clip is read once per call and used to skip cells that lie wholly outside it.
        int clipX = graphics.getClipX();
        int clipY = graphics.getClipY();
        int clipW = graphics.getClipWidth();
        int clipH = graphics.getClipHeight();
        
        if (transform == 0) {
            // Offset starts at 8, past the header, and steps 4 per cell; box and point entries
            // after the cells are not drawn.
            for (int n = 0, offset = 8, cellCount = this.frameCells[cell][1]; n < cellCount; ++n) {
                int rect = this.frameCells[cell][offset + 0];
                int cellX = this.frameCells[cell][offset + 1] + x;
                int cellY = this.frameCells[cell][offset + 2] + y;
                int cellTransform = this.frameCells[cell][offset + 3];
                int srcX = this.sourceRects[rect][0];
                int srcY = this.sourceRects[rect][1];
                int srcW = this.sourceRects[rect][2];
                int srcH = this.sourceRects[rect][3];
                if (overlaps(cellX, cellY, srcW, srcH, clipX, clipY, clipW, clipH)) {
                    drawImage(graphics, this.image, srcX, srcY, srcW, srcH, cellTransform, cellX, cellY, 20);
                }
                offset += 4;
            }
        } else {
            for (int n = 0, offset = 8, cellCount = this.frameCells[cell][1]; n < cellCount; ++n) {
                int rect = this.frameCells[cell][offset + 0];
                int cellX = this.frameCells[cell][offset + 1] + x;
                int cellY = this.frameCells[cell][offset + 2] + y;
                int cellTransform = this.frameCells[cell][offset + 3];
                int srcX = this.sourceRects[rect][0];
                int srcY = this.sourceRects[rect][1];
                int srcW = this.sourceRects[rect][2];
                int srcH = this.sourceRects[rect][3];
                int dx = x - cellX;
                int dy = y - cellY;
                // transform and every cell transform must lie within 0–7, the bounds of
                // TRANSFORMS, or this lookup throws.
                int combined = TRANSFORMS[cellTransform][transform];
                switch (transform) {
                    case 1:
                        cellY = y - (srcH - dy);
                        break;
                    case 2:
                        // Example: x = 100, a cell at offset 10 with width 20 (spanning 110–130)
                        // gets dx = −10 and moves to 100 − 30 = 70, spanning 70–90, the same
                        // distances on the other side of x.
                        cellX = x - (srcW - dx);
                        break;
                    case 3:
                        cellX = x - (srcW - dx);
                        cellY = y - (srcH - dy);
                        break;
                    case 4:
                        // In cases 4 to 7 the new x comes from dy and the new y from dx, and the
                        // region's height is used along x and its width along y.
                        cellX = x - dy;
                        cellY = y - dx;
                        break;
                    case 5:
                        cellX = x - (srcH - dy);
                        cellY = y - dx;
                        break;
                    case 6:
                        cellX = x - dy;
                        cellY = y - (srcW - dx);
                        break;
                    case 7:
                        cellX = x - (srcH - dy);
                        cellY = y - (srcW - dx);
                }
                if (overlaps(cellX, cellY, srcW, srcH, clipX, clipY, clipW, clipH)) {
                    drawImage(graphics, this.image, srcX, srcY, srcW, srcH, combined, cellX, cellY, 20);
                }
                offset += 4;
            }
        }
    }
    
    private static boolean overlaps(int x, int y, int width, int height, int otherX, int otherY, int otherWidth, int otherHeight) {
        // Edges are inclusive: a cell ending at x = 10 still counts against a clip starting at 10,
        // so rectangles that only touch are drawn.
        return otherY + otherHeight >= y
                && otherY <= y + height
                && otherX + otherWidth >= x
                && otherX <= x + width;
    }
    
    private static void drawImage(Graphics2 g, Image src, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int transform, int dstX, int dstY, int anchor) {
        g.drawRegion(src, sourceX, sourceY, sourceWidth, sourceHeight, transform, dstX, dstY, 20);
    }
}
