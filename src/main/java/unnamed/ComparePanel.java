package unnamed;

import game.Drawable;

/**
 * Side-by-side stat comparison panel showing current party vs. new candidate.
 * <p>
 * Labels vary by party class: one class shows rage, the other mana. Stat
 * differences are color-coded via {@link Party#compareText(long, long)}.
 *
 */
public final class ComparePanel extends Widget implements Drawable {

    /** Two-dimensional stat-label table [kind][statIndex] per party class. */
    private static final String[][] labels = {
            {"力量", "敏捷", "智力", "耐力", "生命值", "怒气值", "攻击力", "防御力", "暴击率"},
            {"力量", "敏捷", "智力", "耐力", "生命值", "魔法值", "攻击力", "防御力", "暴击率"},
    };

    /** The current (left-hand) party being compared. */
    private Party left;

    /** The candidate (right-hand) party being compared. */
    private Party right;

    /**
     * Constructs a comparison panel.
     *
     * @param left  the current/left party
     * @param right the new/right candidate party
     */

    public ComparePanel(Party left, Party right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public void paint(Graphics2 g) {
        int x = getX();
        int y = getY();
        // Labels come from the left party's kind, which must be 0 or 1. Rows are 22 pixels apart,
        // and the values below reuse the same y offsets.
        for (int i = 0; i < labels[left.getClassId()].length; i++) {
            g.drawString(labels[left.getClassId()][i], x, y + i * 22, 20, 0x93690C, 0xF8F8F8);
        }

        // Each colour is set from comparing left to right just before that value is drawn. Only
        // the right party's value is printed.
        g.setColor(Party.compareText((long) left.getStrength(), (long) right.getStrength()));
        g.drawString(String.valueOf(right.getStrength()), x + 120, y, 24);
        g.setColor(Party.compareText((long) left.getAgility(), (long) right.getAgility()));
        g.drawString(String.valueOf(right.getAgility()), x + 120, y + 22, 24);
        g.setColor(Party.compareText((long) left.getWisdom(), (long) right.getWisdom()));
        g.drawString(String.valueOf(right.getWisdom()), x + 120, y + 44, 24);
        g.setColor(Party.compareText((long) left.getEndurance(), (long) right.getEndurance()));
        g.drawString(String.valueOf(right.getEndurance()), x + 120, y + 66, 24);
        // Compared on raw values but shown divided by 10000. For example, 1250000 displays as 125.
        g.setColor(Party.compareText(left.getMaxHp(), right.getMaxHp()));
        g.drawString(String.valueOf(right.getMaxHp() / 10000), x + 120, y + 88, 24);
        g.setColor(Party.compareText(left.getMaxMp(), right.getMaxMp()));
        g.drawString(String.valueOf(right.getMaxMp() / 10000), x + 120, y + 110, 24);
        g.setColor(Party.compareText(left.getAttack(), right.getAttack()));
        g.drawString(String.valueOf(right.getAttack() / 10000), x + 120, y + 132, 24);
        g.setColor(Party.compareText(left.getDefense(), right.getDefense()));
        g.drawString(String.valueOf(right.getDefense() / 10000), x + 120, y + 154, 24);
        g.setColor(Party.compareText(left.getCritRate(), right.getCritRate()));
        // Crit is in hundredths. For example, 1234 prints as "12.34%".
        g.drawString(String.valueOf(right.getCritRate() / 100) + '.' + (right.getCritRate() % 100 < 10 ? "0" : "")
                + String.valueOf(right.getCritRate() % 100) + '%', x + 120, y + 176, 24);
    }
}
