package unnamed;

import game.DigitSprite;
import game.Drawable;
import game.TileGrid;

/**
 * Panel showing combat rate stats: Hit, Parry, Dodge, Block, and Counter
 * rates as percentages.
 *
 */
public final class RatePanel extends Container implements Drawable {

    /** Tile layout (5 rows of 2 tiles). */
    private static final byte[][] layout = {
        {0x10, 0x13},
        {0x11, 0x13},
        {0x12, 0x13},
        {0x27, 0x13},
        {0x28, 0x13}
    };

    /**
     * Constructs a combat rates panel for the given party.
     *
     * @param party the party to display
     */
    public RatePanel(Party party) {
        // setPlayer is private, so the displayed rates are fixed when the panel is built.
        setPlayer(party);
    }

    /**
     * Rebuilds combat rate sprites for the given party.
     *
     * @param party the party to display
     */
    private void setPlayer(Party party) {
        removeAllChildren();
        // Rates are in hundredths of a percent and truncated. For example, 2550 shows as 25%.
        long hitRate = party.getHitRate() / 100;
        long parryRate = party.getParryRate() / 100;
        long dodgeRate = party.getDodgeRate() / 100;
        long blockRate = party.getBlockRate() / 100;
        long counterRate = party.getCounterRate() / 100;

        // Digit rows at y 2 to 58 in steps of 14 match the five tile rows, and x 32 is just past
        // the two label tiles.
        addChild(DigitSprite.create(new StringBuffer(String.valueOf(hitRate)).append("%").toString(), 0, 32, 2, 0));
        addChild(DigitSprite.create(new StringBuffer(String.valueOf(parryRate)).append("%").toString(), 0, 32, 16, 0));
        addChild(DigitSprite.create(new StringBuffer(String.valueOf(dodgeRate)).append("%").toString(), 0, 32, 30, 0));
        addChild(DigitSprite.create(new StringBuffer(String.valueOf(blockRate)).append("%").toString(), 0, 32, 44, 0));
        addChild(DigitSprite.create(new StringBuffer(String.valueOf(counterRate)).append("%").toString(), 0, 32, 58, 0));
    }

    @Override
    public void paintBackground(Graphics2 g) {
        int baseX = getX();
        int baseY = getY();
        int curX = baseX;
        int curY = baseY;
        for (int i = 0; i < layout.length; i++) {
            for (int j = 0; j < layout[i].length; j++) {
                TileGrid.drawTile(g, (int) layout[i][j], curX, curY);
                curX += 15;
            }
            curX = baseX;
            curY += 14;
        }
    }
}
