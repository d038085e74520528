/*
 * Holds a gold amount with two corner points, each wrapped in a new Point at construction.
 * matchesPosition compares only the x and y of the min point, and getMaxPos returns the stored max
 * point itself.
 */
package unnamed;

public final class DropItem {

	private int amount;

	private Point minPos;
	private Point maxPos;

	public DropItem(int goldAmount, Point min, Point max) {
		this.amount = goldAmount;
		this.minPos = new Point(min);
		this.maxPos = new Point(max);
	}

	/**
	 * get amount
	 * 
	 * @return value of this.amount
	 */
	public final int getAmount() {
		return this.amount;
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

}
