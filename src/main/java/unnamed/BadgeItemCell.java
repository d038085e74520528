/*
 * Draws the item icon through ItemCell, then the item title 24 pixels right of and 10 below the
 * cell origin.
 */
package unnamed;

public class BadgeItemCell extends ItemCell {

	public BadgeItemCell(Equipment item, int x, int y) {
		super(item, x, y);
	}

	public void paint(Graphics2 graphics) {
		super.paint(graphics);
		getItem().drawTitle(graphics, getX() + 24, getY() + 10, 6);
	}
}
