package unnamed;

import game.DigitSprite;
import game.TileGrid;

/**
 * Stat grid panel showing Strength, Agility, Wisdom, Endurance, and Vitality.
 * <p>
 * Renders the five primary character attributes.
 *
 */
public final class AttributeGridPanel extends Container {

    /** 5-row grid tile IDs for the stat labels. */
    private static final byte[][] layout = {
        {0x0A, 0x0B},
        {0x0C, 0x0D},
        {0x0E, 0x0A},
        {0x0F, 0x0A},
        {0x25, 0x26}
    };

    /**
     * Constructs a stats panel for the given party.
     *
     * @param party the party to display
     */
    public AttributeGridPanel(Party party) {
        setPlayer(party);
    }

    /**
     * Rebuilds the attribute sprites for the given party.
     *
     * @param party the party to display
     */
    public void setPlayer(Party party) {
        removeAllChildren();
        addChild(DigitSprite.create(String.valueOf(party.getStrength()), 0, 32, 2, 0));
        addChild(DigitSprite.create(String.valueOf(party.getAgility()), 0, 32, 16, 0));
        // The right column's digits are at x 112, which is the 80-pixel column offset plus 32 past
        // the label tiles.
        addChild(DigitSprite.create(String.valueOf(party.getWisdom()), 0, 112, 2, 0));
        addChild(DigitSprite.create(String.valueOf(party.getEndurance()), 0, 112, 16, 0));
        addChild(DigitSprite.create(String.valueOf(party.getVitality()), 0, 32, 30, 0));
    }

    @Override
    public void paintBackground(Graphics2 g) {
        int baseX = getX();
        int baseY = getY();
        int curX = baseX;
        int curY = baseY;

        // Two columns of tile rows. The left column at x 0 draws rows 0, 1 and 4; the right column
        // at x 80 draws rows 2 and 3. Rows are 14 pixels apart.
        for (int i = 0; i < layout[0].length; i++) {
            TileGrid.drawTile(g, (int) layout[0][i], curX + i * 15, curY);
        }

        curX = baseX + 80;
        for (int i = 0; i < layout[2].length; i++) {
            TileGrid.drawTile(g, (int) layout[2][i], curX + i * 15, curY);
        }

        curY += 14;
        curX = baseX;
        for (int i = 0; i < layout[1].length; i++) {
            TileGrid.drawTile(g, (int) layout[1][i], curX + i * 15, curY);
        }

        curX = baseX + 80;
        for (int i = 0; i < layout[3].length; i++) {
            TileGrid.drawTile(g, (int) layout[3][i], curX + i * 15, curY);
        }

        curY += 14;
        curX = baseX;
        for (int i = 0; i < layout[4].length; i++) {
            TileGrid.drawTile(g, (int) layout[4][i], curX + i * 15, curY);
        }
    }
}
