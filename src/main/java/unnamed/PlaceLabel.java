/*
 * Animates a map label's half-width between 0 and 40 in steps of 20 per update, growing while
 * started and shrinking after stop. It paints a bordered box centred near its position and shows
 * one of seven fixed place names once the box is fully open.
 */
package unnamed;

import game.Drawable;

public final class PlaceLabel extends Widget implements Drawable {
	// 标签文字数组
	private static String[] labels = { "仓库", "国王", "鉴定师", "贤者", "医师", "铁匠", "出口" };
	/**
	 * Set by start and stop; update reads it each frame to choose the grow direction.
	 */
	private boolean running;
	private int index;

	// 构造函数
	public PlaceLabel(MapScreen parent, int index, int x, int y) {
		// 标签索引
		this.index = index;
		// 设置位置
		setPosition(x, y);
		// 初始宽度为0，高度为12
		setSize(0, 12);
	}

	// 每帧更新宽度
	public final void update() {
		// 如果正在展开，且宽度小于40，则增加宽度
		if (running) {
			if (getWidth() < 40) {
				grow(20, 0);
			}
		} else {
			// 如果宽度大于0，则减少宽度
			if (getWidth() > 0) {
				grow(-20, 0);
			}
		}
	}

	// 开始展开
	public final void start() {
		running = true;
	}

	// 开始收起
	public final void stop() {
		running = false;
	}

	// 绘制
	public final void paint(Graphics2 g) {
		// 获取 x、y 坐标以及宽度和高度
		int x = getX();
		int y = getY();
		// Width and height act as half-extents: the box drawn below spans twice each, centred on
		// (x, y - 24).
		int width = getWidth();
		int height = getHeight();
		// 如果宽度小于等于0，则不绘制
		if (width <= 0) {
			return;
		}
		// 向上偏移24
		y -= 24;
		// 如果左边缘超出屏幕，则将 x 调整为宽度
		if (x - width < 0) {
			// Shifts x so the box's left edge (x - width) lands at 0; for example, x 10 with width
			// 40 becomes x 40.
			x += width - x;
		}

		// 设置绘制颜色
		g.setColor(16566896);
		// 填充背景
		g.fillRect(x - width, y - height, width << 1, height << 1);
		g.setColor(9264441);
		g.drawRect(x - width, y - height, width << 1, height << 1);
		g.setColor(14327377);
		g.drawRect(x - width + 1, y - height + 1, width - 1 << 1, height - 1 << 1);

		// 如果宽度大于等于40，则绘制标签
		if (getWidth() >= 40) {
			g.drawString(labels[index], x, y + 2, 3, 5913913, 14604221);
		}
	}
}
