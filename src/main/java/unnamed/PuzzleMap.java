/*
 * Builds a grid map of puzzle cells from the image sheet named for the variant, with a cursor
 * cell, a goal cell and the remaining playable cells. The constructor strips solved marks (+15)
 * from tiles and collects every cell whose tile is not 14 in column-major order. It then removes
 * the start cell and the goal cell from that list by per-variant indices, and the cells left over
 * become pieces. moveCursor moves the start point itself, and markSolved flags and re-marks the
 * cell under it. paintBackground draws the grid, the goal image and the cursor.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import game.Drawable;

public final class PuzzleMap extends GridContainer implements Drawable {

    public PuzzleMap(final World scene, final int variant, final byte mode) {
        this(scene, variant);
    }
    private Point goal;
    private Image hintImage;
    private boolean[][] solved;
    /**
     * Indexed by variant, so variant must be 0 to 28. Indices 24 to 28 repeat the files at 8, 5,
     * 6, 18 and 21, and the switches below give each repeat the same start and goal indices as its
     * first copy.
     */
    private static final String[] mapNames = {"3X2-1.xmm", "3X3-2.xmm", "3X4-1.xmm", "3X4-2.xmm", "3X4-3.xmm",
            "4X4-1.xmm", "3X5-1.xmm", "4X4-2.xmm", "4X5-1.xmm", "3X4-4.xmm", "4X4-3.xmm", "4X4-4.xmm", "4X4-5.xmm",
            "4X4-6.xmm", "4X4-7.xmm", "4X5-2.xmm", "4X5-3.xmm", "4X4-8.xmm", "5X4-1.xmm", "4X5-4.xmm", "4X5-5.xmm",
            "5X5-1.xmm", "5X5-2.xmm", "4X5-6.xmm", "4X5-1.xmm", "4X4-1.xmm", "3X5-1.xmm", "5X4-1.xmm", "5X5-1.xmm"};
    private AnimatedSprite cursor;
    private Point[] pieces;
    private Point start;

    private PuzzleMap(final World scene, final int variant) {
        super(ResourceCache.getImageSheet(mapNames[variant]));
        System.out.println(new StringBuffer().append("MAP_NAME == ").append(getGrid().getFileName()).toString());
        hintImage = ResourceCache.createImage("/ui_mini_boss.png");
        cursor = new AnimatedSprite(ResourceCache.getSpriteSet("/dituzhizhen.sprite"));
        cursor.getSprite().loadImage();
        // solved is indexed [column][row] and starts all false.
        solved = new boolean[getGrid().getColumns()][getGrid().getRows()];
        final Vector vector = new Vector();
        final int columns = getGrid().getColumns();
        final int rows = getGrid().getRows();

        for (int col = 0; col < columns; ++col) {
            for (int row = 0; row < rows; ++row) {
                // Only part 0 of the grid is read and written.
                short tile = getGrid().getPart(0).getTile(col, row);
                // tiles marked as solved carry an offset of 15
                if (tile >= 15) {
                    tile = (short) (tile - 15);
                    getGrid().getPart(0).setTile(col, row, tile);
                }

                // tile 14 is not part of the map
                if (tile != 14) {
                    vector.addElement(new Point(col, row));
                }

                solved[col][row] = false;
            }
        }

        // startIdx indexes the cell list built above, not the grid. For a 3-column, 2-row map with
        // no 14 tiles, the list is (0,0), (0,1), (1,0), (1,1), (2,0), (2,1), so index 2 is column
        // 1, row 0.
        int startIdx = 0;

        switch (variant) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 7:
            case 8:
            case 10:
            case 16:
            case 24: {
                startIdx = 0;
            }
            break;
            case 2: {
                startIdx = 6;
            }
            break;
            case 5:
            case 25: {
                startIdx = 2;
            }
            break;
            case 6:
            case 17:
            case 20:
            case 26: {
                startIdx = 12;
            }
            break;
            case 9:
            case 11: {
                startIdx = 9;
            }
            break;
            case 12:
            case 23: {
                startIdx = 8;
            }
            break;
            case 13: {
                startIdx = 4;
            }
            break;
            case 14: {
                startIdx = 13;
            }
            break;
            case 15:
            case 19: {
                startIdx = 5;
            }
            break;
            case 18:
            case 27: {
                startIdx = 15;
            }
            break;
            case 21:
            case 28: {
                startIdx = 17;
            }
            break;
            case 22: {
                startIdx = 10;
            }
            break;
            default:
                break;
        }

        // The start cell is removed before endIdx is applied, so endIdx counts in the shortened
        // list. For variant 0, start index 0 and end index 1 select what was originally index 2.
        start = (Point) vector.elementAt(startIdx);
        vector.removeElementAt(startIdx);

        int endIdx = 0;

        switch (variant) {
            case 0: {
                endIdx = 1;
            }
            break;
            case 1:
            case 6:
            case 26: {
                endIdx = 4;
            }
            break;
            case 2: {
                endIdx = 2;
            }
            break;
            case 3:
            case 21:
            case 28: {
                endIdx = 8;
            }
            break;
            case 4:
            case 11:
            case 17:
            case 18:
            case 27: {
                endIdx = 7;
            }
            break;
            case 5:
            case 7:
            case 25: {
                endIdx = 10;
            }
            break;
            case 8:
            case 9:
            case 10:
            case 13:
            case 24: {
                endIdx = 5;
            }
            break;
            case 12:
            case 23: {
                endIdx = 9;
            }
            break;
            case 14: {
                endIdx = 3;
            }
            break;
            case 15:
            case 19: {
                endIdx = 6;
            }
            break;
            case 16:
            case 20:
            case 22: {
                endIdx = 11;
            }
            break;
            default:
                break;
        }

        goal = (Point) vector.elementAt(endIdx);
        vector.removeElementAt(endIdx);
        // Every remaining non-14 cell becomes a piece, and onPiece checks the cursor against
        // these.
        pieces = new Point[vector.size()];

        for (int i = 0; i < pieces.length; ++i) {
            pieces[i] = (Point) vector.elementAt(i);
        }

        vector.removeAllElements();

        getGrid().unloadAll();
    }

    /**
     * A cell marked solved holds tile + 15, which is never 14, so it is still counted.
     */
    public final int countTiles() {
        int count = 0;
        final int columns = getGrid().getColumns();
        final int rows = getGrid().getRows();

        for (int col = 0; col < columns; ++col) {
            for (int row = 0; row < rows; ++row) {
                if (getGrid().getPart(0).getTile(col, row) != 14) {
                    ++count;
                }
            }
        }

        return count;
    }

    /**
     * Counts the flags set by markSolved, not the marked tiles.
     */
    public final int countSolved() {
        int count = 0;
        final int columns = getGrid().getColumns();
        final int rows = getGrid().getRows();

        for (int col = 0; col < columns; ++col) {
            for (int row = 0; row < rows; ++row) {
                if (solved[col][row]) {
                    ++count;
                }
            }
        }

        return count;
    }

    public final void setGrid(final GridLayout layout) {
        super.setGrid(layout);
        setSize(layout.getImageWidth(), layout.getImageHeight());
    }

    /**
     * Direction 0 moves one row toward the top, 1 toward the bottom, 2 one column left and 3 one
     * column right. Other values do nothing. Callers must keep start inside the grid, since
     * getTile, isSolved and markSolved index with it.
     */
    public final void moveCursor(final int direction) {
        switch (direction) {
            case 0:
                start.y--;
                break;

            case 1:
                start.y++;
                break;

            case 2:
                start.x--;
                break;

            case 3:
                start.x++;
                break;
        }
    }

    public final void paintBackground(final Graphics2 g2d) {
        final int x = getX();
        // The grid is drawn 20 pixels below getY(). The goal image sits 13,13 and the cursor 22,7
        // inside their cells, and the cursor animation advances once per paint.
        final int y = getY() + 20;
        final int columns = getGrid().getColumns();
        final int rows = getGrid().getRows();
        getGrid().getPart(0).draw(g2d, getX(), y, 0, 0, columns, rows);
        final int cellWidth = getGrid().getCellWidth();
        final int cellHeight = getGrid().getCellHeight();
        g2d.drawImage(hintImage, x + goal.x * cellWidth + 13, y + goal.y * cellHeight + 13, 0);
        cursor.paintAt(g2d, x + start.x * cellWidth + 22, y + start.y * cellHeight + 7, 0);
        cursor.update();
    }

    public final short getTile() {
        return getGrid().getPart(0).getTile(start.x, start.y);
    }

    public final boolean isSolved() {
        return solved[start.x][start.y];
    }

    /**
     * Adding 15 marks the tile in the grid itself, the same mark the constructor strips. The check
     * stops a second call from adding 15 again.
     */
    public final void markSolved() {
        solved[start.x][start.y] = true;
        final short tile = getGrid().getPart(0).getTile(start.x, start.y);
        if (tile < 15) {
            getGrid().getPart(0).setTile(start.x, start.y, tile + 15);
        }
    }

    /**
     * Returns the same Point that moveCursor changes, so later moves show through it.
     */
    public final Point getCursor() {
        return start;
    }

    public final boolean atGoal() {
        return start.x == goal.x && start.y == goal.y;
    }

    public final boolean onPiece() {
        for (int i = 0; i < pieces.length; ++i) {
            if (start.x == pieces[i].x && start.y == pieces[i].y) {
                return true;
            }
        }

        return false;
    }
}
