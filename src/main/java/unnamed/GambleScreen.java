/*
 * Gambling screen built on TradeScreen's panels. Its bag panel shows the held gold, a
 * ResourcePanel in gamble-price mode and a grid of 24 cells filled with random equipment.
 * setSelected shows the hovered item in the ResourcePanel and switches it to buying mode only for
 * gamble cells. handleKey moves the cursor through the 3×8 grid and between the grid and the hero
 * item panel, and opens item menus. onCommand then carries out a gamble by rerolling the chosen
 * cell and refreshing the gold display.
 */
package unnamed;

/**
 * 赌博
 */
public final class GambleScreen extends TradeScreen {
	
	/**
	 * Menu rows: index 0 for gamble cells, 1 for hero items, 2 for team slots.
	 */
	private static final String menuLabels[][] = {
		{"\u535a\u5f69", "\u8fd4\u56de"}, //博彩选项
		{"\u67e5\u770b", "\u5356\u51fa", "\u88c5\u5907", "\u4e22\u5f03", "\u8fd4\u56de"}, //装备选项
		{"\u67e5\u770b", "\u8fd4\u56de"}, //队伍选项
	};
	
	private ItemCell gambleSlots[]; //下注装备格子组
	private ValueDisplay coinsText; //持有金币
	private ResourcePanel stakePanel; //下注装备
	
	public GambleScreen() {
		super("\u8d4c\u535a"); //赌博
		setTitles(null, "\u8fd4\u56de"); //返回
	}
	
	protected final void setParent(Container parent) {
		super.setParent(parent);
		
		//显示持有金币
		getBagPanel().addChild(new TextLabel("\u6240\u6301\u91d1\u5e01", 8, 22, 36, 0x93690c, 0xf8f8f8, true));
		getBagPanel().addChild(coinsText = new ValueDisplay(GameData.getGold(), 84, 20));
		// Starts out showing the first hero item, before any cursor movement.
		getBagPanel().addChild(stakePanel = new ResourcePanel(getTopSlot(0).getItem(), 8, 28));
		stakePanel.setGamblePrice(true);
		
		// Anchors the three 22-pixel rows 8 pixels above the bottom of the bag panel.
		int top = getBagPanel().getHeight() - 8 - 22 * 3;
		gambleSlots = new ItemCell[24];
		for (int i = 0; i < gambleSlots.length; i++) {
			// Cell i sits in column i % 8 and row i / 8. For example, i = 10 is at x = 10 + 2 * 22
			// = 54 and y = top + 22.
			getBagPanel().addChild(gambleSlots[i] = new ItemCell(Equipment.createRandomItem(),
				8 + 2 + i % 8 * 22, top + i / 8 * 22));
		}
	}
	
	public final void setSelected(int index) {
		super.setSelected(index);
		// super.setSelected can run before setParent has created stakePanel, hence the null check.
		if (stakePanel != null) {
			if (getCursor().getParent() == getTopPanel()) { //武将物品
				stakePanel.setBuying(false);
				stakePanel.setItem(getTopSlot(index).getItem());
			} else if (getCursor().getParent() == getSidePanel()) { //队伍
				stakePanel.setBuying(false);
				stakePanel.setItem(getSideSlot(index).getItem());
			} else if (getCursor().getParent() == getBagPanel()) { //下注格子
				stakePanel.setBuying(true);
				stakePanel.setItem(gambleSlots[index].getItem());
			}
		}
	}
	
	public final void onCommand(SelectList list, String key) {
		if (key.equals("\u535a\u5f69")) {
			// Replaces the chosen cell with a fresh random item and refreshes the preview and the
			// gold from GameData. No gold is spent here.
			gambleSlots[getSelected()].setItem(Equipment.createRandomItem());
			stakePanel.setItem(gambleSlots[getSelected()].getItem());
			coinsText.getValueLabel().setDigits(String.valueOf(GameData.getGold()));
		} else if (key.equals("\u5356\u51fa")) {
			// Selling is handled elsewhere; this only refreshes the gold shown afterwards.
			coinsText.getValueLabel().setDigits(String.valueOf(GameData.getGold()));
		}
	}
	
	public final void onCursorMove(int index) {
		// The cursor frame is drawn 2 pixels up and to the left of the cell it highlights.
		getCursor().setPosition(gambleSlots[index].getX() - 2, gambleSlots[index].getY() - 2);
	}
	
	public final boolean handleKey(int type, int code) {
		if (getState() == 1) {
			switch (type) {
			case 1:
				switch (code) {
				case 1:
				case 2048: //上
					if (getCursor().getParent() == getBagPanel()) { //下注格子
						// Indices 0–7 are the top grid row. Up from there is not handled here and
						// goes on to TradeScreen's handler.
						if (getSelected() > 7) { //格子
							setSelected(getSelected() - 8);
							return false;
						}
					} else if (getCursor().getParent() == getTopPanel()) { //武将
						if (getSelected() < 8) {
							getBagPanel().addChild(getCursor());
							// Enters the bottom grid row in the same column. For example, hero
							// slot 3 maps to gamble cell 19.
							setSelected((getSelected() % 8 + 16));
							return false;
						}
					}
					break;
				case 2:
				case 131072: //下
					if (getCursor().getParent() == getBagPanel()) { //下注格子
						// From the bottom row (16–23), down moves the cursor to the hero panel in
						// the same column. For example, cell 21 goes to hero slot 5.
						if (getSelected() >= 16) { //格子
							if (getSelected() % 8 < 8) {
								getTopPanel().addChild(getCursor());
								setSelected(getSelected() % 8);
								return false;
							}
						} else {
							// This path has no early return, so the key also reaches TradeScreen's
							// handler.
							setSelected(getSelected() + 8);
						}
					}
					break;
				case 4:
				case 8192: //左
					// Left and right wrap nowhere: columns 0 and 7 are edges, and those keys then
					// fall to TradeScreen.
					if (getCursor().getParent() == getBagPanel() && getSelected() % 8 > 0) { //下注格子
						setSelected(getSelected() - 1);
						return false;
					}
					break;
				case 8:
				case 32768: //右
					if (getCursor().getParent() == getBagPanel() && getSelected() % 8 < 7) { //下注格子
						setSelected(getSelected() + 1);
						return false;
					}
					break;
				case 16:
				case 32:
				case 16384: //确定
					if (getCursor().getParent() == getTopPanel()) { //武将
						Equipment item;
						// Empty slots open no menu, and the key is passed on to the base handler.
						if (!(item = getTopSlot(getSelected()).getItem()).isEmpty()) {
							getRoot().addChild(new ItemMenu(this, menuLabels[1], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
							break;
						}
					} else if (getCursor().getParent() == getSidePanel()) { //队伍
						Equipment item;
						if (!(item = getSideSlot(getSelected()).getItem()).isEmpty()) {
							getRoot().addChild(new ItemMenu(this, menuLabels[2], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
							break;
						}
					} else if (getCursor().getParent() == getBottomPanel()) { //玩家属性
						//跳转玩家属性界面
						if (getBottomSlot(getSelected()).getItem().hasItem()
							&& getBottomSlot(getSelected()).getItem().isReady()) {
							// Puts every party member back to ready, marks the chosen one active,
							// and reloads the 24 hero slots with that member's cards.
							for (int i = 0; i < 8; i++)
								getBottomSlot(i).getItem().setReady();
							getBottomSlot(getSelected()).getItem().setActive();
							for (int i = 0; i < 24; i++)
								getTopSlot(i).setItem(GameData.getCard(getSelected(), i));
						}
						break;
					} else if (getCursor().getParent() == getBagPanel()) { //下注格子
						Equipment item;
						// Only non-empty gamble cells offer the gamble menu.
						if (!(item = gambleSlots[getSelected()].getItem()).isEmpty()) {
							getRoot().addChild(new ItemMenu(this, menuLabels[0], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
						}
					}
					break;
				}
				break;
			}
		}
		// Every path that does not return early here also runs the base handler.
		return super.handleKey(type, code);
	}
	
}
