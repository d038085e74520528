/*
 * Runs an equipment shop screen on top of TradeScreen. It fills the 24-cell bag grid with
 * equipment picked from a 16-level window near the current party's level, and keeps an info panel
 * and a gold readout in step with the cursor. setParent must run before any input, because it
 * first builds the base panels and cursor and then adds the bag cells, itemInfo and goldDisplay.
 * setSelected and handleKey let the cursor enter the bag grid, and confirm keys open an ItemMenu
 * whose labels depend on the panel. onCommand refreshes the gold figure after a "购买" or "卖出"
 * command.
 */
package unnamed;

import java.util.Vector;

public final class EquipTradeScreen extends TradeScreen {
   /**
    * Label sets that handleKey picks by index: 0 for a bag item, 1 for a top-grid item that is not
    * a template, 2 for a side slot, and 3 for a top-grid template item.
    */
   private static final String[][] actionLabels = new String[][]{{"购买", "查看", "返回"}, {"查看", "卖出", "装备", "丢弃", "返回"}, {"查看", "返回"}, {"查看", "卖出", "丢弃", "返回"}};
   /**
    * Bag cells in row-major order with 8 per row, so index / 8 is the row and index % 8 is the
    * column; when there are too few candidates, the trailing cells hold a new Equipment().
    */
   private ItemCell[] itemSlots;
   private ValueDisplay goldDisplay;
   /**
    * Null until setParent assigns it, so setSelected checks it before retargeting.
    */
   private ResourcePanel itemInfo;

   public EquipTradeScreen() {
      super("买卖装备");
      this.setTitles((String)null, "返回");
      this.pinTitlesToCorners(true);
   }

   protected final void setParent(Container parent) {
      super.setParent(parent);
      this.itemSlots = new ItemCell[24];
      int playerIndex;
      int baseLevel;
      // Player index 0 caps the base level at 45, while any other index uses party level minus 7
      // with no cap. For example, party level 60 gives base 45 for index 0 and 53 otherwise, and
      // the window runs from base to base + 15.
      if ((playerIndex = GameData.getPlayerIndex()) == 0) {
         baseLevel = Math.min(45, GameData.getCurrentParty().getLevel() - 7);
      } else {
         baseLevel = GameData.getCurrentParty().getLevel() - 7;
      }

      int minLevel = baseLevel;
      int maxLevel = baseLevel + 15;
      Vector items;
      // If the candidates fit in 24 cells, they are laid out in order and the rest is padded with
      // empty Equipment; otherwise 24 entries are drawn at random.
      if ((items = Equipment.collectItemsInRange(minLevel, maxLevel, GameData.getCurrentParty().getClassId(), playerIndex)).size() <= this.itemSlots.length) {
         for(int i = 0; i < this.itemSlots.length; ++i) {
            if (i < items.size()) {
               // Cell position is x = 14 + column * 22 and y = 4 + row * 22; for i = 10 that is
               // column 2, row 1, giving (58, 26).
               this.getBagPanel().addChild(this.itemSlots[i] = new ItemCell((Equipment)items.elementAt(i), 14 + i % 8 * 22, 4 + i / 8 * 22));
            } else {
               this.getBagPanel().addChild(this.itemSlots[i] = new ItemCell(new Equipment(), 14 + i % 8 * 22, 4 + i / 8 * 22));
            }
         }
      } else {
         for(int i = 0; i < this.itemSlots.length; ++i) {
            int pick;
            // Each picked entry is removed right after its draw, so no candidate appears twice,
            // and since this branch has more than 24 entries the vector never empties during the
            // 24 draws.
            this.getBagPanel().addChild(this.itemSlots[i] = new ItemCell((Equipment)items.elementAt(pick = MathUtil.randomBelow(items.size())), 14 + i % 8 * 22, 4 + i / 8 * 22));
            items.removeElementAt(pick);
         }
      }

      // Starts on top cell 0 because the base setParent leaves the cursor in the top panel;
      // setSelected retargets it afterwards.
      this.getBagPanel().addChild(this.itemInfo = new ResourcePanel(this.getTopSlot(0).getItem(), 8, 70));
      this.getBagPanel().addChild(new TextLabel("所持金币", 8, 128, 36, 9660684, 16316664, true));
      this.getBagPanel().addChild(this.goldDisplay = new ValueDisplay(GameData.getGold(), 88, 126));
   }

   public final void setSelected(int index) {
      super.setSelected(index);
      if (this.itemInfo != null) {
         // Branches on the panel that currently parents the cursor: only bag items are shown with
         // setBuying(true), while top and side items use setBuying(false).
         if (this.getCursor().getParent() == this.getTopPanel()) {
            this.itemInfo.setBuying(false);
            this.itemInfo.setItem(this.getTopSlot(index).getItem());
         } else if (this.getCursor().getParent() == this.getSidePanel()) {
            this.itemInfo.setBuying(false);
            this.itemInfo.setItem(this.getSideSlot(index).getItem());
         } else if (this.getCursor().getParent() == this.getBagPanel()) {
            this.itemInfo.setBuying(true);
            this.itemInfo.setItem(this.itemSlots[index].getItem());
         }
      }
   }

   public final void onCommand(SelectList list, String command) {
      if (command.equals("购买") || command.equals("卖出")) {
         // Re-reads gold from GameData instead of applying a delta, so the readout shows whatever
         // the command left.
         this.goldDisplay.getValueLabel().setDigits(String.valueOf(GameData.getGold()));
      }

   }

   public final void onCursorMove(int index) {
      // The base setSelected calls this for bag positions; the -2 offset matches the one the base
      // uses for its own panels.
      this.getCursor().setPosition(this.itemSlots[index].getX() - 2, this.itemSlots[index].getY() - 2);
   }

   public final boolean handleKey(int type, int keyCode) {
      // Bag-specific moves apply only in state 1; any key that does not return early here falls
      // through to the base handleKey for the shared navigation.
      if (this.getState() == 1) {
         switch(type) {
         case 1:
            switch(keyCode) {
            case 1:
            case 2048:
               // Inside the bag, up climbs one row (index minus 8) and returns so the base does
               // not act on it; on the first row nothing happens here, and the base does not
               // handle a bag-parented cursor.
               if (this.getCursor().getParent() == this.getBagPanel()) {
                  if (this.getSelected() > 7) {
                     this.setSelected(this.getSelected() - 8);
                     return false;
                  }
               } else if (this.getCursor().getParent() == this.getSidePanel()) {
                  // From the side panel, up re-parents the cursor into the bag's last row at slot
                  // + 17, so side slot 2 becomes bag cell 19; there is no early return, and the
                  // base then sees a bag-parented cursor and leaves it.
                  this.getBagPanel().addChild(this.getCursor());
                  this.setSelected(this.getSelected() + 1 + 16);
               }
               break;
            case 2:
            case 131072:
               if (this.getCursor().getParent() == this.getBagPanel()) {
                  // Down from the bag's last row (cells 16-23) moves to the side panel. Columns 0
                  // and 1 map to slot 0, 2 to 1, 3 to 2, 4 to 3, and 5 to 7 to slot 4; for
                  // example, cell 21 (column 5) goes to slot 4.
                  if (this.getSelected() >= 16) {
                     this.getSidePanel().addChild(this.getCursor());
                     int targetIndex = 0;
                     switch(this.getSelected() % 8) {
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
                     }

                     this.setSelected(targetIndex);
                     return false;
                  }

                  // Rows 0 and 1 step down one row; the base call that follows does not handle the
                  // bag panel.
                  this.setSelected(this.getSelected() + 8);
               }
               break;
            case 4:
            case 8192:
               // Left and right stop at the row edges inside the bag instead of wrapping the way
               // the base top grid does.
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
               // Confirm keys add an ItemMenu to the root at the cursor's absolute position; an
               // empty slot opens nothing.
               if (this.getCursor().getParent() == this.getTopPanel()) {
                  if (!(item = this.getTopSlot(this.getSelected()).getItem()).isEmpty()) {
                     if (item.isTemplate()) {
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
                  // A bottom slot can be switched to only when it is ready. All eight are reset
                  // (setReady changes only active ones), the chosen one becomes active, and the
                  // top grid reloads its 24 cards for that index.
                  if (this.getBottomSlot(this.getSelected()).getItem().hasItem() && this.getBottomSlot(this.getSelected()).getItem().isReady()) {
                     int i;
                     for(i = 0; i < 8; ++i) {
                        this.getBottomSlot(i).getItem().setReady();
                     }

                     this.getBottomSlot(this.getSelected()).getItem().setActive();

                     for(i = 0; i < 24; ++i) {
                        this.getTopSlot(i).setItem(GameData.getCard(this.getSelected(), i));
                     }
                  }
               } else if (this.getCursor().getParent() == this.getBagPanel() && !(item = this.itemSlots[this.getSelected()].getItem()).isEmpty()) {
                  this.getRoot().addChild(new ItemMenu(this, actionLabels[0], this.getCursor().getAbsoluteX(), this.getCursor().getAbsoluteY(), item));
               }
            }
         }
      }

      return super.handleKey(type, keyCode);
   }
}
