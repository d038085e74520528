/*
 * Draws an equipment cell for the slot-removal screen: icon, title, a cost line with a coin icon
 * and a digit sprite, and the item's slots. costLabel is built from getReforgeCost at construction
 * and has to be refreshed through setItem when the shown item changes. Empty items draw nothing,
 * and templates or items without a first slot draw only one message string.
 */
package unnamed;

import game.Assets;
import game.DigitSprite;

public final class DemolishPanel extends BadgeItemCell {

    /**
     * Positioned once at construction; setItem changes only its digits, not its place.
     */
    private DigitSprite costLabel;

    public DemolishPanel(Equipment equipment, int screenWidth, int borderWidth) {
        super(equipment, 8, 28);
        costLabel = DigitSprite.create(equipment.getReforgeCost(),
                36, 128, 40 + 4 + Fonts.font.getHeight(), 0);
    }

    public final void setItem(Equipment equipment) {
        super.setItem(equipment);
        costLabel.setDigits(String.valueOf(equipment.getReforgeCost()));
    }

    public final void paint(Graphics2 g) {
        if (!getItem().isEmpty()) {
            int x = getX();
            int draw_y = getY();
            if (getItem().isTemplate() || !getItem().hasFirstSlot()) {
                g.drawString("\u6ca1\u6709\u51f9\u69fd", x + 24, draw_y + 20,
                        20, 0x93690c, 0xf8f8f8);
            } else {
                getItem().drawIcon(g, x, draw_y);
                getItem().drawTitle(g, x + 24, draw_y + 10, 6);
                g.drawString("\u62c6\u9664\u8d39\u7528:", x + 24, draw_y + 20,
                        20, 0x93690c, 0xf8f8f8);
                // The coin's top is placed so its bottom edge sits 38 below draw_y; with an icon
                // 16 high it starts at draw_y + 22.
                g.drawImage(Assets.getInstance().coinIcon, x + 100,
                        draw_y - Assets.getInstance().coinIcon.getHeight() + 2 + 36, 0);
                costLabel.paint(g);
                getItem().drawSlots(g, x + 14, draw_y + 40 + 5, 44, true);
            }
        }
    }
}
