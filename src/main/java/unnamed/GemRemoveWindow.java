/*
 * Lets the player remove gems from equipment sockets in exchange for gold. A "拆除" command from the
 * item menu reaches onCommand, which records the item, its pane in mode and its slot in
 * pendingSlot. It then moves the cursor into the bag panel over the DemolishPanel socket row.
 * While the cursor sits in the bag panel, handleKey treats it as socket mode: left and right step
 * between sockets, confirm removes the selected gem, and key 64 puts the cursor back on the item
 * and clears pendingItem. Outside socket mode, key 64 closes the window. The highest active
 * socket, found by scanning indices 3 down to 0, sets how many sockets the cursor can visit.
 */
package unnamed;

// 拆除宝石窗口
public final class GemRemoveWindow extends TradeScreen {
	
	/**
	 * Row 0 offers "拆除" and is used for non-template items and for all side-pane items. Row 1 is
	 * for template items in the top pane.
	 */
	private static final String[][] actionLabels = {
		{"查看", "拆除", "丢弃", "返回"},
		{"查看", "丢弃", "返回"},
	};
	
	private ValueDisplay goldLabel;
	private DemolishPanel gridPanel;
	
	/**
	 * mode 0 means the item came from the top pane and 1 from the side pane. pendingSlot is its
	 * index there. pendingItem holds that equipment while sockets are browsed and is null
	 * otherwise.
	 */
	private int mode, pendingSlot;
	private Equipment pendingItem;


	public GemRemoveWindow() {
		super("拆除宝石");
		setTitles(null, "返回");
		pinTitlesToCorners(true);
	}
	
	
	protected final void setParent(Container parent) {
		super.setParent(parent);
		
		// 显示标签
		getBagPanel().addChild(new TextLabel("所持金币", 8, 22, 36, 0x93690C, 0xF8F8F8, true));
		getBagPanel().addChild(goldLabel = new ValueDisplay(GameData.getGold(), 88, 20));
		
		// 装备面板
		getBagPanel().addChild(gridPanel = new DemolishPanel(getTopSlot(0).getItem(), 8, 28));
	}
	
	
	public final void setSelected(int index) {
		super.setSelected(index);
		
		// 更新装备网格
		if (gridPanel != null) {
			if (getCursor().getParent() == getTopPanel()) {
				gridPanel.setItem(getTopSlot(index).getItem());
			} else if (getCursor().getParent() == getSidePanel()) {
				gridPanel.setItem(getSideSlot(index).getItem());
			}
		}
	}


public final boolean handleKey(int eventType, int keyCode) {
		switch (getState()) {
		case 1:
		switch (eventType) {
		case 1:
		switch (keyCode) {
		case 16:
		case 32:
		case 16384:
		// 确定/查看
		if (getCursor().getParent() == getTopPanel()) {
			Equipment item = getTopSlot(getSelected()).getItem();
			if (!item.isEmpty()) {
				if (item.isTemplate()) {
					getRoot().addChild(new ItemMenu(this, actionLabels[1], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
				} else {
					getRoot().addChild(new ItemMenu(this, actionLabels[0], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
				}
			}
		} else if (getCursor().getParent() == getSidePanel()) {
			Equipment sel = getSideSlot(getSelected()).getItem();
			getRoot().addChild(new ItemMenu(this, actionLabels[0], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), sel));
		}  else if (getCursor().getParent() == getBagPanel()) {
			// In socket mode the selected index is a socket number rather than an item slot. A
			// socket for which isSlotExact is true is refused, and the method returns early.
			if (pendingItem.isSlotExact(getSelected())) {
				getRoot().addChild(new MessageBox("无法拆除"));
				return super.handleKey(eventType, keyCode);
			} else {
				// The price comes from the pending item. If the player's gold is below it, nothing
				// is changed.
				int cost = pendingItem.getReforgeCost();
				if (GameData.getGold() < cost) {
					getRoot().addChild(new MessageBox("所持金币不够"));
				} else {
					getRoot().addChild(new MessageBox("成功拆除"));
					// The gem is cleared on the item found again through mode and pendingSlot.
					// Gold is spent only after the gem is cleared, and the readout is then set
					// from the new total.
					if(mode == 0){
					getTopSlot(pendingSlot).getItem().clearGemSlot(getSelected());}
					else if(mode == 1){
					getSideSlot(pendingSlot).getItem().clearGemSlot(getSelected());}
					GameData.spendGold(cost);
					goldLabel.setValue(GameData.getGold());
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
		// Sockets are laid out 44 px apart, with the index rising to the left. With highest active
		// socket 2, selection 2 is at gridX+15. One press jumps right by 2*44 to selection 0 at
		// gridX+103, and the next press steps left to selection 1 at gridX+59.
		case 4:
		case 8192:
		if(getCursor().getParent() == getBagPanel()){
			if(mode == 0){
				int slot = 0;
				// This takes the highest index from 3 down that has a level above 0 and is active.
				// If no socket qualifies, it falls back to 0.
				for(int i = 3; i >= 0; i--) {
					if(pendingItem.getSlotLevel(i) > 0 && pendingItem.isSlotActive(i)) {
						slot = i;
						break;
					}
				}
				if(getSelected() < slot) {
					getCursor().setPosition(getCursor().getX() - 44, gridPanel.getY() + 46);
					setSelected(getSelected() + 1);
				} else {
					getCursor().setPosition(getCursor().getX() + slot * 44, gridPanel.getY() + 46);
					setSelected(0);
				}
			} else if(mode == 1){
				int slot = 0;
				for(int i = 3; i >= 0; i--) {
					if(pendingItem.getSlotLevel(i) > 0 && pendingItem.isSlotActive(i)) {
						slot = i;
						break;
					}
				}
				if(getSelected() < slot) {
					getCursor().setPosition(getCursor().getX() - 44, gridPanel.getY() + 46);
					setSelected(getSelected() + 1);
				} else {
					getCursor().setPosition(getCursor().getX() + slot * 44, gridPanel.getY() + 46);
					setSelected(0);
				}
			}
		}
		break;
		// This is the reverse of the other direction: the cursor moves right by 44 and the index
		// drops by one. From socket 0 it wraps back to gridX+15 and the highest active socket.
		case 8:
		case 32768:
		if(getCursor().getParent() == getBagPanel()){
			if(mode == 0){
				if(getSelected() > 0) {
					getCursor().setPosition(getCursor().getX() + 44, gridPanel.getY() + 46);
					setSelected(getSelected() - 1);
				} else {
					int slot = 0;
					for(int i = 3; i >= 0; i--) {
						if(pendingItem.getSlotLevel(i) > 0 && pendingItem.isSlotActive(i)) {
							slot = i;
							break;
						}
					}
					getCursor().setPosition(gridPanel.getX() + 15, gridPanel.getY() + 46);
					setSelected(slot);
				}
			} else if(mode == 1){
				if(getSelected() > 0) {
					getCursor().setPosition(getCursor().getX() + 44, gridPanel.getY() + 46);
					setSelected(getSelected() - 1);
				} else {
					int slot = 0;
					for(int i = 3; i >= 0; i--) {
						if(pendingItem.getSlotLevel(i) > 0 && pendingItem.isSlotActive(i)) {
							slot = i;
							break;
						}
					}
					getCursor().setPosition(gridPanel.getX() + 15, gridPanel.getY() + 46);
					setSelected(slot);
				}
			}
		}
		break;
		// Key 64 leaves socket mode when one is active. The cursor is reparented to its original
		// pane and placed 2 px up and left of the remembered slot, then pendingItem is cleared.
		case 64:
		if(getCursor().getParent() == getBagPanel()){
			if(mode == 0){
				getTopPanel().addChild(getCursor());
				getCursor().setPosition(getTopSlot(pendingSlot).getX() - 2, getTopSlot(pendingSlot).getY() - 2);
				setSelected(pendingSlot);
				pendingItem = null;
			} else if(mode == 1){
				getSidePanel().addChild(getCursor());
				getCursor().setPosition(getSideSlot(pendingSlot).getX() - 2, getSideSlot(pendingSlot).getY() - 2);
				setSelected(pendingSlot);
				pendingItem = null;
			}
		}
		else{this.startClosing();}
		}
		}
		}
		// The base class sees every key, including after a gem removal or a close.
		return super.handleKey(eventType, keyCode);
	}

	public final void onCommand(SelectList source, String command) {
		// Only the "拆除" command is handled. Items in other panes, such as the bottom tabs, are
		// ignored.
		if (command.equals("拆除")) {
			if(getCursor().getParent() == getTopPanel()){
				Equipment equip = getTopSlot(getSelected()).getItem();
				// Items without a first socket never enter socket mode, so pendingItem is set only
				// for items that have one.
				if(!equip.hasFirstSlot()) {
					getRoot().addChild(new MessageBox("没有凹槽"));
				} else {
					// mode tells handleKey which pane to clear the gem in and which pane to return
					// the cursor to.
					mode = 0;
					// Reparenting the cursor into the bag panel is what switches handleKey into
					// socket mode.
					getBagPanel().addChild(getCursor());
					pendingItem = equip;
					pendingSlot = getSelected();
					int slot = 0;
					for(int i = 3; i >= 0; i--) {
						if(equip.getSlotLevel(i) > 0 && equip.isSlotActive(i)) {
							slot = i;
							break;
						}
					}
					// Starting at gridX+15 on the highest active socket matches the layout that
					// the left and right keys assume.
					getCursor().setPosition(gridPanel.getX() + 15, gridPanel.getY() + 46);
					setSelected(slot);
				}
			} else if(getCursor().getParent() == getSidePanel()){
				Equipment equip = getSideSlot(getSelected()).getItem();
				if(!equip.hasFirstSlot()) {
					getRoot().addChild(new MessageBox("没有凹槽"));
				} else {
					mode = 1;
					getBagPanel().addChild(getCursor());
					pendingItem = equip;
					pendingSlot = getSelected();
					int slot = 0;
					for(int i = 3; i >= 0; i--) {
						if(equip.getSlotLevel(i) > 0 && equip.isSlotActive(i)) {
							slot = i;
							break;
						}
					}
					getCursor().setPosition(gridPanel.getX() + 15, gridPanel.getY() + 46);
					setSelected(slot);
				}
			}
		}
	}
}
