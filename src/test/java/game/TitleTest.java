package game;

import static game.GameRun.DOWN;
import static game.GameRun.FIRE;
import static game.GameRun.LEFT;
import static game.GameRun.LSK;
import static game.GameRun.RIGHT;
import static game.GameRun.RSK;
import static game.GameRun.UP;
import static game.GameRun.call;
import static game.GameRun.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * The title menu, sound volume, help, about, more games, exit and the pause on hide, and the
 * online items.
 */
public class TitleTest {

    /**
     * The network prompt comes first when offline; the cover's first key only opens the menu;
     * up and down wrap at both ends; confirm on 开始游戏 opens character select, whose back returns
     * to the title.
     */
    @Test
    public void titleMenuWrapsAndStartsTheGame() throws Exception {
        GameRun run = GameRun.start();
        for (int i = 0; i < 100 && !Integer.valueOf(1).equals(field(run.scene(), "stage")); i++) {
            run.frames(2);
        }
        run.press(LSK);
        run.waitForTitlePrompt();
        run.press(RSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        Object title = run.top();
        Object menu = field(title, "menuList");
        assertNull(call(menu, "getParent"));
        run.press('7');
        assertNotNull(call(menu, "getParent"));
        assertEquals(0, field(title, "selectedIndex"));
        run.pressUntil(UP, title, "selectedIndex", 7);
        assertEquals(244, call(field(title, "cursor"), "getY"));
        run.pressUntil(DOWN, title, "selectedIndex", 0);
        assertEquals(55, call(field(title, "cursor"), "getY"));
        steps(run, DOWN, title, "selectedIndex", 1, 2);
        run.pressUntil(UP, title, "selectedIndex", 1);
        assertEquals(55 + 27, call(field(title, "cursor"), "getY"));
        run.pressUntil(UP, title, "selectedIndex", 0);
        run.press(FIRE);
        run.waitFor("GameStartScene/DifficultyScreen", 10000);
        run.press(RSK);
        run.waitForTitlePrompt();
        run.press(RSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
    }

    /**
     * The volume rows start on the current volume (大 after sound on), 小 sets 20 as the
     * volume SoundManager applies, back leaves it, 关 wraps round and sets 0. (MicroEmulator's MIDI
     * VolumeControl keeps no level, so the track's own level cannot be read back here.)
     */
    @Test
    public void volumeRowsSetWhatSoundManagerApplies() throws Exception {
        GameRun run = GameRun.toTitle(LSK);
        Object title = run.top();
        steps(run, DOWN, title, "selectedIndex", 1, 2, 3);
        run.press(FIRE);
        run.waitFor("StartScreen/VolumeScreen", 2000);
        Object rows = field(run.top(), "volumeMenu");
        assertEquals(2, call(rows, "getSelected"));
        assertEquals(Boolean.FALSE, call(field(title, "menuList"), "isVisible"));
        run.pressUntil(UP, rows, "selected", 1);
        run.press(FIRE);
        run.waitFor("StartScreen/TitleScreen", 2000);
        assertEquals(20, run.stat("SoundManager", "getVolume"));
        run.frames(2);
        assertEquals(Boolean.TRUE, call(field(title, "menuList"), "isVisible"));

        run.press(FIRE);
        run.waitFor("StartScreen/VolumeScreen", 2000);
        rows = field(run.top(), "volumeMenu");
        assertEquals(1, call(rows, "getSelected"));
        steps(run, DOWN, rows, "selected", 2, 0);
        run.press(RSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        assertEquals(20, run.stat("SoundManager", "getVolume"));

        run.press(FIRE);
        run.waitFor("StartScreen/VolumeScreen", 2000);
        rows = field(run.top(), "volumeMenu");
        steps(run, DOWN, rows, "selected", 2, 0);
        run.press(LSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        assertEquals(0, run.stat("SoundManager", "getVolume"));
    }

    /**
     * Help: tabs wrap both ways; a page breaks its text at '|'; left and right turn the pages of a
     * tab and wrap, a one-page tab stays; held down and up scroll within the text; back goes from
     * page to tabs, then closes.
     */
    @Test
    public void helpTabsPagesAndScrolling() throws Exception {
        GameRun run = GameRun.toTitle(RSK);
        steps(run, DOWN, run.top(), "selectedIndex", 1, 2, 3, 4);
        run.press(FIRE);
        run.waitFor("StartScreen/HelpScreen", 2000);
        Object help = run.top();
        run.pressUntil(UP, help, "tabIndex", 3);
        steps(run, DOWN, help, "tabIndex", 0, 1, 2);
        run.pressUntil(FIRE, help, "mode", 1);
        assertEquals(0, field(help, "pageIndex"));
        run.pressUntil(RIGHT, help, "pageIndex", 1);
        run.pressUntil(LEFT, help, "pageIndex", 0);
        run.pressUntil(LEFT, help, "pageIndex", 4);
        run.pressUntil(RIGHT, help, "pageIndex", 0);
        run.pressUntil(RSK, help, "mode", 0);
        steps(run, UP, help, "tabIndex", 1, 0);
        run.pressUntil(FIRE, help, "mode", 1);
        String[] lines = (String[]) field(help, "wrappedLines");
        assertEquals("左移: 4键/左键", lines[0]);
        assertEquals("右移: 6键/右键", lines[1]);
        run.press(RIGHT);
        assertEquals(0, field(help, "pageIndex"));
        int most = ((Integer) field(help, "contentHeight")).intValue() - ((Integer) field(help, "viewHeight")).intValue();
        assertTrue(most > 0);
        run.hold(DOWN, 8);
        int scrolled = ((Integer) field(help, "scrollOffset")).intValue();
        assertTrue(scrolled > 0);
        run.hold(DOWN, 200);
        assertEquals(most, field(help, "scrollOffset"));
        run.hold(UP, 200);
        assertEquals(0, field(help, "scrollOffset"));
        run.pressUntil(RSK, help, "mode", 0);
        assertSame(help, run.top());
        run.press(RSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
    }

    /** The about text, centred; other keys are ignored and back closes it. */
    @Test
    public void aboutShowsItsTextUntilBack() throws Exception {
        GameRun run = GameRun.toTitle(RSK);
        Object title = run.top();
        steps(run, DOWN, title, "selectedIndex", 1, 2, 3, 4, 5);
        run.press(FIRE);
        run.waitFor("StartScreen/AboutDialog", 2000);
        Object pager = field(run.top(), "aboutList");
        String[] lines = (String[]) field(pager, "lines");
        assertEquals(10, lines.length);
        assertEquals("客服邮箱：kefu@studio.example", lines[9]);
        assertEquals("centred on x 120", 17, field(pager, "alignment"));
        assertEquals(Boolean.TRUE, call(pager, "isDone"));
        run.keys(FIRE, LSK, DOWN);
        run.waitFor("StartScreen/AboutDialog", 2000);
        run.press(RSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        run.frames(2);
        assertEquals(Boolean.TRUE, call(field(title, "menuList"), "isVisible"));
        assertEquals(5, field(title, "selectedIndex"));
    }

    /** 更多游戏 asks the phone to open the game-centre address, and the game ends. */
    @Test
    public void moreGamesOpensTheAddressAndTheGameEnds() throws Exception {
        GameRun run = GameRun.toTitle(RSK);
        Object engine = run.engine();
        Object title = run.top();
        run.pressUntil(UP, title, "selectedIndex", 7);
        run.pressUntil(UP, title, "selectedIndex", 6);
        run.press(FIRE);
        run.frames(10);
        assertEquals(Boolean.TRUE, field(engine, "quit"));
        assertNull("the engine loop ended", field(engine, "thread"));
        assertNull(field(engine, "scene"));
    }

    /**
     * 退出 with 否 goes back to the menu; with 是 both records are written before
     * the game ends, and the next start reads them back.
     */
    @Test
    public void exitSavesBothRecordsBeforeTheGameEnds() throws Exception {
        GameRun run = GameRun.toTitle(RSK);
        Object title = run.top();
        run.pressUntil(UP, title, "selectedIndex", 7);
        run.press(FIRE);
        run.waitFor("StartScreen/ExitConfirmDialog", 2000);
        run.press(RSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        run.frames(2);
        assertEquals(Boolean.TRUE, call(field(title, "menuList"), "isVisible"));
        run.stat("GameData", "addGold", 250);
        run.stat("GameData", "addScore", 7);
        Object engine = run.engine();
        run.press(FIRE);
        run.waitFor("StartScreen/ExitConfirmDialog", 2000);
        run.press(LSK);
        run.frames(10);
        assertNull("the engine loop ended", field(engine, "thread"));

        run = GameRun.restart();
        for (int i = 0; i < 100 && !Integer.valueOf(1).equals(field(run.scene(), "stage")); i++) {
            run.frames(2);
        }
        run.press(RSK);
        run.waitFor("StartScreen", 20000);
        assertEquals(7, run.stat("GameData", "getScore"));
        assertEquals(1250, run.stat("GameData", "getTotalGold"));
        assertEquals(1250, run.stat("GameData", "getGold"));
        assertEquals(Boolean.TRUE, run.stat("GameData", "isStageOpened", 0));
    }

    /**
     * Hiding the canvas pauses the music under 游戏暂停中; 继续 resumes the music and
     * the menu; hidden again, 退出 asks, 否 returns to the pause, and 继续 resumes.
     */
    @Test
    public void hidingPausesAndContinueResumes() throws Exception {
        GameRun run = GameRun.toTitle(RSK);
        Object title = run.top();
        run.hide();
        run.waitFor("StartScreen/PauseMenu", 5000);
        assertEquals(300, call(track(run), "getState"));
        run.show();
        run.press(LSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        assertEquals(400, call(track(run), "getState"));
        run.pressUntil(DOWN, title, "selectedIndex", 1);

        run.hide();
        run.waitFor("StartScreen/PauseMenu", 5000);
        run.show();
        run.press(RSK);
        run.waitFor("StartScreen/ExitConfirmDialog", 2000);
        run.press(RSK);
        run.waitFor("StartScreen/PauseMenu", 2000);
        run.press(LSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        assertSame(title, run.top());
        assertEquals(400, call(track(run), "getState"));
    }

    /**
     * Offline, 互动社区 and its twin open the network prompt; 否 leaves the game offline, 是
     * connects through NetService; once online the item connects without the prompt.
     */
    @Test
    public void onlineItemsConnectThroughThePrompt() throws Exception {
        GameRun run = GameRun.toTitle(RSK);
        Object title = run.top();
        assertEquals(Boolean.FALSE, run.stat("NetService", "isOnline"));
        run.pressUntil(DOWN, title, "selectedIndex", 1);
        run.press(FIRE);
        run.waitFor("StartScreen/NetworkPromptScreen", 2000);
        assertEquals(2, field(run.top(), "action"));
        run.press(RSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        assertEquals(Boolean.FALSE, run.stat("NetService", "isOnline"));
        run.pressUntil(DOWN, title, "selectedIndex", 2);
        run.press(FIRE);
        run.waitFor("StartScreen/NetworkPromptScreen", 2000);
        assertEquals(1, field(run.top(), "action"));
        run.press(LSK);
        run.waitFor("StartScreen/TitleScreen", 5000);
        assertEquals(Boolean.TRUE, run.stat("NetService", "isOnline"));
        run.pressUntil(UP, title, "selectedIndex", 1);
        run.press(FIRE);
        run.frames(4);
        assertSame(title, run.top());
        assertEquals(1, field(title, "selectedIndex"));
    }

    private static Object track(GameRun run) throws Exception {
        Field player = run.gameClass("SoundManager").getDeclaredField("player");
        player.setAccessible(true);
        return player.get(null);
    }

    /** Presses the key once for each value the named field must take in turn. */
    private static void steps(GameRun run, int key, Object target, String name, int... values) throws Exception {
        for (int i = 0; i < values.length; i++) {
            run.pressUntil(key, target, name, Integer.valueOf(values[i]));
        }
    }

}
