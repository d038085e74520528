/*
 * Plays the last quest from story state 92 through the ending back to the start screen, then
 * checks that the grade rose from 0 to 1 and the story reached 93.
 */
package game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The last quest at the king leads to the ending, which raises the grade and returns to the title. */
public class EndingTest {
    @Test
    public void lastQuestPlaysTheEndingAndOpensTheNextDifficulty() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        GameRun.call(run.stat("GameData", "getStoryProgress"), "setStoryState", 92);
        assertEquals(0, Fight.num(run.stat("GameData", "getGrade"), "intValue"));
        // The town cursor is steered to within 4 px of 146, 46.
        Fight.steer(run, Fight.find(run.scene(), "MapCursor"), 146, 46);
        run.hold(GameRun.FIRE, 4);
        run.waitFor("CoverScreen/QuestScreen", 3000);
        for (int i = 0; i < 40 && !run.where().startsWith("EndingScene"); i++) {
            run.press(GameRun.FIRE);
            run.frames(6);
        }
        run.waitFor("EndingScene/null", 10000);
        Object intro = run.scene();
        run.press(GameRun.FIRE);
        // A key before the first line is ready leaves level at 0.
        assertEquals("a key during the fade-in is ignored", 0, GameRun.field(intro, "level"));
        for (int line = 0; line < 4; line++) {
            // For each of the four lines, waits for state 1, checks level equals the line index,
            // then presses FIRE.
            for (int i = 0; i < 200 && !Integer.valueOf(1).equals(GameRun.field(intro, "state")); i++) {
                run.frames(1);
            }
            assertEquals(line, GameRun.field(intro, "level"));
            run.press(GameRun.FIRE);
        }
        run.waitFor("StartScreen", 20000);
        assertEquals("the next difficulty opens", 1, Fight.num(run.stat("GameData", "getGrade"), "intValue"));
        assertEquals(93, Fight.num(GameRun.call(run.stat("GameData", "getStoryProgress"), "getStoryState"), "intValue"));
    }
}
