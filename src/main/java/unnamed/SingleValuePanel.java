package unnamed;

import game.DigitSprite;
import game.TileGrid;

/**
 * Panel that displays a single numeric value (e.g. ability points).
 *
 */
public final class SingleValuePanel extends Container {

    /** Tile layout for the value label. */
    private static final byte[][] layout = {
        {0x1E, 0x1F, 0x1D}
    };

    /**
     * Constructs a single value panel for the given party.
     *
     * @param party the party to display
     */
    public SingleValuePanel(Party party) {
        setPlayer(party);
    }

    /**
     * Rebuilds the value sprite for the given party.
     *
     * @param party the party to display
     */
    public void setPlayer(Party party) {
        removeAllChildren();
        // The value starts at x 48, just past the three 15-pixel label tiles (45 px).
        addChild(DigitSprite.create(String.valueOf(party.getSkillPoints()), 0, 48, 2, 0));
    }

    @Override
    public void paintBackground(Graphics2 g) {
        int baseX = getX();
        int baseY = getY();
        int curX = baseX;
        int curY = baseY;
        // Uses the same 15-pixel tile and 14-pixel row pitch as the other stat panels.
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
