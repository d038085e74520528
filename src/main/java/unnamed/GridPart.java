package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The room grid of a GridLayout, read from its .xmm file: columns x rows shorts, row by row.
 * 14 marks a cell with no room, 0-13 a room kind; 15 is added to a room once it is cleared.
 * load rereads the file, which drops those marks.
 */
public final class GridPart {
    private GridLayout layout;
    private short[][] tiles;

    public GridPart(GridLayout layout, int index) {
        this.layout = layout;
        load();
    }

    public final short getTile(int col, int row) {
        return tiles[col][row];
    }

    public final void setTile(int col, int row, int value) {
        tiles[col][row] = (short) value;
    }

    public final void load() {
        short[][] grid = new short[layout.getColumns()][layout.getRows()];
        try {
            InputStream in = "".getClass().getResourceAsStream("/" + layout.getFileName());
            DataInputStream data = new DataInputStream(in);
            for (int row = 0; row < layout.getRows(); row++) {
                for (int col = 0; col < layout.getColumns(); col++) {
                    grid[col][row] = data.readShort();
                }
            }
            data.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tiles = grid;
    }

    /**
     * The grid holds no image, so there is nothing to free.
     */
    public final void unload() {
    }

    /**
     * Draws each room cell of the given range as a box; a cleared room is filled.
     */
    public final void draw(Graphics2 g, int x, int y, int startCol, int startRow, int cols, int rows) {
        int w = layout.getCellWidth();
        int h = layout.getCellHeight();
        for (int col = startCol; col < startCol + cols; col++) {
            for (int row = startRow; row < startRow + rows; row++) {
                short tile = tiles[col][row];
                if (tile != 14) {
                    g.setColor(tile >= 15 ? 0x93690C : 0x5A3A08);
                    g.fillRect(x + (col - startCol) * w + 2, y + (row - startRow) * h + 2, w - 4, h - 4);
                    g.setColor(0xF8F8F8);
                    g.drawRect(x + (col - startCol) * w + 2, y + (row - startRow) * h + 2, w - 5, h - 5);
                }
            }
        }
    }
}
