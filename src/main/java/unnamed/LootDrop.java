/*
 * The item counterpart of DropItem: holds an Equipment with two corner points. matchesPosition
 * compares only the min point, and itemOf gives static access to the item within the package.
 */
package unnamed;

public final class LootDrop {

	private Equipment item;
	private Point minPos;
	private Point maxPos;

	public LootDrop(Equipment item, Point min, Point max) {
		this.item = item;
		this.minPos = new Point(min);
		this.maxPos = new Point(max);
	}

	/**
	 * get item
	 * 
	 * @return value of this.item
	 */
	public final Equipment getItem() {
		return this.item;
	}

	/**
	 * get maxPos
	 * 
	 * @return value of this.maxPos
	 */
	public final Point getMaxPos() {
		return this.maxPos;
	}

	public final boolean matchesPosition(Point pos) {
		if ((this.minPos.x == pos.x) && (this.minPos.y == pos.y)) {
			return true;
		}
		return false;
	}

	static Equipment itemOf(LootDrop drop) {
		return drop.item;
	}

}
