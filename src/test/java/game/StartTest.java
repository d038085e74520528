package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * Splash, the sound prompt, the logo animation, the load steps and the fade to the title,
 * which answers keys.
 */
public class StartTest {
    @Test
    public void soundOnOrOffReachesTheTitle() throws Exception {
        GameRun run = GameRun.toTitle(GameRun.LSK);
        assertEquals(40, run.stat("SoundManager", "getVolume"));
        assertNotNull("menu shown", GameRun.call(GameRun.field(run.top(), "menuList"), "getParent"));
        run = GameRun.toTitle(GameRun.RSK);
        assertEquals(0, run.stat("SoundManager", "getVolume"));
        assertEquals("StartScreen/TitleScreen", run.where());
    }
}
