/*
 * Paints four pairs of tiles from TileGrid in one row, each tile 14 pixels after the last and each
 * pair followed by a further 15 pixels, so pairs start 43 pixels apart.
 */
package unnamed;

import game.TileGrid;

public final class ButtonHintPanel
extends Widget {
    private static final byte[][] glyphCodes = new byte[][]{{32, 23}, {33, 23}, {34, 23}, {35, 23}};

    public ButtonHintPanel(int x, int y) {
        this.setPosition(0, 26);
    }

    public final void paint(Graphics2 g) {
        int x = this.getX();
        int y = this.getY();
        for (int group = 0; group < glyphCodes.length; ++group) {
            for (int glyph = 0; glyph < glyphCodes[group].length; ++glyph) {
                TileGrid.drawTile(g, glyphCodes[group][glyph], x, y);
                x += 14;
            }
            x += 15;
        }
    }
}
