/*
 * Draws a row of cells from a strip image, each byte in cells picking a column, at one of two cell
 * sizes chosen by style.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class CellRowWidget extends Widget {

    private byte[] cells;
    private int style;

    public CellRowWidget(byte[] cells, int style) {
        this.cells = cells;
        this.style = 0;
    }

    public final void setCells(byte[] cells, int style) {
        this.cells = cells;
        this.style = style;
    }

    public final void paintCells(Graphics2 gfx, Image image) {
        int drawX = this.getX();
        int drawY = this.getY();
        int index;
        if (this.style == 0) {
            for (index = 0; index < this.cells.length; ++index) {
                // For style 0, cell value 3 reads source x 69, and index 2 draws at x + 46.
                gfx.drawRegion(image, this.cells[index] * 23, 0, 23, 26, 0, index * 23 + drawX, drawY, 0);
            }
        } else {
            // Style 1 uses 18x20 cells, moved 5 pixels right and 2 down; any other style draws
            // nothing.
            if (this.style == 1) {
                for (index = 0; index < this.cells.length; ++index) {
                    gfx.drawRegion(image, this.cells[index] * 18, 0, 18, 20, 0, index * 18 + 5 + drawX, drawY + 2, 0);
                }

            }
        }
    }

    static int getStyle(CellRowWidget widget) {
        return widget.style;
    }
}
