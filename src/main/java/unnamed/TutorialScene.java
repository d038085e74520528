/*
 * Scripted tutorial stage driven by an integer phase that only setPhase changes. onBeforeUpdate
 * does each phase's per-frame work: curtain sliding, walking, camera panning, and spawning and
 * moving monsters. handleKey decides per phase which input reaches the base World, and paint draws
 * letterbox bars plus the dialogue box and portrait in reading phases. advanceStep pairs the
 * dialogue index step with the phase, and setPhase runs one-time entry actions. createBattleHero
 * needs createBattleGroup to have run first, because heroes and the arrow go into layers that it
 * builds.
 */
package unnamed;

import game.FadeTransition;
import java.util.Vector;

public final class TutorialScene extends World {
	public TutorialScene(int sceneId) {
		super(0);
		// Starts paused with the letterbox open. faction, the party's class id, picks the portrait
		// row, the spawn offsets and the controlled hero.
		paused = true;
		curtainOffset = 0;
		faction = GameData.getCurrentParty().getClassId();
		scrollTarget2 = new Widget();
	}
	
	/**
	 * Indexed by step, which advanceStep raises from 0 up to 8.
	 */
	private static final String[] dialogue = {
			"前方就是艾伦城了，加快脚步，一定要在精灵族赶到之前和城主汇合",

			"小心后方有精灵族的巡逻兵！！",
			
			"穿过森林走小路去艾伦城，不能和他们纠缠！",
			
			"不好被发现了，可恶的精灵。",
			
			"你先走我来挡住他们，这几个精灵还不是我的对手。",
			
			"先熟悉一下操作，基本的操作是：按上下左右或2846键移动，同时按住方向键和数字键可快速移动，以及按确认键或5键攻击，根据提示完成相应的动作吧。",
			
			"现在学到了1个技能，这个技能在快捷键9键上。|在人物头像的下方，有4个技能快捷键栏，分别是9#0*键，可以在技能菜单中学习新的技能和改变技能快捷键。|接下来按9键来使用技能看看！",
			
			"每次升级都能获得3点属性点和1点技能点，你可以用属性点来强化人物的属性和使用技能点来学习新的技能或强化已经学会的技能。|在人物头像右边的就是生命值，魔法值以及经验值的显示。|当生命值达到0之后，就会死亡。当然，为了对应激烈的战斗，可以按3键用血瓶来回复生命，血瓶的数量显示在技能图标右边。当生命值降到50%以下并且血瓶数量不为0的情况下，会自动使用血瓶。|击杀敌人后，就能获得经验值，当经验值达到一定程度就能提升等级。|好了，现在你可以分配属性点并开始实战了，要小心！",

			"这里已经出现精灵的巡逻队，看来大部队就在附近，希望艾伦成没事！",

			"",
	};

	// portrait shown with each dialogue step, per faction
	private static final byte[][] photoIndex = {
		{0, 1, 0, 0, 0, 0, 0, 0, 0, 0},
		{1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 4, 1, 3, 4, 1, 3, 1, 1},
	};
	
	/**
	 * Per-hero x and y offsets added to the spawn point (x 48, y half the entity group height)
	 * when faction is 0; row i belongs to characters[i].
	 */
	private static final int[][] spawnOffsetsSide0 = {
			{0,0},
			{-64,0}
	};
	
	/**
	 * Same offsets for faction 1, with the rows swapped between the heroes.
	 */
	private static final int[][] spawnOffsetsSide1 = {
			{-64,-24},
			{0,0}
	};
	
	/**
	 * Portrait images, chosen through photoIndex[faction][step].
	 */
	private static final String[] photoFiles = {
			"photo0.png",
			"photo1.png",
			"monster_face_6.png",
			"photo_4.png",
	};
	
	
	/**
	 * Height of the top black bar. The bottom bar is twice this, and backLayer is shifted up by
	 * the same amount. It moves in steps of 10 between 0 and 40.
	 */
	private int curtainOffset;
	
	public void onExit() {
	}

	/**
	 * Closes the letterbox by 10 per call and returns true only when already at 40; e.g. from 0,
	 * four calls reach 40 and the fifth returns true.
	 */
	private boolean advanceCurtain() {
		if(curtainOffset < 40) {
			curtainOffset += 10;
			backLayer.setPosition(0, -curtainOffset);
			return false;
		}else {
			return true;
		}
	}

	public void onEnter() {
		super.onEnter();
		commandMenu.setVisible(false);
		statusBar.setVisible(false);
		dialogueBox = new TextPager(dialogue[0], getWidth() - 8, 72);
		dialogueBox.setPosition(4,getHeight() - 80 + 4);
		photoSprite = new ImageWidget(ResourceCache.loadImage(photoFiles[photoIndex[faction][0]]));
		photoSprite.setPosition(0,getHeight() - 80);
		photoSprite.setAnchor(36);
		backdrop.setVisible(false);
	}

	public boolean canFlee() {
		return false;
	}
	private void advanceStep() {
		switch (phase) {
		case 1:
			if(step == 0) {
				step = 1;
				showStep(step);
				setPhase(2);
			}
			break;
		case 2:
			if(step == 1) {
				step = 2;
				showStep(step);
				setPhase(3);
			}
			break;
		case 3:
			setPhase(4);
			break;
			
		case 7:
			if(step == 2) {
				step = 3;
				showStep(step);
				setPhase(8);
			}
			break;
		case 8:
			if(step == 3) {
				step = 4;
				showStep(step);
				setPhase(9);
			}
			break;
		case 9:
			setPhase(10);
			break;
			
		case 11:
			if(step == 4) {
				step = 5;
				showStep(step);
				setPhase(12);
			}
			break;
		case 12:
			setPhase(13);
			break;
			
		case 16:
			if(step == 5) {
				step = 6;
				showStep(step);
				setPhase(17);
			}
			break;
		case 17:
			setPhase(18);
			arrow.setVisible(true);
			break;
			
		case 21:
			if(step == 6) {
				step = 7;
				showStep(step);
				setPhase(22);
			}
			break;
		case 22:
			setPhase(23);
			break;

		case 26:
			if(step == 7) {
				step = 8;
				showStep(step);
				setPhase(27);
			}
			break;	
			
		case 27:
			setPhase(28);
			break;	
		}
	}
	/**
	 * Sets the text and the faction's portrait for the given step, then calls resetSize after the
	 * image change.
	 */
	private void showStep(int step) {
		dialogueBox.setText(dialogue[step]);
		photoSprite.setImage(ResourceCache.loadImage(photoFiles[photoIndex[faction][step]]));
		photoSprite.resetSize();
	}

	
	private TextPager dialogueBox;
	private ImageWidget photoSprite;
	private ArrowSprite arrow;
	
	private int faction;
	private Widget scrollTarget2;
	
	/**
	 * Current script position; the values used are 0 to 28 and 99.
	 */
	private int phase;
	private PlayerUnit[] characters;

	public void createBattleGroup() {
		// Layer placement comes from the first size-table row, plus 8 and minus 16.
		int x = getSizeTable()[0][0] + 8;
		int y = getSizeTable()[0][1] - 16;
		map = new MapDoor(this,0,1,240,320);
		backLayer.addChild(map);
		// The layers go into the last door child, which also gets the torches.
		int childIndex = map.getChildCount() - 1;

		map.getLayer(childIndex).addChild(heroLayer = new Container(0,x,map.getGroup().getWidth(),y));
		// Heroes are later added to enemies as well, so this group's height sets spawn heights and
		// its width sets the walk limits.
		map.getLayer(childIndex).addChild(enemies = new EntityGroup(0,x,map.getGroup().getWidth(),y));
		map.getLayer(childIndex).addChild(effectLayer = new Container(0,x,map.getGroup().getWidth(),y));
		
		addTorches(childIndex);
		
	}
	/**
	 * Counts matching inputs in the direction lesson; phase 4 sets it to 30.
	 */
	private int hitCounter;
	/**
	 * Index of the dialogue line on screen.
	 */
	private int step;

	/**
	 * Creates heroes of type 0 and 1. The one at the party's class id becomes current and the
	 * field, takes the four slot skills and gets the camera. The arrow follows that hero, hidden
	 * until phase 14 or 17 shows it.
	 */
	public void createBattleHero() {
		characters = new PlayerUnit[2];
		for (int i = 0; i < 2; ++i) {
			characters[i] = PlayerUnit.createByType(this,i);
			if(faction == 0)
				characters[i].setPosition(48 + spawnOffsetsSide0[i][0], (enemies.getHeight() >> 1) + spawnOffsetsSide0[i][1]);
			else
				characters[i].setPosition(48 + spawnOffsetsSide1[i][0], (enemies.getHeight() >> 1) + spawnOffsetsSide1[i][1]);

			enemies.addChild(characters[i]);
		}
		
		PlayerUnit.setCurrent(characters[GameData.getCurrentParty().getClassId()]);
		field = characters[GameData.getCurrentParty().getClassId()];
		for (int i = 0; i < 4; i++) {
			field.equipSkill(GameData.getSkillAt(i));
		}
		
		int ox = field.getPosition();
		field.getY();
		scrollCamera(ox);
		
		arrow = new ArrowSprite(field);
		arrow.setVisible(false);
		effectLayer.addChild(arrow);
		
	}
	
	/**
	 * Stores the phase and runs its one-time entry actions. Other values only change the field and
	 * leave the work to onBeforeUpdate and handleKey.
	 */
	private void setPhase(int phase) {
		this.phase = phase;
		switch (phase) {
		// The camera follows a separate widget placed on the hero, so onBeforeUpdate can pan it
		// away and back without moving the hero.
		case 4:
			for (int i = 0; i < 2; i++) {
				characters[i].setAnchor(2);
			}
			
			setScrollTarget(scrollTarget2);
			scrollTarget2.setPosition(field.getX(), field.getY());
			break;
		// Confines the camera and the hero's movement to rectangles that start 120 left of the
		// hero, then shows the arrow and HUD for the movement lesson.
		case 14:
			setCameraBounds(new Rect(field.getX() - 120, 0,0,enemies.getHeight()));
			field.setMoveBounds(new Rect(field.getX() - 120, 0,field.getX() + 100,enemies.getHeight()));
			setScrollTarget(field);			
			arrow.setVisible(true);
			commandMenu.setVisible(true);
			statusBar.setVisible(true);
			break;
		// Both factions get the same result: skill 0 is learned, set in slot 0 and equipped.
		case 19:
			switch (faction) {
			case 0:
				GameData.getSkillAt(0).setLearned(1);
				GameData.setSkillSlot(GameData.getSkillAt(0), 0);
				field.equipSkill(GameData.getSkillAt(0));
				
				break;
			case 1:
				GameData.getSkillAt(0).setLearned(1);
				GameData.setSkillSlot(GameData.getSkillAt(0), 0);
				field.equipSkill(GameData.getSkillAt(0));
				
				break;
			}
			break;
		// Below level 2 the hero is reset before the dialogue advances, as in 7, 11, 16 and 26.
		case 21:
			if(GameData.getCurrentParty().getLevel() < 2) {
				field.reset();
			}
			advanceStep();
			break;
			
		case 7:
		case 11:
		case 16:
		case 26:
			advanceStep();
			break;
		// Clears the camera and movement limits, wakes every spawned monster and opens the main
		// menu screen on the root.
		case 24:
			setCameraBounds(null);
			field.setMoveBounds(null);
			Vector monsters = enemies.getEntities();
			for (int i = 0; i < monsters.size(); i++) {
				Monster m = (Monster) monsters.elementAt(i);
				m.setActive(true);
			}
			backdrop.setVisible(true);
			getRoot().addChild(new MainMenuScreen(null, 0));
			statusBar.setVisible(true);
			break;
		case 99:
			GameData.setTutorialDone(true);
			getRoot().addChild(new FadeTransition(new CoverScreen()));
			break;
		}
	}
	
	/**
	 * Many cases end by calling setPhase, so the next frame runs the next case.
	 */
	public void onBeforeUpdate() {
		super.onBeforeUpdate();
		switch (phase) {
		// After the curtain closes, both heroes walk right 4 per frame until hero 0 reaches x 360.
		case 0:
			if(advanceCurtain()) {
				for(int i=0; i < 2; ++i) {
					characters[i].walk(4, 0);
				}
				if(characters[0].getX() >= 360) {
					setPhase(1);
				}
			}
			break;
		case 1:
		case 2:
		case 3:
		case 8:
		case 9:
		case 12:
		case 17:
		case 22:
		case 27:
			dialogueBox.update();
			break;
			
		case 4://打开滚屏
			// Pans the widget left 20 per frame until it reaches the group's raw x, then spawns
			// four monsters once and moves to phase 5.
			if(scrollTarget2.getX() > enemies.getRawX()) {
				scrollTarget2.move(-20,0);
			}else {
			
			int countPerLevel = 1;
			int range = 80;
			int x = enemies.getRawX() - range;
			int defaultLevel = 1;
			MonsterData data = GameTables.monsters[0];
			
			
			// Stats are the first monster entry times 10000 fed through the curves, and only index
			// 0 of each curve is used.
			long[] hps = Monster.timedCurve(data.hp * 10000, data.exp * 10000, defaultLevel, countPerLevel);
			long[] attacks = Monster.expCurve(data.attack * 10000, data.attackSpeed * 10000, defaultLevel, countPerLevel);
			long[] defenses = Monster.linearCurve(data.defense * 10000, data.moveSpeed * 10000, defaultLevel, countPerLevel);
			for(int j = 0; j < 4; j++)	{
				Monster m = null;
				m = Monster.create(this,3,1);
				m.setStats(defaultLevel, hps[0], attacks[0], defenses[0]);
				// The first monster stands 80 left of the raw x at mid height and begins at once.
				// The others stand 40 further left, at -30, 0 and +30 from mid height.
				if(j == 0) {
					m.setPosition(x, enemies.getHeight() / 2);
					m.begin();
				}else {
					m.setPosition(x - 40 ,enemies.getHeight() / 2 - 30 + (j - 1) * 30 );
					
				}
				m.setAnchor(0);
				m.setActive(false);
				
				m.divideStats(4);
				
				enemies.addChild(m);
			}
			setPhase(5);
			hitCounter = 30;

			}
			break;
		// Idle monsters (mode 0) go to mode 1 with step size 2. Once any monster's x is exactly
		// 120, all are set back to mode 0 and the phase becomes 6.
		case 5:
			boolean attack = false;
			Vector monsters = enemies.getEntities();
			for (int i = 0; i < monsters.size(); i++) {
				Monster m = (Monster) monsters.elementAt(i);
				if(m.getMode() == 0) {
					m.setMode(1);
				}
				if(m.getMode() == 1) {
					m.setStepSize(2);
				}
				if(m.getX() == 12 * 10) {
					attack = true;
				}
			}
			if(attack) {
				Vector monsters2 = enemies.getEntities();
				for (int i = 0; i < monsters2.size(); i++) {
					Monster m = (Monster) monsters2.elementAt(i);
					m.setMode(0);
					setPhase(6);
				}
			}
			break;
		// Pans the widget right until it is 280 short of the group width, then starts the phase-7
		// dialogue.
		case 6:
			if(scrollTarget2.getX() < enemies.getWidth() - 280) {
				scrollTarget2.move(20,0);
			}else {
				setPhase(7);				
			}
			break;

		// The hero not being controlled walks right. The parent check makes its removal and the
		// move to phase 11 happen once.
		case 10:
			for (int i = 0; i < 2; i++) {
				if(i != faction) {
					characters[i].walk(4, 0);					
					if(characters[i].getX() > enemies.getWidth() - 40 && characters[i].getParent() != null) {
						enemies.removeChild(characters[i]);
						setPhase(11);
					}
				}
			}
			break;
		// Opens the letterbox 10 per frame, then moves to 14, 19 or 24.
		case 13:
		case 18:
		case 23:
			boolean achieved = true;
			if(curtainOffset>0) {
				achieved = false;
				curtainOffset -= 10;
				backLayer.setPosition(0, -curtainOffset);
			}
			if(achieved) {
				setPhase(phase + 1);
			}
			break;
		// Waits for hero state 0 and a closed letterbox before moving on to 16, 21 or 26.
		case 15:
		case 20:
		case 25:
			if(field.getState() == 0 && advanceCurtain()) {
				setPhase(phase + 1);
			}
			break;
		// Phase 99 has no case here, so the walk stops once the tutorial is marked done.
		case 28:
			field.walk(4,0);
			if(field.getX() > enemies.getWidth() - 16){
				setPhase(99);
			}
			break;
		}
	}
	
	/**
	 * Defeating all enemies jumps to 25, which closes the letterbox before the last dialogue.
	 */
	public void onAllEnemiesDefeated() {
		setPhase(25);
	}
	
	/**
	 * Reloads the tutorial with id -1; started stops repeated calls from stacking transitions.
	 */
	public void onPlayerDefeated() {
		if(!started) {
			getRoot().addChild(new FadeTransition(new unnamed.SceneLoader(-1, 0)));
			started = true;
		}
	}
	
	/**
	 * Returning false swallows the input, and only the default case passes everything to World.
	 */
	public boolean handleKey(int type, int param) {
		switch (phase) {
		case 0:
		case 4:
		case 5:
		case 6:
		case 7:
		case 10:
		case 11:
		case 13:
		case 15:
		case 16:
		case 18:
		case 20:
		case 21:
		case 23:
		case 25:
		case 26:
		case 28:
			return false;
		case 1:
		case 2:
		case 3:
		case 8:
		case 9:
		case 12:
		case 17:
		case 22:
		case 27:
			// A type-1 event with param 16, 32 or 16384 turns the page, or advances the script
			// once the pager is done; it is still not passed on.
			if(type == 1 && (param == 16 || param == 32 || param == 16384)) {
				if(dialogueBox.isDone()) {
					advanceStep();
				}else{
					dialogueBox.advancePage();
				}
			}
			return false;
		

		case 14:
			// the arrow asks for one direction after another; each has to be held before the next one shows
			if(type == 2) {
				switch(param){
				case 1:
				case 2:
				case 4:
				case 8:
				case 16:
				case 2048:
				case 8192:
				case 16384:
				case 32768:
				case 131072:
				// Each arrow sequence needs its own params. From 0, ten matches raise hitCounter
				// to 10 and the eleventh moves the arrow on and resets the counter. Because phase
				// 4 leaves hitCounter at 30, the first match at sequence 0 moves on at once.
				switch(arrow.getSequence()){
				case 0:
					if(param == 4 || param == 8192){
						if(hitCounter < 10){
							hitCounter ++;
						}else{
							arrow.setSequence(1);
							hitCounter = 0;
						}
					}
					break;
				case 1:
					if(param == 8 || param == 32768){
						if(hitCounter < 10){
							hitCounter ++;
						}else{
							arrow.setSequence(2);
							hitCounter = 0;
						}
					}
					break;
				case 2:
					if(param == 2 || param == 131072){
						if(hitCounter < 10){
							hitCounter ++;
						}else{
							arrow.setSequence(3);
							hitCounter = 0;
						}
					}
					break;
				case 3:
					if(param == 1 || param == 2048){
						if(hitCounter < 10){
							hitCounter ++;
						}else{
							arrow.setSequence(4);
							hitCounter = 0;
						}
					}
					break;
				// A single matching event finishes the lesson, hides the arrow and moves to phase
				// 15.
				case 4:
					if(param == 16 || param == 16384){
						arrow.setSequence(5);
						arrow.setVisible(false);
						hitCounter = 0;
						setPhase(15);
						
					return super.handleKey(type, param);						
					}
					break;
				}
					// Listed codes reach World, so the hero still moves during the lesson.
					return super.handleKey(type, param);
				}
			}
			return false;
		// Only type-1 param 262144 ends this phase, and that event also goes to World. Listed
		// type-2 codes pass through so the hero can still move.
		case 19:
			
			if(type == 1) {
				if(param == 262144){
					arrow.setVisible(false);
					setPhase(20);
					return super.handleKey(type, param);
				}
			}else if(type == 2) {
				switch(param){
				case 1:
				case 2:
				case 4:
				case 8:
				case 16:
				case 2048:
				case 8192:
				case 16384:
				case 32768:
				case 131072:
					return super.handleKey(type, param);
				}
			}
			return false;
		default: return super.handleKey(type, param);
		}
	}

	/**
	 * At full close the top bar is 40 high and the bottom bar 80. The bottom bar covers the strip
	 * where onEnter placed the dialogue box and portrait.
	 */
	public void paint(Graphics2 g) {
		super.paint(g);
		g.setColor(0x000000);
		g.fillRect(0,0,getWidth(),curtainOffset);
		g.fillRect(0,getHeight() - (curtainOffset<<1),getWidth(),curtainOffset<<1);
		switch (phase) {
		case 1:
		case 2:
		case 3:
		case 8:
		case 9:
		case 12:
		case 17:
		case 22:
		case 27:
			dialogueBox.paint(g);
			photoSprite .paint(g);
			break;
		}
	}
	
}
