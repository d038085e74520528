/*
 * Draws the eight title menu words, each a CellRowWidget row built from a TitleScreen WORD_FRAMES
 * entry. highlight gives the selected row style 0 and every other row style 1. paint uses each
 * row's style both for the cell size and to index wordImages, so style 0 rows draw from
 * coverWord0.png and style 1 rows from coverWord1.png. Nothing is drawn while the list is hidden.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class MenuList extends Widget {

    private CellRowWidget[] items;
    private Image[] wordImages;

    public MenuList() {
        // Index 0 is used for the highlighted style and 1 for the rest, so row styles must stay 0
        // or 1 for paint to find an image.
        this.wordImages = new Image[2];

        for (int index = 0; index < 2; ++index) {
            this.wordImages[index] = ResourceCache.loadImage(new StringBuffer().append("coverWord").append(String.valueOf(index)).append(".png").toString());
        }

        // Rows sit 27 pixels apart from y 51, down to 51 + 7*27 = 240. These are the same steps
        // the cursor moves in TitleScreen.
        this.items = new CellRowWidget[8];
        this.items[0] = new CellRowWidget(TitleScreen.getWordFrames()[0], 0);
        // All rows share x 120. A style 0 row of four cells spans 92 pixels from there, while a
        // style 1 row starts 5 pixels right and spans 72.
        this.items[0].setPosition(120, 51);
        this.items[1] = new CellRowWidget(TitleScreen.getWordFrames()[1], 0);
        this.items[1].setPosition(120, 78);
        this.items[2] = new CellRowWidget(TitleScreen.getWordFrames()[2], 0);
        this.items[2].setPosition(120, 105);
        this.items[3] = new CellRowWidget(TitleScreen.getWordFrames()[3], 0);
        this.items[3].setPosition(120, 132);
        this.items[4] = new CellRowWidget(TitleScreen.getWordFrames()[4], 0);
        this.items[4].setPosition(120, 159);
        this.items[5] = new CellRowWidget(TitleScreen.getWordFrames()[5], 0);
        this.items[5].setPosition(120, 186);
        this.items[6] = new CellRowWidget(TitleScreen.getWordFrames()[6], 0);
        this.items[6].setPosition(120, 213);
        this.items[7] = new CellRowWidget(TitleScreen.getWordFrames()[7], 0);
        this.items[7].setPosition(120, 240);
    }

    /**
     * Each case sets all eight rows, so exactly one row ends at style 0 and any leftover highlight
     * is cleared. An index outside 0..7 matches no case and changes nothing.
     */
    public final void highlight(int selected) {
        switch (selected) {
            // Selection 0 enlarges the first row, at y 51.
            case 0:
                this.items[0].setCells(TitleScreen.getWordFrames()[0], 0);
                this.items[1].setCells(TitleScreen.getWordFrames()[1], 1);
                this.items[2].setCells(TitleScreen.getWordFrames()[2], 1);
                this.items[3].setCells(TitleScreen.getWordFrames()[3], 1);
                this.items[4].setCells(TitleScreen.getWordFrames()[4], 1);
                this.items[5].setCells(TitleScreen.getWordFrames()[5], 1);
                this.items[6].setCells(TitleScreen.getWordFrames()[6], 1);
                this.items[7].setCells(TitleScreen.getWordFrames()[7], 1);
                break;
            // Selection 1 enlarges row 1 at y 78 and shrinks row 0 back to style 1.
            case 1:
                this.items[0].setCells(TitleScreen.getWordFrames()[0], 1);
                this.items[1].setCells(TitleScreen.getWordFrames()[1], 0);
                this.items[2].setCells(TitleScreen.getWordFrames()[2], 1);
                this.items[3].setCells(TitleScreen.getWordFrames()[3], 1);
                this.items[4].setCells(TitleScreen.getWordFrames()[4], 1);
                this.items[5].setCells(TitleScreen.getWordFrames()[5], 1);
                this.items[6].setCells(TitleScreen.getWordFrames()[6], 1);
                this.items[7].setCells(TitleScreen.getWordFrames()[7], 1);
                break;
            // Selection 2 enlarges the row at y 105.
            case 2:
                this.items[0].setCells(TitleScreen.getWordFrames()[0], 1);
                this.items[1].setCells(TitleScreen.getWordFrames()[1], 1);
                this.items[2].setCells(TitleScreen.getWordFrames()[2], 0);
                this.items[3].setCells(TitleScreen.getWordFrames()[3], 1);
                this.items[4].setCells(TitleScreen.getWordFrames()[4], 1);
                this.items[5].setCells(TitleScreen.getWordFrames()[5], 1);
                this.items[6].setCells(TitleScreen.getWordFrames()[6], 1);
                this.items[7].setCells(TitleScreen.getWordFrames()[7], 1);
                break;
            // Selection 3, for example, draws row 3 at 23x26 from coverWord0.png and rows 0 to 2
            // and 4 to 7 at 18x20 from coverWord1.png.
            case 3:
                this.items[0].setCells(TitleScreen.getWordFrames()[0], 1);
                this.items[1].setCells(TitleScreen.getWordFrames()[1], 1);
                this.items[2].setCells(TitleScreen.getWordFrames()[2], 1);
                this.items[3].setCells(TitleScreen.getWordFrames()[3], 0);
                this.items[4].setCells(TitleScreen.getWordFrames()[4], 1);
                this.items[5].setCells(TitleScreen.getWordFrames()[5], 1);
                this.items[6].setCells(TitleScreen.getWordFrames()[6], 1);
                this.items[7].setCells(TitleScreen.getWordFrames()[7], 1);
                break;
            // Selection 4 enlarges the row at y 159.
            case 4:
                this.items[0].setCells(TitleScreen.getWordFrames()[0], 1);
                this.items[1].setCells(TitleScreen.getWordFrames()[1], 1);
                this.items[2].setCells(TitleScreen.getWordFrames()[2], 1);
                this.items[3].setCells(TitleScreen.getWordFrames()[3], 1);
                this.items[4].setCells(TitleScreen.getWordFrames()[4], 0);
                this.items[5].setCells(TitleScreen.getWordFrames()[5], 1);
                this.items[6].setCells(TitleScreen.getWordFrames()[6], 1);
                this.items[7].setCells(TitleScreen.getWordFrames()[7], 1);
                break;
            // Selection 5 enlarges the row at y 186.
            case 5:
                this.items[0].setCells(TitleScreen.getWordFrames()[0], 1);
                this.items[1].setCells(TitleScreen.getWordFrames()[1], 1);
                this.items[2].setCells(TitleScreen.getWordFrames()[2], 1);
                this.items[3].setCells(TitleScreen.getWordFrames()[3], 1);
                this.items[4].setCells(TitleScreen.getWordFrames()[4], 1);
                this.items[5].setCells(TitleScreen.getWordFrames()[5], 0);
                this.items[6].setCells(TitleScreen.getWordFrames()[6], 1);
                this.items[7].setCells(TitleScreen.getWordFrames()[7], 1);
                break;
            // Selection 6 enlarges the row at y 213.
            case 6:
                this.items[0].setCells(TitleScreen.getWordFrames()[0], 1);
                this.items[1].setCells(TitleScreen.getWordFrames()[1], 1);
                this.items[2].setCells(TitleScreen.getWordFrames()[2], 1);
                this.items[3].setCells(TitleScreen.getWordFrames()[3], 1);
                this.items[4].setCells(TitleScreen.getWordFrames()[4], 1);
                this.items[5].setCells(TitleScreen.getWordFrames()[5], 1);
                this.items[6].setCells(TitleScreen.getWordFrames()[6], 0);
                this.items[7].setCells(TitleScreen.getWordFrames()[7], 1);
                break;
            // Selection 7 enlarges the last row, at y 240; TitleScreen reaches it by wrapping
            // upward from row 0.
            case 7:
                this.items[0].setCells(TitleScreen.getWordFrames()[0], 1);
                this.items[1].setCells(TitleScreen.getWordFrames()[1], 1);
                this.items[2].setCells(TitleScreen.getWordFrames()[2], 1);
                this.items[3].setCells(TitleScreen.getWordFrames()[3], 1);
                this.items[4].setCells(TitleScreen.getWordFrames()[4], 1);
                this.items[5].setCells(TitleScreen.getWordFrames()[5], 1);
                this.items[6].setCells(TitleScreen.getWordFrames()[6], 1);
                this.items[7].setCells(TitleScreen.getWordFrames()[7], 0);
        }
    }

    /**
     * Each row reads the strip that matches its own style, so the large row and the small rows
     * draw from different images.
     */
    public final void paint(Graphics2 gfx) {
        if (isVisible()) {
            // Rows draw from 0 to 7 without overlapping, since they are 27 pixels apart and cells
            // are at most 26 pixels tall.
            for (int index = 0; index < this.items.length; ++index) {
                this.items[index].paintCells(gfx, this.wordImages[CellRowWidget.getStyle(this.items[index])]);
            }
        }
    }
}
