/*
 * A full-screen battle container. When it is attached, setParent builds the back and front layers
 * and then calls the creation hooks in a fixed order; subclasses fill these hooks in to supply the
 * enemy group, hero, monsters and stage. clearParent tears all of this down, and restartStage
 * reruns the group, hero and stage hooks. During play, handleKey turns input into hero moves and
 * skills while state is 0, and onBeforeUpdate scrolls the map after the hero or a chosen widget.
 * Monster deaths flow through onMonsterKilled and rollDrops into score, loot, gold and experience.
 */
package unnamed;

import game.Assets;
import game.Drawable;
import game.FadeTransition;
import game.MosaicTransition;

import java.util.Vector;

public class World extends Container implements Drawable {
	private static final short[][] sizeTable = new short[][] { { 159, 151 },
			{ 204, 106 }, { 194, 100 }, { 184, 107 }, { 205, 94 },
			{ 205, 94 }, { 159, 151 }, { 205, 94 }, { 204, 106 } };

	/**
	 * Set by every constructor, so it holds the most recently built World.
	 */
	public static World current;
	protected int stageId;

	protected Container backLayer;
	private Container frontLayer;
	/**
	 * When set, onBeforeUpdate centers the camera on this widget instead of on the hero.
	 */
	private Widget scrollTarget;

	protected PlayerUnit field;

	protected EntityGroup enemies;
	protected Container heroLayer;
	protected Container effectLayer;

	/**
	 * When null, scrolling is clamped between 0 and the map's right edge. Otherwise it is clamped
	 * between this rect's x and its right edge.
	 */
	private Rect cameraBounds;
	protected BattleTopPanel commandMenu;
	protected PotionBar statusBar;
	protected ImageWidget backdrop;
	protected MapDoor map;

	/**
	 * Set once no enemy is left alive in onMonsterKilled, and reset to false by setParent and
	 * restartStage. It also feeds the menu's flee choice in handleKey.
	 */
	private boolean cleared;

	private BattleBottomPanel hud;

	private int maxCombo;

	/**
	 * Guards onPlayerDefeated so its effects run only for the first defeat.
	 */
	protected boolean started;

	private int hitsTaken;

	private ComboCounter heroPanel;

	private int killCount;

	/**
	 * At 0, handleKey acts on input. setBusy sets it to 1, and resetState returns it to 0.
	 */
	protected byte state;

	protected boolean hasPartner;

	protected boolean paused;

	/**
	 * Static, so one count is shared by every World. onBeforeUpdate adds one per call.
	 */
	private static long elapsedTicks;

	/**
	 * Layers and units are not built here but when the World is attached, in setParent.
	 */
	public World(int stageId) {
		current = this;
		this.stageId = stageId;
		setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
	}

	public static final StageScene newStage(int location,int index) {
		return new StageScene(location,index);
	}

	public static final TutorialScene newTutorial() {
		return  new TutorialScene(0);
	}

	public final boolean isPaused() {
		return this.paused;
	}

	public final Vector getEnemies() {
		return this.enemies.getEntities();
	}

	/**
	 * recordCombo(5) followed by recordCombo(3) leaves 5.
	 */
	public final void recordCombo(int combo) {
		this.maxCombo = Math.max(this.maxCombo, combo);
	}

	public final void setScrollTarget(Widget widget) {
		this.scrollTarget = widget;
	}

	public void onPlayerDefeated() {
		// Only the first defeat adds a play, stores the stage id as the purse level and shows the
		// DefeatPanel.
		if (!this.started) {
			GameData.getPurse().setPlayCount(GameData.getPurse().getPlayCount() + 1);
			GameData.getPurse().setLevel(this.stageId);

			this.addChild(new DefeatPanel(this));
			this.started = true;
		}
	}

	public final void countHitTaken() {
		this.hitsTaken += 1;
	}

	public final Container getEffectLayer() {
		return this.effectLayer;
	}

	public final PlayerUnit getField() {
		return this.field;
	}

	public final MapDoor getMap() {
		return this.map;
	}

	public final void addToHud(Monster monster) {
		this.hud.setTarget(monster);
	}

	public final void updateHeroPanel() {
		this.heroPanel.bump();
	}

	public final int getStageId() {
		return this.stageId;
	}

	public final boolean isCleared() {
		return this.cleared;
	}

	public final Container getHeroLayer() {
		return this.heroLayer;
	}

	public final void setCameraBounds(Rect bounds) {
		this.cameraBounds = bounds;
	}

	public final EntityGroup getBattleGroup() {
		return this.enemies;
	}

	public final void refreshStatus() {
		this.statusBar.healHero();
	}

	public boolean canFlee() {
		return true;
	}

	public void onConfirm() {
		this.field.onIdle();
	}

	/**
	 * Nothing is handled here while state is not 0. In group 1, a code fires one of the four
	 * equipped skills and registers its slot with the status bar, heals, or opens the main menu;
	 * every group-1 code then returns false without reaching the superclass. In group 2, a code
	 * walks the hero by its step size or confirms; confirm and unmatched codes still fall through
	 * to the superclass.
	 */
	public boolean handleKey(int group, int code) {
		if (this.state == 0) {
			switch (group) {
			case 1:
				switch (code) {
				case 2097152:
					this.field.useSkill(GameData.getEquipSkill(3));
					this.statusBar.addItemSlot(3);
					break;
				case 1048576:
					this.field.useSkill(GameData.getEquipSkill(1));
					this.statusBar.addItemSlot(1);
					break;
				case 524288:
					this.field.useSkill(GameData.getEquipSkill(2));
					this.statusBar.addItemSlot(2);
					return false;
				case 262144:
					this.field.useSkill(GameData.getEquipSkill(0));
					this.statusBar.addItemSlot(0);
					break;
				case 4096:
					this.statusBar.healHero();
					break;
				case 64:
					// The menu gets false when canFlee is false, or when story state is at least
					// 81, the stage is cleared and a partner is present. For example, story state
					// 90, cleared, with a partner gives false.
					int shouldTeleport = 1;

					if (GameData.getStoryProgress().getStoryState() >= 81
							&& this.cleared && this.hasPartner) {
						shouldTeleport = 0;
					}
					getRoot().addChild((Widget)new MainMenuScreen(shouldTeleport!=0&&canFlee()));
					return false;
				}

				return false;
			case 2:
				switch (code) {
				case 1:
				case 2048:
					this.field.walk(0, -this.field.getStepSize());
					return false;
				case 2:
				case 131072:
					this.field.walk(0, this.field.getStepSize());
					return false;
				case 4:
				case 8192:
					// Sideways steps add getExtra to the step size, while vertical steps do not.
					this.field.walk(-this.field.getStepSize()
							- this.field.getExtra(), 0);
					return false;
				case 8:
				case 32768:
					this.field.walk(this.field.getStepSize()
							+ this.field.getExtra(), 0);
					return false;
				case 16:
				case 16384:
					onConfirm();
					break;
				}
			}
		}

		return super.handleKey(group, code);
	}

	/**
	 * Every layer and the field are dereferenced here, so the creation hooks must have set them
	 * all. Each layer is emptied before its reference is dropped, and the hero's sprite image is
	 * unloaded. Afterwards the getters for the enemy group, hero layer, effect layer and field
	 * return null until setParent runs again.
	 */
	protected void clearParent(Container parent) {
		super.clearParent(parent);
		removeAllChildren();

		commandMenu = null;

		hud = null;
		heroPanel = null;
		statusBar = null;

		enemies.removeAllChildren();
		enemies = null;

		heroLayer.removeAllChildren();
		heroLayer = null;

		effectLayer.removeAllChildren();
		effectLayer = null;

		this.field.getSprite().unloadImage();
		field = null;

		backLayer.removeAllChildren();
		backLayer = null;

		frontLayer.removeAllChildren();
		frontLayer = null;
	}

	/**
	 * Empty hook, run by setParent and by restartStage. restartStage calls enemies.addChild right
	 * after the hooks, so enemies must be assigned by then.
	 */
	public void createBattleGroup() {
	}

	public void onPickup(Point position, Equipment item) {
	}

	/**
	 * Empty hook, run after createBattleGroup. createBattleUI, clearParent and restartStage all
	 * read field, which no other method here assigns.
	 */
	public void createBattleHero() {
	}

	/**
	 * Adds animated sprites from one sprite set to the given map layer, at fixed x positions with
	 * y always 93, chosen by the map group's name. Each listed name gets two, three or four
	 * sprites, and any other name gets none.
	 */
	public final void addTorches(int layer) {
		if (this.map.getGroup().getName().equals("sd-01.xmb")) {
			AnimatedSprite fire1 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire1.setPosition(352, 93);
			this.map.getLayer(layer).addChild(fire1);
			AnimatedSprite fire2 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire2.setPosition(626, 93);
			this.map.getLayer(layer).addChild(fire2);
		} else if (this.map.getGroup().getName().equals("sd-02.xmb")) {
			AnimatedSprite fire1 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire1.setPosition(119, 93);
			this.map.getLayer(layer).addChild(fire1);
			AnimatedSprite fire2 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire2.setPosition(366, 93);
			this.map.getLayer(layer).addChild(fire2);
			AnimatedSprite fire3 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire3.setPosition(609, 93);
			this.map.getLayer(layer).addChild(fire3);
		} else if (this.map.getGroup().getName().equals("sd-03.xmb")) {
			AnimatedSprite fire1 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire1.setPosition(64, 93);
			this.map.getLayer(layer).addChild(fire1);
			AnimatedSprite fire2 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire2.setPosition(201, 93);
			this.map.getLayer(layer).addChild(fire2);
			AnimatedSprite fire3 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire3.setPosition(352, 93);
			this.map.getLayer(layer).addChild(fire3);
		} else if (this.map.getGroup().getName().equals("sd-04.xmb")) {
			AnimatedSprite fire1 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire1.setPosition(70, 93);
			this.map.getLayer(layer).addChild(fire1);
			AnimatedSprite fire2 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire2.setPosition(626, 93);
			this.map.getLayer(layer).addChild(fire2);
		} else if (this.map.getGroup().getName().equals("sd-05.xmb")) {
			AnimatedSprite fire1 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire1.setPosition(243, 93);
			this.map.getLayer(layer).addChild(fire1);
			AnimatedSprite fire2 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire2.setPosition(608, 93);
			this.map.getLayer(layer).addChild(fire2);
		} else if (this.map.getGroup().getName().equals("sd-06.xmb")) {
			AnimatedSprite fire1 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire1.setPosition(74, 93);
			this.map.getLayer(layer).addChild(fire1);
			AnimatedSprite fire2 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire2.setPosition(359, 93);
			this.map.getLayer(layer).addChild(fire2);
			AnimatedSprite fire3 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire3.setPosition(626, 93);
			this.map.getLayer(layer).addChild(fire3);
		} else if (this.map.getGroup().getName().equals("sd-07.xmb")) {
			AnimatedSprite fire1 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire1.setPosition(86, 93);
			this.map.getLayer(layer).addChild(fire1);
			AnimatedSprite fire2 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire2.setPosition(274, 93);
			this.map.getLayer(layer).addChild(fire2);
			AnimatedSprite fire3 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire3.setPosition(522, 93);
			this.map.getLayer(layer).addChild(fire3);
			AnimatedSprite fire4 = new AnimatedSprite(ResourceCache.getSpriteSet("huo.xma"));
			fire4.setPosition(636, 93);
			this.map.getLayer(layer).addChild(fire4);
		}
	}

	public void createBattleMonsters() {
	}

	public void resetState() {
		this.state = 0;
	}

	/**
	 * Stops handleKey from acting until resetState is called, and shakes the root.
	 */
	public final void setBusy() {
		this.state = 1;
		getRoot().setShake(4,1);
	}

	public void onRewardGained(DropItem reward) {
		GameData.addGold(reward.getAmount());
		// The text starts near the hero, offset by randomRange(-16, 16) on each axis and a further
		// 64 upward. Its life of 6 to 10 frames is also picked by randomRange.
		this.effectLayer.addChild(new FloatingText("获得"
				+ reward.getAmount() + "金币",
				this.field.getX() + MathUtil.randomRange(-16, 16), this.field
						.getY()
						+ MathUtil.randomRange(-16, 16) - 64, MathUtil.randomRange(
						6, 10)));

		// Runs while total gold is at least 100,000,000 and the medal is not earned. Offline it
		// shows a prompt. Online it starts RewardCheckTask and waits for it before reading
		// serverReply.
		if (GameData.getTotalGold() >= 100000000
				&& !GameData.isMedalEarned()) {
			if (!NetService.isOnline()) {
				getRoot()
						.addChild(
								new NetworkPromptScreen(
										5));
			} else {
				RewardCheckTask rewardTask = new RewardCheckTask(this);

				Thread thread = new Thread(rewardTask);

				thread.start();
				try {
					// join blocks the calling thread until the fetch finishes, so serverReply is
					// filled before it is read below. An interrupt only prints a trace, and
					// reading goes on.
					thread.join();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				String[] lines = new String[1];
				// When entry 1 is longer than 8 characters, it is split into two message lines;
				// for example, a 12-character reply becomes lines of 8 and 4. Entry 1 must exist,
				// or this read fails.
				if(this.serverReply[1].length()>8)
				{
				 lines = new String[2];
				lines[0] = this.serverReply[1].substring(0, 8);
				lines[1] = this.serverReply[1].substring(8, this.serverReply[1]
						.length());
				}
				else
				{
					lines[0]=this.serverReply[1];
				}
				MessageBox prompt = new MessageBox(lines);

				prompt.resetTimer(1000);
				getRoot().addChild(prompt);
			}
		}
	}

	public void createBattleStage() {
	}

	/**
	 * Needs frontLayer and field. setParent creates frontLayer first, and createBattleHero runs
	 * before this.
	 */
	public void createBattleUI() {
		this.commandMenu = new BattleTopPanel(this, this.field);

		this.commandMenu.setPosition(0, 0);
		this.frontLayer.addChild(this.commandMenu);
		// The bottom panel starts with no target; addToHud later points it at a monster.
		this.hud = new BattleBottomPanel(this,null);
		this.hud.setPosition(152, 30);
		this.frontLayer.addChild(this.hud);
		this.heroPanel = new ComboCounter(this);
		this.heroPanel.setPosition(getWidth() - 8, 120);
		this.frontLayer.addChild(this.heroPanel);
		this.statusBar = new PotionBar(this,this.field);
		this.statusBar.setPosition(55, 294);
		this.frontLayer.addChild(this.statusBar);
		this.frontLayer.addChild((Widget) null);

		this.backdrop = new ImageWidget(
				Assets.getInstance().overlayImage);
		this.backdrop.setPosition(Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
		this.backdrop.setAnchor(40);
		this.frontLayer.addChild(this.backdrop);
	}

	protected final void paintBackground(Graphics2 g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	protected final void setParent(Container parent) {
		// After the superclass attach, the back layer and then the front layer become the first
		// two children, ahead of anything the hooks add. The hooks then run in a fixed order:
		// group, hero, monsters, UI, stage. cleared is reset so a reattached World starts
		// uncleared.
		super.setParent(parent);

		System.out.println("processAdded");
		this.cleared = false;
		System.out.println("this.cleared = false");
		addChild(this.backLayer = new Container());
		System.out.println("this.backgrounds");
		addChild(this.frontLayer = new Container());
		System.out.println("this.foregrounds");
		createBattleGroup();
		System.out.println("createBattleGroup");
		createBattleHero();
		System.out.println("createBattleHero");
		createBattleMonsters();
		System.out.println("createBattleMonster");
		createBattleUI();
		System.out.println("createBattleUI");
		createBattleStage();
		System.out.println("createBattleStage");
	}

	public final void onMenuAction(PlayerUnit hero) {
		// commandMenu is null before createBattleUI runs and after clearParent, hence the check.
		if (this.commandMenu != null)
			this.commandMenu.setLevel(hero.getLevel());
	}

	/**
	 * Hands the monster's position, taken from toPoint(null), and the item to the onPickup hook.
	 */
	private void applyResult(Monster monster, Equipment item) {
		onPickup(monster.toPoint((Point) null), item);
	}

	public final void rollDrops(Monster monster) {
		int dropCount = 0;
		int dropRate = 0;
		int gold = 0;
		int exp = 0;
		boolean droppedRare = false;
		boolean droppedSet = false;
		int eliteRewardRate = 0;
		int bossRewardRate = 0;

		// Tiers 0 to 3 set the number of loot attempts, the base drop chance out of 10000, the
		// gold and exp multipliers, and the rare or set-item chance. For example, tier 1 gives 2
		// attempts at 4000, gold of rollDrop times 2, exp of getExp times 4 and a rare chance of
		// 100. Any other tier leaves everything at 0: no loot, no gold and no exp.
		switch (monster.getTier()) {
		case 0:
			dropCount = 1;
			dropRate = 1000;
			gold = monster.rollDrop();
			exp = monster.getExp();
			break;
		case 1:
			dropCount = 2;
			dropRate = 4000;
			gold = monster.rollDrop() << 1;
			exp = monster.getExp() << 2;
			eliteRewardRate = 100;
			break;
		case 2:
			dropCount = 3;
			dropRate = 7000;
			gold = monster.rollDrop() * 5;
			exp = monster.getExp() << 3;
			eliteRewardRate = 150;
			break;
		case 3:
			dropCount = 4;
			dropRate = 9000;
			gold = monster.rollDrop() * 10;
			exp = monster.getExp() << 4;
			bossRewardRate = 50;
		}

		// Adds a luck bonus from MathUtil.scale on top of the tier rate.
		dropRate += MathUtil.scale(dropRate, 100, GameData.getCurrentParty().getLuck());

		// Each attempt that rolls under dropRate tries, in order, a set item, a rare item, a
		// special item for the same roll and a level-based item, stopping at the first one that
		// yields an item. droppedSet and droppedRare allow at most one set item and one rare item
		// per kill. Each set, rare or level-based item has a 10 in 100 chance of rollBonuses.
		for (int i = 0; i < dropCount; i++) {
			boolean attemptLoot = true;

			int drop = MathUtil.randomBelow(10000);
			if (drop < dropRate) {
				if (!droppedSet) {
					int dropRoll = MathUtil
							.randomBelow(10000);
					if (dropRoll < bossRewardRate) {
						Equipment setItem = Equipment.pickRandomSetItem(monster.getMonsterId(), GameData.getPlayerIndex());
						if (setItem != null) {
							if (MathUtil.randomBelow(100) < 10) {
								setItem.rollBonuses();
							}
							droppedSet = true;
							attemptLoot = false;
							applyResult(monster, setItem);
						}
					}
				}
				if ((attemptLoot) && (!droppedRare)) {
					int dropRoll = MathUtil
							.randomBelow(10000);
					if (dropRoll < eliteRewardRate) {
						Equipment rareItem = Equipment.pickRandomItem(monster.getLevel(), GameData.getPlayerIndex());
						if (rareItem != null) {
							if (MathUtil.randomBelow(100) < 10) {
								rareItem.rollBonuses();
							}
							droppedRare = true;
							attemptLoot = false;
							applyResult(monster, rareItem);
						}
					}
				}
				if (attemptLoot) {
					// The roll passed here already lies below dropRate.
					Equipment pickRandomSpecial = Equipment.pickRandomSpecial(drop);
					if (pickRandomSpecial != null) {
						applyResult(monster, pickRandomSpecial);
						attemptLoot = false;
					}
				}

				if (attemptLoot) {
					int dropRoll = monster.getLevel();
					GameData.getCurrentParty().refresh();
					Equipment pickRandomInSlot = Equipment.pickRandomInSlot(dropRoll, GameData.getPlayerIndex());

					if (pickRandomInSlot != null) {
						if (MathUtil.randomBelow(100) < 10) {
							pickRandomInSlot.rollBonuses();
						}
						applyResult(monster, pickRandomInSlot);
					}
				}
			}
		}
		// dropRate is reused for a fresh roll: when it is below 2500, onEnemyDefeated receives the
		// gold. Exp is granted in every case.
		dropRate = MathUtil.randomBelow(10000);

		// Gold is 10 times and exp 3 times the tier base, each plus a luck bonus. Tier 2 with
		// rollDrop 4 gives gold 20, so 200 before luck.
		gold = 10 * gold + MathUtil.scale(10 * gold,
				100, GameData.getCurrentParty().getLuck());
		exp = 3 * exp + MathUtil.scale(3 * exp, 100,
				GameData.getCurrentParty().getLuck());
		if (dropRate < 2500)
			onEnemyDefeated(monster, gold);
		this.field.gainExp(exp);
	}

	public void onEnemyDefeated(Monster monster, int reward) {
	}

	public void onBattleEnd() {
	}

	/**
	 * Empties and drops the enemy group, hero layer, effect layer and map, and empties the back
	 * layer, then reruns the group, hero and stage hooks. Monsters and UI are not rebuilt, and the
	 * front layer is left as it is. The field is then added to the new enemy group, so
	 * createBattleGroup must reassign enemies.
	 */
	public void restartStage(int toWorldId) {
		System.gc();
		this.cleared = false;

		getRoot().addChild(new MosaicTransition(toWorldId));

		this.cleared = false;

		this.backLayer.removeAllChildren();

		this.enemies.removeAllChildren();
		this.enemies = null;

		this.heroLayer.removeAllChildren();
		this.heroLayer = null;

		this.effectLayer.removeAllChildren();
		this.effectLayer = null;

		this.map.removeAllChildren();
		this.map = null;

		createBattleGroup();
		createBattleHero();
		createBattleStage();

		this.enemies.addChild(this.field);
		this.field.setState(0);
		System.gc();
	}

	public void onAllEnemiesDefeated() {
	}

	public void showItemText(Equipment item) {
		// Placed like the gold text, but with the item's display color as the outline and 16777215
		// as the text color.
		this.effectLayer.addChild(new FloatingText(item.getName(),
				this.field.getX() + MathUtil.randomRange(-16, 16), this.field
						.getY()
						+ MathUtil.randomRange(-16, 16) - 64, MathUtil.randomRange(
						6, 10), item.getDisplayColor(), 16777215));
	}

	public void onMonsterKilled(Monster monster) {
		this.killCount += 1;

		// Elites add 2 plus the grade and other non-boss monsters add 1 plus the grade. Bosses add
		// no score here.
		if (monster.isElite())
			GameData.addScore(2 + GameData.getGrade());
		else if (!monster.isBoss()) {
			GameData.addScore(1 + GameData.getGrade());
		}

		int alive = this.enemies.countAlive();
		// The cleared flag makes onAllEnemiesDefeated fire once per clear, even if more deaths are
		// reported after none are left alive.
		if ((alive <= 0) && (!this.cleared)) {
			onAllEnemiesDefeated();
			this.cleared = true;
		}
	}

	public final void openMainMenu() {
		getRoot().addChild(new FadeTransition(new WorldState()));
	}

	public void onEnter() {
	}

	public final void scrollCamera(int centerX) {
		if (this.cameraBounds == null) {
			// With a 240-wide screen, centerX 100 gives -20, which is clamped to 0, and centerX
			// 500 gives 380, which is clamped to the map's right edge if that edge is smaller. The
			// result is passed to the map as a horizontal offset.
			int scrollX = centerX - (Engine.getInstance().getWidth() >> 1);
			if (scrollX < 0){
			scrollX=0;
			}
			
			if(scrollX>this.map.getRight())
			{
				scrollX=this.map.getRight();
			}
			this.map.moveChildren(scrollX, 0);
		} else {
			int scrollX = centerX - (Engine.getInstance().getWidth() >> 1);

			if (scrollX < this.cameraBounds.x){
			scrollX = this.cameraBounds.x;
			}
			
			if (scrollX > this.cameraBounds.getRight()){
				scrollX = this.cameraBounds.getRight();
			}
			this.map.moveChildren(scrollX, 0);
		}
	}

	public void onBeforeUpdate() {
		// Follows scrollTarget when it is set, and otherwise the hero's getPosition, with no
		// scroll while field is null. Only the x value reaches scrollCamera, and the tick count
		// grows either way.
		if (this.scrollTarget == null) {
			if (this.field != null) {
				int x = this.field.getPosition();
				int y = this.field.getY();
				scrollCamera(x);
			}
		} else {
			int x = this.scrollTarget.getX();
			int y = this.scrollTarget.getY();
			scrollCamera(x);
		}

		elapsedTicks += 1L;
	}

	public void onExit() {
	}

	static short[][] getSizeTable() {
		return sizeTable;
	}

	static void resetElapsed(long ticks) {
		elapsedTicks = 0L;
	}

	static long getElapsedTicks() {
		return elapsedTicks;
	}

	/**
	 * Filled by RewardCheckTask on its own thread and read after join. Entry 0 is checked against
	 * "0", and entry 1 is shown as the message.
	 */
	String[] serverReply;
}
