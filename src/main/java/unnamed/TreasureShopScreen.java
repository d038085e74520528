/*
 * A TradeScreen variant that stocks the 24-cell bag grid with set pieces for the current player
 * index and party class. Pieces appear in the order Equipment.collectSetPieces returns them, and
 * leftover cells are padded with empty Equipment. setParent must run before input because it
 * creates the cells, itemInfo and goldDisplay. setSelected keeps itemInfo on the item under the
 * cursor, handleKey adds bag navigation and opens an ItemMenu on confirm, and onCommand refreshes
 * gold after "购买" or "卖出".
 */
package unnamed;

import java.util.Vector;

public final class TreasureShopScreen extends TradeScreen {
   private static final String[][] actionLabels = new String[][]{{"购买", "查看", "返回"}, {"查看", "卖出", "装备", "丢弃", "返回"}, {"查看", "返回"}, {"查看", "卖出", "丢弃", "返回"}};
   private ItemCell[] itemSlots;
   private ValueDisplay goldDisplay;
   private ResourcePanel itemInfo;

   public TreasureShopScreen() {
      super("购买宝物");
   }

   protected final void setParent(Container root) {
      super.setParent(root);
      this.itemSlots = new ItemCell[24];
      // With more than 24 set pieces only the first 24 are shown, because the loop stops at
      // itemSlots.length.
      Vector items = Equipment.collectSetPieces(GameData.getPlayerIndex(), GameData.getCurrentParty().getClassId());

      for(int i = 0; i < this.itemSlots.length; ++i) {
         if (i < items.size()) {
            // Same 22-pixel grid as the base, offset by (14, 4); cell 23 is column 7, row 2, at
            // (168, 48).
            this.getBagPanel().addChild(this.itemSlots[i] = new ItemCell((Equipment)items.elementAt(i), 14 + i % 8 * 22, 4 + i / 8 * 22));
         } else {
            this.getBagPanel().addChild(this.itemSlots[i] = new ItemCell(new Equipment(), 14 + i % 8 * 22, 4 + i / 8 * 22));
         }
      }

      // Starts on top cell 0 because the base left the cursor there.
      this.getBagPanel().addChild(this.itemInfo = new ResourcePanel(this.getTopSlot(0).getItem(), 8, 70));
      this.getBagPanel().addChild(new TextLabel("所持金:", 8, 128, 36, 9660684, 16316664, true));
      this.getBagPanel().addChild(this.goldDisplay = new ValueDisplay(GameData.getGold(), 88, 126));
   }

    // 设置选中的物品
    public final void setSelected(int index) {
        super.setSelected(index);
        // 如果有物品信息，则更新信息
        if (this.itemInfo != null) {
            // 如果是顶部面板，则更新顶部物品信息
		   if (this.getCursor().getParent() == this.getTopPanel()) {
			  // Top and side items are shown with setBuying(false), and bag items with
			  // setBuying(true).
			  this.itemInfo.setBuying(false);
			  this.itemInfo.setItem(this.getTopSlot(index).getItem());
			   // 如果是侧边面板，则更新侧边物品信息
		   } else if (this.getCursor().getParent() == this.getSidePanel()) {
			  this.itemInfo.setBuying(false);
			  this.itemInfo.setItem(this.getSideSlot(index).getItem());
			   // 如果是背包面板，则更新背包物品信息
		   } else if (this.getCursor().getParent() == this.getBagPanel()) {
			  this.itemInfo.setBuying(true);
			  this.itemInfo.setItem(this.itemSlots[index].getItem());
		   }
		}
	}

   public final void onCommand(SelectList list, String command) {
      if (command.equals("购买") || command.equals("卖出")) {
         // Reads the current gold from GameData after the command has run.
         this.goldDisplay.getValueLabel().setDigits(String.valueOf(GameData.getGold()));
      }

   }

   public final void onCursorMove(int index) {
      // The base setSelected delegates bag positions here; the -2 offset matches its other panels.
      this.getCursor().setPosition(this.itemSlots[index].getX() - 2, this.itemSlots[index].getY() - 2);
   }

   public final boolean handleKey(int type, int keyCode) {
      if (this.getState() == 1) {
         int i;
         switch(type) {
         case 1:
            switch(keyCode) {
            case 1:
            case 2048:
               // Up inside the bag climbs one row (index minus 8) and returns before the base
               // runs.
               if (this.getCursor().getParent() == this.getBagPanel()) {
                  if (this.getSelected() > 7) {
                     this.setSelected(this.getSelected() - 8);
                     return false;
                  }

                  if (this.getSelected() < 8) {
                     // From the bag's first row, up moves the cursor into the bottom panel in the
                     // same column; for example, cell 5 becomes bottom slot 5.
                     this.getBottomPanel().addChild(this.getCursor());
                     this.setSelected(this.getSelected() % 8);
                     return false;
                  }
               } else if (this.getCursor().getParent() == this.getSidePanel()) {
                  this.getBagPanel().addChild(this.getCursor());
                  // From the side panel, up enters the bag's last row at slot + 17, so slot 0
                  // becomes cell 17; there is no early return, and the base then leaves the
                  // bag-parented cursor alone.
                  this.setSelected(this.getSelected() + 1 + 16);
               }
               break;
            case 2:
            case 131072:
               if (this.getCursor().getParent() == this.getBagPanel()) {
                  // Down from the bag's last row goes to the side panel: columns 0 and 1 map to
                  // slot 0, 2 to 1, 3 to 2, 4 to 3, and 5 to 7 to slot 4.
                  if (this.getSelected() >= 16) {
                     this.getSidePanel().addChild(this.getCursor());
                     i = 0;
                     switch(this.getSelected() % 8) {
                     case 2:
                        i = 1;
                        break;
                     case 3:
                        i = 2;
                        break;
                     case 4:
                        i = 3;
                        break;
                     case 5:
                     case 6:
                     case 7:
                        i = 4;
                     }

                     this.setSelected(i);
                     return false;
                  }

                  // Rows 0 and 1 step down one row.
                  this.setSelected(this.getSelected() + 8);
               }
               break;
            case 4:
            case 8192:
               // There is no wrap inside the bag, so left stops at column 0 and right at column 7,
               // and the key then passes to the base, which ignores the bag panel.
               if (this.getCursor().getParent() == this.getBagPanel() && this.getSelected() % 8 > 0) {
                  this.setSelected(this.getSelected() - 1);
                  return false;
               }
               break;
            case 8:
            case 32768:
               if (this.getCursor().getParent() == this.getBagPanel() && this.getSelected() % 8 < 7) {
                  this.setSelected(this.getSelected() + 1);
                  return false;
               }
               break;
            case 16:
            case 32:
            case 16384:
               Equipment item;
               if (this.getCursor().getParent() == this.getTopPanel()) {
                  if (!(item = this.getTopSlot(this.getSelected()).getItem()).isEmpty()) {
                     if (item.isTemplate()) {
                        // Template items on the top grid get label set 3, and other items get set
                        // 1.
                        this.getRoot().addChild(new ItemMenu(this, actionLabels[3], this.getCursor().getAbsoluteX(), this.getCursor().getAbsoluteY(), item));
                     } else {
                        this.getRoot().addChild(new ItemMenu(this, actionLabels[1], this.getCursor().getAbsoluteX(), this.getCursor().getAbsoluteY(), item));
                     }
                  }
               } else if (this.getCursor().getParent() == this.getSidePanel()) {
                  if (!(item = this.getSideSlot(this.getSelected()).getItem()).isEmpty()) {
                     this.getRoot().addChild(new ItemMenu(this, actionLabels[2], this.getCursor().getAbsoluteX(), this.getCursor().getAbsoluteY(), item));
                  }
               } else if (this.getCursor().getParent() == this.getBottomPanel()) {
                  // Only a ready bottom slot can be chosen. All slots are reset from active to
                  // ready, the chosen one becomes active, and the top grid reloads its 24 cards
                  // from GameData.getCard for that index.
                  if (this.getBottomSlot(this.getSelected()).getItem().hasItem() && this.getBottomSlot(this.getSelected()).getItem().isReady()) {
                     for(i = 0; i < 8; ++i) {
                        this.getBottomSlot(i).getItem().setReady();
                     }

                     this.getBottomSlot(this.getSelected()).getItem().setActive();

                     for(i = 0; i < 24; ++i) {
                        this.getTopSlot(i).setItem(GameData.getCard(this.getSelected(), i));
                     }
                  }
               } else if (this.getCursor().getParent() == this.getBagPanel() && !(item = this.itemSlots[this.getSelected()].getItem()).isEmpty()) {
                  // Bag items always get label set 0.
                  this.getRoot().addChild(new ItemMenu(this, actionLabels[0], this.getCursor().getAbsoluteX(), this.getCursor().getAbsoluteY(), item));
               }
            }
         }
      }

      // Reached by any key not returned above; the base then handles top, side and bottom movement
      // and closing.
      return super.handleKey(type, keyCode);
   }
}
