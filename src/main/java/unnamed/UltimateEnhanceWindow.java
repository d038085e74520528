/*
 * Trade screen for enhancing equipment. An UpgradePanel in the bag panel follows the item under
 * the cursor in the top or side pane. On a confirm key, a non-template top item gets row 0, a
 * template top item gets row 2 and a non-empty side item gets row 1. Confirm on a ready bottom tab
 * reloads the top slots instead. No gold readout or onCommand appears here, and the constructor
 * sets no titles.
 */
package unnamed;

public final class UltimateEnhanceWindow extends TradeScreen {
	
	private static final String[][] actionLabels = {
		{" 强化 ", "查看", "装备", "丢弃", "返回"},
		{" 强化 ", "查看", "返回"},
		{"查看", "丢弃", "返回"},
	};
	
	private UpgradePanel enhanceBar;



	public UltimateEnhanceWindow() {
		super("终极强化");
	}
	
	protected final void setParent(Container parent) {
		super.setParent(parent);
		getBagPanel().addChild(enhanceBar = new UpgradePanel(getTopSlot(0).getItem(), 8, 28));
	}
	
	public final void setSelected(int index) {
		super.setSelected(index);
		// The panel exists only after setParent. If the cursor is outside the top and side panes,
		// the panel keeps its last item.
		if (enhanceBar != null) {
			if (getCursor().getParent() == getTopPanel()) {
				enhanceBar.setItem(getTopSlot(index).getItem());
			} else if (getCursor().getParent() == getSidePanel()) {
				enhanceBar.setItem(getSideSlot(index).getItem());
			}
		}
	}


	public final boolean handleKey(int eventType, int keyCode) {
		switch (getState()) {
		case 1:
		switch (eventType) {
		case 1:
		switch (keyCode) {
		// The three key codes act as confirm, and only in state 1 with event type 1.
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
			Equipment itemx = getSideSlot(getSelected()).getItem();
			if (!itemx.isEmpty()) {
				getRoot().addChild(new ItemMenu(this, actionLabels[1], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), itemx));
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
		// Every key still reaches the base class.
		return super.handleKey(eventType, keyCode);
	}
}
