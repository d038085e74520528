/*
 * Sizes the cell at construction and draws the whole item with drawCard at the cell position and
 * width. A null item draws nothing.
 */
package unnamed;

public class DetailItemCell extends BadgeItemCell {

	public DetailItemCell(Equipment item, int dx, int dy, int w, int h) {
		super(item, dx, dy);
		setSize(w, h);
	}

	public void paint(Graphics2 graphics) {
		if (getItem() != null) {
			Equipment item = getItem();
			int x = getX();
			int y = getY();
			int width = getWidth();
			getHeight();
			item.drawCard(graphics, x, y, width);
		}
	}
}
