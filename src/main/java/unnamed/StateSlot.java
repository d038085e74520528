/*
 * Draws its ItemState at the widget's position; getItem returns that same object, so changes made
 * through it show on the next paint.
 */
package unnamed;

public final class StateSlot extends Widget {
	private ItemState item;

	// 构造函数
	public StateSlot(ItemState state, int x, int y) {
		item = state;
		setPosition(x, 0);
	}

	// 绘制函数，接收Graphics2类型的参数
	public final void paint(Graphics2 g) {
		// 将item绘制到g上
		item.draw(g, getX(), getY());
	}

	// 获取item的函数
	public final ItemState getItem() {
		return item;
	}
}
