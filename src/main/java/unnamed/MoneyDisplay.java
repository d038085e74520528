package unnamed;

import game.DigitSprite;
import game.ImageBank;

/**
 * Fixed position: the coin at (44, 305) and the digits at x 64 on the same baseline.
 */
public final class MoneyDisplay extends Widget {

	private DigitSprite moneyLabel;

	public MoneyDisplay(int i, int j, int k) {
		setPosition(44, 305);
		moneyLabel = DigitSprite.create(i, 36, 64, 305, 0);
	}

	public final void paint(Graphics2 graphics) {
		graphics.drawImage(ImageBank.getInstance().coinIcon, getX(), getY() - ImageBank.getInstance().coinIcon.getHeight() + 2, 0);
		moneyLabel.paint(graphics);
	}
}
