/*
 * Draws a coin icon at the widget position with a digit label 20 pixels to its right. setValue
 * changes only the digits, and getValueLabel gives callers the sprite itself.
 */
package unnamed;

import game.DigitSprite;
import game.Assets;

public final class ValueDisplay extends Widget {

	private DigitSprite valueLabel;

	public ValueDisplay(int value, int x, int y) {
		setPosition(x, y);
		valueLabel = DigitSprite.create(value, 36, x + 20, y, 0);
	}

	public final DigitSprite getValueLabel() {
		return valueLabel;
	}

	public final void setValue(int value) {
		valueLabel.setDigits(String.valueOf(value));
	}

	public final void paint(Graphics2 graphics) {
		// The icon's bottom sits 2 pixels below y, the same line the digit label was created on.
		graphics.drawImage(Assets.getInstance().coinIcon, getX(), getY() - Assets.getInstance().coinIcon.getHeight() + 2, 0);
		valueLabel.paint(graphics);
	}
}
