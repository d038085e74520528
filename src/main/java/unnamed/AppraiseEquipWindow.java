/*
 * Shows a trade screen where the player picks equipment and opens an action menu for it. setParent
 * puts a gold readout and an AppraisePanel into the bag panel. setSelected keeps that panel
 * showing the item under the cursor in the top or side pane. On a confirm key, handleKey chooses a
 * menu row from where the cursor is and the item's template and identified flags, or switches the
 * top pane to another bottom tab. After a "鉴定" command, onCommand re-reads the gold readout.
 */
package unnamed;

// 装备鉴定窗口
public final class AppraiseEquipWindow extends TradeScreen {
	
	/**
	 * Rows are picked in handleKey: 0 is an identified top item, 1 an identified side item, 2 an
	 * unidentified top item, 3 an unidentified side item, and 4 a template top item.
	 */
	private static final String[][] actionLabels = {
		{"查看", "装备", "丢弃", "返回"},
		{"查看", "返回"},
		{"鉴定", "查看", "装备", "丢弃", "返回"},
		{"鉴定", "查看", "返回"},
		{"查看", "丢弃", "返回"},
	};
	
	private ValueDisplay goldLabel;
	private AppraisePanel equipGrid;


	public AppraiseEquipWindow() {
		super("装备鉴定");
		setTitles(null, "返回");
		pinTitlesToCorners(true);
	}
	
	
	protected final void setParent(Container parent) {
		super.setParent(parent);
		
		// 显示标签
		getBagPanel().addChild(new TextLabel("所持金币", 8, 22, 36, 0x93690C, 0xF8F8F8, true));
		// The value is read once here, so it goes stale after gold changes until onCommand
		// refreshes it.
		getBagPanel().addChild(goldLabel = new ValueDisplay(GameData.getGold(), 88, 20));
		
		// 装备面板
		getBagPanel().addChild(equipGrid = new AppraisePanel(getTopSlot(0).getItem(), 8, 28));
	}


	public final void onCommand(SelectList source, String command) {
		if (command.equals("鉴定")) {
			// Only the "鉴定" command refreshes the readout, by writing the current gold as digits
			// into its value label; every other command leaves it unchanged.
			goldLabel.getValueLabel().setDigits(String.valueOf(GameData.getGold()));
		}
	}
	
	
	public final void setSelected(int index) {
		super.setSelected(index);
		
		// 更新装备网格
		if (equipGrid != null) {
			if (getCursor().getParent() == getTopPanel()) {
				equipGrid.setItem(getTopSlot(index).getItem());
			} else if (getCursor().getParent() == getSidePanel()) {
				equipGrid.setItem(getSideSlot(index).getItem());
			}
		}
	}


public final boolean handleKey(int eventType, int keyCode) {
		switch (getState()) {
		case 1:
		switch (eventType) {
		case 1:
		switch (keyCode) {
		// The three key codes all act as confirm, and only while the screen is in state 1 and the
		// event type is 1.
		case 16:
		case 32:
		case 16384:
		// 确定/查看
		if (getCursor().getParent() == getTopPanel()) {
			Equipment item = getTopSlot(getSelected()).getItem();
			if (!item.isEmpty()) {
				if (item.isTemplate()) {
					getRoot().addChild(new ItemMenu(this, actionLabels[4], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
				} else if (item.isIdentified()) {
					getRoot().addChild(new ItemMenu(this, actionLabels[0], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
				} else {
					getRoot().addChild(new ItemMenu(this, actionLabels[2], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
				}
			}
		} else if (getCursor().getParent() == getSidePanel()) {
			Equipment sel = getSideSlot(getSelected()).getItem();
			if (!sel.isEmpty()) {
				if (sel.isIdentified()) {
					getRoot().addChild(new ItemMenu(this, actionLabels[1], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), sel));
				} else {
					getRoot().addChild(new ItemMenu(this, actionLabels[3], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), sel));
				}
			}
		} else if (getCursor().getParent() == getBottomPanel() && getBottomSlot(getSelected()).getItem().hasItem() && getBottomSlot(getSelected()).getItem().isReady()) {
			// 选中底部页签并刷新上方格子
			for(int slot = 0; slot < 8; ++slot) {
				getBottomSlot(slot).getItem().setReady();
			}

			getBottomSlot(getSelected()).getItem().setActive();

			for(int slot = 0; slot < 24; ++slot) {
				getTopSlot(slot).setItem(GameData.getCard(getSelected(), slot));
			}
		}
		break;
		}
		}
		}
		// Every key, including one that just opened a menu, still goes to the base class.
		return super.handleKey(eventType, keyCode);
	}
}
