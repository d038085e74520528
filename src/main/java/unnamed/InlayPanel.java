/*
 * Shows the gem-inlay preview for an item: the cost from getQuarterAmount, the slot row and, while
 * the owning screen is inlaying, an arrow over a slot. Empty items draw nothing. Templates and
 * items without a first slot get a message instead.
 */
package unnamed;

import game.DigitSprite;
import game.Assets;

public final class InlayPanel extends BadgeItemCell {

	private DigitSprite costLabel;
	private GemInlayScreen  screen;

	public InlayPanel(GemInlayScreen screen, Equipment item, int i, int j) {
		super(item, 8, 28);
		this.screen = screen;
		// i and j are ignored. The cell sits at (8, 28), and the label is at x 128, one font
		// height below y 44.
		costLabel = DigitSprite.create(item.getQuarterAmount(), 36, 128, 44 + Fonts.font.getHeight(), 0);
	}

	public final void setItem(Equipment item) {
		super.setItem(item);
		costLabel.setDigits(String.valueOf(item.getQuarterAmount()));
	}

	public final void paint(Graphics2 graphics) {
		if (getItem().isEmpty()) {
			return;
		}
		
		int cx = getX();
		int cy = getY();
		if (getItem().isTemplate() || !getItem().hasFirstSlot()) {
			graphics.drawString("没有凹槽", cx + 24, cy + 20, 20, 0x93690c, 0xf8f8f8);
			return;
		}
		
		getItem().drawIcon(graphics, cx, cy);
		getItem().drawTitle(graphics, cx + 24, cy + 10, 6);
		graphics.drawString("镶嵌费用:", cx + 24, cy + 20, 20, 0x93690c, 0xf8f8f8);
		
		graphics.drawImage(Assets.getInstance().coinIcon, cx + 100, cy - Assets.getInstance().coinIcon.getHeight() + 2 + 36, 0);
		costLabel.paint(graphics);
		
		int sx = cx + 14;
		// The slot row starts 14 pixels right of and 45 below the cell origin, and each slot is 44
		// pixels wide.
		int sy = (cy + 40) + 5;
		getItem().drawSlots(graphics, sx, sy, 44, true);
		
		if (screen.isInlaying()) {
			int i = 0;
			// Scans slots 3 down to 0 for the highest one with level above 0 that is active. If
			// none matches, i stays 0.
			for (int k = 3; k >= 0; k--) {
				if (getItem().getSlotLevel(k) > 0 && getItem().isSlotActive(k)) {
					i = k;
					break;
				}
			}

			graphics.setColor(0xffffff);
			// The arrow x is sx + 1 + (i - inlayIndex) * 44. With i = 2 and inlayIndex 0 it sits
			// 89 pixels right of sx.
			graphics.drawImage(Assets.getInstance().arrowImage, i * 44 + (sx + 1) - screen.getInlayIndex() * 44, sy + 1, 0);
		}
	}
}
