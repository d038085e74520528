package unnamed;

import game.DigitSprite;
import game.Drawable;
import game.TileGrid;

/**
 * Compact panel showing a party's rank and primary stat values.
 *
 */
public final class PlayerInfoPanel extends Container implements Drawable {

    // Tile layout for the info panel
    private static final byte[][] layout = {
        {0x1C, 0x0A, 0x1D},
        {0x0A, 0x0B},
        {0x0C, 0x0D},
        {0x0E, 0x0A},
        {0x0F, 0x0A},
        {0x25, 0x26}
    };

    /**
     * Constructs a panel for the given party.
     *
     * @param party the party to display
     */

    public PlayerInfoPanel(Party party) {
        // The digits are built once here. Call setPlayer again to show a different party.
        setPlayer(party);
    }

    /**
     * Builds stat digit sprites for the given party.
     *
     * @param party the party to display
     */

    public void setPlayer(Party party) {
        removeAllChildren();
        // Rank goes at x 48, just past the three 15-pixel tiles of row 0 (45 px). Stats go at x
        // 32, past two tiles. The stat y values 16, 30, 44, 58 and 72 follow the 14-pixel tile
        // rows.
        addChild(DigitSprite.create(String.valueOf(party.getFreePoints()), 0, 48, 2, 0));
        for (int i = 0; i < 5; i++) {
            DigitSprite ds = DigitSprite.create(String.valueOf(party.getStatValue(i)), 0, 32, 16 + i * 14, 0);
            addChild(ds);
        }
    }

    /**
     * Draws the tiled stat icon background.
     *
     * @param g graphics context
     */

    public void paintBackground(Graphics2 g) {
        int baseX = getX();
        int baseY = getY();
        int curX = baseX;
        int curY = baseY;
        // Rows are 14 pixels apart and tiles 15 pixels wide, matching the digit offsets in
        // setPlayer.
        for (int r = 0; r < layout.length; r++) {
            byte[] row = layout[r];
            for (int c = 0; c < row.length; c++) {
                TileGrid.drawTile(g, (int) row[c], curX, curY);
                curX += 15;
            }
            curX = baseX;
            curY += 14;
        }
    }
}
