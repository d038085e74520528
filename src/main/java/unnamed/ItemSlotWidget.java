package unnamed;

/**
 * Widget that renders a single equipment item's detail view.
 *
 */
public final class ItemSlotWidget extends Widget {

    /** The equipment item to display. */
    private Equipment item;

    /**
     * Constructs an item slot widget.
     *
     * @param item the equipment to display
     * @param w    width in pixels
     * @param h    height in pixels
     */
    public ItemSlotWidget(Equipment item, int w, int h) {
        this.item = item;
        setSize(w, h);
    }

    /**
     * Sets the equipment to display in this slot.
     *
     * @param item the new equipment
     */
    public void setItem(Equipment item) {
        this.item = item;
    }

    @Override
    public void paint(Graphics2 g) {
        // Requires a non-null item. The widget width is passed to drawCard.
        item.drawCard(g, getX(), getY(), getWidth());
    }
}
