package unnamed;

/**
 * Displays a single equipment item's name tag.
 *
 */
public final class ItemViewWidget extends Widget {

    /** The equipment item to display. */
    private Equipment item;

    /**
     * Constructs an item view widget.
     *
     * @param item the equipment to display
     */
    public ItemViewWidget(Equipment item) {
        this.item = item;
    }

    /**
     * Sets a new equipment item to display.
     *
     * @param item the new equipment
     */
    public void setItem(Equipment item) {
        this.item = item;
    }

    /**
     * Returns the currently displayed equipment.
     *
     * @return the item
     */
    public Equipment getItem() {
        return item;
    }

    @Override
    public void paint(Graphics2 g) {
        // Requires a non-null item when painted.
        item.drawNameLabel(g, getX(), getY(), 6);
    }
}
