/*
 * Drives a running game with key presses and reflective helpers to check the world map and its
 * stage-select dialog. Each test continues a save in town and advances the GameData story progress
 * before walking to the map. It then asserts on the current scene path, the map cursor and the
 * dialog's labels. Fight and GameRun supply the navigation, waiting and reflective calls.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The world map, stage select and stage load, reached from the town's exit by keys. */
public class WorldMapTest {
    @Test
    public void worldMapOpensOnlyUnlockedLocations() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Object story = run.stat("GameData", "getStoryProgress");
        // A single advance lets location 1 open while location 2 stays shut, as the asserts below
        // check.
        GameRun.call(story, "advanceStageState");
        Fight.toWorldMap(run);
        assertEquals("starts on the town", 0, Fight.num(Fight.find(run.scene(), "WorldMapCursor"), "getSelected"));

        // The -1 is checked as the mark of a location that cannot be reached yet.
        assertEquals("location 2 is not open yet", -1, Fight.point(run, 2));
        // Holding confirm for four frames on a shut location must leave the map scene unchanged
        // ten frames later.
        run.hold(GameRun.FIRE, 4);
        run.frames(10);
        assertEquals("confirm on it opens nothing", "WorldState/WorldScene", run.where());

        assertEquals(1, Fight.point(run, 1));
        run.hold(GameRun.FIRE, 4);
        run.waitFor("WorldState/StageDetailDialog", 3000);
        run.frames(10);
        run.press(GameRun.RSK);
        run.waitFor("WorldState/WorldScene", 3000);

        // RSK on the map opens the main menu, and a second RSK goes back to the map.
        run.press(GameRun.RSK);
        run.waitFor("WorldState/MainMenuScreen", 3000);
        run.frames(10);
        run.press(GameRun.RSK);
        run.waitFor("WorldState/WorldScene", 3000);

        // Picking location 0 leaves the map for the town's tab screen, so the wait is longer to
        // allow for loading.
        Fight.pick(run, 0);
        run.waitFor("CoverScreen/TabScreen", 10000);
    }

    @Test
    public void stageSelectShowsClearedRowsAndLoadsTheChosenOne() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Object story = run.stat("GameData", "getStoryProgress");
        GameRun.call(story, "advanceStageState");
        GameRun.call(story, "advanceStageState");
        // Together with the two advances, this lets location 1 list two named rows before its
        // locked one.
        GameRun.call(story, "completeStage", 1, 0);
        Fight.toWorldMap(run);

        // Location 2 lies behind the trial check, which lets it open while hintOn holds.
        assertTrue((Boolean) run.stat("GameData", "isHintOn"));
        Fight.pick(run, 2);
        run.waitFor("WorldState/StageDetailDialog", 3000);
        assertEquals("[矿石洞穴, ????]", rows(run));
        run.frames(10);
        run.press(GameRun.RSK);
        run.waitFor("WorldState/WorldScene", 3000);

        Fight.pick(run, 1);
        run.waitFor("WorldState/StageDetailDialog", 3000);
        // The dialog is kept so its levelLabel can be read again after the cursor moves.
        Object dialog = run.top();
        assertEquals("[城外小径, 城外荒地, ????]", rows(run));
        run.frames(10);
        // Two DOWN presses move from the first row to the third, the locked one.
        run.keys(GameRun.DOWN, GameRun.DOWN);
        assertEquals("等级: ????", GameRun.call(GameRun.field(dialog, "levelLabel"), "getText"));
        run.press(GameRun.FIRE);
        run.frames(10);
        assertEquals("a locked row does not start", "WorldState/StageDetailDialog", run.where());

        // One UP returns to the second row, and confirming it loads stage 14.
        run.press(GameRun.UP);
        assertEquals("等级: 24~26", GameRun.call(GameRun.field(dialog, "levelLabel"), "getText"));
        run.press(GameRun.FIRE);
        run.waitFor("SceneLoader/StageScene", 20000);
        assertEquals(14, Fight.num(Fight.stage(run), "getStageId"));
    }

    private static String rows(GameRun run) throws Exception {
        Object[] labels = (Object[]) GameRun.field(Fight.find(run.top(), "DifficultyListPanel"), "itemLabels");
        StringBuffer b = new StringBuffer();
        // Stops one short of the end, so the last label is left out of the listed rows.
        for (int i = 0; i < labels.length - 1; i++) {
            b.append(i == 0 ? "[" : ", ").append(GameRun.call(labels[i], "getText"));
        }
        return b.append("]").toString();
    }
}
