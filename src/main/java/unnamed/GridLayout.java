/*
 * Builds one of 29 fixed grid descriptions chosen by index: a file name, 42 × 38 cells, a column
 * and row count, and the full image size, which in every case equals columns × 42 by rows × 38.
 * Each description owns exactly one GridPart, created with the layout and the index. loadAll and
 * unloadAll pass straight through to that part. draw hands the part the whole grid, starting at
 * column 0 and row 0 and spanning every column and row.
 */
package unnamed;

public final class GridLayout implements Resource {
    private String fileName;
    /**
     * Equals columns × cellWidth in every case of the constructor.
     */
    private int imageWidth;
    /**
     * Equals rows × cellHeight in every case of the constructor.
     */
    private int imageHeight;
    private int cellWidth;
    private int cellHeight;
    private int columns;
    private int rows;
    /**
     * Holds exactly one element for any index from 0 to 28.
     */
    private GridPart[] parts;

    /**
     * An index outside 0–28 matches no case and leaves every field at its default, including a
     * null parts array, so loadAll, unloadAll and draw then need a valid index to work.
     */
    public GridLayout(int index) {
        switch (index) {
            case 0: {
                // In every case the two leading numbers of the file name are rows then columns: 3
                // rows and 2 columns here.
                this.fileName = "3X2-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 2;
                this.rows = 3;
                // 84 = 2 × 42 and 114 = 3 × 38; this is the narrowest grid of all the cases.
                this.imageWidth = 84;
                this.imageHeight = 114;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    // Passes i where the other cases pass index; with a single part both are 0.
                    this.parts[i] = new GridPart(this, i);
                }
                break;
            }
            case 1: {
                // The only 3 × 3 grid: 126 = 3 × 42 wide and 114 = 3 × 38 high.
                this.fileName = "3X3-2.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 3;
                this.rows = 3;
                this.imageWidth = 126;
                this.imageHeight = 114;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 2: {
                // Cases 2, 3, 4 and 9 share the 4-column, 3-row size of 168 × 114 and differ only
                // in file name and the index given to the part.
                this.fileName = "3X4-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 3;
                this.imageWidth = 168;
                this.imageHeight = 114;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 3: {
                // Second of the 3 × 4 files, same sizes as case 2.
                this.fileName = "3X4-2.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 3;
                this.imageWidth = 168;
                this.imageHeight = 114;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 4: {
                // Third 3 × 4 file; the fourth comes in case 9.
                this.fileName = "3X4-3.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 3;
                this.imageWidth = 168;
                this.imageHeight = 114;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 5: {
                // 4 × 4 cells give 168 × 152; case 25 repeats this file and these sizes exactly.
                this.fileName = "4X4-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 4;
                this.imageWidth = 168;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 6: {
                // 3 rows by 5 columns give 210 × 114; case 26 uses the same file and sizes.
                this.fileName = "3X5-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 3;
                this.imageWidth = 210;
                this.imageHeight = 114;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 7: {
                // Same 4 × 4 size as case 5 but another file; the 4X4 files numbered 1 to 8 sit in
                // cases 5, 7, 10 to 14 and 17.
                this.fileName = "4X4-2.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 4;
                this.imageWidth = 168;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 8: {
                // 4 rows by 5 columns give 210 × 152; case 24 loads the same file with the same
                // sizes.
                this.fileName = "4X5-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 4;
                this.imageWidth = 210;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 9: {
                // Fourth 3 × 4 file, after cases 2, 3 and 4, again 168 × 114.
                this.fileName = "3X4-4.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 3;
                this.imageWidth = 168;
                this.imageHeight = 114;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 10: {
                // Cases 10 to 14 are all 4 × 4 at 168 × 152 and differ only in the file number, 3
                // to 7.
                this.fileName = "4X4-3.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 4;
                this.imageWidth = 168;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 11: {
                // Fourth 4 × 4 file, same sizes as case 5.
                this.fileName = "4X4-4.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 4;
                this.imageWidth = 168;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 12: {
                // Fifth 4 × 4 file, same sizes as case 5.
                this.fileName = "4X4-5.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 4;
                this.imageWidth = 168;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 13: {
                // Sixth 4 × 4 file, same sizes as case 5.
                this.fileName = "4X4-6.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 4;
                this.imageWidth = 168;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 14: {
                // Seventh 4 × 4 file, same sizes as case 5.
                this.fileName = "4X4-7.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 4;
                this.imageWidth = 168;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 15: {
                // 4X5 files 2 and 3 are in this case and case 16; files 4, 5 and 6 are in cases
                // 19, 20 and 23, all at 210 × 152.
                this.fileName = "4X5-2.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 4;
                this.imageWidth = 210;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 16: {
                // Same 4 × 5 size as case 15 with the next file number.
                this.fileName = "4X5-3.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 4;
                this.imageWidth = 210;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 17: {
                // Eighth and last 4 × 4 file, placed after the 4 × 5 cases 15 and 16.
                this.fileName = "4X4-8.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 4;
                this.imageWidth = 168;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 18: {
                // Rows exceed columns here: 5 rows of 38 give 190 and 4 columns of 42 give 168;
                // case 27 repeats this case.
                this.fileName = "5X4-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 5;
                this.imageWidth = 168;
                this.imageHeight = 190;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 19: {
                // Fourth 4 × 5 file, 210 × 152 like case 8.
                this.fileName = "4X5-4.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 4;
                this.imageWidth = 210;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 20: {
                // Fifth 4 × 5 file, 210 × 152 like case 8.
                this.fileName = "4X5-5.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 4;
                this.imageWidth = 210;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 21: {
                // The largest grids, 5 × 5 at 210 × 190, are cases 21, 22 and 28, with case 28
                // reusing this file.
                this.fileName = "5X5-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 5;
                this.imageWidth = 210;
                this.imageHeight = 190;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 22: {
                // Second 5 × 5 file, the same 210 × 190 as case 21.
                this.fileName = "5X5-2.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 5;
                this.imageWidth = 210;
                this.imageHeight = 190;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 23: {
                // Sixth 4 × 5 file, the last new file name; cases 24 to 28 reuse earlier files.
                this.fileName = "4X5-6.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 4;
                this.imageWidth = 210;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 24: {
                // Same file and sizes as case 8; only the index handed to its GridPart, 24,
                // differs.
                this.fileName = "4X5-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 4;
                this.imageWidth = 210;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 25: {
                // Same file and sizes as case 5, with 25 handed to its GridPart.
                this.fileName = "4X4-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 4;
                this.imageWidth = 168;
                this.imageHeight = 152;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 26: {
                // Same file and sizes as case 6, with 26 handed to its GridPart.
                this.fileName = "3X5-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 3;
                this.imageWidth = 210;
                this.imageHeight = 114;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 27: {
                // Same file and sizes as case 18, with 27 handed to its GridPart.
                this.fileName = "5X4-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 4;
                this.rows = 5;
                this.imageWidth = 168;
                this.imageHeight = 190;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
            case 28: {
                // Same file and sizes as case 21, with 28 handed to its GridPart.
                this.fileName = "5X5-1.xmm";
                this.cellWidth = 42;
                this.cellHeight = 38;
                this.columns = 5;
                this.rows = 5;
                this.imageWidth = 210;
                this.imageHeight = 190;
                this.parts = new GridPart[1];

                for (int i = 0; i < this.parts.length; ++i) {
                    this.parts[i] = new GridPart(this, index);
                }
                break;
            }
        }

    }
    
    public final void loadAll() {
        // Loads each part in array order, which is the single part for indices 0 to 28.
        for (int i = 0; i < this.parts.length; ++i) {
            this.parts[i].load();
        }

    }
    
    public final void unloadAll() {
        // Counterpart of loadAll, walking the same parts in the same order.
        for (int i = 0; i < this.parts.length; ++i) {
            this.parts[i].unload();
        }

    }
    
    public final GridPart getPart(int index) {
        return this.parts[0];
    }
    
    public final String getFileName() {
        return this.fileName;
    }
    
    public final int getImageWidth() {
        return this.imageWidth;
    }
    
    public final int getImageHeight() {
        return this.imageHeight;
    }
    
    public final int getCellWidth() {
        return this.cellWidth;
    }
    
    public final int getCellHeight() {
        return this.cellHeight;
    }
    
    public final int getColumns() {
        return this.columns;
    }
    
    public final int getRows() {
        return this.rows;
    }
    
    public final void draw(Graphics2 graphics, int x, int y) {
        int columnCount = this.columns;
        int rowCount = this.rows;
        int startColumn = 0;
        int startRow = 0;

        // x and y are passed unchanged, with the grid range fixed at column 0, row 0 and the full
        // column and row counts.
        for (int i = 0; i < this.parts.length; ++i) {
            this.parts[i].draw(graphics, x, y, startColumn, startRow, columnCount, rowCount);
        }

    }
}
