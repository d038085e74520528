/*
 * Looks up 13x13 tiles in the tile image by index, counted row by row, and draws them through one
 * shared instance.
 */
package game;

import unnamed.Graphics2;

public final class TileGrid implements Drawable {
    private static final TileGrid instance = new TileGrid();
    private short[][] cells;

    private TileGrid() {
        // Source offsets of each 13x13 tile in the tile image
        int columns = Assets.getInstance().tileImage.getWidth() / 13;
        // Partial tiles at the right or bottom edge fall away in the integer division.
        this.cells = new short[(columns * (Assets.getInstance().tileImage.getHeight() / 13))][2];
        for (int index = 0; index < this.cells.length; index++) {
            // With a 130-pixel-wide image there are 10 columns, so tile 23 starts at (39, 26).
            this.cells[index][0] = (short) ((index % columns) * 13);
            this.cells[index][1] = (short) ((index / columns) * 13);
        }
    }

    public static final void drawTile(Graphics2 g, int tile, int x, int y) {
        TileGrid grid = instance;
        g.drawRegion(Assets.getInstance().tileImage, grid.cells[tile][0], grid.cells[tile][1], 13, 13, 0, x, y, 0);
    }
}
