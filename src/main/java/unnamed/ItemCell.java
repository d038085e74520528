/*
 * Base widget that holds one Equipment and a position and draws the item icon there. Subclasses
 * read the item through getItem and override setItem to refresh their labels after calling this
 * one.
 */
package unnamed;

import game.Drawable;

public class ItemCell extends Widget implements Drawable {

	private Equipment item;

	public ItemCell(Equipment item, int xOffset, int yOffset) {
		this.item = item;
		setPosition(xOffset, yOffset);
	}

	public void paint(Graphics2 graphics) {
		item.drawIcon(graphics, getX(), getY());
	}

	public void setItem(Equipment item) {
		this.item = item;
	}

	public final Equipment getItem() {
		return item;
	}
}
