/*
 * Shows the appraisal preview for one equipment item at a fixed spot. Templates get only a
 * message. Identified items show their slot row. Other items show a cost caption, a coin icon and
 * a digit label holding the item's getHalfAmount value.
 */
package unnamed;

import game.DigitSprite;
import game.Assets;

public final class AppraisePanel extends BadgeItemCell {
	
	private DigitSprite appraiseCostLabel;

	/**
	 * i and j are ignored: the cell always sits at (8, 28). The cost label is placed at x 128, one
	 * font height below y 44.
	 */
	public AppraisePanel(Equipment item, int i, int j) {
		super(item, 8, 28);
		appraiseCostLabel = DigitSprite.create(item.getHalfAmount(), 36, 128, 44 + Fonts.font.getHeight(), 0);
	}

	public final void setItem(Equipment item) {
		super.setItem(item);
		// The label is created once, so a new item only replaces its digits and the sprite keeps
		// its position.
		appraiseCostLabel.setDigits(String.valueOf(item.getHalfAmount()));
	}

	public final void paint(Graphics2 graphics) {
		// An empty item draws nothing, including no icon.
		if (!getItem().isEmpty()) {
			int x = getX();
			int y = getY();
			if (getItem().isTemplate()) {
				graphics.drawString("无法鉴定", x + 24, y + 20, 20, 0x93690c, 0xf8f8f8);
				return;
			}
			getItem().drawIcon(graphics, x, y);
			getItem().drawTitle(graphics, x + 24, y + 10, 6);

			if (getItem().isIdentified()) {
				getItem().drawSlots(graphics, x + 14, y + 20 + 20, 44, true);
			} else {
				graphics.drawString("鉴定费用:", x + 24, y + 20, 20, 0x93690c, 0xf8f8f8);
				graphics.drawImage(Assets.getInstance().coinIcon, x + 100, y - Assets.getInstance().coinIcon.getHeight() + 2 + 36, 0);
				appraiseCostLabel.paint(graphics);
			}
		}
	}
}
