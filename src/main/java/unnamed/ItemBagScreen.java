/*
 * Builds the item and equipment screen once it is attached to a parent: a 24-cell grid of items
 * from one bag, a row of eight bag slots, a row of five equipped items, a detail box and the gold
 * amount. A single cursor moves between the three grids. Which grid it is in is read from its
 * parent, and selectedIndex indexes that grid's array, so the cursor must be reparented before
 * selectSlot runs. Key codes 16 or 16384 open an action menu, switch the active bag or raise a
 * dialog. Every key matched in state 1 returns false without reaching the superclass.
 */
package unnamed;

import game.Assets;

public final class ItemBagScreen
extends SlidingPanel {
    /**
     * Menu entry sets, by index: 0 has four entries and is used for a non-template bag item, 1 has
     * two for an equipped item, and 2 has three for a template bag item.
     */
    private static final String[][] actionLabels = new String[][]{new String[]{"\u67e5\u770b", "\u88c5\u5907", "\u4e22\u5f03", "\u8fd4\u56de"}, new String[]{"\u67e5\u770b", "\u8fd4\u56de"}, new String[]{"\u67e5\u770b", "\u4e22\u5f03", "\u8fd4\u56de"}};
    private TitledBox bagPanel;
    private FilledCornerFrame equipFrame;
    private FilledCornerFrame itemFrame;
    private Container bagGrid;
    private Container teamGrid;
    private Container equipGrid;
    private Container detailGrid;
    private CornerSprites cursor;
    /**
     * Index into whichever of itemSlots (0-23), teamSlots (0-4) or bagSlots (0-7) belongs to the
     * cursor's current parent.
     */
    private int selectedIndex;
    private ItemCell[] itemSlots;
    private EquipIconPanel[] teamSlots;
    private StateSlot[] bagSlots;
    private DetailItemCell detailBox;

    public ItemBagScreen() {
        this.setTitles("\u786e\u5b9a", "\u8fd4\u56de");
        this.pinTitlesToCorners(true);
    }

    public final void setParent(Container parent) {
        super.setParent(parent);
        this.addChild((Widget)(this.bagPanel = new TitledBox(3, 3, 234, 314)));
        this.bagPanel.corners[4] = true;
        this.bagPanel.corners[5] = true;
        this.bagPanel.corners[6] = true;
        this.bagPanel.corners[7] = true;
        this.bagPanel.setTitle("\u9053\u5177\u88c5\u5907", Engine.getInstance().getWidth() - (Assets.getInstance().titleSheet.getWidth() << 1) >> 1, 6);
        this.addChild(this.equipFrame = new FilledCornerFrame(17, 59, 205, 100));
        this.addChild((Widget)(this.bagGrid = new Container()));
        this.addChild((Widget)(this.equipGrid = new Container()));
        this.addChild((Widget)(this.teamGrid = new Container()));
        // The bag shown is the highest-numbered of the eight abilities that reports isActive, or 0
        // if none does.
        byte currentBag = 0;
        for (byte bag = 0; bag < 8; bag++) {
            if (!GameData.getAbility(bag).isActive()) continue;
            currentBag = bag;
        }
        this.bagGrid.setPosition(this.equipFrame.getRawX() + 15, this.equipFrame.getRawY() + 8);
        this.itemSlots = new ItemCell[24];
        // Cells form three rows of eight, 22 pixels apart. Cell i sits at column i % 8 and row i /
        // 8, so cell 10 is at (44, 22).
        for (int i = 0; i < 24; i++) {
            this.bagGrid.addChild(this.itemSlots[i] = new ItemCell(GameData.getCard(currentBag, i), i % (24 / 3) * 22, i / (24 / 3) * 22));
        }
        this.equipGrid.setPosition(this.equipFrame.getRawX() + 15, this.equipFrame.getBottom() - 24);
        this.bagSlots = new StateSlot[8];
        // Bag slot i is bound to ability i, the same index the active-bag loop above and the
        // 16/16384 branch use.
        for (int i = 0; i < 8; i++) {
            this.equipGrid.addChild(this.bagSlots[i] = new StateSlot(GameData.getAbility(i), i * 22, 0));
        }
        this.teamGrid.setPosition(64, 163);
        this.teamSlots = new EquipIconPanel[5];
        for (int i = 0; i < 5; i++) {
            this.teamGrid.addChild(this.teamSlots[i] = new EquipIconPanel(GameData.getEquip(i), i * 22, 0));
        }
        // The cursor starts in the item grid at selectedIndex, which is 0 on the first build. It
        // is a 24-pixel frame set 2 pixels up and left of the cell.
        this.bagGrid.addChild(this.cursor = new CornerSprites(this.itemSlots[this.selectedIndex].getX() - 2, this.itemSlots[this.selectedIndex].getY() - 2, 24, 24));
        this.addChild(this.itemFrame = new FilledCornerFrame(17, 185, 205, 100));
        this.addChild((Widget)(this.detailGrid = new Container()));
        this.detailGrid.setPosition(this.itemFrame.getRawX() + 6, this.itemFrame.getRawY() + 6);
        // The detail box is 16 pixels smaller than the item frame in both width and height, and it
        // starts on the selected cell's item.
        this.detailGrid.addChild(this.detailBox = new DetailItemCell(this.itemSlots[this.selectedIndex].getItem(), 2, 2, this.itemFrame.getWidth() - 16, this.itemFrame.getHeight() - 16));
        this.addChild(new MoneyDisplay(GameData.getGold(), 44, 305));
    }

    /**
     * The cursor's current parent decides which array selectedIndex points into. The detail box is
     * cleared for bag slots because they hold no Equipment. Under any other parent the cursor only
     * gets the pulse.
     */
    private void selectSlot(int index) {
        this.selectedIndex = index;
        if (this.cursor.getParent() == this.bagGrid) {
            this.cursor.setPosition(this.itemSlots[this.selectedIndex].getX() - 2, this.itemSlots[this.selectedIndex].getY() - 2);
            this.detailBox.setItem(this.itemSlots[this.selectedIndex].getItem());
        } else if (this.cursor.getParent() == this.teamGrid) {
            this.cursor.setPosition(this.teamSlots[this.selectedIndex].getX() - 2, this.teamSlots[this.selectedIndex].getY() - 2);
            this.detailBox.setItem(this.teamSlots[this.selectedIndex].getItem());
        } else if (this.cursor.getParent() == this.equipGrid) {
            this.cursor.setPosition(this.bagSlots[this.selectedIndex].getX() - 2, this.bagSlots[this.selectedIndex].getY() - 2);
            this.detailBox.setItem((Equipment)null);
        }
        this.cursor.getParent().addChild(new PulseFrame(this.cursor));
    }

    public final boolean handleKey(int type, int keyCode) {
        if (this.getState() == 1) {
            switch (type) {
                case 1: {
                    switch (keyCode) {
                        case 1: 
                        case 2048: {
                            // In the item grid this key moves up one row (index - 8); the top row
                            // stays put.
                            if (this.cursor.getParent() == this.bagGrid) {
                                if (this.selectedIndex >= 8) {
                                    this.selectSlot(this.selectedIndex - 8);
                                    return false;
                                }
                                return false;
                            }
                            if (this.cursor.getParent() == this.teamGrid) {
                                // Leaving the team row, team slot i goes to bag slot i + 1, so
                                // team 4 lands on bag slot 5.
                                this.equipGrid.addChild(this.cursor);
                                this.selectSlot(this.selectedIndex + 1);
                                return false;
                            }
                            if (this.cursor.getParent() == this.equipGrid) {
                                this.bagGrid.addChild(this.cursor);
                                // From the bag slots the cursor goes to the bottom item row in the
                                // same column, so slot 3 gives 16 + 3 = 19.
                                this.selectSlot(24 - 8 + this.selectedIndex);
                                return false;
                            }
                            return false;
                        }
                        case 2: 
                        case 131072: {
                            if (this.cursor.getParent() == this.bagGrid) {
                                // Rows above the bottom move down by 8. From the bottom row the
                                // cursor drops to the bag slot in the same column; that test holds
                                // for every column while bagSlots has eight entries.
                                if (this.selectedIndex < 24 - 8) {
                                    this.selectSlot(this.selectedIndex + 8);
                                    return false;
                                }
                                if (this.selectedIndex % 8 < this.bagSlots.length) {
                                    this.equipGrid.addChild(this.cursor);
                                    this.selectSlot(this.selectedIndex % 8);
                                    return false;
                                }
                                return false;
                            }
                            if (this.cursor.getParent() == this.teamGrid) {
                                // In the team row this key steps to the next slot and stops at 4.
                                if (this.selectedIndex < 4) {
                                    this.selectSlot(this.selectedIndex + 1);
                                    return false;
                                }
                                return false;
                            }
                            if (this.cursor.getParent() != this.equipGrid) return false;
                            this.teamGrid.addChild(this.cursor);
                            // Bag slots map back onto the team row: 0 and 1 go to 0, 2 to 1, 3 to
                            // 2, 4 to 3, and 5 to 7 go to 4. This roughly undoes the i to i + 1
                            // move made by key codes 1 and 2048.
                            int teamIndex = 0;
                            switch (this.selectedIndex) {
                                case 2: {
                                    teamIndex = 1;
                                    break;
                                }
                                case 3: {
                                    teamIndex = 2;
                                    break;
                                }
                                case 4: {
                                    teamIndex = 3;
                                    break;
                                }
                                case 5: 
                                case 6: 
                                case 7: {
                                    teamIndex = 4;
                                    break;
                                }
                            }
                            this.selectSlot(teamIndex);
                            return false;
                        }
                        case 4: 
                        case 8192: {
                            if (this.cursor.getParent() == this.bagGrid) {
                                // The move stays within the row and wraps column 0 to column 7 of
                                // the same row, so 16 goes to 23.
                                if (this.selectedIndex % 8 > 0) {
                                    this.selectSlot(this.selectedIndex - 1);
                                    return false;
                                }
                                this.selectSlot(this.selectedIndex + 8 - 1);
                                return false;
                            }
                            if (this.cursor.getParent() == this.teamGrid) {
                                // The team row wraps 0 to 4.
                                if (this.selectedIndex == 0) {
                                    this.selectSlot(4);
                                    return false;
                                }
                                this.selectSlot(this.selectedIndex - 1);
                                return false;
                            }
                            if (this.cursor.getParent() != this.equipGrid) return false;
                            // Bag slots wrap 0 to 7.
                            if (this.selectedIndex > 0) {
                                this.selectSlot(this.selectedIndex - 1);
                                return false;
                            }
                            this.selectSlot(this.selectedIndex + 8 - 1);
                            return false;
                        }
                        case 8: 
                        case 32768: {
                            if (this.cursor.getParent() == this.bagGrid) {
                                // Column 7 wraps back to column 0 of the same row, so 15 goes to
                                // 8.
                                if (this.selectedIndex % 8 < 8 - 1) {
                                    this.selectSlot(this.selectedIndex + 1);
                                    return false;
                                }
                                this.selectSlot(this.selectedIndex - 8 + 1);
                                return false;
                            }
                            if (this.cursor.getParent() == this.equipGrid) {
                                // Bag slots wrap 7 to 0.
                                if (this.selectedIndex < 8 - 1) {
                                    this.selectSlot(this.selectedIndex + 1);
                                    return false;
                                }
                                this.selectSlot(this.selectedIndex - 8 + 1);
                                return false;
                            }
                            if (this.cursor.getParent() != this.teamGrid) return false;
                            // The team row wraps 4 to 0.
                            if (this.selectedIndex != 4) {
                                this.selectSlot(this.selectedIndex + 1);
                                return false;
                            }
                            this.selectSlot(0);
                            return false;
                        }
                        case 16: 
                        case 16384: {
                            if (this.cursor.getParent() == this.bagGrid) {
                                Equipment item;
                                // Empty cells do nothing. Template items get menu set 2 and all
                                // other items get set 0. The menu opens at the cursor's screen
                                // position, which is its grid-relative coordinates plus the grid's
                                // origin.
                                if ((item = this.itemSlots[this.selectedIndex].getItem()).isEmpty()) return false;
                                if (item.isTemplate()) {
                                    this.getRoot().addChild(new ItemMenu(this, actionLabels[2], this.cursor.getX() + this.bagGrid.getX(), this.cursor.getY() + this.bagGrid.getY(), item));
                                    return false;
                                }
                                this.getRoot().addChild(new ItemMenu(this, actionLabels[0], this.cursor.getX() + this.bagGrid.getX(), this.cursor.getY() + this.bagGrid.getY(), item));
                                return false;
                            }
                            if (this.cursor.getParent() == this.teamGrid) {
                                Equipment equipped;
                                if ((equipped = this.teamSlots[this.selectedIndex].getItem()).isEmpty()) return false;
                                // Equipped items use menu set 1. An empty team slot opens nothing.
                                this.getRoot().addChild(new ItemMenu(this, actionLabels[1], this.cursor.getX() + this.teamGrid.getX(), this.cursor.getY() + this.teamGrid.getY(), equipped));
                                return false;
                            }
                            if (this.cursor.getParent() != this.equipGrid) return false;
                            // A bag slot that has an item and is ready becomes the shown bag. All
                            // eight are set ready first, so only the selected one ends up active,
                            // and then all 24 cells are reloaded from that bag. A slot that has an
                            // item but is not ready does nothing.
                            if (this.bagSlots[this.selectedIndex].getItem().hasItem()) {
                                if (this.bagSlots[this.selectedIndex].getItem().isReady()) {
                                    for (int i = 0; i < 8; ++i) {
                                        this.bagSlots[i].getItem().setReady();
                                    }
                                    this.bagSlots[this.selectedIndex].getItem().setActive();
                                    for (int i = 0; i < this.itemSlots.length; i++) {
                                        this.itemSlots[i].setItem(GameData.getCard(this.selectedIndex, i));
                                    }
                                }
                                return false;
                            }
                            // A bag slot without an item raises a confirm dialog with code 3.
                            this.getRoot().addChild((Widget)new ConfirmDialog("\u662f\u5426\u6269\u5145\u80cc\u5305\u6570\u91cf\uff1f", 3));
                            return false;
                        }
                    }
                }
            }
        }
        // Only other key codes, other event types and states other than 1 reach the superclass.
        return super.handleKey(type, keyCode);
    }
}
