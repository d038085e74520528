package unnamed;

public class GridContainer extends Container {
    private GridLayout grid;

    public GridContainer(GridLayout grid) {
        setGrid(grid);
    }
   
    /**
     * Attaching to a parent calls unloadAll and detaching calls loadAll. Both run after the parent
     * changes and need a non-null grid, while paintBackground checks for null.
     */
    protected final void setParent(Container parent) {
        super.setParent(parent);
        grid.unloadAll();
    }

    protected final void clearParent(Container parent) {
        super.clearParent(parent);
        grid.loadAll();
    }

    public void setGrid(GridLayout grid) {
        this.grid = grid;
    }

    public final GridLayout getGrid() {
        return grid;
    }

    protected void paintBackground(Graphics2 g) {
        int x = getX();
        int y = getY();
        if (grid != null) {
            grid.draw(g, x, y);
        }
    }

}
