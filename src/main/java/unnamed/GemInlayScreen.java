/*
 * Gem socketing screen on TradeScreen's panels. After the inlay command on an item with sockets,
 * the cursor moves into the InlayPanel to pick a socket. Confirming a socket switches to inlaying
 * mode, where the player picks a gem from the hero items. Confirming a gem checks the socket, the
 * item and the gold, rolls a success chance that falls as more sockets are filled, consumes the
 * gem either way and charges the fee. target, mode, selectedIndex, inlayIndex and inlaying carry
 * this state between onCommand and handleKey, and the back key steps back through the same stages.
 */
package unnamed;

/**
 * 宝石镶嵌
 */
public final class GemInlayScreen extends TradeScreen {
    
    private static final String menuLabels[][] = {
        {"\u67e5\u770b", "\u9576\u5d4c", "\u4e22\u5f03", "\u8fd4\u56de"}, //装备选项
        {"\u67e5\u770b", "\u4e22\u5f03", "\u8fd4\u56de"}, //宝石选项
    };
    
    private ValueDisplay coinsText; //持有金钱
    private InlayPanel gemSocket; //孔
    /**
     * Also decides which panel the cursor returns to, and to which slot, after inlaying or backing
     * out.
     */
    private int mode; //0为从武将物品镶嵌 1为从队伍镶嵌
    /**
     * Set by the inlay command and cleared after an inlay attempt or a back from socket selection.
     */
    private Equipment target; //选择的装备
    private int selectedIndex; //镶嵌的装备的位置
    private int inlayIndex; //镶嵌的孔的位置
    private boolean inlaying; //是否正在镶嵌
	
	public GemInlayScreen() {
    	super("\u5b9d\u77f3\u9576\u5d4c"); //宝石镶嵌
		setTitles(null, "\u8fd4\u56de"); //返回
		pinTitlesToCorners(true);
    }
	
	/**
	 * 返回要镶嵌的孔
	 * @return 镶嵌的孔的位置
	 */
	public final int getInlayIndex() {
		// Socket index chosen before entering inlaying mode.
		return inlayIndex;
	}
	
	public final boolean isInlaying() {
		return inlaying;
	}
    
	protected final void setParent(Container parent) {
        super.setParent(parent);
        // Each attach starts outside inlaying mode. The other state fields are only set by the
        // inlay command.
        inlaying = false;
        
        //持有金币
        getBagPanel().addChild(new TextLabel("\u6240\u6301\u91d1\u5e01", 8, 22, 36, 0x93690c, 0xf8f8f8, true));
        getBagPanel().addChild(coinsText = new ValueDisplay(GameData.getGold(), 88, 20));
        getBagPanel().addChild(gemSocket = new InlayPanel(this, getTopSlot(0).getItem(), 8, 28));
    }
    
	public final void setSelected(int index) {
		super.setSelected(index);
		if (gemSocket != null) {
			// While inlaying, the socket panel keeps showing target instead of the hovered gem.
			if (!inlaying) {
				if (getCursor().getParent() == getTopPanel()) {
					gemSocket.setItem(getTopSlot(index).getItem());
				} else if (getCursor().getParent() == getSidePanel()) {
					gemSocket.setItem(getSideSlot(index).getItem());
				}
			}
		}
	}
    
	public final boolean handleKey(int type, int code) {
        if (getState() == 1) {
			switch (type) {
			case 1:
            	switch (code) {
				case 4:
				case 8192: //左
					if (getCursor().getParent() == getBagPanel()) {
						if (mode == 0) {
							int lastSlot = 0;
							// Finds the highest socket index whose level is above 0 and which is
							// active, scanning 3 down to 0; it is 0 if none qualifies. Sockets are
							// laid out right to left, so that index is leftmost.
							for(int i = 3;i >= 0;i--){
								if(target.getSlotLevel(i) > 0 && target.isSlotActive(i)){
									lastSlot = i;
									break;
								}
							}
							// Left raises the index and moves the cursor 44 pixels left. Past the
							// last socket it wraps to index 0 at the right end. For example, with
							// lastSlot 2, index 2 is at the base x and index 0 at base x + 88.
							if(getSelected() < lastSlot){
								getCursor().setPosition(getCursor().getX() - 44, gemSocket.getY() + 46);
								setSelected(getSelected() + 1);
							}else{
								getCursor().setPosition(getCursor().getX() + lastSlot * 44, gemSocket.getY() + 46);
								setSelected(0);
							}
						} else if(mode == 1){
							int lastSlot = 0;
							for(int i = 3;i >= 0;i--){ 
								if(target.getSlotLevel(i) > 0 && target.isSlotActive(i)){
									lastSlot = i;
									break;
								}
							}
							if(getSelected() < lastSlot){
								getCursor().setPosition(getCursor().getX() - 44, gemSocket.getY() + 46);
								setSelected(getSelected() + 1);
							}else{
								getCursor().setPosition(getCursor().getX() + lastSlot * 44, gemSocket.getY() + 46);
								setSelected(0);
							}
						}
					}
					break;
				case 8:
				case 32768: //右
					if (getCursor().getParent() == getBagPanel()) {
						if (mode == 0) {
							// Right lowers the index. From index 0 it wraps to the leftmost socket
							// at the panel's x + 15.
							if (getSelected() > 0) {
								getCursor().setPosition(getCursor().getX() + 44, gemSocket.getY() + 46);
								setSelected(getSelected() - 1);
							} else {
								int lastSlot = 0;
								for(int i = 3;i >= 0;i--){
									if(target.getSlotLevel(i) > 0 && target.isSlotActive(i)){
										lastSlot = i;
										break;
									}
								}
								getCursor().setPosition(gemSocket.getX() + 6 + 9, gemSocket.getY() + 46);
								setSelected(lastSlot);
							}
						} else if(mode == 1){
							if (getSelected() > 0) {
								getCursor().setPosition(getCursor().getX() + 44, gemSocket.getY() + 46);
								setSelected(getSelected() - 1);
							} else {
								int lastSlot = 0;
								for (int i = 3; i >= 0; i--) {
									if (target.getSlotLevel(i) > 0 && target.isSlotActive(i)) {
										lastSlot = i;
										break;
									}
								}
								getCursor().setPosition(gemSocket.getX() + 6 + 9, gemSocket.getY() + 46);
								setSelected(lastSlot);
							}
						}
					}
					break;
				case 16:
				case 32:
				case 16384: //确定
            		if (getCursor().getParent() == getTopPanel()) {//武将
            			Equipment item;
						if (!(item = getTopSlot(getSelected()).getItem()).isEmpty()) {
							if (inlaying) {
								// The chosen socket must pass isSlotExact before any gem is
								// considered.
								if(target.isSlotExact(inlayIndex)){
									if (item.isTemplate()) { //可以镶嵌
										// The cost is read here because target is set to null before
										// the gold is spent.
										int inlayPrice = target.getQuarterAmount();
										if (GameData.getGold() >= inlayPrice) { //金币足够
											int success = 0;
											// A gem whose slot index is 257 is refused with the
											// multicolour message.
											if(item.getSlotIndex() != 257){
												// Counts sockets 1–3 that report isSlotAbove. Socket
												// 0 is not counted.
												for(int index = 1;index < 4;index++){
													if(target.isSlotAbove(index)){
														success++;
													}
												}
												// Each counted socket lowers the chance by 20
												// points. With two counted, rate is 40, so only
												// draws below 40 succeed.
												int rate = 80;
												switch (success) {
													case 0: rate = 80; break;
													case 1: rate = 60; break;
													case 2: rate = 40; break;
													case 3: rate = 20; break;
												}
												if(MathUtil.randomBelow(100) < rate){ //成功
													getRoot().addChild(new MessageBox(new StringBuffer("\u6210\u529f\u9576\u5d4c").append(item.getName()).toString()));
													if(mode == 0){
														// Writes the gem's id, kind and count into the
														// chosen socket of the equipment.
														target.setGemSlot(inlayIndex, item.getGem(0).getId(), item.getKind(), item.getGem(0).getCount());
														// Success and failure both send the cursor back to
														// the equipment's own slot in the panel the inlay
														// began from.
														getTopPanel().addChild(getCursor());
														getCursor().setPosition(getTopSlot(selectedIndex).getX() - 2, getTopSlot(selectedIndex).getY() - 2);
														setSelected(selectedIndex);
													}else if(mode == 1){
														target.setGemSlot(inlayIndex, item.getGem(0).getId(), item.getKind(), item.getGem(0).getCount());
														getSidePanel().addChild(getCursor());
														getCursor().setPosition(getSideSlot(selectedIndex).getX() - 2, getSideSlot(selectedIndex).getY() - 2);
														setSelected(selectedIndex);
													}
												}else{ //失败
													getRoot().addChild(new MessageBox(new StringBuffer("\u9576\u5d4c").append(item.getName()).append("\u5931\u8d25").toString()));
													if(mode == 0){
														getTopPanel().addChild(getCursor());
														getCursor().setPosition(getTopSlot(selectedIndex).getX() - 2, getTopSlot(selectedIndex).getY() - 2);
														setSelected(selectedIndex);
													}else if(mode == 1){
														getSidePanel().addChild(getCursor());
														getCursor().setPosition(getSideSlot(selectedIndex).getX() - 2, getSideSlot(selectedIndex).getY() - 2);
														setSelected(selectedIndex);
													}
												}
												// The gem is used up and the fee is charged whether
												// the roll succeeded or failed.
												item.clearItem();
												target = null;
												inlaying = false;
												GameData.spendGold(inlayPrice);
												coinsText.getValueLabel().setDigits(String.valueOf(GameData.getGold()));
											}else{ //多彩无法镶嵌
												getRoot().addChild(new MessageBox("\u65e0\u6cd5\u5d4c\u5165\u591a\u5f69"));
											}
										} else {
											getRoot().addChild(new MessageBox("\u6240\u6301\u91d1\u5e01\u4e0d\u591f"));
										}
									} else {
										getRoot().addChild(new MessageBox("\u6b64\u7269\u65e0\u6cd5\u5d4c\u5165"));
									}
								}else{
									getRoot().addChild(new MessageBox("\u65e0\u6cd5\u5d4c\u5165"));
								}
								
							} else {
								// Template items get the menu without the inlay option, so gems
								// cannot be the equipment being inlaid.
								if (item.isTemplate()) {
									getRoot().addChild(new ItemMenu(this, menuLabels[1], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
								} else {
									getRoot().addChild(new ItemMenu(this, menuLabels[0], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
								}
							}
						}
            		} else if(getCursor().getParent() == getSidePanel()){ //队伍
            			if (inlaying) {
							// Gems are only taken from hero items. Confirming on a team slot while
							// inlaying only shows this refusal.
							getRoot().addChild(new MessageBox("\u6b64\u7269\u65e0\u6cd5\u5d4c\u5165"));
						}else{
							Equipment item = getSideSlot(getSelected()).getItem();
							getRoot().addChild(new ItemMenu(this, menuLabels[0], getCursor().getAbsoluteX(), getCursor().getAbsoluteY(), item));
						}
            		} else if (getCursor().getParent() == getBagPanel()) { //宝石孔
            			//镶嵌
            			inlaying = true;
            			getTopPanel().addChild(getCursor());
            			inlayIndex = getSelected();
            			getCursor().setPosition(getTopSlot(0).getX() - 2, getTopSlot(0).getY() - 2);
            			setSelected(0);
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
            		}
            		break;
            	case 64: //返回
					// Back from socket selection returns to the equipment and drops target without
					// touching inlaying.
					if(getCursor().getParent() == getBagPanel()){//宝石孔
						System.out.println("selectedItem_id == " + selectedIndex);
						if(mode == 0){
							getTopPanel().addChild(getCursor());
							getCursor().setPosition(getTopSlot(selectedIndex).getX() - 2, getTopSlot(selectedIndex).getY() - 2);
							setSelected(selectedIndex);
							target = null;
						}else if(mode == 1){
							getSidePanel().addChild(getCursor());
							getCursor().setPosition(getSideSlot(selectedIndex).getX() - 2, getSideSlot(selectedIndex).getY() - 2);
							setSelected(selectedIndex);
							target = null;
						}
					}else{
						// Back while choosing a gem returns to socket selection. It relies on
						// target, which stays set until an attempt or a back from the sockets.
						if(inlaying){
							inlaying = false;
							getBagPanel().addChild(getCursor());
							int lastSlot = 0;
							for(int i = 3;i >= 0;i--){
								if(target.getSlotLevel(i) > 0 && target.isSlotActive(i)){
									lastSlot = i;
									break;
								}
							}
							// Recomputes the socket's x from the right-to-left layout. For
							// example, lastSlot 3 and inlayIndex 1 give base x + 88.
							getCursor().setPosition(gemSocket.getX() + 6 + 9 + (lastSlot - inlayIndex) * 44, gemSocket.getY() + 46);
							setSelected(inlayIndex);
						} else{
							// Only when no socket or gem step is active does back close the
							// screen.
							startClosing();
						}
					}
					break;
            	}
            	break;
			}
        }
        // The base handler still runs after every key handled above.
        return super.handleKey(type, code);
    }
    
	public final void onCommand(SelectList list, String key) {
        if(key.equals("\u9576\u5d4c")){
            if (getCursor().getParent() == getTopPanel()) {//武将
                Equipment item;
				// Items without a first socket get the no-groove message and stay in the hero or
				// team panel.
				if ((item = getTopSlot(getSelected()).getItem()).hasFirstSlot()) {
					mode = 0;
					getBagPanel().addChild(getCursor());
					target = item;
					selectedIndex = getSelected();
					int lastSlot = 0;
					for(int i = 3;i >= 0;i--){
						if(item.getSlotLevel(i) > 0 && item.isSlotActive(i)){
							lastSlot = i;
							break;
						}
					}
					// Selection starts at the leftmost socket, whose index is lastSlot.
					getCursor().setPosition(gemSocket.getX() + 6 + 9, gemSocket.getY() + 46);
					setSelected(lastSlot);
				}else{
					getRoot().addChild(new MessageBox("\u6ca1\u6709\u51f9\u69fd"));
				}
			} else if(getCursor().getParent() == getSidePanel()){
				Equipment item;
				if ((item = getSideSlot(getSelected()).getItem()).hasFirstSlot()) {
					mode = 1;
					getBagPanel().addChild(getCursor());
					target = item;
					selectedIndex = getSelected();
					int lastSlot = 0;
					for(int i = 3;i >= 0;i--){
						if(item.getSlotLevel(i) > 0 && item.isSlotActive(i)){
							lastSlot = i;
							break;
						}
					}
					getCursor().setPosition(gemSocket.getX() + 6 + 9, gemSocket.getY() + 46);
					setSelected(lastSlot);
				}else{
					getRoot().addChild(new MessageBox("\u6ca1\u6709\u51f9\u69fd"));
				}
            }
        }
    }
	
}
