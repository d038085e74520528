package unnamed;

import game.DigitSprite;
import game.Assets;

/**
 * Coin icon followed by a number. The digits start 20 px right of the icon.
 */
public final class ValueDisplay extends Widget {

	private DigitSprite valueLabel;

	public ValueDisplay(int i, int j, int k) {
		setPosition(j, k);
		valueLabel = DigitSprite.create(i, 36, j + 20, k, 0);
	}

	public final DigitSprite getValueLabel() {
		return valueLabel;
	}

	public final void setValue(int i) {
		valueLabel.setDigits(String.valueOf(i));
	}

	public final void paint(Graphics2 graphics) {
		// Top is y - height + 2, so the icon's bottom sits 2 px below the digits' y.
		graphics.drawImage(Assets.getInstance().coinIcon, getX(), getY() - Assets.getInstance().coinIcon.getHeight() + 2, 0);
		valueLabel.paint(graphics);
	}
}
