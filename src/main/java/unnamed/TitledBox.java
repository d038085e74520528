/*
 * Framed box drawn as a dark fill with three nested outlines. It can add a title bar, a pair of
 * arrows around a point, and up to eight corner decorations chosen by the public corners flags.
 * drawFrame is static, so other code can draw the same frame without an instance, and paint draws
 * nothing while the box is hidden.
 */
package unnamed;

import game.Assets;

public final class TitledBox extends Widget {
	private static final int[] COLORS = new int[]{787974, 16757020, 787974};
	/**
	 * Flags 0 to 3 draw cornerSheet images at the top-left, top-right, bottom-left and
	 * bottom-right corners; flags 4 to 7 draw markSheet images in the same order.
	 */
	public boolean[] corners = new boolean[8];
	private int frameX;
	private int frameY;
	private int frameWidth;
	private int frameHeight;
	private boolean hasTitle;
	private int titleX;
	private int titleY;
	private TextLabel titleText;
	private boolean hasCoords;
	private int coordX;
	private int coordY;

	public TitledBox(int x, int y, int width, int height) {
		this.frameX = x;
		this.frameY = y;
		this.frameWidth = width;
		this.frameHeight = height;
		this.setBounds(x, y, width, height);
	}

	/**
	 * The title row is fixed at y 6 and its x comes from the argument. The label is placed at half
	 * the screen width on row 10.
	 */
	public final void setTitle(String title, int x, int y) {
		this.hasTitle = true;
		this.titleX = x;
		this.titleY = 6;
		this.titleText = new TextLabel(title, Engine.getInstance().getWidth() >> 1, 10, 17, 9660684, 16316664, true);
	}

	public final void setCoords(int x, int y) {
		this.hasCoords = true;
		this.coordX = x;
		this.coordY = y;
	}

	public static final void drawFrame(Graphics2 graphics, int x, int y, int width, int height) {
		graphics.setColor(1907982);
		graphics.fillRect(x, y, width, height);

		// Each outline is inset one more pixel, so a 100 px wide box gets outlines 99, 97 and 95
		// wide.
		for (int i = 0; i < COLORS.length; ++i) {
			graphics.setColor(COLORS[i]);
			graphics.drawRect(x + i, y + i, width - (i << 1) - 1, height - (i << 1) - 1);
		}

	}

	public final void paint(Graphics2 graphics) {
		if (this.isVisible()) {
			drawFrame(graphics, this.getX(), this.getY(), this.getWidth(), this.getHeight());
			if (this.hasTitle) {
				graphics.drawImage(Assets.getInstance().titleSheet, this.titleX, this.titleY, 0);
				graphics.drawImage(Assets.getInstance().titleSheet, this.titleX + 115, this.titleY, 0, 2);
				this.titleText.paint(graphics);
			}

			if (this.hasCoords) {
				// The arrows sit 30 px left of coordX and 114 px right of it, which is an 84 px
				// span plus 30 px on each side.
				graphics.drawImage(Assets.getInstance().arrowSheet, this.coordX - 30, this.coordY, 0);
				graphics.drawImage(Assets.getInstance().arrowSheet, this.coordX + 84 + 30, this.coordY, 0, 2);
			}

			if (this.corners[0]) {
				graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX - 4, this.frameY - 4, 0, 0);
			}

			if (this.corners[1]) {
				graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX + this.frameWidth - 10, this.frameY - 4, 0, 2);
			}

			if (this.corners[2]) {
				graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX - 4, this.frameY + this.frameHeight - 10, 0, 1);
			}

			if (this.corners[3]) {
				graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX + this.frameWidth - 10, this.frameY + this.frameHeight - 10, 0, 7);
			}

			if (this.corners[4]) {
				graphics.drawImage(Assets.getInstance().markSheet, this.frameX - 3, this.frameY - 4, 0, 0);
			}

			if (this.corners[5]) {
				graphics.drawImage(Assets.getInstance().markSheet, this.frameX + this.frameWidth - 31, this.frameY - 4, 0, 2);
			}

			if (this.corners[6]) {
				graphics.drawImage(Assets.getInstance().markSheet, this.frameX - 3, this.frameY + this.frameHeight - 31, 0, 1);
			}

			if (this.corners[7]) {
				graphics.drawImage(Assets.getInstance().markSheet, this.frameX + this.frameWidth - 32, this.frameY + this.frameHeight - 31, 0, 7);
			}

		}
	}
}
