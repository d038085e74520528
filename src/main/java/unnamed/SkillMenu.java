/*
 * Pop-up action menu for one Skill, sized and kept on screen the same way as ItemMenu but 80 px
 * wide. Chosen labels learn or level the skill with party skill points, bind it to one of four key
 * slots through GameData, or unequip it. The shortcut label opens a second SkillMenu listing
 * keyLabels, and every command ends with the superclass handler and dismiss.
 */
package unnamed;

public final class SkillMenu extends SelectMenu {
	/**
	 * The first four labels map to skill slots 0 to 3 in this order; the last has no branch and
	 * only closes the menu.
	 */
	private static final String[] keyLabels = new String[]{"9键", "#键", "0键", "*键", "返回"};
	private Skill skill;

	public SkillMenu(PanelWindow owner, String[] labels, int x, int y, Skill skill) {
		super(owner, labels, x + 11, y + 11, 80, labels.length * (Fonts.font.getHeight() + 1) + 32);
		this.skill = skill;
	}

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
			this.getRoot().addChild((Widget) new SkillDetailScreen(this.skill));
		} else if (command.equals("学习")) {
			// Learning checks skill points, then party level, then the prerequisite, and each
			// failed check shows its own message.
			if (GameData.getCurrentParty().getSkillPoints() > 0) {
				int requiredLevel = this.skill.getRequiredLevel();
				if (GameData.getCurrentParty().getLevel() >= requiredLevel) {
					int requiredSkill;
					// A value of -1 means no prerequisite. Otherwise the prerequisite, offset by
					// the slot's entry in Skill.skillIdOffsets, must be at least this skill's
					// required skill level.
					if ((requiredSkill = this.skill.getRequiredSkillId()) == -1
							|| GameData.getSkillAt(requiredSkill - Skill.skillIdOffsets[GameData.getCurrentParty().getClassId()]).getLevel() >= this.skill.getRequiredSkillLevel()) {
						// Only an unlearned skill spends a point here; choosing learn on a skill
						// already above level 0 only closes the menu.
						if (this.skill.getLevel() == 0) {
							GameData.getCurrentParty().setSkillPoints(GameData.getCurrentParty().getSkillPoints() - 1);
							this.skill.levelUp();
							if (this.skill.isAvailable()) {
								this.skill.getId();
								// bind the new skill to the first free key
								for (int slot = 0; slot < 4; ++slot) {
									// A slot counts as free when its skill id is negative; if no
									// slot is free, the skill stays unbound.
									if (GameData.getEquipSkill(slot).getId() < 0) {
										GameData.setSkillSlot(this.skill, slot);
										break;
									}
								}
							}

							GameData.getCurrentParty().refresh();
						}
					} else {
						this.getRoot().addChild(new MessageBox("前置技能等级不够"));
					}
				} else {
					this.getRoot().addChild(new MessageBox("未达到需求等级"));
				}
			} else {
				this.getRoot().addChild(new MessageBox("技能点数不够"));
			}
		} else if (command.equals("升级")) {
			// Level 10 is the upgrade cap, and at the cap the message names the skill.
			if (this.skill.getLevel() < 10) {
				if (GameData.getCurrentParty().getSkillPoints() > 0) {
					GameData.getCurrentParty().setSkillPoints(GameData.getCurrentParty().getSkillPoints() - 1);
					this.skill.levelUp();
					GameData.getCurrentParty().refresh();
					this.skill.getId();
				} else {
					this.getRoot().addChild(new MessageBox("技能点数不够"));
				}
			} else {
				this.getRoot().addChild(new MessageBox(new StringBuffer().append("无法升级").append(this.skill.getName()).toString()));
			}
		} else if (command.equals("快捷键")) {
			// The new menu gets this menu's position, and its constructor adds 11 again, so it
			// opens below and to the right of this one.
			this.getRoot().addChild((Widget) new SkillMenu(this.getOwner(), keyLabels, this.getX(), this.getY(), this.skill));
		} else if (command.equals("卸下")) {
			GameData.removeSkill(this.skill);
			// When a player unit is active, it drops the skill too.
			if (PlayerUnit.getCurrent() != null) {
				this.skill.getId();
				PlayerUnit.getCurrent().unequipSkill(this.skill);
			}
		} else if (command.equals("9键")) {
			GameData.setSkillSlot(this.skill, 0);
			GameData.getCurrentParty().refresh();
			this.skill.getId();
		} else if (command.equals("#键")) {
			GameData.setSkillSlot(this.skill, 1);
			GameData.getCurrentParty().refresh();
			this.skill.getId();
		} else if (command.equals("0键")) {
			GameData.setSkillSlot(this.skill, 2);
			GameData.getCurrentParty().refresh();
			this.skill.getId();
		} else if (command.equals("*键")) {
			GameData.setSkillSlot(this.skill, 3);
			GameData.getCurrentParty().refresh();
			this.skill.getId();
		}

		super.onItemActivated(command);
		this.dismiss();
	}
}
