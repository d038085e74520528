/*
 * Builds the skill screen once it is attached to a parent: twelve skill nodes in skillGrid, a
 * skill-point readout, four shortcut nodes with a hint row, and a detail icon for the node under
 * the cursor. handleKey moves the cursor with hand-written jumps that follow the node layout. Key
 * codes 16, 32 or 16384 open a SkillMenu whose entries depend on the skill's level, its
 * availability and whether it sits in a shortcut. onCommand takes a chosen command string and
 * re-reads the shortcut nodes and points from GameData. Keys are acted on only in state 1.
 */
package unnamed;

import game.Assets;

/**
 * Skill tree screen. The 12 nodes are placed by slotPositions: 0 and 11 on the top row, 1-5 in the
 * middle row and 6-10 on the bottom row. The four shortcut slots sit in shortcutGrid.
 */
public final class SkillScreen
extends SlidingPanel {
    /**
     * Menu entry sets, by index: 0 (three entries) for skills at level 0 or below, 1 (three) for
     * learned skills that are not available, 2 (four) for available skills in no shortcut, and 3
     * (four) for available skills already in one.
     */
    private static final String[][] actionLabels = new String[][]{new String[]{"\u67e5\u770b", "\u5b66\u4e60", "\u8fd4\u56de"}, new String[]{"\u67e5\u770b", "\u5347\u7ea7", "\u8fd4\u56de"}, new String[]{"\u5feb\u6377\u952e", "\u67e5\u770b", "\u5347\u7ea7", "\u8fd4\u56de"}, new String[]{"\u5378\u4e0b", "\u67e5\u770b", "\u5347\u7ea7", "\u8fd4\u56de"}};
    private static final int[][] slotPositions = new int[][]{{47, 6}, {10, 36}, {47, 36}, {90, 36}, {132, 36}, {174, 36}, {10, 66}, {47, 66}, {90, 66}, {132, 66}, {174, 66}, {132, 6}};
    /**
     * Shortcut nodes sit 43 pixels apart, the same spacing as the tile pairs of ButtonHintPanel
     * placed under them.
     */
    private static final int[] slotOffsets = new int[]{0, 43, 43 * 2, 129};
    private TitledBox panel;
    private FilledCornerFrame skillFrame;
    private FilledCornerFrame detailFrame;
    private Container skillGrid;
    private Container shortcutGrid;
    private CornerSprites cursor;
    private int selectedIndex;
    private NodeSprite[] skillSlots;
    private NodeIconSprite skillDetail;
    private NodeSprite[] shortcutSlots;
    private SingleValuePanel skillPoints;

    public SkillScreen() {
        this.setTitles("\u786e\u5b9a", "\u8fd4\u56de");
        this.pinTitlesToCorners(true);
    }

    public final void setParent(Container parent) {
        super.setParent(parent);
        this.addChild((Widget)(this.panel = new TitledBox(3, 3, 234, 314)));
        this.panel.corners[4] = true;
        this.panel.corners[5] = true;
        this.panel.corners[6] = true;
        this.panel.corners[7] = true;
        this.panel.setTitle("\u5929\u8d4b\u6280\u80fd", Engine.getInstance().getWidth() - (Assets.getInstance().titleSheet.getWidth() << 1) >> 1, 6);
        this.addChild(this.skillFrame = new FilledCornerFrame(17, 59, 205, 110));
        // skillGrid takes the skill frame's position and size.
        this.addChild((Widget)(this.skillGrid = new Container(this.skillFrame.getX(), this.skillFrame.getY(), this.skillFrame.getWidth(), this.skillFrame.getHeight())));
        this.skillSlots = new NodeSprite[12];
        for (int i = 0; i < this.skillSlots.length; i++) {
            this.skillGrid.addChild(this.skillSlots[i] = new NodeSprite(GameData.getSkillAt(i)));
            this.skillSlots[i].setPosition(SkillScreen.slotPositions[i][0], SkillScreen.slotPositions[i][1]);
        }
        this.skillGrid.addChild((Widget)(this.skillPoints = new SingleValuePanel(GameData.getCurrentParty())));
        // The point readout sits 18 pixels above the grid's bottom edge.
        this.skillPoints.setPosition(8, this.skillGrid.getHeight() - 18);
        this.addChild((Widget)(this.shortcutGrid = new Container(42, 172, 200, 50)));
        this.shortcutSlots = new NodeSprite[4];
        for (int i = 0; i < this.shortcutSlots.length; i++) {
            this.shortcutSlots[i] = new NodeSprite(GameData.getEquipSkill(i));
            this.shortcutSlots[i].setPosition(4 + SkillScreen.slotOffsets[i], 2);
            this.shortcutGrid.addChild(this.shortcutSlots[i]);
        }
        // The hint row is positioned by its own constructor at (0, 26).
        this.shortcutGrid.addChild(new ButtonHintPanel(0, 26));
        this.addChild(this.detailFrame = new FilledCornerFrame(17, 212, 205, 72));
        this.addChild(this.skillDetail = new NodeIconSprite(GameData.getSkillAt(0)));
        this.skillDetail.setPosition(this.detailFrame.getX() + 8, this.detailFrame.getY() + 8);
        // The cursor starts on selectedIndex, which is 0 on the first build, as a 24-pixel frame 2
        // pixels up and left of the node.
        this.skillGrid.addChild(this.cursor = new CornerSprites(this.skillSlots[this.selectedIndex].getX() - 2, this.skillSlots[this.selectedIndex].getY() - 2, 24, 24));
    }

    public final void onCommand(SelectList list, String command) {
        // Matching is by exact string. The commands beginning with 9, #, 0 and * each refresh one
        // shortcut, slots 0 to 3 in that order.
        if (command.equals("9\u952e")) {
            this.shortcutSlots[0].setNode(GameData.getEquipSkill(0));
        } else if (command.equals("#\u952e")) {
            this.shortcutSlots[1].setNode(GameData.getEquipSkill(1));
        } else if (command.equals("0\u952e")) {
            this.shortcutSlots[2].setNode(GameData.getEquipSkill(2));
        } else if (command.equals("*\u952e")) {
            this.shortcutSlots[3].setNode(GameData.getEquipSkill(3));
        } else if (command.equals("\u5378\u4e0b")) {
            for (int i = 0; i < this.shortcutSlots.length; i++) {
                this.shortcutSlots[i].setNode(GameData.getEquipSkill(i));
            }
        } else if (command.equals("\u5b66\u4e60") || command.equals("\u5347\u7ea7")) {
            this.skillPoints.setPlayer(GameData.getCurrentParty());
            for (int i = 0; i < this.shortcutSlots.length; i++) {
                this.shortcutSlots[i].setNode(GameData.getEquipSkill(i));
            }
        }
    }

    private void selectSlot(int index) {
        // No bounds check is made here; every caller passes 0 to 11.
        this.selectedIndex = index;
        this.cursor.setPosition(this.skillSlots[this.selectedIndex].getX() - 2, this.skillSlots[this.selectedIndex].getY() - 2);
        this.cursor.getParent().addChild(new PulseFrame(this.cursor));
        this.skillDetail.setNode(GameData.getSkillAt(index));
    }

    public final boolean handleKey(int type, int keyCode) {
        if (this.getState() == 1) {
            switch (type) {
                case 1: {
                    switch (keyCode) {
                        case 1: 
                        case 2048: {
                            // Node 0 wraps to 7 and node 11 to 9, the bottom-row nodes at the same
                            // x (47 and 132). Middle nodes 1 and 2 go to 0, and 3 to 5 go to 11.
                            // Bottom nodes move up by 5.
                            if (this.selectedIndex == 0) {
                                this.selectSlot(3 - 1 + 5);
                                return false;
                            }
                            if (this.selectedIndex == 12 - 1) {
                                this.selectSlot(9);
                                return false;
                            }
                            if (this.selectedIndex < 12 - 6) {
                                if (this.selectedIndex < 3) {
                                    this.selectSlot(0);
                                    return false;
                                }
                                this.selectSlot(12 - 1);
                                return false;
                            }
                            this.selectSlot(this.selectedIndex - 5);
                            return false;
                        }
                        case 2: 
                        case 131072: {
                            if (this.selectedIndex == 0) {
                                // (12 - 1) / 3 - 1 is 2 with integer division, the node directly
                                // under 0 at x 47.
                                this.selectSlot((12 - 1) / 3 - 1);
                                return false;
                            }
                            if (this.selectedIndex == 12 - 1) {
                                // Node 4 is directly under node 11 at x 132.
                                this.selectSlot(4);
                                return false;
                            }
                            if (this.selectedIndex < 12 - 6) {
                                // Middle nodes drop by 5. Bottom nodes 6 and 7 wrap to 0, and 8 to
                                // 10 wrap to 11.
                                this.selectSlot(this.selectedIndex + 5);
                                return false;
                            }
                            if (this.selectedIndex < 12 - 4) {
                                this.selectSlot(0);
                                return false;
                            }
                            this.selectSlot(12 - 1);
                            return false;
                        }
                        case 4: 
                        case 8192: {
                            // Nodes 0 and 11 swap with each other. The first node of a row (1 or
                            // 6, where index % 5 == 1) wraps to the row end (5 or 10). Any other
                            // node steps back one.
                            if (this.selectedIndex == 0) {
                                this.selectSlot(12 - 1);
                                return false;
                            }
                            if (this.selectedIndex == 12 - 1) {
                                this.selectSlot(0);
                                return false;
                            }
                            if (this.selectedIndex % 5 == 1) {
                                this.selectSlot(this.selectedIndex + 5 - 1);
                                return false;
                            }
                            this.selectSlot(this.selectedIndex - 1);
                            return false;
                        }
                        case 8: 
                        case 32768: {
                            // Nodes 0 and 11 swap with each other. Row ends 5 and 10 (index % 5 ==
                            // 0) wrap to 1 and 6. Any other node steps forward one.
                            if (this.selectedIndex == 0) {
                                this.selectSlot(12 - 1);
                                return false;
                            }
                            if (this.selectedIndex == 12 - 1) {
                                this.selectSlot(0);
                                return false;
                            }
                            if (this.selectedIndex % 5 == 0) {
                                this.selectSlot(this.selectedIndex - 5 + 1);
                                return false;
                            }
                            this.selectSlot(this.selectedIndex + 1);
                            return false;
                        }
                        case 16: 
                        case 32: 
                        case 16384: {
                            // The menu opens at the cursor's screen position, which is its
                            // grid-relative coordinates plus the grid's origin. findSkillSlot
                            // returning -1 selects set 2; any other result selects set 3.
                            if (GameData.getSkillAt(this.selectedIndex).getLevel() <= 0) {
                                this.getRoot().addChild(new SkillMenu(this, actionLabels[0], this.cursor.getX() + this.skillGrid.getX(), this.cursor.getY() + this.skillGrid.getY(), GameData.getSkillAt(this.selectedIndex)));
                                return false;
                            }
                            if (this.skillSlots[this.selectedIndex].getNode().isAvailable()) {
                                if (GameData.findSkillSlot(this.skillSlots[this.selectedIndex].getNode()) == -1) {
                                    this.getRoot().addChild(new SkillMenu(this, actionLabels[2], this.cursor.getX() + this.skillGrid.getX(), this.cursor.getY() + this.skillGrid.getY(), GameData.getSkillAt(this.selectedIndex)));
                                    return false;
                                }
                                this.getRoot().addChild(new SkillMenu(this, actionLabels[3], this.cursor.getX() + this.skillGrid.getX(), this.cursor.getY() + this.skillGrid.getY(), GameData.getSkillAt(this.selectedIndex)));
                                return false;
                            }
                            this.getRoot().addChild(new SkillMenu(this, actionLabels[1], this.cursor.getX() + this.skillGrid.getX(), this.cursor.getY() + this.skillGrid.getY(), GameData.getSkillAt(this.selectedIndex)));
                            return false;
                        }
                    }
                }
            }
        }
        // Reached only for other key codes, other event types or states other than 1.
        return super.handleKey(type, keyCode);
    }
}
