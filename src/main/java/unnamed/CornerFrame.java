/*
 * Draws a frame of two nested one-pixel outlines over the widget's current bounds, then each
 * corner image whose flag is set in corners. The corner images are placed from the coordinates
 * given to the constructor, not from the current bounds.
 */
package unnamed;

import game.Assets;

public final class CornerFrame extends Widget {
	private static final int[] COLORS = new int[]{4399631, 8348987};
	/**
	 * One flag per corner, in the order top-left, top-right, bottom-left, bottom-right, matching
	 * the image positions in paint.
	 */
	private boolean[] corners = new boolean[4];
	private int frameX;
	private int frameY;
	private int frameWidth;
	private int frameHeight;

	public CornerFrame(int x, int y, int width, int height) {
		this.frameX = x;
		this.frameY = y;
		this.frameWidth = width;
		this.frameHeight = height;
		this.setBounds(x, y, width, height);
	}

	public final void paint(Graphics2 graphics) {
		int x = this.getX();
		int y = this.getY();
		int width = this.getWidth();
		int height = this.getHeight();

		for (int i = 0; i < COLORS.length; ++i) {
			graphics.setColor(COLORS[i]);
			// Ring i is inset i pixels on every side, so its size shrinks by 2i; a width of 100
			// gives outlines 99 and 97 wide.
			graphics.drawRect(x + i, y + i, width - (i << 1) - 1, height - (i << 1) - 1);
		}

		if (this.corners[0]) {
			graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX - 2, this.frameY - 2, 0, 0);
		}

		if (this.corners[1]) {
			graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX + this.frameWidth - 17, this.frameY - 2, 0, 2);
		}

		if (this.corners[2]) {
			graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX - 2, this.frameY + this.frameHeight - 15, 0, 1);
		}

		if (this.corners[3]) {
			graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX + this.frameWidth - 17, this.frameY + this.frameHeight - 15, 0, 7);
		}

	}
}
