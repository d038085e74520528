/*
 * Fills its bounds with a solid color, then draws two nested outlines and the top-left and
 * bottom-right corner images when their flags are set. The bounds and the corner anchor sit at 22,
 * 66; only the width and height come from the constructor.
 */
package unnamed;

import game.Assets;

public final class HighlightFrame extends Widget {
	private static final int[] COLORS = new int[]{4399631, 8348987};
	private boolean[] corners = new boolean[4];
	private int frameX = 22;
	private int frameY = 66;
	private int frameWidth;
	private int frameHeight;

	public HighlightFrame(int x, int y, int width, int height) {
		this.frameWidth = width;
		this.frameHeight = height;
		this.setBounds(22, 66, width, height);
	}

	public final void paint(Graphics2 graphics) {
		int x = this.getX();
		int y = this.getY();
		int width = this.getWidth();
		int height = this.getHeight();
		graphics.setClip(null);
		graphics.setColor(6574674);
		graphics.fillRect(x, y, width, height);

		for (int i = 0; i < COLORS.length; ++i) {
			graphics.setColor(COLORS[i]);
			graphics.drawRect(x + i, y + i, width - (i << 1) - 1, height - (i << 1) - 1);
		}

		if (this.corners[0]) {
			graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX - 2, this.frameY - 2, 0, 0);
		}

		// Only flags 0 and 3 are checked here, so flags 1 and 2 change nothing.
		if (this.corners[3]) {
			graphics.drawImage(Assets.getInstance().cornerSheet, this.frameX + this.frameWidth - 17, this.frameY + this.frameHeight - 15, 0, 7);
		}

	}
}
