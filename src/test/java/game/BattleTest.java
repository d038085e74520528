/*
 * Drives whole play sessions through GameRun and the Fight helpers by pressing keys and running
 * frames, and reads game state by calling getters and fields by name. Each test continues a saved
 * town, advances the story's stage state, then reaches the first stage with Fight.toFirstStage,
 * and checks walking, fighting, skills, potions, rewards, winning and losing there. Values are
 * returned as plain Objects and unboxed by hand, so the boxed types (Long for HP and mana, Integer
 * for costs) matter in every comparison. The private field helper reads static fields of game
 * classes such as NetService's recorded scores and claims.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import org.junit.Test;

/** The battle of the first stage, reached from the town and the world map by keys. */
public class BattleTest {
    /** Walking, the attack combo on a monster, its hits back, the gate a cleared room opens. */
    @Test
    public void heroWalksFightsAndTakesTheGate() throws Exception {
        // Hero index 0 is the warrior; the mage test passes 1 and checks for a WizardHero.
        GameRun run = GameRun.continueInTown(0, 5);
        GameRun.call(run.stat("GameData", "getStoryProgress"), "advanceStageState");
        Fight.toFirstStage(run);
        Object hero = Fight.hero(run);
        // The start x is taken before holding right, so the 20 px margin measures this walk alone.
        int x = Fight.num(hero, "getX");
        run.hold(GameRun.RIGHT, 10);
        assertTrue("walks right", Fight.num(hero, "getX") > x + 20);
        run.hold(GameRun.LEFT, 2);
        // Fight.fight reads anchor 0 as facing right, so 2 after holding left means the hero has
        // turned.
        assertEquals("turns left", 2, Fight.num(hero, "getAnchor"));
        int y = Fight.num(hero, "getY");
        run.hold(GameRun.DOWN, 4);
        assertTrue("walks down", Fight.num(hero, "getY") > y);

        // firstLiving returns the first enemy, in getEnemies order, whose HP is above zero, or
        // null when none is left.
        Object monster = Fight.firstLiving(run);
        // Up to 400 rounds of lining up, turning and firing; fight returns as soon as the
        // monster's HP is 0.
        Fight.fight(run, monster, 400);
        // getHp returns a Long, so the expected value must be 0L; an int 0 would box to Integer
        // and never equal it.
        assertEquals("the first monster dies", 0L, GameRun.call(monster, "getHp"));
        // Stops after 300 frames, when the room is empty, or on the first hit the stage counts in
        // hitsTaken.
        for (int i = 0; i < 300 && Fight.firstLiving(run) != null && Fight.num(GameRun.field(Fight.stage(run), "hitsTaken"), "intValue") == 0; i++) {
            run.frames(1); // the hero waits
        }
        assertTrue("the monsters hit back", Fight.num(GameRun.field(Fight.stage(run), "hitsTaken"), "intValue") > 0);
        // clearRoom fights the first living monster again and again, 40 rounds each, for at most
        // 40 monsters.
        Fight.clearRoom(run);

        Object stage = Fight.stage(run);
        // The room is the session's cursor object; its x field shows later whether the hero
        // changed rooms.
        Object room = GameRun.call(GameRun.field(stage, "session"), "getCursor");
        Object gate = ((Object[]) GameRun.field(stage, "gates"))[0];
        // The gate turns active some frames after the room is cleared, so it is polled for up to
        // 60 frames.
        for (int i = 0; i < 60 && !((Boolean) GameRun.field(gate, "activated")).booleanValue(); i++) {
            run.frames(1);
        }
        assertTrue("a cleared room opens its gate", (Boolean) GameRun.field(gate, "activated"));
        // Map 7's third room (dir 11): its spawn takes the first room's x and the second room's x
        // for y, as every other map's group of four does.
        Object door = run.gameClass("MapDoor").getConstructors()[0].newInstance(stage, 7, 11, 240, 320);
        assertEquals(235, Fight.num(door, "getTopDoorX"));
        assertEquals(430, Fight.num(door, "getBottomDoorX"));
        // The hero is not inside the gate here, so confirm must leave the cursor's x at 0.
        run.press(GameRun.FIRE);
        run.frames(10);
        assertEquals("confirm outside the gate stays in the room", 0, GameRun.field(room, "x"));
        // A roll of 1 picks the top of the stage's level range for the next room's monsters.
        ShopTest.roll(run, 1);
        // Fight.enter clamps the hero's position to 6 px inside the gate's rectangle, steers there
        // and confirms.
        Fight.enter(run, gate);
        // The same cursor object now has x 1, so the cursor is updated in place.
        assertEquals("the gate leads right", 1, GameRun.field(room, "x"));
        Vector next = Fight.enemies(run);
        // The first monster's object must not be among the new room's enemies.
        assertTrue("the next room has monsters", next.size() > 1 && !next.contains(monster));
        // The profile is looked up in the static GameTables.stageProfiles array by the stage's
        // stageId.
        Object profile = ((Object[]) run.gameClass("GameTables").getField("stageProfiles").get(null))[Fight.num(GameRun.field(stage, "stageId"), "intValue")];
        // Comparing the toString forms lets a maxValue and a level of different number types
        // match.
        assertEquals(GameRun.field(profile, "maxValue").toString(), GameRun.call(next.elementAt(0), "getLevel").toString());
    }

    /** The warrior's skill key spends rage and refuses without it; hits build rage; a passive skill raises the attack. */
    @Test
    public void skillKeyFiresTheBoundSkillWhenRageAllows() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        GameRun.call(run.stat("GameData", "getStoryProgress"), "advanceStageState");
        // Skill 0 is raised a level and bound to slot 0; key 57 ('9') is then expected to run
        // sequence 9.
        Object skill = run.stat("GameData", "getSkillAt", 0);
        GameRun.call(skill, "levelUp");
        run.stat("GameData", "setSkillSlot", skill, 0);
        Object party = run.stat("GameData", "getCurrentParty");
        // The attack is read before skill 10 is raised, and refresh recomputes it, so the rise
        // comes from that skill.
        long attack = ((Long) GameRun.call(party, "getAttack")).longValue();
        GameRun.call(run.stat("GameData", "getSkillAt", 10), "levelUp");
        GameRun.call(party, "refresh");
        assertTrue("passive skill 10 raises the attack", ((Long) GameRun.call(party, "getAttack")).longValue() > attack);
        Fight.toFirstStage(run);
        Object hero = Fight.hero(run);
        long rage = ((Long) GameRun.call(hero, "getMp")).longValue();
        // getCost returns an Integer while getMp returns a Long, so the cost is widened for the
        // subtraction.
        long cost = ((Integer) GameRun.call(skill, "getCost")).longValue();
        assertEquals("the warrior starts with full rage", GameRun.call(hero, "getMaxMp"), rage);
        // sequences presses the key, releases it after 5 of 30 samples taken 10 ms apart and pads
        // each with spaces, so " 9 " matches a whole sequence number.
        assertTrue("key 9 starts skill 0", Fight.sequences(run, 57).indexOf(" 9 ") >= 0);
        assertEquals("and spends its rage", rage - cost, GameRun.call(hero, "getMp"));
        // Each press spends rage on the skill; the loop ends when the refusal text floats up, or
        // after 40 presses.
        for (int i = 0; i < 40 && Fight.texts(run).indexOf("怒气不足") < 0; i++) {
            run.press(57);
        }
        assertTrue("until the rage runs out", ((Long) GameRun.call(hero, "getMp")).longValue() < cost);
        run.frames(20);
        // Masking off bit 0 accepts sequence 0 or 1, so no skill sequence may be running.
        assertEquals("then the key does nothing", 0, Fight.num(hero, "getSequence") & ~1);

        for (int i = 0; i < 20 && ((Long) GameRun.call(hero, "getMp")).longValue() < cost; i++) {
            // Ten rounds of fighting per pass, up to 20 passes, until the rage reaches the cost
            // again.
            Fight.fight(run, Fight.firstLiving(run), 10);
        }
        assertTrue("hits build rage again", ((Long) GameRun.call(hero, "getMp")).longValue() >= cost);
        boolean cast = false;
        // Up to 20 tries, each with its own 30 samples.
        for (int i = 0; i < 20 && !cast; i++) {
            cast = Fight.sequences(run, 57).indexOf(" 9 ") >= 0;
        }
        assertTrue(cast);
    }

    /** The mage's skill key casts and spends mana, which refills by itself. */
    @Test
    public void mageSkillSpendsManaThatComesBack() throws Exception {
        GameRun run = GameRun.continueInTown(1, 5);
        GameRun.call(run.stat("GameData", "getStoryProgress"), "advanceStageState");
        Object skill = run.stat("GameData", "getSkillAt", 0);
        GameRun.call(skill, "levelUp");
        // Skill 0 goes to slot 2, and key 48 ('0') is expected to run sequence 5.
        run.stat("GameData", "setSkillSlot", skill, 2);
        Fight.toFirstStage(run);
        Object hero = Fight.hero(run);
        assertEquals("WizardHero", hero.getClass().getSimpleName());
        long mana = ((Long) GameRun.call(hero, "getMp")).longValue();
        long cost = ((Integer) GameRun.call(skill, "getCost")).longValue();
        assertTrue("key 0 casts the skill of slot 2", Fight.sequences(run, 48).indexOf(" 5 ") >= 0);
        assertTrue("and spends mana", ((Long) GameRun.call(hero, "getMp")).longValue() < mana);
        // Sixty idle frames must bring the mana back to the maximum.
        run.frames(60);
        assertEquals("mana comes back by itself", GameRun.call(hero, "getMaxMp"), GameRun.call(hero, "getMp"));
        assertTrue(cost > 0);
    }

    /** Key 3 drinks a potion unless HP is full, one is drunk by itself below half HP; key 7 shows the room map. */
    @Test
    public void potionKeyHealsAndRoomMapShowsTheRooms() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        GameRun.call(run.stat("GameData", "getStoryProgress"), "advanceStageState");
        // Energy counts the potions here: three of them.
        run.stat("GameData", "setEnergy", 3);
        Fight.toFirstStage(run);
        Object hero = Fight.hero(run);
        long max = ((Long) GameRun.call(hero, "getMaxHp")).longValue();
        // Key 51 is '3'; at full HP it only shows the full-HP text and keeps the potion.
        run.press(51);
        // waitText polls the floating texts every 10 ms and throws AssertionError after 2000 ms.
        Fight.waitText(run, "生命值已满", 2000);
        assertEquals("a full hero keeps the potions", 3, Fight.num(run.stat("GameData", "getEnergy"), "intValue"));

        for (int i = 0; i < 400 && ((Long) GameRun.call(hero, "getHp")).longValue() >= max; i++) {
            run.frames(1);
        }
        assertTrue("a monster's hit lowers the hero's HP", ((Long) GameRun.call(hero, "getHp")).longValue() < max);
        run.press(51);
        // The healed amount is 30% of max HP divided by 10000 in long integer arithmetic; a max of
        // 1000000 gives 300000 / 10000 = 30.
        Fight.waitText(run, "回复" + max * 30 / 100 / 10000 + "生命", 2000);
        assertEquals(2, Fight.num(run.stat("GameData", "getEnergy"), "intValue"));

        // Just above half, the next hit takes it below half, and a potion is drunk by itself.
        GameRun.call(hero, "setHp", max / 2 + 1);
        for (int i = 0; i < 400 && Fight.num(run.stat("GameData", "getEnergy"), "intValue") == 2; i++) {
            run.frames(1);
        }
        assertEquals(1, Fight.num(run.stat("GameData", "getEnergy"), "intValue"));
        // After the automatic potion the HP is back at half or above.
        assertTrue(((Long) GameRun.call(hero, "getHp")).longValue() >= max / 2);

        Object session = GameRun.field(Fight.stage(run), "session");
        // Key 55 is '7'; it opens the room select panel, and pressing it again closes the panel.
        run.press(55);
        run.waitFor("SceneLoader/RoomSelectPanel", 2000);
        // The panel's roomMap is the very session object the stage holds.
        assertEquals("the map of this stage's rooms", session, GameRun.field(run.top(), "roomMap"));
        run.frames(10);
        run.press(55);
        run.waitFor("SceneLoader/StageScene", 2000);
        run.press(55);
        run.waitFor("SceneLoader/RoomSelectPanel", 2000);
        run.frames(10);
        // RSK also closes the panel back to the stage.
        run.press(GameRun.RSK);
        run.waitFor("SceneLoader/StageScene", 2000);
    }

    /** Kills give experience as the stats say, levels raise max HP and give points, gold is picked up, a full bag refuses a drop. */
    @Test
    public void killsGiveExperienceLevelsAndGoldAndAFullBagRefusesADrop() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        GameRun.call(run.stat("GameData", "getStoryProgress"), "advanceStageState");
        Fight.toFirstStage(run);
        Object party = run.stat("GameData", "getCurrentParty");
        Object hero = Fight.hero(run);
        // Room 0's enemy vector is kept so the kills can be counted after the fight.
        Vector room0 = Fight.enemies(run);
        Fight.fight(run, Fight.firstLiving(run), 400);
        run.frames(40);
        int exp = 0;
        for (int i = 0; i < room0.size(); i++) {
            if (((Long) GameRun.call(room0.elementAt(i), "getHp")).longValue() == 0) {
                // Each dead monster gives three times its getExp: two kills worth 4 and 5 give 3*4
                // + 3*5 = 27.
                exp += 3 * Fight.num(room0.elementAt(i), "getExp");
            }
        }
        // The exact total holds only at level 1, since a level-up changes what getExp reports.
        if (Fight.num(party, "getLevel") == 1) {
            assertEquals("experience of the kills", exp, Fight.num(party, "getExp"));
        }

        int gold = Fight.num(run.stat("GameData", "getGold"), "intValue");
        int picked = 0;
        // Up to four rooms, stopping once at least one coin is picked and the party is above level
        // 1.
        for (int room = 0; room < 4 && (picked == 0 || Fight.num(party, "getLevel") == 1); room++) {
            for (Object m = Fight.firstLiving(run); m != null; m = Fight.firstLiving(run)) {
                int level = Fight.num(party, "getLevel");
                int points = Fight.num(party, "getFreePoints");
                long max = ((Long) GameRun.call(hero, "getMaxHp")).longValue();
                Fight.fight(run, m, 400);
                run.frames(30);
                if (Fight.num(party, "getLevel") > level) {
                    assertEquals(level + 1, Fight.num(party, "getLevel"));
                    assertEquals("3 points a level", points + 3, Fight.num(party, "getFreePoints"));
                    assertTrue(((Long) GameRun.call(hero, "getMaxHp")).longValue() > max);
                }
                // Each RewardSprite in the stage tree is chased until it is gone; find returns the
                // first one depth-first.
                for (Object coin = Fight.find(Fight.stage(run), "RewardSprite"); coin != null; coin = Fight.find(Fight.stage(run), "RewardSprite")) {
                    int amount = Fight.num(GameRun.field(coin, "drop"), "getAmount");
                    // Up to five steering tries, each followed by up to 20 frames of waiting.
                    for (int k = 0; k < 5 && ((Boolean) GameRun.call(coin, "isAlive")).booleanValue(); k++) {
                        Fight.steer(run, hero, Fight.num(coin, "getX"), Fight.num(coin, "getY"));
                        for (int f = 0; f < 20 && ((Boolean) GameRun.call(coin, "isAlive")).booleanValue(); f++) {
                            run.frames(1);
                        }
                    }
                    assertEquals("picked up", Boolean.FALSE, GameRun.call(coin, "isAlive"));
                    int now = Fight.num(run.stat("GameData", "getGold"), "intValue");
                    // Coins passed on the way also add gold, so only a lower bound holds.
                    assertTrue("the coin's gold and any passed on the way", now >= gold + amount);
                    gold = now;
                    picked++;
                }
            }
            // Another room is taken only while a coin or a level is still missing; the 30 frames
            // let its gate turn active.
            if (picked == 0 || Fight.num(party, "getLevel") == 1) {
                run.frames(30);
                Fight.enter(run, ((Object[]) GameRun.field(Fight.stage(run), "gates"))[0]);
            }
        }
        assertTrue("gold picked up", picked > 0);
        assertTrue("levelled up", Fight.num(party, "getLevel") > 1);
        assertTrue("the rare drop finds the hero's pieces of the monster's level", run.stat("Equipment", "pickRandomItem", 1, 0) != null);

        Class equipment = run.gameClass("Equipment");
        // The sword comes from the (int, boolean) constructor with 1 and false.
        Object sword = equipment.getConstructor(int.class, boolean.class).newInstance(1, false);
        // addToCards returns true while the item fits; the same object is added until it is
        // refused.
        while (((Boolean) run.stat("GameData", "addToCards", sword)).booleanValue()) {
            // fills the open bag tabs
        }
        // The cast makes null the single argument passed, not a null argument array.
        Object point = GameRun.call(hero, "toPoint", (Object) null);
        // onPickup at the hero's point puts a Harvester drop into the stage tree.
        GameRun.call(Fight.stage(run), "onPickup", point, sword);
        Object drop = Fight.find(Fight.stage(run), "Harvester");
        // The hero first walks 20 frames away, left when x is above 300 and right otherwise, so it
        // then walks back onto the drop.
        run.hold(Fight.num(hero, "getX") > 300 ? GameRun.LEFT : GameRun.RIGHT, 20);
        run.frames(30);
        String said = "";
        // Each frame steps one axis towards the drop, x first until within 4 px, gathering
        // floating texts until the full-bag text shows.
        for (int i = 0; i < 60 && said.indexOf("背包满了") < 0; i++) {
            int dx = Fight.num(drop, "getX") - Fight.num(hero, "getX");
            int dy = Fight.num(drop, "getY") - Fight.num(hero, "getY");
            run.hold(Math.abs(dx) > 4 ? (dx > 0 ? GameRun.RIGHT : GameRun.LEFT) : (dy > 0 ? GameRun.DOWN : GameRun.UP), 1);
            said += Fight.texts(run);
        }
        assertTrue(said, said.indexOf("背包满了") >= 0);
        assertTrue("the drop stays on the ground", (Boolean) GameRun.call(drop, "isAlive"));
    }

    /** Winning: the boss's death records the stage score, the score is submitted online (after connecting), the story talk moves the story on, the portal leads to the world map. */
    @Test
    public void bossWinRecordsTheScoreSubmitsItAndThePortalLeadsOut() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Object story = run.stat("GameData", "getStoryProgress");
        GameRun.call(story, "advanceStageState");
        // Story state 1; the talk on this stage moves it to 2.
        GameRun.call(story, "setStoryState", 1);
        // train calls levelUp 98 times and adds 3 * 98 = 294 points to stat 0 before refresh.
        Fight.train(run, 98);
        Fight.toFirstStage(run);
        int score = Fight.num(run.stat("GameData", "getScore"), "intValue");
        Fight.killBoss(run);
        run.waitFor("SceneLoader/ScoreSubmitScreen", 5000);
        int total = Fight.num(run.stat("GameData", "getScore"), "intValue");
        // The total must grow by at least 3 for the kills and the boss.
        assertTrue("kills and the boss score", total >= score + 3);

        // LSK asks to submit and opens the network prompt; RSK there returns without connecting.
        run.press(GameRun.LSK);
        run.waitFor("SceneLoader/NetworkPromptScreen", 2000);
        run.press(GameRun.RSK);
        run.waitFor("SceneLoader/ScoreSubmitScreen", 2000);
        assertEquals("not online", false, run.stat("NetService", "isOnline"));
        run.press(GameRun.LSK);
        run.waitFor("SceneLoader/NetworkPromptScreen", 2000);
        // LSK on the prompt connects and submits; the prompt's message field shows the result.
        run.press(GameRun.LSK);
        assertEquals("成绩已经提交", GameRun.field(run.top(), "message"));
        // NetService keeps sent scores in its static scores Vector.
        assertTrue("the score sent", ((Vector) field(run.gameClass("NetService"), "scores")).contains(Integer.valueOf(total)));
        run.press(GameRun.RSK);
        run.waitFor("SceneLoader/ScoreSubmitScreen", 2000);
        // Once online, LSK submits at once without the prompt.
        run.press(GameRun.LSK);
        assertEquals("online, sent at once", "成绩已经提交", GameRun.field(run.top(), "message"));
        run.press(GameRun.RSK);
        run.waitFor("SceneLoader/StageScene", 2000);

        // Story step 1 ends on this stage with a talk; its end advances the story and opens the portal.
        Object talk = Fight.find(Fight.stage(run), "MojingScreen");
        assertTrue("the story talk", talk != null);
        // FIRE every 4 frames, at most 40 times, until the talk leaves the tree.
        for (int i = 0; i < 40 && Fight.find(Fight.stage(run), "MojingScreen") != null; i++) {
            run.press(GameRun.FIRE);
            run.frames(4);
        }
        assertEquals(2, Fight.num(GameRun.call(story, "getStoryState"), "intValue"));
        Object session = GameRun.field(Fight.stage(run), "session");
        // The stage score is 100 * solved / tiles in integer division: 3 of 4 rooms gives 75.
        assertEquals("stage score: rooms cleared of rooms", 100 * Fight.num(session, "countSolved") / Fight.num(session, "countTiles"),
            GameRun.call(run.stat("GameData", "getPurse"), "getScore", 0));
        Fight.enter(run, GameRun.field(Fight.stage(run), "portal"));
        run.waitFor("WorldState/WorldScene", 10000);
    }

    /** Level 99 claims its online achievement; losing, the hero's death counts the play and leads back to town. */
    @Test
    public void levelNinetyNineClaimsItsAchievementAndDeathLeadsToTown() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        GameRun.call(run.stat("GameData", "getStoryProgress"), "advanceStageState");
        Object party = run.stat("GameData", "getCurrentParty");
        // 97 level-ups and experience one short of getExpNeeded(98), so one kill should reach
        // level 99.
        for (int i = 0; i < 97; i++) {
            GameRun.call(party, "levelUp");
        }
        GameRun.call(party, "refresh");
        GameRun.call(party, "setExp", Fight.num(run.stat("GameData", "getExpNeeded", 98), "intValue") - 1);
        Fight.toFirstStage(run);
        Fight.fight(run, Fight.firstLiving(run), 400);
        // The level-up opens a network prompt for the achievement claim.
        run.waitFor("SceneLoader/NetworkPromptScreen", 5000);
        assertEquals(99, Fight.num(party, "getLevel"));
        run.press(GameRun.LSK);
        run.waitFor("SceneLoader/MessageBox", 5000);
        assertEquals("achievement 2897 granted", true, run.stat("GameData", "isRareFound"));
        // The message's first line is kept to compare with the second claim's answer.
        String granted = ((String[]) GameRun.field(run.top(), "lines"))[0];
        run.press(GameRun.FIRE);
        run.waitFor("SceneLoader/StageScene", 5000);
        // The same claim again, through the prompt the level-up opens offline: refused.
        GameRun.call(run.scene(), "addChild", run.gameClass("NetworkPromptScreen").getConstructor(int.class).newInstance(6));
        run.waitFor("SceneLoader/NetworkPromptScreen", 2000);
        run.press(GameRun.LSK);
        run.waitFor("SceneLoader/MessageBox", 5000);
        // A different first line shows the second claim gets another answer.
        assertTrue("granted once", !granted.equals(((String[]) GameRun.field(run.top(), "lines"))[0]));
        Vector claimed = (Vector) field(run.gameClass("NetService"), "claimed");
        // indexOf equal to lastIndexOf means "2897" is in the static claimed Vector exactly once.
        assertTrue("claimed once", claimed.indexOf("2897") >= 0 && claimed.indexOf("2897") == claimed.lastIndexOf("2897"));
        run.press(GameRun.FIRE);
        run.waitFor("SceneLoader/StageScene", 5000);

        Object purse = run.stat("GameData", "getPurse");
        int plays = Fight.num(purse, "getPlayCount");
        Object hero = Fight.hero(run);
        GameRun.call(hero, "setHp", 10000L);
        // Up to 200 passes of 4 frames until a DefeatPanel appears, taking the next gate whenever
        // the room is empty.
        for (int i = 0; i < 200 && Fight.find(Fight.stage(run), "DefeatPanel") == null; i++) {
            if (Fight.firstLiving(run) == null) {
                run.frames(30);
                Fight.enter(run, ((Object[]) GameRun.field(Fight.stage(run), "gates"))[0]);
            }
            run.frames(4);
        }
        assertTrue("killed", ((Long) GameRun.call(hero, "getHp")).longValue() <= 0);
        assertEquals("the play counted", plays + 1, Fight.num(purse, "getPlayCount"));
        run.waitFor("CoverScreen/TabScreen", 15000);
    }

    /** Story step 77's scene (stage 23's goal room) shows its mirror effect over the talk, and the talk moves the story on. */
    @Test
    public void mirrorSceneOfStep77ShowsItsEffectAndMovesTheStoryOn() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Object story = run.stat("GameData", "getStoryProgress");
        GameRun.call(story, "advanceStageState");
        Fight.toFirstStage(run);
        GameRun.call(story, "setStoryState", 77);
        Object stage = Fight.stage(run);
        Object scene = run.gameClass("MojingScreen").getConstructors()[0].newInstance(stage, 77);
        GameRun.call(stage, "addChild", scene);
        // state is declared on World and set on the stage, so the stage object must be a World.
        java.lang.reflect.Field state = run.gameClass("World").getDeclaredField("state");
        state.setAccessible(true);
        state.setByte(stage, (byte) 2); // as StageScene does when it adds the scene
        // The phase is polled every 2 frames, up to 100 times.
        for (int i = 0; i < 100 && Fight.num(scene, "getPhase") < 3; i++) {
            run.frames(2);
        }
        assertEquals("the talk opens after the camera pan", 3, Fight.num(scene, "getPhase"));
        // A parent means the effect was added to the widget tree.
        assertTrue("the effect is shown", GameRun.call(GameRun.field(scene, "mojingEffect"), "getParent") != null);
        for (int i = 0; i < 60 && Fight.num(GameRun.call(story, "getStoryState"), "intValue") == 77; i++) {
            run.press(GameRun.FIRE);
            run.frames(4);
        }
        assertEquals(78, Fight.num(GameRun.call(story, "getStoryState"), "intValue"));
    }

    /**
     * Reads a static field by name, private ones too; get(null) works only for static fields.
     */
    private static Object field(Class type, String name) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
