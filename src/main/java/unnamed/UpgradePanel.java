/*
 * Draws an equipment cell for the enhancement screen. Templates show one message; items whose
 * enhance level is below the last index of Equipment.upgradeCosts show the level going to 20 and
 * the attribute value now and at level 20, using a bonus from the party's UpgradeLevel; others
 * show a different message. Empty items draw nothing.
 */
package unnamed;

public final class UpgradePanel extends BadgeItemCell {

    public UpgradePanel(Equipment equipment, int screenWidth, int borderWidth) {
        super(equipment, 8, 28);
    }

    public final void paint(Graphics2 g) {
        if (!getItem().isEmpty()) {
            int x = getX();
            int draw_y = getY();
            if (getItem().isTemplate()) {
                g.drawString("\u65e0\u6cd5\u5f3a\u5316", x + 24, draw_y + 20,
                        20, 0x93690c, 0xf8f8f8);
            } else {
                getItem().drawIcon(g, x, draw_y);
                getItem().drawTitle(g, x + 24, draw_y + 10, 6);
                // With 21 cost entries, levels 0 to 19 get the preview and level 20 or more gets
                // the message below.
                if (getItem().getEnhanceLevel() < Equipment.upgradeCosts.length - 1) {
                    // bonus stays 0 unless the party's set info has an id of 0 or more.
                    Gem enhance = GameData.getCurrentParty().getUpgradeLevel().getInfo();
                    int bonus = 0;
                    if (enhance.getId() >= 0) {
                        // Item type 0 takes its bonus from the attack percent. Every other type
                        // takes it from the defence percent.
                        bonus = (getItem().getItemType() == 0) ? enhance.getAttackPercent() : enhance.getDefensePercent();
                    }
                    // The target level shown is always 20, whatever the current level.
                    g.drawString("\u7b49\u7ea7 " + getItem().getEnhanceLevel() + " \u2192 " + 20,
                            x + 24, draw_y + 60,
                            20, 0x93690c, 0xf8f8f8);
                    // Both values are divided by 10000 with long division, so 125000 prints as 12
                    // and the remainder is dropped.
                    g.drawString(getItem().getAttrName() + " " + (getItem().getAttrValue(bonus) / 10000L) + " \u2192 "
                            + (getItem().getAttrValueAt(bonus, 20) / 10000L),
                            x + 24, draw_y + 80,
                            20, 0x93690c, 0xf8f8f8);
                } else {
                    g.drawString("\u65e0\u6cd5\u7ee7\u7eed\u5f3a\u5316", x + 24, draw_y + 20,
                            20, 0x93690c, 0xf8f8f8);
                }
            }
        }
    }
}
