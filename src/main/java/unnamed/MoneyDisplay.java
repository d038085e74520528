package unnamed;

import game.DigitSprite;
import game.Assets;

public final class MoneyDisplay extends Widget {

	private DigitSprite moneyLabel;

	public MoneyDisplay(int money, int x, int y) {
		// x and y are ignored. The coin sits at (44, 305) and the digits at (64, 305).
		setPosition(44, 305);
		moneyLabel = DigitSprite.create(money, 36, 64, 305, 0);
	}

	public final void paint(Graphics2 graphics) {
		// The icon top is y minus its height plus 2, so its bottom lies 2 pixels below the digit
		// baseline y.
		graphics.drawImage(Assets.getInstance().coinIcon, getX(), getY() - Assets.getInstance().coinIcon.getHeight() + 2, 0);
		moneyLabel.paint(graphics);
	}
}
