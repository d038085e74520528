package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The town map and its cursor, the town-tutorial talks, the story quests at the town's
 * NPCs and the NPC menus, driven by keys as a player drives them.
 */
public class TownTest {
    static Object map(GameRun run) throws Exception {
        return GameRun.field(ShopTest.tab(run), "tabPanel");
    }

    static Object mapTop(GameRun run) throws Exception {
        return GameRun.call(map(run), "getLastChild");
    }

    static Object story(GameRun run) throws Exception {
        return run.stat("GameData", "getStoryProgress");
    }

    static int points(GameRun run) throws Exception {
        return ((Number) run.stat("GameData", "getPoints")).intValue();
    }

    /** Confirms through a talk on the map until it closes; returns how many presses it took. */
    static int talk(GameRun run, int type) throws Exception {
        for (int i = 0; i < 200 && !mapTop(run).getClass().getSimpleName().equals("NpcDialogScreen"); i++) {
            run.frames(1);
        }
        Object dialog = mapTop(run);
        assertEquals("NpcDialogScreen " + type, dialog.getClass().getSimpleName() + " " + GameRun.field(dialog, "npcType"));
        int presses = 0;
        while (GameRun.call(dialog, "isAlive").equals(Boolean.TRUE) && presses < 30) {
            ShopTest.tap(run, GameRun.FIRE);
            presses++;
        }
        assertEquals(Boolean.FALSE, GameRun.call(dialog, "isAlive"));
        return presses;
    }

    /** The cursor finds all seven places; the exit is refused at step 74 and leaves otherwise. */
    @Test
    public void townCursorReachesEveryPlaceAndLeaves() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Object[] nodes = (Object[]) GameRun.field(map(run), "nodes");
        for (int node = 0; node < 7; node++) {
            ShopTest.goTo(run, node);
            assertEquals(new Integer(node), GameRun.field(ShopTest.mapCursor(run), "currentIndex"));
            assertEquals(Boolean.TRUE, GameRun.field(nodes[node], "running"));
        }
        ShopTest.tap(run, GameRun.RSK);
        run.waitFor("MainMenuScreen", 3000);
        ShopTest.waitState(run, run.top(), 1);
        ShopTest.tap(run, GameRun.RSK);
        run.waitFor("CoverScreen/TabScreen", 3000);
        GameRun.call(story(run), "setStoryState", 74);
        ShopTest.holdConfirm(run, "MessageBox");
        assertEquals("\u5148\u53bb\u56fd\u738b\u90a3\u91cc\u5427\uff01", ShopTest.message(run));
        GameRun.call(story(run), "setStoryState", 0);
        ShopTest.holdConfirm(run, "FadeTransition");
        run.waitFor("WorldState", 10000);
    }

    /**
     * The king's welcome after the reveal, then the smith, the doctor, the appraiser and the
     * warehouse keeper in turn, each with its reward; a confirm elsewhere only names the next NPC.
     */
    @Test
    public void townTutorialTalksGiveTheirRewards() throws Exception {
        GameRun run = GameRun.continueInTown(0, 0);
        int gold = ShopTest.gold(run);
        talk(run, 0);
        assertEquals(1, points(run));
        ShopTest.holdConfirm(run, "MessageBox");
        assertEquals("\u5148\u53bb\u94c1\u5320\u90a3\u91cc\u5427\uff01", ShopTest.message(run));
        assertEquals(1, points(run));
        ShopTest.goTo(run, 5);
        ShopTest.hold(run);
        talk(run, 1);
        assertEquals("\u83b7\u5f97\u77ed\u5251", ShopTest.message(run));
        assertEquals(2, points(run));
        assertEquals("\u77ed\u5251", ShopTest.name(ShopTest.card(run, 0)));
        ShopTest.goTo(run, 4);
        ShopTest.hold(run);
        talk(run, 2);
        assertEquals("\u83b7\u5f97\u8840\u74f610\u4e2a", ShopTest.message(run));
        assertEquals(new Byte((byte) 10), run.stat("GameData", "getEnergy"));
        ShopTest.goTo(run, 2);
        ShopTest.hold(run);
        talk(run, 3);
        assertEquals(4, points(run));
        ShopTest.goTo(run, 0);
        ShopTest.hold(run);
        talk(run, 4);
        run.waitFor("MainMenuScreen", 3000);
        assertEquals(5, points(run));
        assertEquals(gold + 2000, ShopTest.gold(run));
    }

    /**
     * The king's quest 2 pays 10000 gold; quest 3 is a chain of five lines that advances the
     * chapter; the smith's quest 19 gives a piece into the bag. Each sets the next story step.
     */
    @Test
    public void questsRewardAndAdvanceTheStory() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        GameRun.call(story(run), "setStoryState", 2);
        int gold = ShopTest.gold(run);
        int chapter = ((Number) GameRun.call(story(run), "getStageState")).intValue();
        ShopTest.goTo(run, 1);
        assertEquals(1, quest(run));
        assertEquals("\u4efb\u52a1\u5956\u52b1:\u83b7\u5f9710000\u91d1\u5e01", ShopTest.message(run));
        assertEquals(gold + 10000, ShopTest.gold(run));
        assertEquals(3, ((Number) GameRun.call(story(run), "getStoryState")).intValue());
        assertEquals(5, quest(run));
        assertEquals(8, ((Number) GameRun.call(story(run), "getStoryState")).intValue());
        assertEquals(chapter + 1, ((Number) GameRun.call(story(run), "getStageState")).intValue());
        ShopTest.holdConfirm(run, "NpcShopWindow");
        ShopTest.waitState(run, run.top(), 1);
        ShopTest.tap(run, GameRun.RSK);
        run.waitFor("CoverScreen/TabScreen", 3000);
        GameRun.call(story(run), "setStoryState", 19);
        ShopTest.goTo(run, 5);
        assertEquals(1, quest(run));
        String reward = ShopTest.message(run);
        assertEquals("\u4efb\u52a1\u5956\u52b1:\u83b7\u5f97" + ShopTest.name(ShopTest.card(run, 0)), reward);
        assertTrue(ShopTest.name(ShopTest.card(run, 0)).length() > 0);
        assertEquals(20, ((Number) GameRun.call(story(run), "getStoryState")).intValue());
        // After the ending, the king's farewell chain ends on its own last line.
        GameRun.call(story(run), "setStoryState", 93);
        ShopTest.goTo(run, 1);
        assertEquals(3, quest(run));
        assertEquals("\u53bb\u5427\uff0c\u56de\u53bb\u5427\uff0c\u4f60\u7684\u56fd\u5bb6\u8fd8\u9700\u8981\u4f60\u7684\u6cbb\u7406\uff0c\u5e0c\u671b\u4f60\u80fd\u505a\u4e00\u4e2a\u5fe7\u56fd\u5fe7\u6c11\u7684\u597d\u5e1d\u738b\u3002", lastLine);
        assertEquals(96, ((Number) GameRun.call(story(run), "getStoryState")).intValue());
    }

    /** The text of the last line quest() saw. */
    static String lastLine;

    /** Opens the quest at the cursor's node and confirms each line; returns the lines shown. */
    static int quest(GameRun run) throws Exception {
        ShopTest.holdConfirm(run, "QuestScreen");
        Object quest = run.top();
        ShopTest.waitState(run, quest, 1);
        int lines = 0;
        Object shown = null;
        while (GameRun.call(quest, "getState").equals(new Byte((byte) 1)) && lines < 40) {
            // State 1 is set just before onOpen builds the pager, on the game's thread.
            Object pager = GameRun.field(quest, "dialogText");
            if (pager != null && GameRun.call(pager, "isDone").equals(Boolean.TRUE) && GameRun.field(quest, "questData") != shown) {
                shown = GameRun.field(quest, "questData");
                lastLine = (String) GameRun.field(shown, "text");
                lines++;
            }
            ShopTest.tap(run, GameRun.FIRE);
            run.frames(2);
        }
        return lines;
    }

    /**
     * Each NPC's menu lists its options; the king's 对话 shows his greeting and then tips;
     * 离开 and RSK both close the menu; the doctor sells no potion to a hero whose flasks are full.
     */
    @Test
    public void npcMenusOfferTheirOptionsAndTheKingTalks() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        GameRun.call(story(run), "setStoryState", 8);
        run.stat("GameData", "setEnergy", 10);
        String[] expected = {"\u6253\u5f00\u4ed3\u5e93 \u79bb\u5f00", "\u5bf9\u8bdd \u79bb\u5f00", "\u88c5\u5907\u9274\u5b9a \u9576\u5d4c\u5b9d\u77f3 \u79bb\u5f00",
            "\u88c5\u5907\u5347\u7ea7 \u7ec8\u6781\u5f3a\u5316 \u79bb\u5f00", "\u8d2d\u4e70\u836f\u5242 \u79bb\u5f00",
            "\u88c5\u5907\u4e70\u5356 \u62c6\u9664\u5b9d\u77f3 \u8d2d\u4e70\u5b9d\u7269 \u88c5\u5907\u535a\u5f69 \u79bb\u5f00"};
        for (int node = 0; node < 6; node++) {
            ShopTest.goTo(run, node);
            ShopTest.holdConfirm(run, "NpcShopWindow");
            Object window = run.top();
            ShopTest.waitState(run, window, 1);
            Object list = GameRun.call(GameRun.field(window, "optionPane"), "getChild", 0);
            Object[] buttons = (Object[]) GameRun.field(list, "buttons");
            StringBuffer labels = new StringBuffer();
            for (int i = 0; i < buttons.length; i++) {
                labels.append(i > 0 ? " " : "").append(buttons[i]);
            }
            assertEquals(expected[node], labels.toString());
            if (node == 1) {
                Object pager = GameRun.field(window, "titleLabel");
                assertEquals("\u6709\u4ec0\u4e48\u4e8b\u5417\uff0c\u5e74\u8f7b\u4eba\u3002", text(pager));
                ShopTest.tap(run, GameRun.FIRE);
                String tip = text(pager);
                assertTrue(tip, java.util.Arrays.asList((Object[]) GameRun.field(window, "tips")).contains(tip));
                ShopTest.tap(run, GameRun.DOWN, GameRun.FIRE);
            } else if (node == 4) {
                ShopTest.tap(run, GameRun.FIRE);
                run.waitFor("CoverScreen/TabScreen", 3000);
                assertEquals("MessageBox", ShopTest.tabTop(run).getClass().getSimpleName());
                assertEquals("\u836f\u5242\u5df2\u6ee1\uff0c\u65e0\u9700\u8d2d\u4e70", ((String[]) GameRun.field(ShopTest.tabTop(run), "lines"))[0]);
                ShopTest.tap(run, GameRun.FIRE);
            } else {
                ShopTest.tap(run, GameRun.RSK);
            }
            run.waitFor("CoverScreen/TabScreen", 3000);
            assertEquals("MapScreen", ShopTest.tabTop(run).getClass().getSimpleName());
        }
    }

    /** The text a pager holds, its wrapped lines joined. */
    static String text(Object pager) throws Exception {
        String[] lines = (String[]) GameRun.field(pager, "lines");
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            b.append(lines[i]);
        }
        return b.toString();
    }
}
