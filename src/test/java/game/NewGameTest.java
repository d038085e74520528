package game;

import static game.GameRun.DOWN;
import static game.GameRun.FIRE;
import static game.GameRun.LEFT;
import static game.GameRun.LSK;
import static game.GameRun.POUND;
import static game.GameRun.RIGHT;
import static game.GameRun.RSK;
import static game.GameRun.UP;
import static game.GameRun.call;
import static game.GameRun.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Character select, the story, the tutorial battle, save and continue.
 */
public class NewGameTest {

    /**
     * A new mage (the slot rotation wraps), the three story pages turned by confirm, and
     * the tutorial's phases by keys: a wrong drill key and a wrong skill key change nothing, key 9
     * casts the skill learned into slot 0, the stat-point menu spends a point, the fight is won
     * and the town opens with the hero past the tutorial and saved.
     */
    @Test
    public void newGameRunsTheStoryAndTheTutorialIntoTheTown() throws Exception {
        GameRun run = GameRun.toTitle(RSK);
        startGame(run);
        Object select = run.top();
        run.pressUntil(LEFT, select, "selected", 1);
        run.pressUntil(RIGHT, select, "selected", 0);
        run.pressUntil(RIGHT, select, "selected", 1);
        assertEquals(1, run.stat("GameData", "getCurrentSlot"));
        assertEquals("凯瑟琳", call(field(run.top(), "nameLabel"), "getText"));
        run.press(FIRE);
        run.waitFor("StoryScene/null", 10000);
        int pages = 1;
        for (int i = 0; i < 100 && run.where().startsWith("StoryScene"); i++) {
            Object page = field(run.scene(), "pageIndex");
            run.press(FIRE);
            if (run.where().startsWith("StoryScene") && !page.equals(field(run.scene(), "pageIndex"))) {
                pages++;
            }
        }
        assertEquals(3, pages);
        run.waitFor("SceneLoader/TutorialScene", 20000);
        Object tutorial = run.gameClass("World").getField("current").get(null);
        assertEquals("WizardHero", field(tutorial, "field").getClass().getSimpleName());
        playTutorial(run, tutorial, true);
        run.waitFor("CoverScreen/TabScreen", 20000);
        assertEquals(Boolean.TRUE, run.stat("GameData", "isTutorialDone"));
        assertEquals(Boolean.TRUE, run.stat("GameData", "isStageOpened", 1));
        assertEquals(Boolean.FALSE, run.stat("GameData", "isStageOpened", 0));
    }

    /**
     * Character select's 重新开始 on a saved warrior clears the slot, RSK skips the story, and the
     * tutorial's error path: the hero dies in the fight and the tutorial starts over. Without a
     * system record the next start does not read the hero record.
     */
    @Test
    public void restartClearsTheSlotAndDeathStartsTheTutorialAgain() throws Exception {
        GameRun run = GameRun.toTitle(RSK);
        call(run.stat("GameData", "getCurrentParty"), "levelUp");
        run.stat("GameData", "setTutorialDone", true);
        run.stat("GameData", "saveHeroes");
        startGame(run);
        run.press(FIRE);
        run.waitFor("ButtonMenu", 5000);
        run.pressUntil(DOWN, run.top(), "selected", 1);
        run.press(FIRE);
        run.waitFor("StoryScene/null", 10000);
        assertEquals(1, call(run.stat("GameData", "getCurrentParty"), "getLevel"));
        assertEquals(Boolean.FALSE, run.stat("GameData", "isTutorialDone"));
        run.press(RSK);
        run.waitFor("SceneLoader/TutorialScene", 20000);
        Object tutorial = run.gameClass("World").getField("current").get(null);
        assertEquals("PaladinHero", field(tutorial, "field").getClass().getSimpleName());
        // Up to the fight, where the hero is left with one hit point and stands still.
        playTutorial(run, tutorial, false);
        Object hero = field(tutorial, "field");
        // No potions (restart gave 10), so no automatic potion keeps it alive.
        run.stat("GameData", "setEnergy", 0);
        call(hero, "setHp", Long.valueOf(1));
        long end = System.currentTimeMillis() + 60000;
        while (run.gameClass("World").getField("current").get(null) == tutorial && System.currentTimeMillis() < end) {
            run.frames(5);
        }
        run.waitFor("SceneLoader/TutorialScene", 20000);
        Object again = run.gameClass("World").getField("current").get(null);
        assertFalse(again == tutorial);
        run.frames(10);
        assertEquals(0, field(again, "phase"));
        assertEquals(Boolean.FALSE, run.stat("GameData", "isTutorialDone"));
        // The tutorial's reload saved the level-2 hero, but no system record was ever written:
        // by the code's own rule the next start reads no hero record.
        assertEquals(2, call(run.stat("GameData", "getCurrentParty"), "getLevel"));
        run = GameRun.restart();
        for (int i = 0; i < 100 && !Integer.valueOf(1).equals(field(run.scene(), "stage")); i++) {
            run.frames(2);
        }
        run.press(RSK);
        run.waitFor("StartScreen", 20000);
        assertEquals(1, call(run.stat("GameData", "getCurrentParty"), "getLevel"));
        assertEquals(Boolean.FALSE, run.stat("GameData", "isStageOpened", 0));
        // The record is there all the same.
        assertEquals(Boolean.TRUE, run.stat("GameData", "loadHeroes"));
        assertEquals(2, call(run.stat("GameData", "getCurrentParty"), "getLevel"));
    }

    /**
     * Save and continue: the mage in the town gains a level, gold, a bag item, a story step
     * and grade 1; the pause on hide and its exit save both records and end the game. Restarted,
     * character select shows each slot's own hero; the continue menu closed by back opens again;
     * the locked 噩梦 row is refused and 地狱 (the grade reached) resumes the same hero in the town, with the
     * story step of each difficulty kept.
     */
    @Test
    public void aSaveInTheTownContinuesTheSameHero() throws Exception {
        GameRun run = GameRun.continueInTown(1, 5);
        Object party = run.stat("GameData", "getCurrentParty");
        call(party, "levelUp");
        call(party, "levelUp");
        call(party, "refresh");
        run.stat("GameData", "addGold", 2345);
        Object item = run.gameClass("Equipment").getConstructor(int.class, boolean.class).newInstance(12, Boolean.FALSE);
        assertEquals(Boolean.TRUE, run.stat("GameData", "addToCards", item));
        call(run.stat("GameData", "getStoryProgress"), "setStoryState", 4);
        run.stat("GameData", "setGrade", 1);
        int gold = ((Integer) run.stat("GameData", "getGold")).intValue();

        Object engine = run.engine();
        run.hide();
        run.waitFor("CoverScreen/PauseMenu", 5000);
        run.show();
        run.press(RSK);
        run.waitFor("CoverScreen/ExitConfirmDialog", 5000);
        run.press(LSK);
        run.frames(10);
        assertEquals("the engine loop ended", null, field(engine, "thread"));

        run = GameRun.restart();
        for (int i = 0; i < 100 && !Integer.valueOf(1).equals(field(run.scene(), "stage")); i++) {
            run.frames(2);
        }
        run.press(RSK);
        run.waitForTitlePrompt();
        run.press(RSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        startGame(run);
        Object select = run.top();
        assertEquals("LV 1 战士", call(field(select, "levelLabel"), "getText"));
        run.pressUntil(RIGHT, select, "selected", 1);
        assertEquals("LV 3 法师", call(field(select, "levelLabel"), "getText"));
        run.press(FIRE);
        run.waitFor("ButtonMenu", 5000);
        run.press(RSK);
        run.waitFor("GameStartScene/DifficultyScreen", 5000);
        run.press(FIRE);
        run.waitFor("ButtonMenu", 5000);
        Object confirm = run.top();
        run.press(FIRE);
        run.frames(4);
        Object difficulty = run.top();
        assertFalse(difficulty == confirm);
        run.pressUntil(DOWN, difficulty, "selected", 1);
        run.pressUntil(DOWN, difficulty, "selected", 2);
        run.press(FIRE);
        run.frames(10);
        assertSame(difficulty, run.top());
        run.pressUntil(UP, difficulty, "selected", 1);
        run.press(FIRE);
        run.waitFor("CoverScreen/TabScreen", 10000);
        assertEquals(1, run.stat("GameData", "getCurrentSlot"));
        assertEquals(1, run.stat("GameData", "getPlayerIndex"));
        party = run.stat("GameData", "getCurrentParty");
        assertEquals(3, call(party, "getLevel"));
        assertEquals(gold, run.stat("GameData", "getGold"));
        assertEquals(call(item, "getName"), call(run.stat("GameData", "getCard", 0, 0), "getName"));
        // The story step is kept per difficulty: 地狱 has its own, 普通 the one saved.
        Object story = run.stat("GameData", "getStoryProgress");
        assertEquals((byte) 0, call(story, "getStoryState"));
        run.stat("GameData", "setPlayerIndex", 0);
        assertEquals((byte) 4, call(story, "getStoryState"));
        assertEquals(1, call(run.stat("GameData", "getParty", 0), "getLevel"));
        assertEquals(Boolean.FALSE, run.stat("GameData", "isStageOpened", 0));
    }

    /** On the title: opens the menu if the cover still shows, then 开始游戏 to character select. */
    private static void startGame(GameRun run) throws Exception {
        Object menu = field(run.top(), "menuList");
        for (int i = 0; i < 60 && call(menu, "getParent") == null; i++) {
            if (i % 20 == 0) {
                run.press(FIRE);
            }
            run.frames(1);
        }
        run.press(FIRE);
        run.waitFor("GameStartScene/DifficultyScreen", 10000);
    }

    private static int phase(Object tutorial) throws Exception {
        return ((Integer) field(tutorial, "phase")).intValue();
    }

    /**
     * Drives the tutorial by keys from its first phase; with toTheEnd false it stops when the
     * fight begins (phase 24, the stat-point menu closed).
     */
    private static void playTutorial(GameRun run, Object tutorial, boolean toTheEnd) throws Exception {
        long end = System.currentTimeMillis() + 240000;
        boolean drillMistake = false;
        boolean skillMistake = false;
        boolean statsSpent = false;
        while (System.currentTimeMillis() < end && run.gameClass("World").getField("current").get(null) == tutorial
                && run.scene().getClass().getSimpleName().equals("SceneLoader")) {
            Object top = run.top();
            int p = phase(tutorial);
            if (p == 99) {
                break;
            }
            if (top.getClass().getSimpleName().equals("MainMenuScreen")) {
                assertEquals(24, p);
                if (((Byte) call(top, "getState")).intValue() != 1) {
                    run.frames(2);
                    continue;
                }
                if (!statsSpent) {
                    statsSpent = true;
                    spendStatPoint(run);
                }
                run.press(RSK);
                run.frames(10);
                if (!toTheEnd) {
                    return;
                }
                continue;
            }
            switch (p) {
            case 1: case 2: case 3: case 8: case 9: case 12: case 17: case 22: case 27:
                run.press(FIRE);
                break;
            case 14: {
                Object arrow = field(tutorial, "arrow");
                int step = ((Integer) call(arrow, "getSequence")).intValue();
                if (!drillMistake) {
                    // The arrow asks for left first: up held is not counted.
                    drillMistake = true;
                    run.hold(UP, 15);
                    assertEquals(0, call(arrow, "getSequence"));
                    assertEquals(14, phase(tutorial));
                }
                int[] asked = {LEFT, RIGHT, DOWN, UP, FIRE};
                run.hold(asked[Math.min(step, 4)], 5);
                break;
            }
            case 19:
                if (!skillMistake) {
                    // Only key 9 ends the skill prompt.
                    skillMistake = true;
                    run.press(POUND);
                    assertEquals(19, phase(tutorial));
                    Object learned = run.stat("GameData", "getSkillAt", 0);
                    assertSame(learned, run.stat("GameData", "getEquipSkill", 0));
                    assertEquals(1, call(learned, "getLevel"));
                }
                Object hero = field(tutorial, "field");
                long mana = ((Long) call(hero, "getMp")).longValue();
                run.press('9');
                if (phase(tutorial) != 19) {
                    assertTrue("the skill drew on the hero's mana or rage", ((Long) call(hero, "getMp")).longValue() < mana);
                }
                break;
            case 24:
                fight(run, tutorial);
                break;
            default:
                run.frames(3);
            }
        }
        assertTrue("stat points spent", statsSpent);
        assertEquals(99, phase(tutorial));
    }

    /** In the stat-point menu: opens 人物状态 and spends one point on the first attribute. */
    private static void spendStatPoint(GameRun run) throws Exception {
        Object party = run.stat("GameData", "getCurrentParty");
        int free = ((Integer) call(party, "getFreePoints")).intValue();
        int strength = ((Integer) call(party, "getStatValue", 0)).intValue();
        assertEquals("the tutorial's level up gives 3 points", 3, free);
        run.press(FIRE);
        run.waitFor("CharacterStatusScreen", 5000);
        for (int i = 0; i < 40 && ((Byte) call(run.top(), "getState")).intValue() != 1; i++) {
            run.frames(2);
        }
        run.press(LSK);
        assertEquals(free - 1, call(party, "getFreePoints"));
        assertEquals(strength + 1, call(party, "getStatValue", 0));
        run.press(RSK);
        run.waitFor("MainMenuScreen", 5000);
    }

    /** One step of the fight: walks to the first monster's row, then up to it, and attacks. */
    private static void fight(GameRun run, Object tutorial) throws Exception {
        Object hero = field(tutorial, "field");
        Vector monsters = (Vector) call(tutorial, "getEnemies");
        if (monsters.isEmpty()) {
            run.frames(5);
            return;
        }
        Object target = monsters.elementAt(0);
        int hx = ((Integer) call(hero, "getX")).intValue();
        int hy = ((Integer) call(hero, "getY")).intValue();
        int mx = ((Integer) call(target, "getX")).intValue();
        int my = ((Integer) call(target, "getY")).intValue();
        if (Math.abs(my - hy) > 8) {
            run.hold(my < hy ? UP : DOWN, 3);
        } else if (Math.abs(mx - hx) > 40) {
            run.hold(mx < hx ? LEFT : RIGHT, 3);
        } else {
            run.hold(mx < hx ? LEFT : RIGHT, 1);
            run.hold(FIRE, 10);
        }
    }
}
