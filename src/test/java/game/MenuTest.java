/*
 * Drives the in-game menu of a continued town save with GameRun's key presses and checks the
 * results by reading game objects through reflection. Each test starts from continueInTown, opens
 * one menu screen with open, acts with keys and the choose and said helpers, asserts on GameData
 * and on the screen's own fields, and most end with close back at the town's TabScreen. Assertions
 * read state right after a press returns, so they rely on GameRun.press having let the engine
 * handle the key first.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The in-game menu (RSK in town) and the screens it opens, driven by keys. */
public class MenuTest {
    /** RSK in town, the menu icon at the index, confirm; waits for the screen of that class. */
    private static Object open(GameRun run, int icon, String screen) throws Exception {
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/MainMenuScreen", 3000);
        // Ten more frames beyond the two that waitFor already gives pass before the first cursor
        // key.
        run.frames(10);
        // The icon index is the number of RIGHT presses from the first icon: 0 gives the status
        // screen, 2 the skill screen and 3 the records menu in the tests below.
        for (int i = 0; i < icon; i++) {
            run.press(GameRun.RIGHT);
        }
        run.press(GameRun.FIRE);
        run.waitFor("CoverScreen/" + screen, 3000);
        run.frames(10);
        // The opened screen is handed back so callers can read its fields, such as the cursor's
        // selectedIndex.
        return run.top();
    }

    /** RSK on a screen, then on the menu below it, back to the town map. */
    private static void close(GameRun run) throws Exception {
        // Each RSK is followed by a wait for the screen it leads to, so the second RSK lands on
        // the main menu and not on the closing screen.
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/MainMenuScreen", 3000);
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/TabScreen", 3000);
    }

    /** The status screen's confirm spends one free point on the attribute under the cursor. */
    @Test
    public void statusScreenSpendsFreePoints() throws Exception {
        // Slot 0 with town-tutorial points 5, the value the other tests here also use for a town
        // where the system menu's return to town is allowed.
        GameRun run = GameRun.continueInTown(0, 5);
        Object party = run.stat("GameData", "getCurrentParty");
        // The level up is made directly on the party; refresh follows before any stat is read, and
        // the status screen then shows the 3 free points asserted below.
        GameRun.call(party, "levelUp");
        GameRun.call(party, "refresh");
        int strength = Fight.num(party, "getStatValue", 0);
        int agility = Fight.num(party, "getStatValue", 1);
        long attack = ((Long) GameRun.call(party, "getAttack")).longValue();
        open(run, 0, "CharacterStatusScreen");
        assertEquals(3, Fight.num(party, "getFreePoints"));
        // Two confirms on the first row, strength, spend 2 of the 3 points.
        run.keys(GameRun.FIRE, GameRun.FIRE);
        assertEquals(strength + 2, Fight.num(party, "getStatValue", 0));
        // Two points of strength move the attack by exactly 10000 here.
        assertEquals("strength raises the attack", attack + 10000, ((Long) GameRun.call(party, "getAttack")).longValue());
        // DOWN moves the cursor to row 1, agility; this third point leaves 3 - 2 - 1 = 0 free.
        run.keys(GameRun.DOWN, GameRun.FIRE);
        assertEquals(agility + 1, Fight.num(party, "getStatValue", 1));
        assertEquals(0, Fight.num(party, "getFreePoints"));
        run.press(GameRun.FIRE);
        assertEquals("no point left, nothing spent", agility + 1, Fight.num(party, "getStatValue", 1));
        // Capped rows (500) are skipped in the direction moved; none below the last, the cursor stays.
        int[] own = (int[]) GameRun.field(party, "stats");
        own[2] = 500;
        own[4] = 500;
        Object status = run.top();
        // Traced from row 1: DOWN skips capped row 2 to row 3; DOWN again finds only capped row 4
        // below, so the cursor stays at 3; UP skips row 2 back to row 1.
        run.press(GameRun.DOWN);
        assertEquals(3, GameRun.field(status, "selectedIndex"));
        run.press(GameRun.DOWN);
        assertEquals(3, GameRun.field(status, "selectedIndex"));
        run.press(GameRun.UP);
        assertEquals(1, GameRun.field(status, "selectedIndex"));
        close(run);
    }

    /** Picks the labelled row of the popup menu on top (ItemMenu, SkillMenu) and confirms it. */
    private static void choose(GameRun run, String label) throws Exception {
        Object menu = run.top();
        // The popup's rows are its buttons array, searched by label text.
        Object[] rows = (Object[]) GameRun.field(menu, "buttons");
        int row = 0;
        // A label not among the rows runs the index past the array's end and fails with an
        // ArrayIndexOutOfBoundsException.
        while (!label.equals(GameRun.call(rows[row], "getText"))) {
            row++;
        }
        // Only DOWN is pressed, from the current selection to the row; with selection 0 and row 2
        // that is two presses, and a row above the selection gets none.
        for (int i = Fight.num(menu, "getSelected"); i < row; i++) {
            run.press(GameRun.DOWN);
        }
        run.press(GameRun.FIRE);
    }

    /** The lines of the message box on top, as "a|b". */
    private static String said(GameRun run) throws Exception {
        run.waitFor("MessageBox", 2000);
        String[] lines = (String[]) GameRun.field(run.top(), "lines");
        // Lines {"a", "b"} give "a|b"; a box with no lines fails on lines[0].
        StringBuffer b = new StringBuffer(lines[0]);
        for (int i = 1; i < lines.length; i++) {
            b.append('|').append(lines[i]);
        }
        // The box is dismissed after reading, so the caller is back on the screen below it.
        run.press(GameRun.FIRE);
        return b.toString();
    }

    /** Equipping checks the class and the level; a fitting piece is swapped in; drop empties the cell; bag tabs. */
    @Test
    public void bagEquipsOnlyFittingPiecesAndSwitchesTabs() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Class equipment = run.gameClass("Equipment");
        Object[] items = new Object[3];
        // The attribute 0 value of the piece now in equip slot 1, kept so the third piece found
        // below differs from it.
        Object wornCost = GameRun.call(run.stat("GameData", "getEquip", 1), "getAttrValue", 0);
        // Equipment ids 0 to 149 are tried in turn, up to 1500 constructions, until each of the
        // three cases has its first match.
        for (int i = 0; i < 1500 && (items[0] == null || items[1] == null || items[2] == null); i++) {
            Object e = equipment.getConstructor(int.class, boolean.class).newInstance(i % 150, false);
            int category = Fight.num(e, "getCategory");
            int level = Fight.num(e, "getLevelRequirement");
            // Case 0 is any category-1 piece, whatever its level; case 1 is a piece needing level
            // 2 or more; case 2 is an item type 1 piece whose attribute 0 differs from the worn
            // one; anything else gives -1 and is dropped.
            int k = category == 1 ? 0 : level > 1 ? 1 : Fight.num(e, "getItemType") == 1 && !wornCost.equals(GameRun.call(e, "getAttrValue", 0)) ? 2 : -1;
            if (k >= 0 && items[k] == null) {
                items[k] = e;
            }
        }
        // Index of the first empty cell of bag 0; the RIGHT presses and the first + 2 check below
        // rely on the three pieces filling first, first + 1 and first + 2.
        int first = 0;
        while (!((Boolean) GameRun.call(run.stat("GameData", "getCard", 0, first), "isEmpty")).booleanValue()) {
            first++;
        }
        for (int i = 0; i < 3; i++) {
            run.stat("GameData", "addToCards", items[i]);
        }
        Object bag = open(run, 1, "ItemBagScreen");
        for (int i = 0; i < first; i++) {
            run.press(GameRun.RIGHT);
        }
        run.press(GameRun.FIRE);
        choose(run, "装备");
        assertEquals("亚瑟不能装备" + GameRun.call(items[0], "getName"), said(run));

        run.keys(GameRun.RIGHT, GameRun.FIRE);
        choose(run, "装备");
        // The refusal names the piece and its required level, e.g. a level-3 piece gives "装备" +
        // name + "需要3级".
        assertEquals("装备" + GameRun.call(items[1], "getName") + "需要" + GameRun.call(items[1], "getLevelRequirement") + "级", said(run));

        run.keys(GameRun.RIGHT, GameRun.FIRE);
        choose(run, "查看");
        run.waitFor("CoverScreen/ItemDetailScreen", 2000);
        run.frames(10);
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/ItemBagScreen", 2000);
        // The worn piece's slot index and the defence are taken before equipping, for the
        // comparisons after the swap.
        Object worn = GameRun.call(run.stat("GameData", "getEquip", 1), "getSlotIndex");
        Object party = run.stat("GameData", "getCurrentParty");
        Object defense = GameRun.call(party, "getDefense");
        run.press(GameRun.FIRE);
        choose(run, "装备");
        run.waitFor("CoverScreen/ItemCompareScreen", 2000);
        run.frames(10);
        assertEquals("worn now", GameRun.call(items[2], "getSlotIndex"), GameRun.call(run.stat("GameData", "getEquip", 1), "getSlotIndex"));
        assertTrue("the defence follows the piece", !defense.equals(GameRun.call(party, "getDefense")));
        // The piece taken off goes into the cell the new one left, first + 2.
        assertEquals("the old piece in the bag", worn, GameRun.call(run.stat("GameData", "getCard", 0, first + 2), "getSlotIndex"));
        run.press(GameRun.FIRE);
        run.waitFor("CoverScreen/ItemBagScreen", 2000);

        // Two LEFTs from cell first + 2 go back to cell first, the piece the class could not wear,
        // which is then dropped.
        run.keys(GameRun.LEFT, GameRun.LEFT, GameRun.FIRE);
        choose(run, "丢弃");
        assertTrue("dropped", (Boolean) GameRun.call(run.stat("GameData", "getCard", 0, first), "isEmpty"));

        // Down twice to the last row, once more to the bag tabs, then to tab 1 and tab 4.
        run.keys(GameRun.DOWN, GameRun.DOWN, GameRun.DOWN);
        // The bag screen's selectedIndex is read through intValue; RIGHT is pressed only while it
        // is below 1, so an index already at 1 gets no press.
        for (int i = Fight.num(GameRun.field(bag, "selectedIndex"), "intValue"); i < 1; i++) {
            run.press(GameRun.RIGHT);
        }
        run.press(GameRun.FIRE);
        assertTrue("tab 1 open", (Boolean) GameRun.call(run.stat("GameData", "getAbility", 1), "isActive"));
        // Three more RIGHTs from tab 1 reach tab 4, whose confirm dialog is declined with RSK.
        run.keys(GameRun.RIGHT, GameRun.RIGHT, GameRun.RIGHT, GameRun.FIRE);
        run.waitFor("CoverScreen/ConfirmDialog", 2000);
        run.frames(10);
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/ItemBagScreen", 2000);
        assertEquals("a locked tab stays locked", false, GameRun.call(run.stat("GameData", "getAbility", 4), "hasItem"));
        close(run);
    }

    /** Learning needs points and the prerequisite; a learned skill takes the first free key, can be unbound and bound to another. */
    @Test
    public void skillsAreLearnedUpgradedAndBoundToKeys() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Object party = run.stat("GameData", "getCurrentParty");
        // Two level ups give the points that one learn and one upgrade use up, as the 0 asserted
        // later shows.
        GameRun.call(party, "levelUp");
        GameRun.call(party, "levelUp");
        GameRun.call(party, "refresh");
        Object first = run.stat("GameData", "getSkillAt", 0);
        Object second = run.stat("GameData", "getSkillAt", 1);
        open(run, 2, "SkillScreen");

        // DOWN then LEFT lands on the second skill, whose learning is refused while the first
        // skill's level is too low.
        run.keys(GameRun.DOWN, GameRun.LEFT, GameRun.FIRE);
        choose(run, "学习");
        assertEquals("前置技能等级不够", said(run));
        assertEquals(0, Fight.num(second, "getLevel"));

        run.keys(GameRun.UP, GameRun.FIRE);
        choose(run, "学习");
        run.frames(4);
        assertEquals(1, Fight.num(first, "getLevel"));
        // Learning binds the skill at once to equip slot 0, the slot the assertion message names
        // as key 9.
        assertEquals("bound to key 9 at once", 0, Fight.num(run.stat("GameData", "getEquipSkill", 0), "getId"));
        run.press(GameRun.FIRE);
        choose(run, "升级");
        run.frames(4);
        assertEquals(2, Fight.num(first, "getLevel"));
        assertEquals(0, Fight.num(party, "getSkillPoints"));
        run.press(GameRun.FIRE);
        choose(run, "升级");
        // A third spend with no points left is refused and the level stays 2.
        assertEquals("技能点数不够", said(run));
        assertEquals(2, Fight.num(first, "getLevel"));

        run.press(GameRun.FIRE);
        choose(run, "卸下");
        run.frames(4);
        // After unbinding, findSkillSlot gives -1 for the skill.
        assertEquals(-1, Fight.num(run.stat("GameData", "findSkillSlot", first), "intValue"));
        run.press(GameRun.FIRE);
        // 快捷键 opens a second popup of key rows, from which #键 binds the skill to slot 1.
        choose(run, "快捷键");
        run.frames(4);
        choose(run, "#键");
        run.frames(4);
        assertEquals("now on key #", 1, Fight.num(run.stat("GameData", "findSkillSlot", first), "intValue"));

        run.press(GameRun.FIRE);
        choose(run, "查看");
        run.waitFor("CoverScreen/SkillDetailScreen", 2000);
        run.frames(10);
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/SkillScreen", 2000);
        close(run);
    }

    /** The records menu opens the stage stats (paged), the titles and the equipment catalogue. */
    @Test
    public void recordsShowStageStatsTitlesAndTheCatalogue() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        GameRun.call(run.stat("GameData", "getStoryProgress"), "advanceStageState");
        Object records = open(run, 3, "RecordMenuScreen");
        run.press(GameRun.FIRE);
        run.waitFor("CoverScreen/AchievementScreen", 2000);
        run.frames(10);
        // rows is fetched once, before the page turn; after RIGHT the same array shows the second
        // page's title, so the list's rows change in place.
        Object list = GameRun.field(run.top(), "pagedList");
        Object[] rows = (Object[]) GameRun.field(list, "rows");
        assertEquals("城外小径", GameRun.field(rows[0], "title"));
        run.press(GameRun.DOWN);
        assertEquals(1, Fight.num(list, "getSelected"));
        run.press(GameRun.LEFT);
        // LEFT on the first page leaves currentPage at 0.
        assertEquals("no page before the first", 0, GameRun.field(list, "currentPage"));
        run.press(GameRun.RIGHT);
        assertEquals("next page", 1, GameRun.field(list, "currentPage"));
        assertEquals("死亡洞穴", GameRun.field(rows[0], "title"));
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/MainMenuScreen", 3000);

        // Confirm at once reopens the records menu, so the main menu kept its cursor on the
        // records icon after RSK.
        run.press(GameRun.FIRE);
        run.waitFor("CoverScreen/RecordMenuScreen", 3000);
        run.frames(10);
        run.keys(GameRun.DOWN, GameRun.FIRE);
        run.waitFor("CoverScreen/CharacterTitleScreen", 2000);
        run.frames(10);
        Object titles = GameRun.field(run.top(), "pagedList");
        run.keys(GameRun.DOWN, GameRun.DOWN);
        assertEquals(2, Fight.num(titles, "getSelected"));
        run.press(GameRun.RIGHT);
        // The titles list counts pages in pageIndex, not in currentPage as the stage list does.
        assertEquals("next page of titles", 1, GameRun.field(titles, "pageIndex"));
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/MainMenuScreen", 3000);

        run.press(GameRun.FIRE);
        run.waitFor("CoverScreen/RecordMenuScreen", 3000);
        run.frames(10);
        run.keys(GameRun.DOWN, GameRun.DOWN, GameRun.FIRE);
        run.waitFor("CoverScreen/EquipmentScreen", 2000);
        run.frames(10);
        Object catalogue = run.top();
        // DOWN then confirm moves focus from the tab menu to the second tab's item list; focus
        // shows as isUpdatable on the focused part.
        run.keys(GameRun.DOWN, GameRun.FIRE);
        Object items = GameRun.field(catalogue, "itemList");
        assertTrue("the list of the second tab has focus", (Boolean) GameRun.call(items, "isUpdatable"));
        assertEquals(1, Fight.num(GameRun.call(items, "getSelectedItem"), "getItemType"));
        run.press(GameRun.RSK);
        // RSK in the item list gives focus back to the tabs and does not leave the screen.
        assertTrue("back to the tabs", (Boolean) GameRun.call(GameRun.field(catalogue, "tabMenu"), "isUpdatable"));
        close(run);
        assertTrue(records != null);
    }

    /** The system menu's items; return to town is refused in the menu the town tutorial opens, allowed from the town's own. */
    @Test
    public void systemMenuRefusesTownWhereItSaysSoAndReturnsToTheTitle() throws Exception {
        // Points 4 puts the save at the town-tutorial step whose main menu is opened by the
        // tutorial, not by the town.
        GameRun run = GameRun.continueInTown(0, 4);
        // The map cursor is steered to that point and FIRE held, then FIRE is pressed up to 30
        // times until the tutorial's main menu is on top.
        Fight.steer(run, Fight.find(run.scene(), "MapCursor"), 50, 33);
        run.hold(GameRun.FIRE, 4);
        for (int i = 0; i < 30 && !run.where().endsWith("MainMenuScreen"); i++) {
            run.press(GameRun.FIRE);
            run.frames(4);
        }
        run.waitFor("CoverScreen/MainMenuScreen", 3000);
        run.frames(10);
        run.keys(GameRun.RIGHT, GameRun.RIGHT, GameRun.RIGHT, GameRun.FIRE);
        run.waitFor("CoverScreen/SystemMenuScreen", 3000);
        run.frames(10);
        // Four DOWNs from row 0 reach row 4, return to town, which this menu refuses with a
        // message.
        run.keys(GameRun.DOWN, GameRun.DOWN, GameRun.DOWN, GameRun.DOWN, GameRun.FIRE);
        assertEquals("现在无法返回城镇", said(run));

        // Three UPs from row 4 reach row 1, the volume screen; DOWN and confirm there choose the
        // low volume, 20.
        run.keys(GameRun.UP, GameRun.UP, GameRun.UP, GameRun.FIRE);
        run.waitFor("CoverScreen/VolumeScreen", 2000);
        run.frames(10);
        run.keys(GameRun.DOWN, GameRun.FIRE);
        run.waitFor("CoverScreen/SystemMenuScreen", 2000);
        assertEquals("low volume", 20, Fight.num(run.stat("SoundManager", "getVolume"), "intValue"));
        run.frames(10);
        // Back on the system menu the cursor stays on row 1, so one DOWN each reaches help (row 2)
        // and about (row 3).
        run.keys(GameRun.DOWN, GameRun.FIRE);
        run.waitFor("CoverScreen/HelpScreen", 2000);
        run.frames(10);
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/SystemMenuScreen", 2000);
        run.frames(10);
        run.keys(GameRun.DOWN, GameRun.FIRE);
        run.waitFor("CoverScreen/AboutDialog", 2000);
        run.frames(10);
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/SystemMenuScreen", 2000);
        run.frames(10);
        // Three UPs from row 3 reach row 0, which leads back to the main menu.
        run.keys(GameRun.UP, GameRun.UP, GameRun.UP, GameRun.FIRE);
        run.waitFor("CoverScreen/MainMenuScreen", 2000);
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/TabScreen", 2000);

        // The town scene object is kept, so the return to town can be seen as a new scene rather
        // than the same one.
        Object town = run.scene();
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/MainMenuScreen", 3000);
        run.frames(10);
        run.keys(GameRun.LEFT, GameRun.FIRE);
        run.waitFor("CoverScreen/SystemMenuScreen", 3000);
        run.frames(10);
        // In the town's own menu the same row 4 is allowed and loads a new town scene.
        run.keys(GameRun.DOWN, GameRun.DOWN, GameRun.DOWN, GameRun.DOWN, GameRun.FIRE);
        run.waitFor("CoverScreen/TabScreen", 10000);
        assertTrue("a new town", run.scene() != town);

        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/MainMenuScreen", 3000);
        run.frames(10);
        run.keys(GameRun.LEFT, GameRun.FIRE);
        run.waitFor("CoverScreen/SystemMenuScreen", 3000);
        run.frames(10);
        // Five DOWNs reach row 5, return to the title, behind a confirm dialog.
        run.keys(GameRun.DOWN, GameRun.DOWN, GameRun.DOWN, GameRun.DOWN, GameRun.DOWN, GameRun.FIRE);
        run.waitFor("CoverScreen/ReturnConfirmDialog", 2000);
        run.press(GameRun.RSK);
        run.waitFor("CoverScreen/SystemMenuScreen", 2000);
        // RSK cancelled the dialog with the cursor kept on row 5, so confirm opens it again; LSK
        // then accepts and the game goes back to the title's network prompt.
        run.press(GameRun.FIRE);
        run.waitFor("CoverScreen/ReturnConfirmDialog", 2000);
        run.press(GameRun.LSK);
        run.waitFor("StartScreen/NetworkPromptScreen", 10000);
    }
}
