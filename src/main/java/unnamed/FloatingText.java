/*
 * A text label that rises by a shrinking step on each update and marks itself dead once its frame
 * count runs out. It is drawn with separate outline and text colors.
 */
package unnamed;

public final class FloatingText extends TextLabel {
	private int lifeFrames;
	private int outlineColor = 0x93690C;

	private int textColor = 16316664;

	public FloatingText(String text, int x, int y, int lifeFrames,
			int outlineColor, int textColor) {
		this(text, x, y, lifeFrames);
		this.outlineColor = outlineColor;
		this.textColor = textColor;
	}

	public FloatingText(String text, int x, int y, int lifeFrames) {
		super(text);
		setPosition(x, y);
		this.lifeFrames = lifeFrames;
	}

	public final void update() {
		// Starting at 6, it moves up 6, 5, 4, 3, 2 and 1, for a total of 21 pixels, and the
		// seventh update kills it.
		if (this.lifeFrames > 0) {
			move(0, -lifeFrames);
			lifeFrames -= 1;
		} else
			setAlive(false);
	}

	public final void paint(Graphics2 g) {
		g.drawString(getText(), getX(), getY(), 17, outlineColor, textColor);
	}
}
