/*
 * Runs a full-screen quest dialogue: black bars slide in, then a title, speaker name, portrait and
 * paged text appear, and each accepted key press turns a page or moves on. Lines come from
 * GameTables.questLines and chain through nextIndex via loadQuest. When a line has no next index,
 * onStateReached applies that quest's story progress and rewards, saves, may run an online check
 * and starts closing. onOpen must run before loadQuest, because loadQuest writes into the pager,
 * label and portrait that onOpen creates.
 */
package unnamed;

import game.FadeTransition;

import javax.microedition.lcdui.Image;

public class QuestScreen extends PanelWindow {
  private static String[] taskTitles = {"<<任务:消灭精灵>>", "<<任务:护送>>", "<<任务:夺回武器>>", "<<任务:查看圣域>>", "<<任务:枯木领地>>", "<<任务:极寒领域>>", "<<任务:精灵攻城>>", "<<任务:守护神像>>", "<<任务:焚烧大地>>", "<<任务:妖精森林>>", "<<任务:风暴平原>>", "<<任务:神秘宝物>>", "<<任务:真相大白>>"};
  private static String[] npcNames = {"亚瑟:", "凯瑟琳:", "赛格哈特:", "塞莉娅:", "刀葛:", "普拉塔尼:", "鲁卡斯:", "铜须:", "拉特斯:", "火魔普夫:", "菲尼克斯:", "痛苦之源-阿库麦尔:", "凯瑟琳:", "亚瑟:"};
  public static final String[] imageNames = {"photo0", "photo1", "npc1", "npc0", "npc5", "npc4", "npc2", "monster_face_0", "monster_face_6", "monster_face_3", "monster_face_8", "monster_face_11", "photo1", "photo0"};

  protected int questId;
  private ImageWidget portrait;
  private Container titlePanel;
  private Container textPanel;
  private Container portraitPanel;
  private TextLabel npcLabel;
  private TextPager dialogText;
  private int phase;
  private int slideHeight;
  private DialogueLine questData;
  /**
   * Package-visible so QuestRewardCheckTask can store its reply here; elements 0 and 1 are read.
   */
  String[] remoteInfo;

  public QuestScreen(int questId) {
    this.questId = questId;
    setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
    // questData refers to the shared table entry, so the slot 1 text overrides below change that
    // entry for every later read as well.
    this.questData = GameTables.questLines[this.questId];
    if (GameData.getCurrentSlot() == 1)
      switch (this.questId) {
        case 89:
          this.questData.text = "我一定会在回来的，我一定会夺回属于我的一切的，我会卷土重来的！！！";
          break;
        case 91:
          this.questData.text = "勇敢的孩子，谢谢你拯救了人魔两界。";
      }
  }

  @Override
  public void onOpen() {
    addChild(new Container(0, 0, getWidth(), getHeight()));

    this.titlePanel = new Container(0, 0, getWidth(), 40);
    addChild(this.titlePanel);
    this.textPanel = new Container(0, getHeight() - 80, getWidth(), 80);
    addChild(this.textPanel);
    // The portrait panel covers the left 120 pixels above the 80-high text panel.
    this.portraitPanel = new Container(0, 0, 120, getHeight() - 80);
    addChild(this.portraitPanel);

    this.titlePanel.addChild(new TextLabel(taskTitles[this.questData.stage], this.titlePanel.getWidth() >> 1, this.titlePanel.getHeight() >> 1, 3, 9660684, 16316664, true));

    // The pager sits below a 28-pixel strip that holds the speaker name. Its height is 80 - 36 =
    // 44, which leaves 8 pixels under it.
    this.textPanel.addChild(this.dialogText = new TextPager(this.questData.text, this.textPanel.getWidth() - 16, this.textPanel.getHeight() - 36));
    this.dialogText.setPosition(8, 28);

    this.textPanel.addChild(this.npcLabel = new TextLabel(npcNames[this.questData.getSpeaker()], 8, 8, 20, 9660684, 16316664, true));

    this.portrait = new ImageWidget(ResourceCache.loadImage(imageNames[this.questData.getSpeaker()] + ".png"));
    // Speakers 7 and 9 show only a region of their image, starting at x 86, as in loadQuest.
    if (this.questData.getSpeaker() == 7) {
      this.portrait.setSize(43, 35);
      this.portrait.setSourceXY(86, 0);
    } else if (this.questData.getSpeaker() == 9) {
      this.portrait.setSize(44, 30);
      this.portrait.setSourceXY(86, 0);
    }
    this.portrait.setPosition(0, this.portraitPanel.getHeight());
    this.portrait.setAnchor(36);
    this.portraitPanel.addChild(this.portrait);
  }

  public void onPhaseDone() {
  }

  public final void setPhase(int phase) {
    this.phase = phase;
  }

  public final int getPhase() {
    return this.phase;
  }

  public void onBeforeUpdate() {
    switch (getState()) {
      // The bars grow 20 pixels per update. From 0 it takes four updates to reach 80, and a fifth
      // switches to state 1.
      case 0:
        if (this.slideHeight < 80)
          this.slideHeight += 20;
        else
          setState((byte) 1);
        break;
      case 1:
        // Only phase 0 runs the base update; any other phase goes to onPhaseDone, which does
        // nothing here.
        if (this.phase == 0)
          super.onBeforeUpdate();
        else
          onPhaseDone();
        break;
      case 2:
        // Closing mirrors opening: the bars shrink by 20 until they reach 0, and then the window
        // is marked not alive.
        if (this.slideHeight > 0)
          this.slideHeight -= 20;
        else
          setAlive(false);
        break;
    }
  }

  public void loadQuest(int questId) {
    this.questId = questId;
    this.questData = GameTables.questLines[this.questId];

    if (GameData.getCurrentSlot() == 1)
      switch (this.questId) {
        case 84:
          this.questData.text = "亚瑟？！";
          break;
        case 85:
          this.questData.text = "你把我放了，我就把他还给你，不然我就让他跟我一起下地狱！";
          break;
        case 86:
          this.questData.speaker = 13;
          break;
        case 87:
          this.questData.text = "可恶！把他放了！我再见到你一定要让你万劫不复！";
      }
    this.dialogText.setText(this.questData.text);
    this.npcLabel.setText(npcNames[this.questData.getSpeaker()]);

    Image image = ResourceCache.loadImage(imageNames[this.questData.getSpeaker()] + ".png");
    this.portrait.setImage(image);
    // The portrait widget is reused, so its size and source offset are reset for each line.
    // Without the reset, the previous speaker's crop would carry over.
    this.portrait.setSize(image.getWidth(), image.getHeight());
    if (this.questData.getSpeaker() == 7) {
      this.portrait.setSize(43, 35);
      this.portrait.setSourceXY(86, 0);
    } else if (this.questData.getSpeaker() == 9) {
      this.portrait.setSize(44, 30);
      this.portrait.setSourceXY(86, 0);
    } else {
      this.portrait.setSourceXY(0, 0);
    }
  }

  public void onStateReached(int state) {
    // Clears this window's children before any reward boxes are added to the root.
    removeAllChildren();

    System.out.println("state == " + state);
    Object newObject;
    // The state passed in is the finished quest's id. The listed ids advance the current stage
    // state, and 42 and 47 complete stage 1 with a second argument of 0 or 1.
    switch (state) {
      case 0:
      case 7:
      case 15:
      case 22:
      case 27:
      case 36:
      case 57:
      case 64:
      case 70:
      case 74:
      case 77:
        GameData.getStoryProgress().advanceStageState();
        break;
      case 42:
        GameData.getStoryProgress().completeStage(1, 0);
        break;
      case 47:
        GameData.getStoryProgress().completeStage(1, 1);
    }
    switch (state) {
      case 2:
        GameData.addGold(10000);
        getRoot().addChild(new MessageBox(new String[]{"任务奖励:", "获得10000金币"}));
        break;
      case 10:
        GameData.getStoryProgress().completeStage(2, 0);
        break;
      case 14:
        getRoot().addChild(new MessageBox(new String[]{"任务奖励:", "获得传送符"}));
        break;
      case 19:
        // The item id scales with player index and party level: player 1 at level 2 gives 150 + 30
        // + 1 = 181. Cases 66 and 76 use offsets 4 and 10, while fixed-id rewards skip
        // rollBonuses.
        newObject = new Equipment(GameData.getPlayerIndex() * 150 + GameData.getCurrentParty().getLevel() * 15 + 1, false);
        ((Equipment) newObject).rollBonuses();
        GameData.addToCards((Equipment) newObject);
        getRoot().addChild(new MessageBox(new String[]{"任务奖励:", "获得" + ((Equipment) newObject).getName()}));
        break;
      case 33:
        newObject = new Equipment(213, true);
        GameData.addToCards((Equipment) newObject);
        GameData.addGold(5000);
        getRoot().addChild(new MessageBox(new String[]{"任务奖励:", "获得5000金币", "获得" + ((Equipment) newObject).getName()}));
        break;
      case 40:
        GameData.addGold(5000);
        GameData.getCurrentParty().setSkillPoints(GameData.getCurrentParty().getSkillPoints() + 1);
        getRoot().addChild(new MessageBox(new String[]{"任务奖励:", "获得5000金币", "获得1技能点"}));
        break;
      case 45:
        newObject = new Equipment(237, true);
        GameData.addToCards((Equipment) newObject);
        Equipment secondItem = new Equipment(255, true);
        GameData.addToCards(secondItem);
        getRoot().addChild(new MessageBox(new String[]{"任务奖励:", "获得" + ((Equipment) newObject).getName(), "获得" + secondItem.getName()}));
        break;
      case 52:
        newObject = new Equipment(170, true);
        GameData.addToCards((Equipment) newObject);
        getRoot().addChild(new MessageBox(new String[]{"任务奖励:", "获得" + ((Equipment) newObject).getName()}));
        break;
      case 66:
        newObject = new Equipment(GameData.getPlayerIndex() * 150 + GameData.getCurrentParty().getLevel() * 15 + 4, false);
        ((Equipment) newObject).rollBonuses();
        GameData.addToCards((Equipment) newObject);
        getRoot().addChild(new MessageBox(new String[]{"任务奖励:", "获得" + ((Equipment) newObject).getName()}));
        break;
      case 76:
        newObject = new Equipment(GameData.getPlayerIndex() * 150 + GameData.getCurrentParty().getLevel() * 15 + 10, false);
        ((Equipment) newObject).rollBonuses();
        GameData.addToCards((Equipment) newObject);
        getRoot().addChild(new MessageBox(new String[]{"任务奖励:", "获得" + ((Equipment) newObject).getName()}));
        break;
    }
    // The story state moves one past the quest id, and all heroes are saved before any network
    // check.
    GameData.getStoryProgress().setStoryState(state + 1);
    GameData.saveHeroes();
    Object lines;
    // Runs only once total gold reaches 100000000 and the medal is not yet earned.
    if ((GameData.getTotalGold() >= 100000000) && (!GameData.isMedalEarned()))
      if (!NetService.isOnline()) {
        getRoot().addChild(new NetworkPromptScreen(5));
      } else {
        newObject = new QuestRewardCheckTask(this);

        Thread thread;
        (thread = new Thread((Runnable) newObject)).start();
        // wait until the background request has filled remoteInfo
        try {
          // The calling thread blocks for the whole request. If it is interrupted, the stack trace
          // is printed and execution goes on to the read below.
          thread.join();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        // long replies are shown on two lines
        if (this.remoteInfo[1].length() > 8)
          lines = new String[]{this.remoteInfo[1].substring(0, 8), this.remoteInfo[1].substring(8, this.remoteInfo[1].length())};
        else
          lines = new String[]{this.remoteInfo[1]};
        // A 12-character reply arrives here as an 8-character line followed by a 4-character line.
        MessageBox messageBox = new MessageBox((String[]) lines);
        messageBox.resetTimer(1000);
        getRoot().addChild(messageBox);
      }
    // The story state was just set to quest id + 1, so the ending scene follows the finish of
    // quest 92.
    switch (GameData.getStoryProgress().getStoryState()) {
      case 93:
        getRoot().addChild(new FadeTransition(new EndingScene()));
        break;
    }
    startClosing();
  }

  public final void paint(Graphics2 g) {
    g.setColor(0);
    g.fillRect(0, 0, getWidth(), this.slideHeight >> 1);
    g.fillRect(0, getHeight() - this.slideHeight, getWidth(), this.slideHeight);
    // Children, including the text and portrait, are drawn only in phases 0, 3 and 8; in other
    // phases only the bars show.
    if ((this.phase == 0) || (this.phase == 3) || (this.phase == 8))
      super.paint(g);
  }

  public final boolean handleKey(int type, int keyCode) {
    // Keys are taken only while the window is open (state 1) and in the same phases that paint the
    // children. Key codes 16, 32 and 16384 act alike.
    if ((getState() == 1) && (
            (this.phase == 0) || (this.phase == 3) || (this.phase == 8)))
      switch (type) {
        case 1:
          switch (keyCode) {
            case 16:
            case 32:
            case 16384:
              if (this.dialogText == null) {
                return false;
              }
              // An unfinished pager turns a page. A finished one loads the next line if nextIndex
              // is positive, and otherwise ends the quest with its current id.
              if (this.dialogText.isDone()) {
                if (this.questData.nextIndex > 0)
                  this.loadQuest((int) this.questData.nextIndex);
                else
                  this.onStateReached(this.questId);
              } else {
                this.dialogText.advancePage();
              }
              break;
          }
      }
    // Always reports the key as not consumed.
    return false;
  }
}
