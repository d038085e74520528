/*
 * Shows the enhancement preview for one item: cost, success rate, level step and attribute change.
 * The attribute values depend on a percent taken from the current party's upgrade gem. Empty items
 * draw nothing, templates show a message, and items at the top level show an end message instead
 * of the preview.
 */
package unnamed;

import game.DigitSprite;
import game.Assets;

public final class EnhancePanel extends BadgeItemCell {

	private DigitSprite enhanceCostLabel;

	public EnhancePanel(Equipment item, int i, int j) {
		super(item, 8, 28);
		// The label x is the caption's pixel width plus 53, so the digits follow the caption and
		// coin icon. It is not offset by the cell x.
		enhanceCostLabel = DigitSprite.create(item.getDisplayValue(), 36, Fonts.font.stringWidth("强化费用:") + 8 + 45, 45 + Fonts.font.getHeight(), 0);
	}

	public final void setItem(Equipment item) {
		super.setItem(item);
		enhanceCostLabel.setDigits(String.valueOf(item.getDisplayValue()));
	}

	public final void paint(Graphics2 graphics) {
		if (getItem().isEmpty()) {
			return;
		}
		int x = getX();
		int y = getY();
		if (getItem().isTemplate()) {
			graphics.drawString("无法强化", x + 24, y + 20, 20, 0x93690c, 0xf8f8f8);
			return;
		}

		getItem().drawIcon(graphics, x, y);
		getItem().drawTitle(graphics, x + 24, y + 10, 6);
		// The preview shows level+1, which can be at most upgradeCosts.length - 1. With 10
		// entries, levels 0-8 show the preview and level 9 shows the end message.
		if (getItem().getEnhanceLevel() < Equipment.upgradeCosts.length - 1) {
			Gem gem = GameData.getCurrentParty().getUpgradeLevel().getInfo();
			int j = 0;
			// An empty upgrade gem (negative id) leaves j at 0. Otherwise item type 0 uses the
			// attack percent and every other type uses the defense percent.
			if (gem.getId() >= 0) {
				if (getItem().getItemType() == 0) {
					j = gem.getAttackPercent();
				} else {
					j = gem.getDefensePercent();
				}
			}
			Equipment.drawUpgradeLabel(graphics, x + 24, y + 20);

			graphics.drawImage(Assets.getInstance().coinIcon, Fonts.font.stringWidth("强化费用:") + x + 25, y - Assets.getInstance().coinIcon.getHeight() + 2 + 38, 0);
			enhanceCostLabel.paint(graphics);
			// getUpgradeCost is shown as a percentage with two decimals, zero-padding the
			// fraction. 1205 gives "12.05%" and 7 gives "0.07%".
			graphics.drawString("成功几率:" + String.valueOf(getItem().getUpgradeCost()/ 100) + "." + (getItem().getUpgradeCost() % 100 < 10 ? "0" : "") + String.valueOf(getItem().getUpgradeCost() % 100) + "%", x + 24, y + 40, 20, 0x93690c, 0xf8f8f8);
			graphics.drawString("等级 " + getItem().getEnhanceLevel() + " → " + (getItem().getEnhanceLevel() + 1), x + 24, y + 60, 20, 0x93690c, 0xf8f8f8);
			// Attribute values are divided as longs by 10000 (0x2710), so 253000 shows as 25. The
			// right side uses j at the next level.
			graphics.drawString(getItem().getAttrName() + " " + getItem().getAttrValue(j) / 0x2710L + " → " + getItem().getAttrValueAt(j, getItem().getEnhanceLevel() + 1) / 0x2710L, x + 24, y + 80, 20, 0x93690c, 0xf8f8f8);
		} else {
			graphics.drawString("无法继续强化", x + 24, y + 20, 20, 0x93690c, 0xf8f8f8);
		}
	}
}
