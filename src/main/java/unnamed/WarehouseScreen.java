/*
 * Warehouse screen on TradeScreen's panels. The bag panel shows 32 storage cells from GameData in
 * a 4×8 grid. handleKey moves the cursor within the grid and across to the team slots beneath it.
 * Confirm opens an item menu whose options depend on which panel the item is in and on whether it
 * is a template item. TradeScreen's handler runs afterwards unless a move returns early.
 */
package unnamed;

/**
 * 仓库
 */
public final class WarehouseScreen extends TradeScreen {
	
	/**
	 * Rows 3 and 4 are the menus without the equip option, used for template items.
	 */
	private static final String menuLabels[][] = {
		{"\u53d6\u51fa", "\u67e5\u770b", "\u88c5\u5907", "\u4e22\u5f03", "\u8fd4\u56de"}, //仓库物品选项
		{"\u653e\u5165", "\u67e5\u770b", "\u88c5\u5907", "\u4e22\u5f03", "\u8fd4\u56de"}, //武将物品选项
		{"\u67e5\u770b", "\u8fd4\u56de"}, //队伍选项
		{"\u53d6\u51fa", "\u67e5\u770b", "\u4e22\u5f03", "\u8fd4\u56de"}, //仓库物品选项(不可装备)
		{"\u653e\u5165", "\u67e5\u770b", "\u4e22\u5f03", "\u8fd4\u56de"}, //武将物品选项(不可装备)
	};
	
	private ItemCell items[]; //仓库物品
	
	public WarehouseScreen() {
		super("\u4ed3\u5e93"); //仓库
		setTitles(null, "\u8fd4\u56de"); //返回
		pinTitlesToCorners(true);
	}
	
	protected final void setParent(Container parent) {
		super.setParent(parent);
		items = new ItemCell[32];
		// Cell i sits in column i % 8 and row i / 8, starting at x = 14 and y = 56 >> 3 = 7. For
		// example, i = 9 is at (36, 29).
		for (int i = 0; i < 32; i++)
			getBagPanel().addChild(items[i] = new ItemCell(GameData.getStorage(i),
				8 + 6 + i % 8 * 22, (56 >> 3) + i / 8 * 22));
	}
	
	public final void onCursorMove(int index) {
		// Frames the cell with a 2-pixel margin.
		getCursor().setPosition(items[index].getX() - 2, items[index].getY() - 2);
	}
	
	public final boolean handleKey(int type, int code) {
		if (getState() == 1) {
			switch (type) {
			case 1:
				switch (code) {
				case 1:
				case 2048: //上
					if (getCursor().getParent() == getBagPanel()) { //仓库
						if (getSelected() > 7) { //物品
							setSelected(getSelected() - 8);
							return false;
						}
					} else if (getCursor().getParent() == getSidePanel()) { //队伍
						getBagPanel().addChild(getCursor());
						//仓库行数为 4
						setSelected(getSelected() + 1 + 8 * 3);
					}
					break;
				case 2:
				case 131072: //下
					if (getCursor().getParent() == getBagPanel()) { //仓库
						// From the bottom row (24–31), down moves the cursor to the five team
						// slots.
						if (getSelected() >= 24) { //物品
							getSidePanel().addChild(getCursor());
							// Columns 0–1 go to team slot 0 and 5–7 to team slot 4. Columns 2–4 go
							// one slot lower than their column, so columns 1–5 map back to where
							// up came from.
							switch (getSelected() % 8) {
							case 0:
							case 1:
								setSelected(0);
								break;
							case 2:
								setSelected(1);
								break;
							case 3:
								setSelected(2);
								break;
							case 4:
								setSelected(3);
								break;
							case 5:
							case 6:
							case 7:
								setSelected(4);
								break;
							}
							return false;
						}
						// A move within rows 0–2 also falls through to the base handler.
						setSelected(getSelected() + 8);
					}
					break;
				case 4:
				case 8192: //左
					// Row edges do not wrap. At columns 0 and 7 the key goes to the base handler
					// instead.
					if (getCursor().getParent() == getBagPanel() && getSelected() % 8 > 0) { //仓库
						setSelected(getSelected() - 1);
						return false;
					}
					break;
				case 8:
				case 32768: //右
					if (getCursor().getParent() == getBagPanel() && getSelected() % 8 < 7) { //仓库
						setSelected(getSelected() + 1);
						return false;
					}
					break;
				case 16:
				case 32:
				case 16384: //确定
					if (getCursor().getParent() == getTopPanel()) { //武将
						Equipment item;
						if (!(item = getTopSlot(getSelected()).getItem()).isEmpty()) {
							// Template items get the store menu without the equip option.
							if (item.isTemplate()) {
								getRoot().addChild(new ItemMenu(this, menuLabels[4], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
							} else {
								getRoot().addChild(new ItemMenu(this, menuLabels[1], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
							}
							break;
						}
					} else if (getCursor().getParent() == getSidePanel()) { //队伍
						Equipment item;
						// Empty slots open no menu and fall through to the base handler.
						if (!(item = getSideSlot(getSelected()).getItem()).isEmpty()) {
							getRoot().addChild(new ItemMenu(this, menuLabels[2], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
							break;
						}
					} else if (getCursor().getParent() == getBottomPanel()) { //玩家属性
						//跳转玩家属性界面
						if (getBottomSlot(getSelected()).getItem().hasItem()
							&& getBottomSlot(getSelected()).getItem().isReady()) {
							// Resets every party member to ready, activates the chosen one and
							// reloads the 24 hero slots with their cards.
							for (int i = 0; i < 8; i++)
								getBottomSlot(i).getItem().setReady();
							getBottomSlot(getSelected()).getItem().setActive();
							for (int i = 0; i < 24; i++)
								getTopSlot(i).setItem(GameData.getCard(getSelected(), i));
						}
						break;
					} else if (getCursor().getParent() == getBagPanel()) { //仓库
						Equipment item;
						// Empty storage cells open no menu.
						if (!(item = items[getSelected()].getItem()).isEmpty()) {
							if (item.isTemplate()) {
								getRoot().addChild(new ItemMenu(this, menuLabels[3], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
							} else {
								getRoot().addChild(new ItemMenu(this, menuLabels[0], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
							}
						}
					}
					break;
				}
				break;
			}
		}
		// Runs for every key that was not consumed by an early return.
		return super.handleKey(type, code);
	}
	
}
