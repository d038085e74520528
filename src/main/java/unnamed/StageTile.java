/*
 * Draws one stage name in a paged list on CharacterTitleScreen, white when the stage's completion
 * test passes and grey otherwise. advance puts the stage's task description into the screen's
 * title text when this tile is the selected row of its page. Completion reads task scores and
 * counts from the purse in GameData, the current party's class and level, or the purse's finished
 * flag.
 */
package unnamed;

final class StageTile extends Widget {
	/**
	 * Index into CharacterTitleScreen.taskDescriptions and selector for the completion test in
	 * paint.
	 */
	private int stageId;
	/**
	 * Locked tiles paint nothing and ignore advance.
	 */
	private boolean locked;
	private String name;
	private PagedList list;
	private CharacterTitleScreen manager;

	/**
	 * Builds a locked tile with no name; setName and setLocked(false) must run before it paints
	 * anything.
	 */
	public StageTile(CharacterTitleScreen manager, boolean locked, PagedList list) {
		this.manager = manager;
		this.locked = true;
		this.list = list;
	}

	public StageTile(CharacterTitleScreen manager, String name, PagedList list) {
		this.manager = manager;
		this.name = name;
		this.locked = false;
		this.list = list;
	}

	public final void setStageId(int stageId) {
		this.stageId = stageId;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	public final void paint(Graphics2 graphics) {
		if (!this.locked) {
			graphics.setColor(16777215);
			// a stage is complete when each of its tasks shows 100 and a count of 0
			boolean complete = false;
			// Stages map to consecutive task indices in the purse: stage 0 uses task 0, stage 1
			// tasks 1 and 2, stage 2 tasks 3 to 5, and so on up to stage 11 with tasks 26 to 28.
			// Stages 12 and 13 need class 0 or 1 at level 99 or higher, stage 14 needs the purse
			// marked finished, and any other id stays incomplete.
			switch (stageId) {
			case 0:
				if (GameData.getPurse().getScore(0) == 100 && GameData.getPurse().getCount(0) == 0) {
					complete = true;
				}
				break;
			case 1:
				if (GameData.getPurse().getScore(1) == 100 && GameData.getPurse().getCount(1) == 0
						&& GameData.getPurse().getScore(2) == 100 && GameData.getPurse().getCount(2) == 0) {
					complete = true;
				}
				break;
			case 2:
				if (GameData.getPurse().getScore(3) == 100 && GameData.getPurse().getCount(3) == 0
						&& GameData.getPurse().getScore(4) == 100 && GameData.getPurse().getCount(4) == 0
						&& GameData.getPurse().getScore(5) == 100 && GameData.getPurse().getCount(5) == 0) {
					complete = true;
				}
				break;
			case 3:
				if (GameData.getPurse().getScore(6) == 100 && GameData.getPurse().getCount(6) == 0
						&& GameData.getPurse().getScore(7) == 100 && GameData.getPurse().getCount(7) == 0) {
					complete = true;
				}
				break;
			case 4:
				if (GameData.getPurse().getScore(8) == 100 && GameData.getPurse().getCount(8) == 0
						&& GameData.getPurse().getScore(9) == 100 && GameData.getPurse().getCount(9) == 0
						&& GameData.getPurse().getScore(10) == 100 && GameData.getPurse().getCount(10) == 0) {
					complete = true;
				}
				break;
			case 5:
				if (GameData.getPurse().getScore(11) == 100 && GameData.getPurse().getCount(11) == 0
						&& GameData.getPurse().getScore(12) == 100 && GameData.getPurse().getCount(12) == 0
						&& GameData.getPurse().getScore(13) == 100 && GameData.getPurse().getCount(13) == 0) {
					complete = true;
				}
				break;
			case 6:
				if (GameData.getPurse().getScore(14) == 100 && GameData.getPurse().getCount(14) == 0
						&& GameData.getPurse().getScore(15) == 100 && GameData.getPurse().getCount(15) == 0) {
					complete = true;
				}
				break;
			case 7:
				if (GameData.getPurse().getScore(16) == 100 && GameData.getPurse().getCount(16) == 0
						&& GameData.getPurse().getScore(17) == 100 && GameData.getPurse().getCount(17) == 0
						&& GameData.getPurse().getScore(18) == 100 && GameData.getPurse().getCount(18) == 0) {
					complete = true;
				}
				break;
			case 8:
				if (GameData.getPurse().getScore(19) == 100 && GameData.getPurse().getCount(19) == 0
						&& GameData.getPurse().getScore(20) == 100 && GameData.getPurse().getCount(20) == 0
						&& GameData.getPurse().getScore(21) == 100 && GameData.getPurse().getCount(21) == 0) {
					complete = true;
				}
				break;
			case 9:
				if (GameData.getPurse().getScore(22) == 100 && GameData.getPurse().getCount(22) == 0
						&& GameData.getPurse().getScore(23) == 100 && GameData.getPurse().getCount(23) == 0
						&& GameData.getPurse().getScore(24) == 100 && GameData.getPurse().getCount(24) == 0) {
					complete = true;
				}
				break;
			case 10:
				if (GameData.getPurse().getScore(25) == 100 && GameData.getPurse().getCount(25) == 0) {
					complete = true;
				}
				break;
			case 11:
				if (GameData.getPurse().getScore(26) == 100 && GameData.getPurse().getCount(26) == 0
						&& GameData.getPurse().getScore(27) == 100 && GameData.getPurse().getCount(27) == 0
						&& GameData.getPurse().getScore(28) == 100 && GameData.getPurse().getCount(28) == 0) {
					complete = true;
				}
				break;
			case 12:
				if (GameData.getCurrentParty().getClassId() == 0 && GameData.getCurrentParty().getLevel() >= 99) {
					complete = true;
				}
				break;
			case 13:
				if (GameData.getCurrentParty().getClassId() == 1 && GameData.getCurrentParty().getLevel() >= 99) {
					complete = true;
				}
				break;
			case 14:
				// ItemMenu sets this flag when an item reaches enhance level 15.
				if (GameData.getPurse().isFinished()) {
					complete = true;
				}
			}

			if (complete) {
				graphics.drawString(this.name, this.getX(), this.getY(), 17);
				PagedList.getItemsPerPage(this.list);
				this.list.getSelected();
			} else {
				graphics.setColor(125, 125, 125);
				graphics.drawString(this.name, this.getX(), this.getY(), 17);
			}
		}
	}

	/**
	 * stageId modulo the page size gives the tile's row on its page, so with 5 items per page
	 * stage 7 matches when row 2 is selected.
	 */
	public final void advance() {
		if (this.stageId % PagedList.getItemsPerPage(this.list) == this.list.getSelected() && !this.locked) {
			CharacterTitleScreen.getTitleText(this.manager).setText(CharacterTitleScreen.taskDescriptions[this.stageId]);
			CharacterTitleScreen.getTitleText(this.manager).setVisible(true);
			System.out.println(new StringBuffer().append("this.stageId == ").append(this.stageId).toString());
		}

	}
}
