/*
 * Builds a framed panel that holds a four-row paged list of rank titles above a pager showing
 * description text, and routes key events to that list. setParent lays everything out once a
 * parent is set. handleKey acts only while getState() is 1: it moves the selection or the page,
 * refreshes the rows, or starts closing.
 */
package unnamed;

import game.Assets;

/**
 * Screen listing 15 character titles, 4 per page, with the description of the selected title below.
 */
public final class CharacterTitleScreen extends SlidingPanel {
	private static String[] rankTitles = { "初学者", "守护者", "掠夺者", "圣域侦察者", "王者之心-地", "王者之心-水",
			"城镇保卫者", "王者之心-火", "王者之心-风", "王者之心-雷", "宝物获得者", "坚毅的勇士", "尚武之魂", "魔术斗争者", "圣洁的灵魂" };

	/**
	 * Holds one entry per rank title, in the same order. Entry 0 seeds the pager because the list
	 * starts on item 0.
	 */
	public static final String[] taskDescriptions = { "不死亡100%完成消灭精灵任务", "不死亡100%完成护送贤者任务",
			"不死亡100%完成夺回武器任务", "不死亡100%完成查看圣域任务", "不死亡100%完成枯木领地任务", "不死亡100%完成极寒领域任务",
			"不死亡100%完成精灵攻城任务", "不死亡100%完成焚烧大地任务", "不死亡100%完成妖精森林任务", "不死亡100%完成风暴平原任务",
			"不死亡100%完成神秘宝物任务", "不死亡100%完成真相大白任务", "骑士等级达到99级", "法师等级达到99级",
			"拥有一件强化等级15以上的装备" };
	private TextPager titleText;
	private TitledBox menu;
	private Container listPanel;
	private PagedList pagedList;
	private Container titlePanel;

	protected final void setParent(Container parent) {
		super.setParent(parent);

		menu = new TitledBox(3, 3, 234, 314);
		addChild(menu);
		menu.corners[4] = true;
		menu.corners[5] = true;
		menu.corners[6] = true;
		menu.corners[7] = true;
		// Centres a strip twice the width of the title sheet. Subtraction binds before the shift,
		// so a 240-wide screen and a 60-wide sheet give (240 - 120) >> 1 = 60.
		menu.setTitle("人物称号", Engine.getInstance().getWidth() - (Assets.getInstance().titleSheet.getWidth() << 1) >> 1, 6);

		FilledCornerFrame descriptionFrame = new FilledCornerFrame(26, 170, 188, 112);
		addChild(descriptionFrame);
		FilledCornerFrame listFrame = new FilledCornerFrame(26, 62, 188, 106);
		addChild(listFrame);
		// Uses the same bounds as listFrame so the list sits inside it; titlePanel below pairs
		// with descriptionFrame the same way.
		listPanel = new Container(26, 62, 188, 106);
		addChild(listPanel);
		pagedList = new PagedList(this, this, rankTitles, 0, 0, listPanel.getWidth(), listPanel.getHeight());

		listPanel.addChild(pagedList);

		titlePanel = new Container(26, 170, 188, 112);
		addChild(titlePanel);
		// Sized 16 smaller than its panel and placed at (8, 8), which leaves an 8-pixel margin on
		// every side.
		titleText = new TextPager(taskDescriptions[0], titlePanel.getWidth() - 16, titlePanel.getHeight() - 16);

		titlePanel.addChild(titleText);
		titleText.setPosition(8, 8);
		setTitles("确认", "返回");

		pinTitlesToCorners(true);
	}

	public final boolean handleKey(int type, int keyCode) {
		if (getState() == 1) {
			switch (type) {
			case 1:
				switch (keyCode) {
				case 1:
				case 2048:
					pagedList.selectPrevious();
					pagedList.refreshRows();
					break;
				case 2:
				case 131072:
					pagedList.selectNext();
					pagedList.refreshRows();
					break;
				case 4:
				case 8192:
					// The page move is skipped while the list is not updatable, but the rows are
					// refreshed either way.
					if (pagedList.isUpdatable())
						pagedList.prevPage();
					pagedList.refreshRows();
					break;
				case 8:
				case 32768:
					if (pagedList.isUpdatable())
						pagedList.nextPage();
					pagedList.refreshRows();
					break;
				case 64:
					startClosing();
				}
			}
		}

		return false;
	}

	static TextPager getTitleText(CharacterTitleScreen screen) {
		return screen.titleText;
	}
}
