/*
 * Top battle HUD for the hero passed at construction. The constructor only stores the hero. When
 * the panel is attached, setParent builds and adds the background, level panel, health, mana and
 * experience bars, and face icon. The three bars and the level panel read their values from
 * getHero.
 */
package unnamed;

import game.Drawable;

//顶部面板，主要显示生命值，魔法值等信息
public final class BattleTopPanel extends Container implements Drawable {

	private PlayerUnit hero;
	private ImageWidget background;
	private ImageWidget faceIcon;
	private LevelPanel levelPanel;
	private HealthBar healthBar;
	private ManaBar manaBar;
	private ExpBar expBar;

	public BattleTopPanel(World world, PlayerUnit heroPlayer) {
		hero = heroPlayer;
	}

	public final PlayerUnit getHero() {
		return hero;
	}

	public final void setLevel(int level) {
		levelPanel.setText(level);
	}

	protected final void setParent(Container parent) {
		super.setParent(parent);
		// Children are built here rather than in the constructor, so setLevel can only be used
		// after the panel has been attached to a parent.
		levelPanel = new LevelPanel(this, 59, 36, hero.getLevel());
		healthBar = new HealthBar(this, 45, 5);
		manaBar = new ManaBar(this, 45, 16);
		expBar = new ExpBar(this, 45, 26);
		background = new ImageWidget(ResourceCache.loadImage("battle_top_background.png"));
		// Cuts a 37 by 49 cell from the face sheet at x = class id times 37, so class 2 starts at
		// x 74.
		faceIcon = new ImageWidget(ResourceCache.loadImage("hero_face.png"), GameData.getCurrentParty().getClassId() * 37, 0, 37, 49);
		faceIcon.setPosition(4, 4);
		addChild(background);
		background.setPosition(0, 0);
		addChild(levelPanel);
		addChild(healthBar);
		addChild(manaBar);
		addChild(expBar);
		addChild(faceIcon);
	}
}
