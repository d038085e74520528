/*
 * Screen wipe on a 16-pixel grid. One counter per row (modes 0 and 1) or per column (modes 2 and
 * 3) runs from 0 to 8, and a new line starts on each update. paint shrinks a black square in every
 * cell as its line's counter grows, so the screen opens line by line, and finish runs once all
 * counters reach 8.
 */
package game;

import unnamed.Engine;
import unnamed.Graphics2;
import unnamed.Widget;

public class MosaicTransition extends Widget {
    private int mode;
    private int columns;
    private int rows;
    private int revealed;
    /**
     * Counter per row or column; 0 is fully black, 8 fully open.
     */
    private byte[] cells;

    public MosaicTransition(int mode) {
        this.mode = mode;
        this.columns = Engine.getInstance().getWidth() / 16;
        this.rows = Engine.getInstance().getHeight() / 16;
        switch (this.mode) {
            case 0:
            case 1:
                this.cells = new byte[this.rows];
                return;
            case 2:
            case 3:
                this.cells = new byte[this.columns];
                return;
            default:
                return;
        }
    }

    public void update() {
        int done = 0;
        // Starting one more line per update staggers them: on the 240x320 screen, row i reaches 8
        // on update i + 8, and the check on update 28 finds all 20 rows done.
        if (this.revealed < this.cells.length) {
            this.revealed++;
        }
        for (int i = 0; i < this.revealed; i++) {
            if (this.cells[i] < 8) {
                this.cells[i] = (byte) (this.cells[i] + 1);
            } else {
                done++;
            }
        }
        if (done >= this.cells.length) {
            finish();
        }
    }

    /**
     * Removes the wipe and then signals the root container through onWipeEnd.
     */
    public void finish() {
        setAlive(false);
        getRoot().onWipeEnd();
    }

    public void paintCell(Graphics2 g, int x, int y, int cell) {
        // At 0 the square is 16 wide and fills its cell; at 8 it is empty.
        int size = 8 - cell;
        g.fillRect(x - size, y - size, size << 1, size << 1);
    }

    public void paint(Graphics2 g) {
        // Shifts by half a cell so the x and y below are cell centres.
        g.translate(8, 8);
        int x = 0;
        int y = 0;
        g.setColor(0);
        switch (this.mode) {
            case 0:
                // Mode 0 puts counter 0 on the bottom row, so it opens bottom to top; mode 1 opens
                // top to bottom, mode 2 right to left, mode 3 left to right.
                int rowY = Engine.getInstance().getHeight() - 16;
                for (int row = 0; row < this.rows; row++) {
                    for (int col = 0; col < this.columns; col++) {
                        paintCell(g, col << 4, rowY, this.cells[row]);
                    }
                    rowY -= 16;
                }
                break;
            case 1:
                for (int row2 = 0; row2 < this.rows; row2++) {
                    for (int col2 = 0; col2 < this.columns; col2++) {
                        paintCell(g, col2 << 4, y, this.cells[row2]);
                    }
                    y += 16;
                }
                break;
            case 2:
                int colX = Engine.getInstance().getWidth() - 16;
                for (int col3 = 0; col3 < this.columns; col3++) {
                    for (int row3 = 0; row3 < this.rows; row3++) {
                        paintCell(g, colX, row3 << 4, this.cells[col3]);
                    }
                    colX -= 16;
                }
                break;
            case 3:
                for (int col4 = 0; col4 < this.columns; col4++) {
                    for (int row4 = 0; row4 < this.rows; row4++) {
                        paintCell(g, x, row4 << 4, this.cells[col4]);
                    }
                    x += 16;
                }
                break;
        }
        g.translate(-8, -8);
    }
}
