/*
 * Builds a status screen for the current party once it is attached to a parent: a portrait, a
 * header stats panel, an info panel, a rate panel and five stat rows with a cursor. Key codes 1 or
 * 2048 and 2 or 131072 move the cursor between rows through selectSlot, which skips rows whose
 * stat has reached 500. Codes 16, 32 or 16384 spend one point on the selected stat and re-bind the
 * views to the party. Keys are acted on only in state 1, and every key is then passed on to the
 * superclass.
 */
package unnamed;

import game.Assets;

public final class CharacterStatusScreen
extends SlidingPanel {
    private TitledBox panel;
    private FilledCornerFrame portraitFrame;
    private FilledCornerFrame infoFrame;
    private FilledCornerFrame statsFrame;
    private Container statsGrid;
    private PlayerStatsPanel headerView;
    private PlayerInfoPanel nameView;
    private RatePanel levelView;
    private PartySlot[] memberSlots;
    private ImageWidget portrait;
    /**
     * Row under the cursor, kept within 0 to 4 by handleKey and selectSlot. It starts at 0, which
     * is where setParent places the cursor.
     */
    private int selectedIndex;
    private CornerSprites cursor;

    public CharacterStatusScreen() {
        this.setTitles("\u786e\u5b9a", "\u8fd4\u56de");
        this.pinTitlesToCorners(true);
    }

    /**
     * Children are built here, after the parent is set, not in the constructor. The title x is
     * (screen width - 2 * title sheet width) / 2, because subtraction binds before the shift; a
     * 240-pixel screen and a 50-pixel sheet give 70.
     */
    public final void setParent(Container parent) {
        super.setParent(parent);
        this.addChild((Widget)(this.panel = new TitledBox(3, 3, 234, 314)));
        this.panel.corners[4] = true;
        this.panel.corners[5] = true;
        this.panel.corners[6] = true;
        this.panel.corners[7] = true;
        this.panel.setTitle("\u4eba\u7269\u72b6\u6001", Engine.getInstance().getWidth() - (Assets.getInstance().titleSheet.getWidth() << 1) >> 1, 6);
        this.panel.setCoords(Engine.getInstance().getWidth() - (Assets.getInstance().bottomImage.getWidth() << 1) >> 1, this.panel.getHeight() - Assets.getInstance().bottomImage.getHeight() - 5);
        this.portraitFrame = new FilledCornerFrame(20, 70, 98, 99);
        this.addChild(this.portraitFrame);
        // The portrait file name comes from the party's class id, so id 2 loads "photo2.png".
        this.addChild((Widget)(this.portrait = new ImageWidget(ResourceCache.loadImage("photo" + GameData.getCurrentParty().getClassId() + ".png"))));
        this.portrait.setAnchor(20);
        this.portrait.setPosition(this.portraitFrame.getRawX() + 8, this.portraitFrame.getRawY());
        this.infoFrame = new FilledCornerFrame(119, 70, 101, 99);
        this.addChild(this.infoFrame);
        this.addChild((Widget)(this.headerView = new PlayerStatsPanel(GameData.getCurrentParty())));
        this.headerView.setPosition(this.infoFrame.getRawX() + 8, this.infoFrame.getRawY() + 8);
        this.statsFrame = new FilledCornerFrame(20, 169, 200, 100);
        this.addChild(this.statsFrame);
        this.statsGrid = new Container();
        this.addChild((Widget)this.statsGrid);
        this.statsGrid.setPosition(this.statsFrame.getRawX(), this.statsFrame.getRawY());
        this.statsGrid.addChild((Widget)(this.nameView = new PlayerInfoPanel(GameData.getCurrentParty())));
        this.nameView.setPosition(20, 8);
        this.statsGrid.addChild((Widget)(this.levelView = new RatePanel(GameData.getCurrentParty())));
        this.levelView.setPosition(116, 24);
        this.memberSlots = new PartySlot[5];
        for (int i = 0; i < this.memberSlots.length; i++) {
            // Row i is bound to stat index i. Rows are stacked 14 pixels apart, starting 16 pixels
            // below nameView's y.
            this.statsGrid.addChild(this.memberSlots[i] = new PartySlot(GameData.getCurrentParty(), i, this.statsGrid.getX() - 15, this.nameView.getY() + 16 + i * 14));
        }
        this.cursor = new CornerSprites(this.memberSlots[0].getX() - 3, this.memberSlots[0].getY() - 3, 17, 17);
        this.statsGrid.addChild((Widget)this.cursor);
    }

    private void selectSlot(int index) {
        // Direction comes from the requested index compared with the current one, so the skip loop
        // keeps moving the same way. For example, moving from 1 to 2 while stats 2 and 3 are at
        // 500 and stat 4 is below it ends on 4.
        int step = index < this.selectedIndex ? -1 : 1;
        int from = this.selectedIndex;
        this.selectedIndex = index;
        // skip stats that have already reached the cap, in the direction moved; with none left
        // that way the cursor stays where it was
        while (GameData.getCurrentParty().getStatValue(this.selectedIndex) >= 500) {
            this.selectedIndex += step;
            if (this.selectedIndex < 0 || this.selectedIndex >= this.memberSlots.length) {
                this.selectedIndex = from;
                break;
            }
        }
        // The cursor is repositioned and pulsed even when it stayed on the old row.
        this.cursor.setPosition(this.memberSlots[this.selectedIndex].getX() - 3, this.memberSlots[this.selectedIndex].getY() - 3);
        this.cursor.getParent().addChild(new PulseFrame(this.cursor));
    }

    public final boolean handleKey(int type, int keyCode) {
        if (this.getState() == 1) {
            switch (type) {
                case 1: {
                    switch (keyCode) {
                        case 1: 
                        case 2048: {
                            // Row 0 and row 4 below act as ends; no wrapping happens.
                            if (this.selectedIndex <= 0) break;
                            this.selectSlot(this.selectedIndex - 1);
                            break;
                        }
                        case 2: 
                        case 131072: {
                            if (this.selectedIndex >= this.memberSlots.length - 1) break;
                            this.selectSlot(this.selectedIndex + 1);
                            break;
                        }
                        case 16: 
                        case 32: 
                        case 16384: {
                            // When addStatPoints returns false nothing changes. On success the
                            // party is refreshed first, so the re-bound slot and panels read the
                            // updated values. Only the selected row is re-bound.
                            if (!GameData.getCurrentParty().addStatPoints(this.selectedIndex, 1)) break;
                            GameData.getCurrentParty().refresh();
                            this.memberSlots[this.selectedIndex].setHero(GameData.getCurrentParty());
                            this.nameView.setPlayer(GameData.getCurrentParty());
                            this.headerView.setPlayer(GameData.getCurrentParty());
                            this.cursor.getParent().addChild(new PulseFrame(this.cursor));
                        }
                    }
                }
            }
        }
        // Also reached after a key was handled above, so the superclass sees every key.
        return super.handleKey(type, keyCode);
    }
}
