/*
 * Runs one battle room of a puzzle-map session: it builds the map and its layers, places the hero
 * by tile, spawns monsters from precomputed stat curves, and places gates by the tile's door
 * directions. Confirm moves the player through a gate or closes the portal, and battle end
 * advances story progress and resets the room. Drops are recorded in the ActorList with the room
 * cursor, so restartStage can show uncollected ones again in the room it moves to.
 * createBattleGroup must run before the hero, stage and monster builders, because they use its map
 * and entity group, and monsters need the hero to exist already.
 */
package unnamed;

import game.FadeTransition;

public final class StageScene
  extends World
{
  /**
   * Field initializers run after the World constructor returns, so stageId must already be
   * set by it.
   */
  private PuzzleMap session  = new PuzzleMap(this, GameTables.stageProfiles[this.stageId].group, (byte) 0);
  /**
   * Survives room changes. restartStage rebuilds sprites for entries whose position matches the
   * new cursor, and the pickup handlers remove entries once they are collected.
   */
  private ActorList actors   = new ActorList();
  /**
   * Holds one gate per entry in the current tile's direction table. createBattleStage rebuilds it
   * and restartStage sets it to null, so onConfirm and onAllEnemiesDefeated need it rebuilt before
   * they run.
   */
  private TeleportGate[] gates;
  /**
   * Set by onEnter, 80 pixels beside the hero. It is null until then, which onConfirm checks for.
   */
  private TeleportPortal portal;
  
  /**
   * location and index pick the tile group handed to World. The loop then loads, before any
   * monster exists, the sprite images for every enemy the stage lists.
   */
  public StageScene(int location, int index)
  {
    super(MapNode.tileGroups[location][index]);
	
    // One image load per listed enemy id, duplicates included, for the sprite set of that enemy's tier.
    byte[] enemies = GameTables.stageProfiles[this.stageId].values;
    for (int i = 0; i < enemies.length; i++) {
      ResourceCache.getSpriteSet(GameTables.monsterSprites[(GameTables.monsters[enemies[i]]).tier].spritePath).loadImage();
    }
  }

  public final void tick() {}
  
  /**
   * Clears the session reference before the parent's teardown. The session must not be used after
   * this.
   */
  protected final void clearParent(Container container) { this.session = null;
    super.clearParent(container);
  }
  
  /**
   * Acts only while the hero's state is 0. A gate holding the hero restarts the stage toward that
   * gate's direction, and a portal holding the hero is closed. If neither applied, the hero's idle
   * handler runs.
   */
  public final void onConfirm()
  {
    boolean flag = true;
    if (getField().getState() == 0) {
      for (int i = 0; i < this.gates.length; i++) {
        if (this.gates[i].isPlayerInside()) {
          flag = false;
          restartStage(this.gates[i].getDirection());
        }
      }
      if ((this.portal != null) && (this.portal.isPlayerInside())) {
        this.portal.close();
        flag = false;
      }
    }
    if (flag) {
      this.field.onIdle();
    }
  }  

  public final void onExit()
  {
    super.onExit();
  }
  
  public final void createBattleGroup()
  {
    // Restarts the elapsed timer that onBattleEnd later stores as the stage time.
    resetElapsed(0L);
	
    byte bs = GameTables.stageProfiles[this.stageId].level;
    System.out.println("bs == " + bs);
	
    // The battle layers start 8 pixels below the size table's first value and are 16 pixels
    // shorter than its second. For example, values 40 and 200 give y 48 and height 184.
    int n = getSizeTable()[bs][0] + 8;
    int n2 = getSizeTable()[bs][1] - 16;
	
    this.map = new MapDoor(this, bs, this.session.getTile(), 240, 320);
    this.backLayer.addChild((Widget) this.map);
	
    // The last layer (child count minus one) gets the torches and all three battle containers.
    int numLayers = (this.map.getChildCount() - 1);
	
    addTorches(numLayers);
	
    // The containers are added as hero layer, then the entity group, which holds the player as
    // well as the monsters, then the effect layer.
    this.map.getLayer(numLayers).addChild((Widget) (this.heroLayer = new Container(0, n, this.map.getGroup().getWidth(), n2)));
    this.map.getLayer(numLayers).addChild((Widget) (this.enemies = new EntityGroup(0, n, this.map.getGroup().getWidth(), n2)));
    this.map.getLayer(numLayers).addChild((Widget) (this.effectLayer = new Container(0, n, this.map.getGroup().getWidth(), n2)));
  }

  public final void createBattleHero() {
	
    // The player unit is created only once and then reused across restarts. The four equip-slot
    // skills are equipped again on every call.
    if (this.field == null) {
      this.field = PlayerUnit.create(this);
      this.enemies.addChild(this.field);
    }
	
    for (int i = 0; i < 4; i++) this.field.equipSkill(GameData.getEquipSkill(i));
    // Start position depends on the tile: the left edge at 24, the mirrored right edge with anchor
    // 2, 60 above the bottom, the centre, or top centre at y 12. Other tiles leave the position as
    // it was. For example, a 240 by 184 group with tile 2 gives (216, 92).
    switch (this.session.getTile()) {
      case 1:
      case 16:
        this.field.setPosition(24, this.enemies.getHeight() >> 1);
        break;
      case 2:
      case 17:
        this.field.setPosition(this.enemies.getWidth() - 24, this.enemies.getHeight() >> 1);
        this.field.setAnchor(2);
        break;
      case 3:
      case 18:
        this.field.setPosition(24, this.enemies.getHeight() - 60);
        break;
      case 4:
      case 19:
        this.field.setPosition(24, this.enemies.getHeight() - 60);
        break;
      case 5:
      case 7:
      case 10:
      case 12:
      case 13:
      case 20:
      case 22:
      case 25:
      case 27:
      case 28:
        this.field.setPosition(this.enemies.getWidth() >> 1, this.enemies.getHeight() >> 1);
    break;
      case 8:
      case 23:
        this.field.setPosition(this.enemies.getWidth() >> 1, 12);
        break;
      default:
        break;
    }
    // The position is read before getY and then used to scroll the camera.
    int playerX = this.field.getPosition();
    this.field.getY();
    scrollCamera(playerX);
  }

  public final void createBattleMonsters() {
    int tableIndex = GameTables.stageProfiles[this.stageId].values.length;
    // The level window shifts by 60 per player index. For example, minValue 10, maxValue 20 and
    // index 1 give offset 70 and limit 80, and curves are indexed by level minus offset.
    int offset = GameTables.stageProfiles[this.stageId].minValue + GameData.getPlayerIndex() * 60;
    int limit = GameTables.stageProfiles[this.stageId].maxValue + GameData.getPlayerIndex() * 60;
    byte[] enemies = GameTables.stageProfiles[this.stageId].values;
    // The inner arrays allocated here are replaced by the arrays that the Monster curve helpers
    // return in the loop.
    long[][] hpCurves = new long[tableIndex][limit - offset];
    long[][] attackCurves = new long[tableIndex][limit - offset];
    long[][] defenseCurves = new long[tableIndex][limit - offset];
    for (int i = 0; i < tableIndex; i++) {
      byte enemyId = enemies[i];
      MonsterData data = GameTables.monsters[enemyId];
      
	  // Each base value is multiplied by 10000 before its curve is built. Attack and attack speed
	  // are cast to long after that scaling.
	  hpCurves[i] = Monster.timedCurve(data.hp * 10000, data.exp * 10000, offset, limit);
      attackCurves[i] = Monster.expCurve((long) (data.attack * 10000), (long) (data.attackSpeed * 10000), offset, limit);
      defenseCurves[i] = Monster.linearCurve(data.defense * 10000, data.moveSpeed * 10000, offset, limit);
    }
    if (!this.session.isSolved()) {
      // A room has five spawn slots, but stage 15's goal room has only one.
      int spawnCount = 5;
      int heroX = -1;
      int heroY = -1;
      if (this.stageId == 15) {
        if (this.session.atGoal()) {
          spawnCount = 1;
        }
      }
      // heroX picks at random the slot that may be promoted, and heroY the slot that becomes the
      // goal-room boss. Both stay -1 (no slot) outside those rooms.
      if (this.session.onPiece()) {
        heroX = MathUtil.randomBelow(spawnCount);
      }
      if (this.session.atGoal()) {
        heroY = MathUtil.randomBelow(spawnCount);
      }
      for (int hero = 0; hero < spawnCount; hero++) {
        // This slot reads index 4 of the stage values and of the curves, so the stage must list at
        // least five enemies.
        if (hero == heroY) {
          // the stage's fifth enemy spawns at the highest level
          int enemyIndex = 0;
          byte enemyId = GameTables.stageProfiles[this.stageId].values[4];
          // The boss always takes the top of the window, which equals limit.
          int level = GameTables.stageProfiles[this.stageId].maxValue + 
			  GameData.getPlayerIndex() * 60;
          int timeIdx = level - offset;
          Monster monster = Monster.create(this, enemyId, level);
          monster.setStats(level, hpCurves[4][timeIdx], attackCurves[(
            4)][timeIdx], defenseCurves[4][timeIdx]);
          // Tile 0 picks left or right with even odds. Other listed tiles fix the boss at x 32,
          // width minus 32, or the centre, and unlisted tiles leave it where it is.
          switch (this.session.getTile()) {
            case 0:
              if (MathUtil.randomBelow(2) == 0)
                monster.setPosition(32, this.enemies.getHeight() >> 1);
              else {
                monster.setPosition(this.enemies.getWidth() - 32, this.enemies.getHeight() >> 1);
              }
              break;
            case 1:
            case 6:
            case 11:
            case 15:
              monster.setPosition(32, this.enemies.getHeight() >> 1);
              break;
            case 2:
            case 7:
            case 13:
              monster.setPosition(this.enemies.getWidth() - 32, this.enemies.getHeight() >> 1);
              break;
            case 8:
            case 10:
            case 12:
              monster.setPosition(this.enemies.getWidth() >> 1, this.enemies.getHeight() >> 1);
              break;
            default:
              break;
          }
          // The boss gets divideStats(2), while ordinary monsters get 4.
          monster.divideStats(2);
          this.enemies.addChild(monster);
        } else {
          int enemyIndex = 0;
          // Slots 0 and 1 both use the first listed enemy, and slots 2 to 4 use the second to
          // fourth. The fifth enemy is therefore used only by the boss slot.
          switch (hero) {
            case 2:
              enemyIndex = 1;
              break;
            case 3:
              enemyIndex = 2;
              break;
            case 4:
              enemyIndex = 3;
              break;
            default:
              enemyIndex = 0;
          }
          byte enemyId = GameTables.stageProfiles[this.stageId].values[enemyIndex];
          // The level is random within the stage's range and shifted by 60 per player index, like
          // offset.
          int level = MathUtil.randomRange(GameTables.stageProfiles[this.stageId].minValue, GameTables.stageProfiles[this.stageId].maxValue ) + GameData.getPlayerIndex() * 60;
          int timeIdx = level - offset;
          Monster monster = Monster.create(this, enemyId, level);
          monster.setStats(level, hpCurves[enemyIndex][timeIdx], attackCurves[(
            enemyIndex)][timeIdx], defenseCurves[enemyIndex][timeIdx]);
          // A monster right of the player gets anchor 2, the same anchor a hero starting on the
          // right side uses.
          if (this.field.getX() < monster.getX())
            monster.setAnchor(2);
          else {
            monster.setAnchor(0);
          }
          monster.divideStats(4);
          this.enemies.addChild(monster);
          // In the goal room ordinary monsters start with 1000000 respawns, elsewhere with 0.
          if (this.session.atGoal())
            monster.setRespawns(1000000);
          else {
            monster.setRespawns(0);
          }
          // Only the slot picked by heroX is promoted, and only on a 30-in-100 roll.
          if ((hero == heroX) && 
            (MathUtil.randomBelow(100) < 30))
            monster.promote();
        }
      }
    }
  }

  public final void createBattleStage()
  {
    // Whether the room is already solved is passed to every gate built here.
    boolean flag = this.session.isSolved();
    // Direction 0 places a gate at the top door, 1 at the bottom door just below the group, 2 on
    // the left edge and 3 on the right edge. Top and bottom gates are 80 by 20 and side gates are
    // 20 by 80.
    byte[] dirs = MapDoor.dirTable[this.session.getTile()];
    System.out.println("d.length == " + dirs.length);
    this.gates = new TeleportGate[dirs.length];
	
    for (int i = 0; i < this.gates.length; i++) {
      switch (dirs[i]) {
        case 0:
          getHeroLayer().addChild((Widget) (this.gates[i] = new TeleportGate(this, dirs[i], this.map.getTopDoorX() - 40, 0, 80, 20, flag)));
          break;
        case 1:
          getHeroLayer().addChild((Widget) (this.gates[i] = new TeleportGate(this, dirs[i], this.map.getBottomDoorX() - 40, this.enemies.getHeight() + 10, 80, 20, flag)));
          break;
        case 2:
          getHeroLayer().addChild((Widget) (this.gates[i] = new TeleportGate(this, dirs[i], 20, 5, 20, 80, flag)));
          break;
        case 3:
          getHeroLayer().addChild((Widget) (this.gates[i] = new TeleportGate(this, dirs[i], this.enemies.getWidth() - 20, 5, 20, 80, flag)));
        default:
      }
    }
	
    // Story state 77 in stage 23's goal room shows the story screen and sets state 2. handleKey
    // only handles its own key in state 0.
    if ((GameData.getStoryProgress().getStoryState() == 77) && (this.stageId == 23)) {
      if (this.session.atGoal()) {
        addChild((Widget) new MojingScreen(this, GameData.getStoryProgress().getStoryState()));
        this.state = 2;
      }
    }
  }

  public final void onMonsterKilled(Monster monster)
  {
    super.onMonsterKilled(monster);
  }

    public final void onEnter()
  {
    super.onEnter();
	// Works as a flag for all stages together: it starts at 1 and becomes 0 if any stage scores
	// below 80.
	byte playerEquip = 1;


    // The score stored for this stage comes from the solved and total tile counts, with 100 as the
    // scale.
    GameData.getPurse().setScore(this.stageId, MathUtil.scale(this.session.countSolved(), this.session.countTiles(), 100));

    // every stage needs a score of at least 80
    for (int segment = 0; segment < MapNode.stageDescriptions.length; segment++) {
      if (GameData.getPurse().getScore(segment) < 80)
      {
        playerEquip = 0;
      }
    }
    // When every stage passes and the quest is not done, offline play gets a network prompt and
    // online play runs the check task.
    if ((playerEquip != 0) && (!GameData.isQuestDone()))
    {
      if (!NetService.isOnline()) {
        getRoot().addChild((Widget) new NetworkPromptScreen(7));
      } else {
        // The task runs on its own thread, and it is joined so that it has filled serverReply
        // before it is read. Replies longer than 8 characters are split after the
        // eighth into two message lines; 12 characters become lines of 8 and 4.
        StartupCheckTask task = new StartupCheckTask(this);
        Thread thread = new Thread(task);
        thread.start();
        try {
          thread.join();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        String[] ledgerLines;
        if (serverReply[1].length() > 8) {
          ledgerLines = new String[] { 
            serverReply[1].substring(0, 8), 
            serverReply[1].substring(8, serverReply[1].length()) };
        }
        else ledgerLines = new String[] { serverReply[1] };
        MessageBox messageBox = new MessageBox(ledgerLines);
        messageBox.resetTimer(1000);
        getRoot().addChild(messageBox);
      }
    }
    // State 74 in stage 22 hands over to a faded cover screen and returns early, so no new portal
    // is placed.
    if ((GameData.getStoryProgress().getStoryState() == 74) && (this.stageId == 22)) {
      getRoot().addChild(new FadeTransition(new CoverScreen()));
      return;
    }
    // The portal goes 80 pixels toward the room centre: right of a hero in the left half, left
    // otherwise. For example, width 240 and hero x 50 put it at 130.
    if (getField().getX() < this.enemies.getWidth() >> 1) {
      getHeroLayer().addChild((Widget) (this.portal = new TeleportPortal(this, getField().getX() + 80, 
        this.enemies.getHeight() >> 1, 55, 17)));
    } else
      getHeroLayer().addChild((Widget) (this.portal = new TeleportPortal(this, getField().getX() - 80, 
        this.enemies.getHeight() >> 1, 55, 17)));
  }

  public final void onBattleEnd()
  {
    // The score gained is 3 plus the current grade.
    GameData.addScore(3 + GameData.getGrade());
	
    GameData.getPurse().setTime(this.stageId, getElapsedTicks());
	
    // In story states 1, 8, 23, 51 and 83, one matching stage shows the story screen and enters
    // state 2 instead of finishing. Any other combination marks the room solved and calls
    // resetState at once.
    switch (GameData.getStoryProgress().getStoryState())
    {
    case 1:
      if (this.stageId == 0) {
        addChild((Widget) new MojingScreen(this, GameData.getStoryProgress().getStoryState()));
        this.state = 2;
      } else {
        onAllEnemiesDefeated();
        resetState();
      }
      break;
    case 8:
      if (this.stageId == 2)
      {
        addChild((Widget) new MojingScreen(this, GameData.getStoryProgress().getStoryState()));
        this.state = 2;
      }
      else
      {
        onAllEnemiesDefeated();
        resetState();
      }
      break;
    case 23:
      if (this.stageId == 7)
      {
        addChild((Widget) new MojingScreen(this, GameData.getStoryProgress().getStoryState()));
        this.state = 2;
      }
      else
      {
        onAllEnemiesDefeated();
        resetState();
      }
      break;
    case 51:
      if (this.stageId == 15)
      {
        addChild((Widget) new MojingScreen(this, GameData.getStoryProgress().getStoryState()));
        this.state = 2;
      }
      else
      {
        onAllEnemiesDefeated();
        resetState();
      }
      break;
    case 83:
      if (this.stageId == 28)
      {
        addChild((Widget) new MojingScreen(this, GameData.getStoryProgress().getStoryState()));
        this.state = 2;
      }
      else
      {
        onAllEnemiesDefeated();
        resetState();
      }
      break;
    default:
      onAllEnemiesDefeated();
      resetState();
    }
    // Every branch ends by adding the score submit screen.
    getRoot().addChild((Widget) new ScoreSubmitScreen());
  }
  
  public final void showItemText(Equipment item)
  {
    // Only while the hero's state is 0 is the item shown and removed from the drop list, so it
    // will not reappear when the room is entered again.
    if (getField().getState() == 0)
    {
      super.showItemText(item);
      this.actors.removeItemFor(item);
    }
  }
  public final void onRewardGained(DropItem proj) {
    // Same rule for gold: it is collected and removed from the list only while the hero's state is
    // 0.
    if (getField().getState() == 0)
    {
      super.onRewardGained(proj);
      this.actors.removeGoldDrop(proj);
    }
  }
  public final void onAllEnemiesDefeated() {
    this.session.markSolved();
    // The goal room keeps its gates inactive, and every other solved room opens them.
    if (!this.session.atGoal()) {
      for (int i = 0; i < this.gates.length; i++) {
        this.gates[i].activate();
      }
    }
    GameData.getPoints();
  }

  public final void restartStage(int direction) {
    // The cursor moves first, so hero placement, the new monsters and drop matching all use the
    // room being entered.
    this.session.moveCursor(direction);
    this.gates = null;
    super.restartStage(direction);
	
    // The hero enters on the side opposite the gate used. Leaving by the top (0) puts it at the
    // bottom door 12 above the bottom, leaving by the bottom puts it at the top door at y 12, and
    // the sides place it 16 pixels in from the opposite edge.
    switch (direction) {
      case 0:
        this.field.setPosition(this.map.getBottomDoorX(), this.enemies.getHeight() - 12);
        break;
      case 1:
        this.field.setPosition(this.map.getTopDoorX(), 12);
        break;
      case 2:
        this.field.setPosition(this.enemies.getWidth() - 16, this.enemies.getHeight() >> 1);
        this.field.setAnchor(2);
        break;
      case 3:
        this.field.setPosition(16, this.enemies.getHeight() >> 1);
        this.field.setAnchor(0);
    }
    int playerX = this.field.getPosition();
    this.field.getY();
    scrollCamera(playerX);
	
    // Monsters are spawned after the hero is placed, because their anchors compare against the
    // hero's x.
    createBattleMonsters();
	
    // Uncollected drops recorded in this room are rebuilt from the list. The entries stay in the
    // list until the pickup handlers remove them.
    for (int i = 0; i < this.actors.itemCount(); i++) {
      LootDrop loot = this.actors.getItem(i);
      if (loot.matchesPosition(this.session.getCursor())) {
        this.enemies.addChild((Widget) new Harvester(this, loot));
      }
    }
	
    for (int i = 0; i < this.actors.goldDropCount(); i++) {
      DropItem proj = this.actors.getGoldDrop(i);
      if (proj.matchesPosition(this.session.getCursor())) {
        this.enemies.addChild(new RewardSprite(this, proj));
      }
    }
  }
  
  /**
   * Scatters the drop by up to 32 pixels across and 16 down, tags it with the current room cursor
   * and records it for restartStage. The caller's point is changed in place and, unlike gold, is
   * not clamped.
   */
  public final void onPickup(Point enemy_pos, Equipment item)
  {
    Point dest = this.session.getCursor();
    enemy_pos.x += MathUtil.randomRange(-32, 32);
    enemy_pos.y += MathUtil.randomRange(-16, 16);
	
    LootDrop loot = new LootDrop(item, dest, enemy_pos);
	
    this.enemies.addChild((Widget) new Harvester(this, loot));
	
    this.actors.addItem(loot);
  }
  
  public final void onEnemyDefeated(Monster enemy, int gold)
  {
    Point dest = this.session.getCursor();
	
    Point endpoint = enemy.toPoint((Point) null);
	
	endpoint.x = (endpoint.x + MathUtil.randomRange(-32, 32));
    endpoint.y += MathUtil.randomRange(-16, 16);
	
    // Gold is kept 8 pixels inside the battle group. For example, width 240 turns x 236 into 232.
    if (endpoint.x < 8) endpoint.x = 8;
    if (endpoint.x > getBattleGroup().getWidth() - 8) endpoint.x = (getBattleGroup().getWidth() - 8);
	
    if (endpoint.y < 8) endpoint.y = 8;
    if (endpoint.y > getBattleGroup().getHeight() - 8) endpoint.y = (getBattleGroup().getHeight() - 8);
	
    DropItem proj = new DropItem(gold, dest, endpoint);
	
    this.enemies.addChild(new RewardSprite(this, proj));
    this.actors.addGoldDrop(proj);
  }
  
  public final boolean handleKey(int keyCode, int keyAction) {
	
    // In state 0, key 1 with action 65536 opens the room select panel and returns false without
    // reaching World. Every other key goes to World's handler.
    switch (this.state) {
		
      case 0:
		
        switch (keyCode) {
          case 1:
        if (keyAction == 65536) {
              getRoot().addChild((Widget) new RoomSelectPanel(this.session));
              return false;
            }
            break;
          }
    }
	
    return super.handleKey(keyCode, keyAction);
  }
  
  public final void resetState()
  {
    // Returns the scene to state 0, the state that handleKey and the story checks treat as normal
    // play.
    this.state = 0;
	
    this.hasPartner = true;
	
    // Each listed story state advances only for particular stages, either by completing a stage
    // slot or by stepping the state by one. For example, state 16 in stage 4 completes slot (3,
    // 1), while state 8 completes (2, 0) in any stage.
    switch (GameData.getStoryProgress().getStoryState()) {
      case 8:
        GameData.getStoryProgress().completeStage(2, 0);
        break;
      case 16:
        if (this.stageId == 3)
        {
          GameData.getStoryProgress().completeStage(3, 0);
        }
        else if (this.stageId == 4)
        {
          GameData.getStoryProgress().completeStage(3, 1);
        }
        break;
      case 18:
        if (this.stageId == 5) {
          GameData.getStoryProgress().setStoryState(GameData.getStoryProgress().getStoryState() + 1);
        }
        break;
      case 23:
        if (this.stageId == 6) {
          GameData.getStoryProgress().completeStage(4, 0);
        }
        break;
      case 28:
        if (this.stageId == 8) {
          GameData.getStoryProgress().completeStage(5, 0);
        }
        else if (this.stageId == 9) {
          GameData.getStoryProgress().completeStage(5, 1);
        }
        break;
      case 29:
        if (this.stageId == 10) {
          GameData.getStoryProgress().setStoryState(GameData.getStoryProgress().getStoryState() + 1);
        }
        break;
      case 37:
        if (this.stageId == 11) {
          GameData.getStoryProgress().completeStage(6, 0);
        }
        else if (this.stageId == 12) {
          GameData.getStoryProgress().completeStage(6, 1);
        }
        else if (this.stageId == 13) {
          GameData.getStoryProgress().setStoryState(GameData.getStoryProgress().getStoryState() + 1);
        }
        break;
      case 43:
        if (this.stageId == 14) {
          GameData.getStoryProgress().setStoryState(GameData.getStoryProgress().getStoryState() + 1);
        }
        break;
      case 58:
        if (this.stageId == 16) {
          GameData.getStoryProgress().completeStage(7, 0);
        }
        else if (this.stageId == 17) {
          GameData.getStoryProgress().completeStage(7, 1);
        }
        break;
      case 59:
        if (this.stageId == 18) {
          GameData.getStoryProgress().setStoryState(GameData.getStoryProgress().getStoryState() + 1);
        }
        break;
      case 65:
        if (this.stageId == 19) {
          GameData.getStoryProgress().completeStage(8, 0);
        }
        else if (this.stageId == 20) {
          GameData.getStoryProgress().completeStage(8, 1);
        }
        else if (this.stageId == 21) {
          GameData.getStoryProgress().setStoryState(GameData.getStoryProgress().getStoryState() + 1);
        }
        break;
      case 71:
        if (this.stageId == 22) {
          GameData.getStoryProgress().completeStage(9, 0);
        }
        else if (this.stageId == 23) {
          GameData.getStoryProgress().completeStage(9, 1);
        }
        else if (this.stageId == 24) {
          GameData.getStoryProgress().setStoryState(GameData.getStoryProgress().getStoryState() + 1);
        }
        break;
      case 75:
        if (this.stageId == 25) {
          GameData.getStoryProgress().setStoryState(GameData.getStoryProgress().getStoryState() + 1);
        }
        break;
      case 78:
        if (this.stageId == 26) {
          GameData.getStoryProgress().completeStage(11, 0);
        }
        else if (this.stageId == 27) {
          GameData.getStoryProgress().completeStage(11, 1);
        }
        break;
      default:
        break;
    }
    // Runs onEnter again, so the score, the all-stages check and the portal placement repeat after
    // every reset.
    onEnter();
  }
}
