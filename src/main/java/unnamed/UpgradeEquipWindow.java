/*
 * Trade screen for upgrading equipment. setParent adds a gold readout and an EnhancePanel to the
 * bag panel, and setSelected keeps the panel on the item under the cursor. On a confirm key,
 * handleKey opens an action menu whose row depends on the pane and the template flag, or swaps the
 * top pane to another bottom tab. onCommand re-reads gold after a "强化" command.
 */
package unnamed;

// 装备升级窗口
public final class UpgradeEquipWindow extends TradeScreen {
	
	/**
	 * Row 0 is for a non-template top item, row 1 for a non-empty side item and row 2 for a
	 * template top item. The template row has no "强化".
	 */
	private static final String[][] actionLabels = {
		{"强化", "查看", "装备", "丢弃", "返回"},
		{"强化", "查看", "返回"},
		{"查看", "丢弃", "返回"},
	};
	
	private ValueDisplay goldLabel;
	private EnhancePanel equipGrid;


	public UpgradeEquipWindow() {
		super("装备升级");
		setTitles(null, "返回");
		pinTitlesToCorners(true);
	}
	
	
	protected final void setParent(Container parent) {
		super.setParent(parent);
		
		// 显示标签
		getBagPanel().addChild(new TextLabel("所持金币", 8, 22, 36, 0x93690C, 0xF8F8F8, true));
		// The readout is filled once here and refreshed only by onCommand.
		getBagPanel().addChild(goldLabel = new ValueDisplay(GameData.getGold(), 88, 20));
		
		// 装备面板
		getBagPanel().addChild(equipGrid = new EnhancePanel(getTopSlot(0).getItem(), 8, 28));
	}


	public final void onCommand(SelectList source, String command) {
		if (command.equals("强化")) {
			// Only "强化" triggers the refresh, which writes the current gold total into the value
			// label as digits.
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
		// The three key codes all confirm, and are handled only in state 1 with event type 1.
		case 16:
		case 32:
		case 16384:
		// 确定/查看
		if (getCursor().getParent() == getTopPanel()) {
			Equipment item = getTopSlot(getSelected()).getItem();
			if (!item.isEmpty()) {
				if (item.isTemplate()) {
					getRoot().addChild(new ItemMenu(this, actionLabels[2], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
				} else {
					getRoot().addChild(new ItemMenu(this, actionLabels[0], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
				}
			}
		} else if (getCursor().getParent() == getSidePanel()) {
			Equipment sel = getSideSlot(getSelected()).getItem();
			if (!sel.isEmpty()) {
				getRoot().addChild(new ItemMenu(this, actionLabels[1], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), sel));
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
		// Every key falls through to the base class as well.
		return super.handleKey(eventType, keyCode);
	}
}
