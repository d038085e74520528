/*
 * Pop-up action menu for one Equipment item. It sizes itself from its label count, moves back onto
 * the screen when attached, and maps each chosen label to an inventory, shop, enhance or identify
 * action against GameData. The sell and enhance actions can block on a network check run by
 * SellCheckTask or UpgradeCheckTask, which write their reply into parts.
 */
package unnamed;

public final class ItemMenu extends SelectMenu {
	private Equipment item;
	/**
	 * Reply fields written by SellCheckTask or UpgradeCheckTask; index 0 is tested there and index
	 * 1 is shown here. Package access lets those tasks assign it.
	 */
	String[] parts;

	public ItemMenu(PanelWindow owner, String[] labels, int x, int y, Equipment item) {
		// Placed 11 px right of and below the given point and 64 px wide. Height is one font row
		// plus 1 px per label, plus 32 px, so 4 labels with a 12 px font give 4 * 13 + 32 = 84.
		super(owner, labels, x + 11, y + 11, 64, labels.length * (Fonts.font.getHeight() + 1) + 32);
		this.item = item;
	}

	/**
	 * The absolute position depends on the parent, so the edge checks must run after
	 * super.setParent. A menu that would reach the right edge flips left by its full width: on a
	 * 240 px screen, a 64 px menu at x 180 (≥ 176) moves to 116. The bottom edge is handled the
	 * same way, upward.
	 */
	public final void setParent(Container parent) {
		super.setParent(parent);
		if (this.getAbsoluteX() >= Engine.getInstance().getWidth() - this.getWidth()) {
			this.move(-this.getWidth(), 0);
		}

		if (this.getAbsoluteY() >= Engine.getInstance().getHeight() - this.getHeight()) {
			this.move(0, -this.getHeight());
		}

	}

	protected final void onItemActivated(String command) {
		if (command.equals("查看")) {
			this.getRoot().addChild((Widget) new ItemDetailScreen(this.item));
		} else if (command.equals("装备")) {
			byte category = this.item.getCategory();
			byte requiredLevel = this.item.getLevelRequirement();
			// Equipping needs the party's class id to equal the item's category and then the party
			// level to reach the item's requirement. Only when both hold does the comparison
			// screen open.
			if (GameData.getCurrentParty().getClassId() != category) {
				this.getRoot().addChild(new MessageBox(new StringBuffer().append(GameTables.heroClasses[GameData.getCurrentParty().getClassId()].title).append("不能装备").append(this.item.getName()).toString()));
			} else if (requiredLevel > GameData.getCurrentParty().getLevel()) {
				this.getRoot().addChild(new MessageBox(new StringBuffer().append("装备").append(this.item.getName()).append("需要").append(requiredLevel).append("级").toString()));
			} else {
				this.getRoot().addChild((Widget) new ItemCompareScreen(this.item));
			}
		} else if (command.equals("丢弃")) {
			this.item.clearItem();
		} else if (command.equals("放入")) {
			if (GameData.addToStorage(this.item)) {
				this.item.clearItem();
				GameData.saveHeroes();
				GameData.saveSystem();
			}
		} else if (command.equals("取出")) {
			if (GameData.addToCards(this.item)) {
				this.item.clearItem();
				GameData.saveHeroes();
				GameData.saveSystem();
			}
		} else if (command.equals("购买")) {
			int price = this.item.getBuyPrice();
			if (GameData.getGold() >= price) {
				// Gold is spent only after addToCards succeeds. Otherwise the bag-full message
				// shows and nothing is charged.
				if (GameData.addToCards(this.item)) {
					this.getRoot().addChild(new MessageBox(new StringBuffer().append("购买了").append(this.item.getName()).toString()));
					GameData.spendGold(price);
				} else {
					this.getRoot().addChild(new MessageBox("背包已经满了"));
				}
			} else {
				this.getRoot().addChild(new MessageBox("所持金币不够"));
			}
		} else if (command.equals("博彩")) {
			// Gambling costs five times the buy price, so a 200 gold item needs 1000 gold, charged
			// only after the bag accepts it.
			int price = this.item.getBuyPrice() * 5;
			if (GameData.getGold() >= price) {
				if (GameData.addToCards(this.item)) {
					this.getRoot().addChild(new MessageBox(new StringBuffer().append("购买了").append(this.item.getName()).toString()));
					GameData.spendGold(price);
					GameData.saveHeroes();
				} else {
					this.getRoot().addChild(new MessageBox("背包已经满了"));
				}
			} else {
				this.getRoot().addChild(new MessageBox("所持金币不够"));
			}
		} else if (command.equals("卖出")) {
			// Gold is credited before clearItem because the price is read from the item.
			GameData.addGold(this.item.getSellPrice());
			this.getRoot().addChild(new MessageBox(new StringBuffer().append("出售了").append(this.item.getName()).toString()));
			this.item.clearItem();
			GameData.saveHeroes();
			// The medal check runs only when a sale leaves total gold at 100000000 or more while
			// the medal is still unearned.
			if (GameData.getTotalGold() >= 100000000 && !GameData.isMedalEarned()) {
				if (!NetService.isOnline()) {
					this.getRoot().addChild((Widget) new NetworkPromptScreen(5));
				} else {
					SellCheckTask task = new SellCheckTask(this);
					Thread thread;
					(thread = new Thread(task)).start();

					// wait until the check has filled in parts
					try {
						// join blocks this handler until the task ends, so parts is read only
						// after run has assigned it.
						thread.join();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					String[] lines;
					// A reply longer than 8 characters is split at character 8, so a 12-character
					// reply becomes lines of 8 and 4.
					if (this.parts[1].length() > 8) {
						lines = new String[]{this.parts[1].substring(0, 8), this.parts[1].substring(8, this.parts[1].length())};
					} else {
						lines = new String[]{this.parts[1]};
					}

					MessageBox msg = new MessageBox(lines);
					msg.resetTimer(1000);
					this.getRoot().addChild(msg);
				}
			}

		} else if (command.equals("强化")) {
			// Enhancing is allowed only below the last index of Equipment.upgradeCosts; with 16
			// entries the highest level an item can reach is 15.
			if (this.item.getEnhanceLevel() < Equipment.upgradeCosts.length - 1) {
				int cost = this.item.getDisplayValue();
				if (GameData.getGold() >= cost) {
					// The gold is spent before the roll, so a failed attempt still costs gold and
					// also lowers the level through degradeEnhance.
					GameData.spendGold(cost);
					// getUpgradeCost acts as the success threshold for a roll bounded by 10000: a
					// threshold of 2500 succeeds only when the roll is below 2500.
					if (MathUtil.randomBelow(10000) < this.item.getUpgradeCost()) {
						this.getRoot().addChild(new MessageBox(new StringBuffer().append("强化").append(this.item.getName()).append("成功").toString()));
						this.item.enhance();
						GameData.getCurrentParty().refresh();
						// Reaching level 15 marks the purse finished, which StageTile reads for
						// stage 14.
						if (this.item.getEnhanceLevel() >= 15) {
							GameData.getPurse().markFinished(true);
						}

						if (this.item.getEnhanceLevel() >= 15 && !GameData.isChallengeDone()) {
							if (!NetService.isOnline()) {
								this.getRoot().addChild((Widget) new NetworkPromptScreen(8));
							} else {
								UpgradeCheckTask task = new UpgradeCheckTask(this);
								Thread thread;
								(thread = new Thread(task)).start();

								// wait until the check has filled in parts
								try {
									thread.join();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

								String[] lines;
								if (this.parts[1].length() > 8) {
									lines = new String[]{this.parts[1].substring(0, 8), this.parts[1].substring(8, this.parts[1].length())};
								} else {
									lines = new String[]{this.parts[1]};
								}

								MessageBox msg = new MessageBox(lines);
								msg.resetTimer(1000);
								this.getRoot().addChild(msg);
							}
						}
					} else {
						this.getRoot().addChild(new MessageBox(new StringBuffer().append("强化").append(this.item.getName()).append("失败").toString()));
						this.item.degradeEnhance();
						GameData.getCurrentParty().refresh();
					}

					GameData.saveHeroes();
				} else {
					this.getRoot().addChild(new MessageBox("所持金币不够"));
				}
			} else {
				this.getRoot().addChild(new MessageBox("无法再强化了"));
			}
		} else if (command.equals("鉴定")) {
			int cost = this.item.getHalfAmount();
			// Gold is checked before the identified test but charged only when bonuses are rolled.
			// The party is refreshed only if the item is equipped.
			if (GameData.getGold() >= cost) {
				if (this.item.isIdentified()) {
					this.getRoot().addChild(new MessageBox("该装备已鉴定"));
				} else {
					this.item.rollBonuses();
					this.getRoot().addChild(new MessageBox(new StringBuffer().append("鉴定").append(this.item.getName()).append("完成").toString()));
					GameData.spendGold(cost);
					if (GameData.isEquipped(this.item)) {
						GameData.getCurrentParty().refresh();
					}

					GameData.saveHeroes();
				}
			} else {
				this.getRoot().addChild(new MessageBox("所持金币不够"));
			}
		} else if (command.equals("镶嵌")) {
		} else if (command.equals(" 强化 ")) {
			if (this.item.getEnhanceLevel() < Equipment.upgradeCosts.length - 1) {
				this.getRoot().addChild((Widget) new SmsPurchaseScreen(2, this.item));
			} else {
				this.getRoot().addChild(new MessageBox("无法再强化了"));
			}
		} else if (command.equals(" 购买 ")) {
			this.getRoot().addChild((Widget) new SmsPurchaseScreen(1, this.item));
		} else if (command.equals("拆除")) {
		}

		// Every branch, including unmatched and empty ones, reaches the superclass handler and
		// then closes the menu.
		super.onItemActivated(command);
		this.dismiss();
	}
}
