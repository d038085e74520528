/*
 * List control inside an NPC shop window that turns a chosen option string into an action. Most
 * options add a new screen to the shop window's owner and start closing the shop window. "对话"
 * instead cycles the text in the shop's pager. Keys are consumed only while the shop window is in
 * state 1, its settled state.
 */
package unnamed;

// NpcShopWindow 的对话项列表控件
public final class NpcOptionListener extends ListMenu {
	
	public NpcOptionListener(NpcShopWindow owner, String[] items, int w, int h) {
		super(owner, items, w, h);
	}


	public final void onItemActivated(String item) {
		NpcShopWindow npcShop = (NpcShopWindow) getOwner();
		
		if (item.equals("离开")) {
			// "离开" only starts the closing slide; the window removes itself once the slide ends.
			npcShop.startClosing();
		}
		
		else if (item.equals("对话")) {
			// If the pager has shown all its text, a random tip from the shared array replaces it.
			// Otherwise the pager moves on by one page, so a long tip takes several presses.
			if (NpcShopWindow.getTitleLabel(npcShop).isDone()) {
				// 显示新的提示
				NpcShopWindow.getTitleLabel(npcShop).setText(NpcShopWindow.tips[MathUtil.randomBelow(NpcShopWindow.tips.length)]);
			} else {
				// 显示下一页文字
				NpcShopWindow.getTitleLabel(npcShop).advancePage();
			}
		}
		
		else if (item.equals("打开仓库")) {
			npcShop.startClosing();
			NpcShopWindow.getOwner(npcShop).addChild(new WarehouseScreen());
		}
		
		else if (item.equals("装备买卖")) {
			NpcShopWindow.getOwner(npcShop).addChild(new EquipTradeScreen());
			npcShop.startClosing();
		}
		
		else if (item.equals("装备升级")) {
			NpcShopWindow.getOwner(npcShop).addChild(new UpgradeEquipWindow());
			npcShop.startClosing();
		}
		
		else if (item.equals("购买药剂")) {
			// When energy is at its maximum, a message replaces the purchase screen. The shop
			// window closes in both cases.
			if (GameData.getEnergy() >= GameData.getMaxEnergy()) {
				NpcShopWindow.getOwner(npcShop).addChild(new MessageBox("药剂已满，无需购买"));
			} else {
				NpcShopWindow.getOwner(npcShop).addChild(new BuyMedicineScreen());
			}
			npcShop.startClosing();
		}
		
		else if (item.equals("装备鉴定")) {
			NpcShopWindow.getOwner(npcShop).addChild(new AppraiseEquipWindow());
			npcShop.startClosing();
		}
		
		else if (item.equals("镶嵌宝石")) {
			NpcShopWindow.getOwner(npcShop).addChild(new GemInlayScreen());
			npcShop.startClosing();
		}
		
		else if (item.equals("购买宝物")) {
			NpcShopWindow.getOwner(npcShop).addChild(new TreasureShopScreen());
			npcShop.startClosing();
		}
		
		else if (item.equals("装备博彩")) {
			NpcShopWindow.getOwner(npcShop).addChild(new GambleScreen());
			npcShop.startClosing();
		}
		
		else if (item.equals("终极强化")) {
			NpcShopWindow.getOwner(npcShop).addChild(new UltimateEnhanceWindow());
			npcShop.startClosing();
		}
		
		else if (item.equals("拆除宝石")) {
		// 拆除宝石
		NpcShopWindow.getOwner(npcShop).addChild(new GemRemoveWindow());
		npcShop.startClosing();
		}
	}


	public final boolean handleKey(int eventType, int keyCode) {
		// Outside state 1, for example during the slide in or slide out, this returns false and
		// the key is not passed on.
		if (getOwner().getState() == 1) {
			switch (eventType) {
			case 1:
				switch (keyCode) {
				// Key 64 starts closing the shop window, the same as choosing "离开", and is still
				// passed to the list.
				case 64:
					getOwner().startClosing();
					return super.handleKey(eventType, keyCode);
				}
			}
			
			return super.handleKey(eventType, keyCode);
		}
		
		return false;
	}
}
