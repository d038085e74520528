package unnamed;

import game.DigitSprite;
import game.Drawable;
import game.TileGrid;

/**
 * Full stats panel showing level, HP, MP, attack, defense, and crit rate.
 *
 */
public final class PlayerStatsPanel extends Container implements Drawable {

    // Tile layouts keyed by class kind
    private static final byte[][][] layouts = {
        {{0x08, 0x09}, {0x00, 0x01}, {0x02, 0x03}, {0x04, 0x16}, {0x05, 0x06}, {0x07, 0x16}},
        {{0x08, 0x09}, {0x00, 0x01}, {0x18, 0x19}, {0x04, 0x16}, {0x05, 0x06}, {0x07, 0x16}}
    };

    /**
     * Constructs a panel for the given party.
     *
     * @param party the party to display
     */

    public PlayerStatsPanel(Party party) {
        setPlayer(party);
    }

    /**
     * Rebuilds stat digit sprites for the given party.
     *
     * @param party the party to display
     */

    public void setPlayer(Party party) {
        removeAllChildren();
        // Digit rows at y 2, 16, 30 and so on line up with the 14-pixel tile rows.
        addChild(DigitSprite.create(party.getLevel(), 0, 32, 2, 0));
        // These values are scaled by 10000 and shown as whole numbers. For example, 1250000
        // displays as 125.
        addChild(DigitSprite.create(party.getMaxHp() / 10000, 0, 32, 16, 0));
        addChild(DigitSprite.create(party.getMaxMp() / 10000, 0, 32, 30, 0));
        addChild(DigitSprite.create(party.getAttack() / 10000, 0, 32, 44, 0));
        addChild(DigitSprite.create(party.getDefense() / 10000, 0, 32, 58, 0));
        int crit = (int) party.getCritRate();
        // The crit rate is in hundredths of a percent, truncated. For example, 1234 shows as 12%.
        addChild(DigitSprite.create(String.valueOf(crit / 100) + '%', 0, 32, 72, 0));
    }

    /**
     * Draws the tiled field labels (HP, MP, ATK, DEF) background.
     *
     * @param g graphics context
     */

    public void paintBackground(Graphics2 g) {
        int baseX = getX();
        int baseY = getY();
        int curX = baseX;
        int curY = baseY;
        // The tile set follows the current party's kind, not the party passed to setPlayer. The
        // kind must be 0 or 1.
        int kind = GameData.getCurrentParty().getClassId();
        for (int r = 0; r < layouts[kind].length; r++) {
            byte[] row = layouts[kind][r];
            for (int c = 0; c < row.length; c++) {
                TileGrid.drawTile(g, (int) row[c], curX, curY);
                curX += 15;
            }
            curX = baseX;
            curY += 14;
        }
    }
}
