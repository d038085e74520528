package unnamed;

public class HandlerContainer extends Container {
    private GridLayout handler;

    public HandlerContainer(GridLayout handler) {
        setHandler(handler);
    }
   
    /**
     * Attaching to a parent calls unloadAll and detaching calls loadAll. Both run after the parent
     * changes and need a non-null handler, while paintBackground checks for null.
     */
    protected final void setParent(Container parent) {
        super.setParent(parent);
        handler.unloadAll();
    }

    protected final void clearParent(Container parent) {
        super.clearParent(parent);
        handler.loadAll();
    }

    public void setHandler(GridLayout handler) {
        this.handler = handler;
    }

    public final GridLayout getHandler() {
        return handler;
    }

    protected void paintBackground(Graphics2 g) {
        int x = getX();
        int y = getY();
        if (handler != null) {
            handler.draw(g, x, y);
        }
    }

}
