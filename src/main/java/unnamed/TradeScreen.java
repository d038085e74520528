/*
 * Base for trade screens: a full-screen window that slides in and out and lays out four panels.
 * These are a 5-slot side row of equip entries, a 24-cell top grid of cards for the active
 * ability, an 8-slot bottom row of ability states, and a bag panel that subclasses fill. One
 * CornerSprites cursor moves between panels by being re-parented, and its parent together with
 * selected decides which array an index refers to. setParent must run before any input because it
 * creates the panels and the cursor.
 */
package unnamed;

public class TradeScreen extends WindowBase {
    private TextLabel titleLabel; // 标题标签
    private TitledBox optionGrid; // 外边框
    private FilledCornerFrame scrollBox; // 物品区边框
    private Container mainPanel; // 主面板
    private Container bagPanel; // 背包面板
    private Container topPanel; // 顶部面板
    private Container sidePanel; // 侧边面板
    private Container bottomPanel; // 底部面板
    private TextLabel headerLabel; // 标题标签
    private ItemCell[] topSlots; // 顶部物品格子
    private EquipIconPanel[] sideSlots; // 侧边装备图标面板
    private StateSlot[] bottomSlots; // 底部状态槽
    private CornerSprites cursor; // 光标精灵
    /**
     * Index into the panel that currently parents the cursor: 0-23 for the top grid and subclass
     * bag grids, 0-4 for the side row, 0-7 for the bottom row.
     */
    private int selected; // 选中的索引

    // 构造函数，初始化窗口大小和标题
    public TradeScreen(String title) {
        // Full engine width and height; onBeforeUpdate then slides it vertically.
        setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
        // Built here but added only in setParent, which also reads its text to choose the layout.
        headerLabel = new TextLabel(title, 0, 0, 17, 9660684, 16316664, true);
    }

    // 设置父容器，初始化界面元素
    protected void setParent(Container parent) {
        super.setParent(parent);
        addChild(titleLabel = headerLabel);
        int topOffset = 0;
        int bottomOffset = 0;
        // Any title other than "仓库" sets offsets 30 and 20. The outer box grows from 314 to 344
        // high, the main panel moves from y 162 to 172, and the bag panel moves from y 58 to 38
        // while growing from 100 to 130 high.
        if (!titleLabel.toString().equals("仓库")) {
            topOffset = 30;
            bottomOffset = 20;
        }
        addChild(optionGrid = new TitledBox(3, 3, 234, topOffset + 314));
        optionGrid.corners[0] = true;
        optionGrid.corners[1] = true;
        optionGrid.corners[6] = true;
        optionGrid.corners[7] = true;
        addChild(titleLabel = headerLabel);
        titleLabel.setPosition(Engine.getInstance().getWidth() >> 1, 11);
        addChild(mainPanel = new Container(17, topOffset + 162 - bottomOffset, 205, 120));
        // Side, top and bottom cells are spaced 22 pixels apart, which is why positions are
        // computed as index * 22.
        mainPanel.addChild(sidePanel = new Container(47, 1, 120, 40));
        sideSlots = new EquipIconPanel[5];
        for (int index = 0; index < 5; index++) {
            sidePanel.addChild(sideSlots[index] = new EquipIconPanel(GameData.getEquip(index), index * 22, 0));
        }
        mainPanel.addChild(scrollBox = new FilledCornerFrame(0, 22, 205, 100));
        mainPanel.addChild(topPanel = new Container());
        topPanel.setPosition(scrollBox.getRawX() + 15, scrollBox.getRawY() + 8);
        // Picks the last of the 8 abilities that is active, or 0 if none is; the top grid shows
        // that ability's 24 cards.
        byte activeIndex = 0;
        for (byte slot = 0; slot < 8; slot++) {
            if (GameData.getAbility(slot).isActive()) {
                activeIndex = slot;
            }
        }
        topSlots = new ItemCell[24];
        for (int index = 0; index < topSlots.length; index++) {
            // Row-major with 8 columns, so cell 13 sits at column 5, row 1, which is (110, 22)
            // inside topPanel.
            topPanel.addChild(topSlots[index] = new ItemCell(GameData.getCard(activeIndex, index), index % 8 * 22, index / 8 * 22));
        }
        mainPanel.addChild(bottomPanel = new Container());
        // The bottom row sits 24 pixels above the scroll box's bottom edge.
        bottomPanel.setPosition(scrollBox.getRawX() + 15, scrollBox.getBottom() - 24);
        bottomSlots = new StateSlot[8];
        for (int index = 0; index < bottomSlots.length; index++) {
            bottomPanel.addChild(bottomSlots[index] = new StateSlot(GameData.getAbility(index), index * 22, 0));
        }
        addChild(bagPanel = new Container(17, 58 - bottomOffset, 205, topOffset + 100));
        bagPanel.addChild(new FilledCornerFrame(0, 0, bagPanel.getWidth(), bagPanel.getHeight()));
        // The cursor starts in the top panel at cell 0's offset (-2, -2), matching selected 0
        // before any input.
        topPanel.addChild(cursor = new CornerSprites(-2, -2, 24, 24));
    }

    // 获取背包面板
    public final Container getBagPanel() {
        return bagPanel;
    }

    // 获取顶部面板
    public final Container getTopPanel() {
        return topPanel;
    }

    // 获取侧边面板
    public final Container getSidePanel() {
        return sidePanel;
    }

    // 获取底部面板
    public final Container getBottomPanel() {
        return bottomPanel;
    }

    // 获取光标精灵
    public final CornerSprites getCursor() {
        return cursor;
    }

    // 获取选中的索引
    public final int getSelected() {
        return selected;
    }

    // 获取顶部物品格子
    public final ItemCell getTopSlot(int index) {
        return topSlots[index];
    }

    // 获取侧边装备图标面板
    public final EquipIconPanel getSideSlot(int index) {
        return sideSlots[index];
    }

    // 获取底部状态槽
    public final StateSlot getBottomSlot(int index) {
        return bottomSlots[index];
    }

    // 设置选中的索引
    public void setSelected(int index) {
        // Re-parent the cursor before calling this, because the parent decides which array index
        // reads and index must be in range for that array. Each call also adds a new PulseFrame to
        // the cursor's parent.
        selected = index;
        if (cursor.getParent() == topPanel) {
            cursor.setPosition(topSlots[index].getX() - 2, topSlots[index].getY() - 2);
        } else if (cursor.getParent() == sidePanel) {
            cursor.setPosition(sideSlots[index].getX() - 2, sideSlots[index].getY() - 2);
        } else if (cursor.getParent() == bottomPanel) {
            cursor.setPosition(bottomSlots[index].getX() - 2, bottomSlots[index].getY() - 2);
        } else if (cursor.getParent() == bagPanel) {
            // Bag positions go to onCursorMove, which is empty here, so without a subclass
            // override the cursor does not move.
            onCursorMove(index);
        }
        cursor.getParent().addChild(new PulseFrame(cursor));
    }

    // 光标移动时的回调
    public void onCursorMove(int index) {
    }

    // 窗口滑入/滑出动画
    public final void onBeforeUpdate() {
        // In state 0 it calls move while y is below 0, then switches to state 1, the only state
        // handleKey accepts. In state 2 it calls move until y is at most -320, then marks the
        // window not alive.
        switch (getState()) {
            case 0:
                if (getY() < 0) {
                    move(getX(), 80);
                } else {
                    setState((byte) 1);
                }
                break;
            case 2:
                if (getY() > -320) {
                    move(getX(), -80);
                } else {
                    setAlive(false);
                }
                break;
            default:
                break;
        }
    }

    // 绘制背景
    protected final void paintBackground(Graphics2 g) {
        int x = getX();
        int y = getY();
    }

    // 处理键盘事件
    public boolean handleKey(int eventType, int cmd) {
        int targetIndex;
        // Input is ignored unless state is 1, which onBeforeUpdate sets once y reaches 0.
        if (getState() != 1) {
            return false;
        }
        switch (eventType) {
            case 1:
                switch (cmd) {
                    case 1:
                    case 2048: // 向上移动
                        if (cursor.getParent() == topPanel) {
                            if (selected >= 8) {
                                setSelected(selected - 8);
                            } else {
                                // Up from the top grid's first row enters the side row: columns 0
                                // and 1 map to slot 0, 2 to 1, 3 to 2, 4 to 3, and 5 to 7 to slot
                                // 4.
                                sidePanel.addChild(cursor);
                                targetIndex = 0;
                                switch (selected) {
                                    case 2:
                                        targetIndex = 1;
                                        break;
                                    case 3:
                                        targetIndex = 2;
                                        break;
                                    case 4:
                                        targetIndex = 3;
                                        break;
                                    case 5:
                                    case 6:
                                    case 7:
                                        targetIndex = 4;
                                        break;
                                }
                                setSelected(targetIndex);
                            }
                        } else if (cursor.getParent() == bottomPanel) {
                            // Up from the bottom row enters the top grid's last row in the same
                            // column, so bottom slot 3 becomes cell 19.
                            topPanel.addChild(cursor);
                            setSelected(16 + selected);
                        }
                        break;
                    case 2:
                    case 131072: // 向下移动
                        if (cursor.getParent() == topPanel) {
                            if (selected < 16) {
                                setSelected(selected + 8);
                            } else if (selected % 8 < bottomSlots.length) {
                                bottomPanel.addChild(cursor);
                                setSelected(selected % 8);
                            }
                        } else if (cursor.getParent() == sidePanel) {
                            topPanel.addChild(cursor);
                            // Down from side slot k lands on top cell k + 1; for example, slot 4
                            // goes to cell 5.
                            setSelected(selected + 1);
                        }
                        break;
                    case 4:
                    case 8192: // 向左移动
                        if (cursor.getParent() == topPanel) {
                            // Left and right wrap within the current row: left from column 0 adds
                            // 7 (cell 16 goes to 23), and right from column 7 subtracts 7.
                            if (selected % 8 > 0) {
                                setSelected(selected - 1);
                            } else {
                                setSelected(selected + 7);
                            }
                        } else if (cursor.getParent() == sidePanel) {
                            if (selected < 8) {
                                if (selected == 0) {
                                    // Side slots wrap, so left from slot 0 goes to slot 4.
                                    setSelected(4);
                                } else {
                                    setSelected(selected - 1);
                                }
                            }
                        } else if (cursor.getParent() == bottomPanel) {
                            if (selected > 0) {
                                setSelected(selected - 1);
                            } else {
                                setSelected(selected + 7);
                            }
                        }
                        break;
                    case 8:
                    case 32768: // 向右移动
                        if (cursor.getParent() == topPanel) {
                            if (selected % 8 >= 7) {
                                setSelected(selected - 7);
                            } else {
                                setSelected(selected + 1);
                            }
                        } else if (cursor.getParent() == bottomPanel) {
                            if (selected >= 7) {
                                setSelected(selected - 7);
                            } else {
                                setSelected(selected + 1);
                            }
                        } else if (cursor.getParent() == sidePanel) {
                            if (selected == 4) {
                                setSelected(0);
                            } else {
                                setSelected(selected + 1);
                            }
                        }
                        break;
                    case 64: // 返回
                        // Command 64 starts closing except on screens titled "宝石镶嵌" or "拆除宝石",
                        // where it does nothing here.
                        if (!(headerLabel.toString().equals("宝石镶嵌") || headerLabel.toString().equals("拆除宝石"))) {
                            startClosing();
                            break;
                        }
                }
                break;
        }
        // Returns false on every path.
        return false;
    }
}
