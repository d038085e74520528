/*
 * Drives the town's shops end to end through the running game, using only keys and reflection.
 * Each test starts a saved game in town with GameRun. It stocks the bag, storage or gold through
 * static GameData calls, steers the map cursor onto an NPC node and opens one option of that NPC's
 * menu. Then it taps keys and reads results back from fields and getters. The engine consumes
 * input over later frames, so every helper follows a key press with a bounded poll for a screen
 * path, a panel state or an empty key mask. roll swaps MathUtil's static random source for a fixed
 * one so the odds-driven shops (appraise, enhance, inlay) give a known outcome.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The NPC shops of the town, each reached by the map cursor and the NPC's menu, driven by
 * keys. The hero's items are given through GameData's own bag call before the shop opens.
 */
public class ShopTest {
    /**
     * Takes the scene's first child as the tab container; tabTop and mapCursor both read through
     * it.
     */
    static Object tab(GameRun run) throws Exception {
        return GameRun.call(run.scene(), "getChild", 0);
    }

    /**
     * The last child is whatever screen is in front inside the tab: an open shop, or MapScreen
     * after leaving one.
     */
    static Object tabTop(GameRun run) throws Exception {
        return GameRun.call(tab(run), "getLastChild");
    }

    /**
     * The town cursor is held in the tab container's tabPanel field, not in the scene.
     */
    static Object mapCursor(GameRun run) throws Exception {
        return GameRun.field(GameRun.field(tab(run), "tabPanel"), "cursor");
    }

    /**
     * Narrows any Number to int, so getters returning byte, short or int can all be compared with
     * plain int literals.
     */
    static int num(Object o, String getter) throws Exception {
        return ((Number) GameRun.call(o, getter)).intValue();
    }

    /** Holds the arrows until the town cursor is over the node. */
    static void goTo(GameRun run, int node) throws Exception {
        // The node's position is clamped to x 16..224 and y 16..304 before it is compared. For
        // example, a node at (5, 320) is aimed at (16, 304).
        int[][] pos = (int[][]) GameRun.field(GameRun.field(tab(run), "tabPanel"), "nodePositions");
        int tx = Math.max(16, Math.min(224, pos[node][0]));
        int ty = Math.max(16, Math.min(304, pos[node][1]));
        Object c = mapCursor(run);
        // At most 200 one-frame holds. It stops once the cursor is within 8 pixels of the target
        // on both axes.
        for (int i = 0; i < 200; i++) {
            int dx = tx - num(c, "getX");
            int dy = ty - num(c, "getY");
            if (Math.abs(dx) < 8 && Math.abs(dy) < 8) {
                return;
            }
            // x is corrected first, and y only once |dx| < 8. For example, dx = 20, dy = -30 holds
            // RIGHT; dx = 3, dy = -30 holds UP.
            run.hold(Math.abs(dx) >= 8 ? (dx > 0 ? GameRun.RIGHT : GameRun.LEFT) : (dy > 0 ? GameRun.DOWN : GameRun.UP), 1);
        }
        throw new AssertionError("cursor did not reach node " + node);
    }

    /** The town cursor acts on a held confirm: holds it frame by frame until the text shows. */
    static void holdConfirm(GameRun run, String text) throws Exception {
        // Up to 20 one-frame holds of FIRE, stopping early as soon as where() contains the text.
        // waitFor then allows 1000 as its limit, so the call fails if the text never appears.
        for (int i = 0; i < 20 && !run.where().contains(text); i++) {
            run.hold(GameRun.FIRE, 1);
        }
        run.waitFor(text, 1000);
    }

    static void waitTab(GameRun run, String name) throws Exception {
        // Polls up to 100 frames, then asserts the name anyway, so a timeout reports which screen
        // was in front instead.
        for (int i = 0; i < 100 && !tabTop(run).getClass().getSimpleName().equals(name); i++) {
            run.frames(1);
        }
        assertEquals(name, tabTop(run).getClass().getSimpleName());
    }

    /**
     * Presses each key and waits until the engine has dispatched it, so that two presses never
     * fall into one slow frame.
     */
    static void tap(GameRun run, int... keys) throws Exception {
        for (int i = 0; i < keys.length; i++) {
            run.press(keys[i]);
            // Before the next key is pressed, it waits until the engine's pressedKeys mask is 0
            // again, allowing up to 100 frames per key. With no keys given, nothing happens.
            for (int k = 0; k < 100 && ((Long) GameRun.field(run.engine(), "pressedKeys")).longValue() != 0; k++) {
                run.frames(1);
            }
        }
    }

    /** Holds confirm once on the map (a talk opens inside the map, not on top). */
    static void hold(GameRun run) throws Exception {
        // Two frames of FIRE, unlike holdConfirm, which repeats one-frame holds until text
        // appears.
        run.hold(GameRun.FIRE, 2);
    }

    static void waitState(GameRun run, Object panel, int state) throws Exception {
        // Returns after 100 frames even when the state never matches; it does not fail by itself,
        // so a later assertion catches a timeout.
        for (int i = 0; i < 100 && num(panel, "getState") != state; i++) {
            run.frames(1);
        }
    }

    /** Confirms on the node, picks the option of the NPC's menu and waits for the shop. */
    static Object open(GameRun run, int node, int option) throws Exception {
        goTo(run, node);
        holdConfirm(run, "NpcShopWindow");
        // The NPC menu must reach state 1 before the DOWN taps, otherwise the option chosen may
        // not match the index.
        waitState(run, run.top(), 1);
        // option is zero-based: option 0 confirms the first entry with no DOWN.
        for (int i = 0; i < option; i++) {
            tap(run, GameRun.DOWN);
        }
        tap(run, GameRun.FIRE);
        // The shop is pushed inside the tab, so the tab path reappearing marks its arrival; tabTop
        // then returns the shop itself.
        run.waitFor("CoverScreen/TabScreen", 3000);
        Object shop = tabTop(run);
        waitState(run, shop, 1);
        return shop;
    }

    /** Picks the label in the item menu on top with down and confirm. */
    static void choose(GameRun run, String label) throws Exception {
        run.waitFor("ItemMenu", 3000);
        // The button index is found by toString equality. A label that is not among the buttons
        // runs i past the end and throws ArrayIndexOutOfBoundsException.
        Object[] buttons = (Object[]) GameRun.field(run.top(), "buttons");
        int i = 0;
        while (!buttons[i].toString().equals(label)) {
            i++;
        }
        // Assumes the menu opens with its first button selected. For example, a label at index 2
        // takes two DOWNs and then FIRE.
        for (int k = 0; k < i; k++) {
            tap(run, GameRun.DOWN);
        }
        tap(run, GameRun.FIRE);
    }

    /** Waits for a message box on top, returns its lines joined and dismisses it. */
    static String message(GameRun run) throws Exception {
        return message(run, "CoverScreen/TabScreen");
    }

    static String message(GameRun run, String under) throws Exception {
        run.waitFor("MessageBox", 3000);
        // The lines are read before FIRE dismisses the box, since top() changes once it closes.
        String[] lines = (String[]) GameRun.field(run.top(), "lines");
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            b.append(lines[i]);
        }
        tap(run, GameRun.FIRE);
        // under is the screen expected back after the dismissal. The shop tab is the default, but
        // the SMS flow returns to SmsPurchaseScreen.
        run.waitFor(under, 3000);
        return b.toString();
    }

    static Object item(GameRun run, int id, boolean template) throws Exception {
        // Builds an Equipment through its (int, boolean) constructor by reflection, passing the id
        // and template flag straight through.
        return run.gameClass("Equipment").getConstructor(int.class, boolean.class).newInstance(new Integer(id), Boolean.valueOf(template));
    }

    static Object give(GameRun run, int id, boolean template) throws Exception {
        Object e = item(run, id, template);
        // Asserts that addToCards accepted the piece, so a test that overfills the bag fails here
        // instead of later.
        assertEquals(Boolean.TRUE, run.stat("GameData", "addToCards", e));
        return e;
    }

    static Object card(GameRun run, int i) throws Exception {
        // Reads bag slot i; the first argument is always 0 in these tests.
        return run.stat("GameData", "getCard", 0, i);
    }

    static String name(Object equipment) throws Exception {
        // Empty slots read as "", so a concatenation such as name(a) + name(b) equals "" only when
        // both slots are empty.
        return GameRun.call(equipment, "isEmpty").equals(Boolean.TRUE) ? "" : (String) GameRun.call(equipment, "getName");
    }

    static int gold(GameRun run) throws Exception {
        return ((Number) run.stat("GameData", "getGold")).intValue();
    }

    static String cursorPanel(Object shop) throws Exception {
        // Compares the cursor's parent by identity with each panel getter's result.
        Object parent = GameRun.call(GameRun.call(shop, "getCursor"), "getParent");
        String[] names = {"getTopPanel", "getSidePanel", "getBottomPanel", "getBagPanel"};
        for (int i = 0; i < names.length; i++) {
            if (GameRun.call(shop, names[i]) == parent) {
                // Strips "get" and "Panel" and lowercases the rest. For example, "getBagPanel"
                // (length 11) gives substring(3, 6) = "Bag", then "bag". "?" means no panel
                // matched.
                return names[i].substring(3, names[i].length() - 5).toLowerCase();
            }
        }
        return "?";
    }

    static Object storage(GameRun run, int i) throws Exception {
        return run.stat("GameData", "getStorage", i);
    }

    /** The warehouse: put two pieces in, a level too low to equip one, view and drop one, take the other out. */
    @Test
    public void warehousePutsViewsTakesAndDrops() throws Exception {
        // Every test starts from the same town save, so the gold and bag it reads here are the
        // baseline for its assertions.
        GameRun run = GameRun.continueInTown(0, 5);
        give(run, 1, false);
        give(run, 16, false);
        Object shop = open(run, 0, 0);
        assertEquals("WarehouseScreen", shop.getClass().getSimpleName());
        // FIRE on the selected bag cell opens the ItemMenu that choose reads its buttons from.
        tap(run, GameRun.FIRE);
        choose(run, "\u88c5\u5907");
        // The whole message text is compared, so any change in wording or in the piece's name
        // fails here.
        assertEquals("\u88c5\u5907\u52a3\u8d28\u957f\u5251\u9700\u89815\u7ea7", message(run));
        tap(run, GameRun.FIRE);
        choose(run, "\u653e\u5165");
        // After the first piece is put away, RIGHT moves to the second bag cell before the second
        // put.
        tap(run, GameRun.RIGHT);
        tap(run, GameRun.FIRE);
        choose(run, "\u653e\u5165");
        assertEquals("", name(card(run, 0)) + name(card(run, 1)));
        // Storage fills in order: the first piece goes into cell 0 and the second into cell 1.
        assertEquals("\u52a3\u8d28\u957f\u5251\u94a2\u706b\u6cd5\u6756", name(storage(run, 0)) + name(storage(run, 1)));
        // The five UPs move the cursor off the bag grid; the assertion pins the exact cell the
        // next FIRE acts on.
        tap(run, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.UP);
        assertEquals("bag 1", cursorPanel(shop) + " " + GameRun.call(shop, "getSelected"));
        tap(run, GameRun.FIRE);
        choose(run, "\u67e5\u770b");
        run.waitFor("ItemDetailScreen", 3000);
        // The detail screen only takes RSK once its state reaches 1.
        waitState(run, run.top(), 1);
        tap(run, GameRun.RSK);
        run.waitFor("CoverScreen/TabScreen", 3000);
        tap(run, GameRun.FIRE);
        choose(run, "\u4e22\u5f03");
        // LEFT moves back to cell 0 for the take-out. Afterwards both storage cells are empty and
        // the piece is back in bag slot 0.
        tap(run, GameRun.LEFT);
        tap(run, GameRun.FIRE);
        choose(run, "\u53d6\u51fa");
        assertEquals("", name(storage(run, 0)) + name(storage(run, 1)));
        assertEquals("\u52a3\u8d28\u957f\u5251", name(card(run, 0)));
        tap(run, GameRun.RSK);
        waitTab(run, "MapScreen");
    }

    /** Appraise one piece for half its price; the dearer one is refused for want of gold. */
    @Test
    public void appraiserRevealsAPieceForGold() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        give(run, 1, false);
        give(run, 152, false);
        // The gold is captured before the shop opens, so each later figure is relative to the town
        // save.
        int before = gold(run);
        Object shop = open(run, 2, 0);
        assertEquals("AppraiseEquipWindow", shop.getClass().getSimpleName());
        tap(run, GameRun.FIRE);
        choose(run, "\u9274\u5b9a");
        assertEquals("\u9274\u5b9a\u52a3\u8d28\u957f\u5251\u5b8c\u6210", message(run));
        assertEquals(Boolean.TRUE, GameRun.call(card(run, 0), "isIdentified"));
        assertEquals(before - 125, gold(run));
        // digits reads the shop's own label, which checks the display was refreshed along with
        // GameData's gold.
        assertEquals(String.valueOf(before - 125), digits(GameRun.field(shop, "goldLabel")));
        tap(run, GameRun.RIGHT);
        tap(run, GameRun.FIRE);
        choose(run, "\u9274\u5b9a");
        assertEquals("\u6240\u6301\u91d1\u5e01\u4e0d\u591f", message(run));
        assertEquals(Boolean.FALSE, GameRun.call(card(run, 1), "isIdentified"));
        // The refused appraisal leaves both the piece and the gold untouched.
        assertEquals(before - 125, gold(run));
    }

    /** An enhance that the odds let through raises the level and spends the price shown. */
    @Test
    public void sageEnhancesAPiece() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        give(run, 1, false);
        give(run, 152, false);
        // Spends everything above 1000, leaving exactly 1000 whatever the save held.
        run.stat("GameData", "spendGold", gold(run) - 1000);
        Object shop = open(run, 3, 0);
        assertEquals("UpgradeEquipWindow", shop.getClass().getSimpleName());
        // With the roll forced to 0, the enhance succeeds.
        roll(run, 0);
        tap(run, GameRun.FIRE);
        choose(run, "\u5f3a\u5316");
        assertEquals("\u5f3a\u5316\u52a3\u8d28\u957f\u5251\u6210\u529f", message(run));
        assertEquals(1, num(card(run, 0), "getEnhanceLevel"));
        // 1000 - 125 = 875, which is also the figure the gold label must show.
        assertEquals(1000 - 125, gold(run));
        assertEquals("875", digits(GameRun.field(shop, "goldLabel")));
        tap(run, GameRun.RIGHT);
        tap(run, GameRun.FIRE);
        choose(run, "\u5f3a\u5316");
        assertEquals("\u6240\u6301\u91d1\u5e01\u4e0d\u591f", message(run));
        assertEquals(0, num(card(run, 1), "getEnhanceLevel"));
        // The second piece's enhance costs more than 875, so it is refused and nothing is spent.
        assertEquals(875, gold(run));
    }

    /** Ten potions are more than the gold pays for; one is bought. */
    @Test
    public void doctorSellsPotions() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        // Leaves exactly 30 gold.
        run.stat("GameData", "spendGold", gold(run) - 30);
        Object shop = open(run, 4, 0);
        assertEquals("BuyMedicineScreen", shop.getClass().getSimpleName());
        Object count = GameRun.field(shop, "countText");
        // DOWN sets the count to 10 of 10; buying that many costs more than 30, so it is refused
        // and the screen stays open.
        tap(run, GameRun.DOWN);
        assertEquals("< 10/10 >", count.toString());
        tap(run, GameRun.FIRE);
        assertEquals("\u91d1\u5e01\u4e0d\u591f", message(run));
        assertEquals("BuyMedicineScreen", tabTop(run).getClass().getSimpleName());
        tap(run, GameRun.UP);
        // LEFT lowers the count, and RIGHT is used only when it reads 0, to step back up to 1. At
        // most 10 taps bring it to "< 1/10 >".
        for (int i = 0; i < 10 && !count.toString().equals("< 1/10 >"); i++) {
            tap(run, count.toString().equals("< 0/10 >") ? GameRun.RIGHT : GameRun.LEFT);
        }
        // Two frames let the price text follow the last count change before it is read.
        run.frames(2);
        assertEquals("20", digits(GameRun.field(shop, "priceText")));
        tap(run, GameRun.FIRE);
        waitTab(run, "MapScreen");
        assertEquals(new Byte((byte) 1), run.stat("GameData", "getEnergy"));
        // 30 - 20 = 10. A completed purchase closes the shop, which is why the test waits for
        // MapScreen.
        assertEquals(10, gold(run));
    }

    /** Sell a piece from the bag, buy one from the smith's stock, and be refused a dear one. */
    @Test
    public void smithBuysAndSells() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        give(run, 1, false);
        // Leaves exactly 300 gold.
        run.stat("GameData", "spendGold", gold(run) - 300);
        Object shop = open(run, 5, 0);
        assertEquals("EquipTradeScreen", shop.getClass().getSimpleName());
        tap(run, GameRun.FIRE);
        choose(run, "\u5356\u51fa");
        assertEquals("\u51fa\u552e\u4e86\u52a3\u8d28\u957f\u5251", message(run));
        // The sale adds 62: 300 + 62 = 362, and bag slot 0 is emptied.
        assertEquals(362, gold(run));
        assertEquals("", name(card(run, 0)));
        tap(run, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.UP);
        assertEquals("bag 1", cursorPanel(shop) + " " + GameRun.call(shop, "getSelected"));
        tap(run, GameRun.FIRE);
        choose(run, "\u8d2d\u4e70");
        assertEquals("\u8d2d\u4e70\u4e86\u52a3\u8d28\u957f\u5251", message(run));
        // The purchase costs 250: 362 - 250 = 112.
        assertEquals(112, gold(run));
        assertEquals("112", digits(GameRun.field(shop, "goldDisplay")));
        assertEquals("\u52a3\u8d28\u957f\u5251", name(card(run, 0)));
        // A gem set in the bought piece (the inlay's call) leaves the smith's stock piece empty.
        GameRun.call(card(run, 0), "setGemSlot", 2, 4, 51, 3);
        // itemSlots[1] is the stock cell just bought from. Its gem slot 2 staying empty shows that
        // the bought piece carries its own gem state.
        Object stock = GameRun.call(((Object[]) GameRun.field(shop, "itemSlots"))[1], "getItem");
        assertEquals(Boolean.TRUE, GameRun.call(GameRun.call(stock, "getGem", 2), "isEmpty"));
        tap(run, GameRun.RIGHT);
        tap(run, GameRun.FIRE);
        choose(run, "\u8d2d\u4e70");
        assertEquals("\u6240\u6301\u91d1\u5e01\u4e0d\u591f", message(run));
        assertEquals(112, gold(run));
        // The next stock piece costs more than 112, so bag slot 1 stays empty.
        assertEquals("", name(card(run, 1)));
    }

    /** A piece with its four sockets open, as the appraiser's roll opens them. */
    static Object socketed(GameRun run, int id) throws Exception {
        // Takes bag slot 0, so the bag must be empty when this is called.
        give(run, id, false);
        // The roll is forced to 0 so rollBonuses opens the sockets. It stays forced until the
        // caller sets another roll.
        roll(run, 0);
        GameRun.call(card(run, 0), "rollBonuses");
        return card(run, 0);
    }

    /**
     * Gem inlay: a piece is no gem; a gem goes into the socket picked with left/right for gold,
     * or, when the roll fails (80 % with no socket filled, 20 less for each filled one), is lost
     * with the gold.
     */
    @Test
    public void appraiserInlaysAGem() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        // After setup the bag holds the socketed piece in slot 0, gems in slots 1 and 3, and a
        // non-gem in slot 2.
        Object piece = socketed(run, 1);
        give(run, 154, true);
        give(run, 2, false);
        give(run, 160, true);
        int before = gold(run);
        Object shop = open(run, 2, 1);
        assertEquals("GemInlayScreen", shop.getClass().getSimpleName());
        tap(run, GameRun.FIRE);
        choose(run, "\u9576\u5d4c");
        // Choosing inlay on the piece hands the cursor to the bag at cell 3.
        assertEquals("bag 3", cursorPanel(shop) + " " + GameRun.call(shop, "getSelected"));
        tap(run, GameRun.RIGHT, GameRun.FIRE);
        // Socket index 2 is the target; the later assertions read socket 2.
        assertEquals("top 0 2", cursorPanel(shop) + " " + GameRun.call(shop, "getSelected") + " " + GameRun.call(shop, "getInlayIndex"));
        tap(run, GameRun.RIGHT, GameRun.RIGHT, GameRun.FIRE);
        assertEquals("\u6b64\u7269\u65e0\u6cd5\u5d4c\u5165", message(run));
        // 79 sits just under the 80 bound for a piece with no socket filled, so this inlay
        // succeeds.
        roll(run, 79);
        tap(run, GameRun.LEFT, GameRun.FIRE);
        assertEquals("\u6210\u529f\u9576\u5d4c\u6c34\u65cb", message(run));
        // Only socket 2 changes, from level 1 to 6.
        assertEquals("1 1 6 1", sockets(piece));
        assertEquals(new Byte((byte) 4), GameRun.call(GameRun.call(piece, "getGem", 2), "getId"));
        assertEquals(String.valueOf(before - 62), digits(GameRun.field(shop, "coinsText")));
        tap(run, GameRun.FIRE);
        choose(run, "\u9576\u5d4c");
        // With one socket now filled the bound drops to 60, so a roll of 60 fails.
        roll(run, 60);
        tap(run, GameRun.FIRE, GameRun.RIGHT, GameRun.RIGHT, GameRun.RIGHT, GameRun.FIRE);
        assertEquals("\u9576\u5d4c\u7194\u5ca9\u5931\u8d25", message(run));
        assertEquals("1 1 6 1", sockets(piece));
        // Slot 1 held the gem that was set and slot 3 the gem that was lost, so both are empty.
        // Gold falls by 62 each time, success or failure.
        assertEquals("", name(card(run, 1)) + name(card(run, 3)));
        assertEquals(before - 2 * 62, gold(run));
    }

    /**
     * Gem removal: an empty socket cannot be cleared; the socket of a gem (set by the call the
     * inlay makes) is cleared for gold and left open and empty, as a gem inlaid then removed must
     * leave it.
     */
    @Test
    public void smithRemovesAGem() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Object piece = socketed(run, 1);
        // Fills socket 2 directly with the same call the inlay makes, so no odds are involved.
        GameRun.call(piece, "setGemSlot", 2, 4, 51, 3);
        int before = gold(run);
        Object shop = open(run, 5, 1);
        assertEquals("GemRemoveWindow", shop.getClass().getSimpleName());
        tap(run, GameRun.FIRE);
        choose(run, "\u62c6\u9664");
        // Removal also starts on bag cell 3. FIRE there is refused for free, since that socket
        // holds no gem.
        assertEquals("bag 3", cursorPanel(shop) + " " + GameRun.call(shop, "getSelected"));
        tap(run, GameRun.FIRE);
        assertEquals("\u65e0\u6cd5\u62c6\u9664", message(run));
        assertEquals(before, gold(run));
        tap(run, GameRun.RIGHT, GameRun.FIRE);
        assertEquals("\u6210\u529f\u62c6\u9664", message(run));
        assertEquals("1 1 1 1", sockets(piece));
        // A cleared socket is back at level 1 with gem id -1.
        assertEquals(new Byte((byte) -1), GameRun.call(GameRun.call(piece, "getGem", 2), "getId"));
        assertEquals(before - 62, gold(run));
        assertEquals(String.valueOf(before - 62), digits(GameRun.field(shop, "goldLabel")));
        tap(run, GameRun.RSK);
        // The first RSK only returns the cursor to the top panel; the second leaves the shop.
        assertEquals("top 0", cursorPanel(shop) + " " + GameRun.call(shop, "getSelected"));
        tap(run, GameRun.RSK);
        waitTab(run, "MapScreen");
    }

    /** Buy the first of the treasure shop's pieces; the second is more than the gold left. */
    @Test
    public void smithSellsTreasures() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        // Leaves exactly 150 gold.
        run.stat("GameData", "spendGold", gold(run) - 150);
        Object shop = open(run, 5, 2);
        assertEquals("TreasureShopScreen", shop.getClass().getSimpleName());
        // Four UPs and a LEFT put the cursor on bag cell 0, the first treasure.
        tap(run, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.LEFT);
        assertEquals("bag 0", cursorPanel(shop) + " " + GameRun.call(shop, "getSelected"));
        tap(run, GameRun.FIRE);
        choose(run, "\u8d2d\u4e70");
        assertEquals("\u8d2d\u4e70\u4e86\u77ed\u5251", message(run));
        // The first treasure costs 100: 150 - 100 = 50.
        assertEquals(50, gold(run));
        assertEquals("50", digits(GameRun.field(shop, "goldDisplay")));
        assertEquals("\u77ed\u5251", name(card(run, 0)));
        tap(run, GameRun.RIGHT);
        tap(run, GameRun.FIRE);
        choose(run, "\u8d2d\u4e70");
        assertEquals("\u6240\u6301\u91d1\u5e01\u4e0d\u591f", message(run));
        assertEquals("", name(card(run, 1)));
        tap(run, GameRun.RSK);
        waitTab(run, "MapScreen");
    }

    /** A gamble costs five times the piece's value and refills the cell; then the gold is out. */
    @Test
    public void smithGambles() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Object shop = open(run, 5, 3);
        assertEquals("GambleScreen", shop.getClass().getSimpleName());
        tap(run, GameRun.UP);
        // One UP from the opening position selects gamble cell 16.
        assertEquals("bag 16", cursorPanel(shop) + " " + GameRun.call(shop, "getSelected"));
        Object cell = ((Object[]) GameRun.field(shop, "gambleSlots"))[16];
        Object stake = GameRun.call(cell, "getItem");
        // Leaves exactly five times the stake's buy price, so a successful gamble brings gold to
        // 0.
        run.stat("GameData", "spendGold", gold(run) - 5 * num(stake, "getBuyPrice"));
        tap(run, GameRun.FIRE);
        choose(run, "\u535a\u5f69");
        // The message names the stake captured before the gamble, so the piece received is the one
        // shown in the cell.
        assertEquals("\u8d2d\u4e70\u4e86" + name(stake), message(run));
        assertEquals(0, gold(run));
        assertEquals(name(stake), name(card(run, 0)));
        // Identity check: the cell holds a new item once the gamble is done.
        assertTrue(GameRun.call(cell, "getItem") != stake);
        tap(run, GameRun.FIRE);
        choose(run, "\u535a\u5f69");
        // With 0 gold the second gamble is refused and bag slot 1 stays empty.
        assertEquals("\u6240\u6301\u91d1\u5e01\u4e0d\u591f", message(run));
        assertEquals("", name(card(run, 1)));
        tap(run, GameRun.RSK);
        waitTab(run, "MapScreen");
    }

    /** The ultimate enhance is an SMS purchase, which answers unpaid here; the piece stays. */
    @Test
    public void sageUltimateEnhanceAnswersUnpaid() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        give(run, 1, false);
        Object piece = card(run, 0);
        Object shop = open(run, 3, 1);
        assertEquals("UltimateEnhanceWindow", shop.getClass().getSimpleName());
        tap(run, GameRun.FIRE);
        // This button's label has spaces around it, unlike the plain enhance label, and choose
        // matches it exactly.
        choose(run, " \u5f3a\u5316 ");
        run.waitFor("SmsPurchaseScreen", 3000);
        // LSK sends the purchase. The failure message is dismissed back onto SmsPurchaseScreen,
        // not onto the shop.
        tap(run, GameRun.LSK);
        assertEquals("\u53d1\u9001\u77ed\u4fe1\u5931\u8d25\uff01", message(run, "SmsPurchaseScreen"));
        tap(run, GameRun.RSK);
        run.waitFor("CoverScreen/TabScreen", 3000);
        assertEquals(0, num(piece, "getEnhanceLevel"));
        // Counter 2 staying 0 and the piece staying at level 0 show that nothing was granted.
        assertEquals(new Integer(0), run.stat("GameData", "getCounter", 2));
        tap(run, GameRun.RSK);
        waitTab(run, "MapScreen");
    }

    /** A full bag refuses a purchase, a gamble and a take-out; nothing is charged or moved. */
    @Test
    public void fullBagRefusesBuyingGamblingAndTakingOut() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        // One piece goes into storage before the bag is filled, so the take-out later has
        // something to refuse.
        run.stat("GameData", "addToStorage", item(run, 16, false));
        // Keeps adding until addToCards returns false; the bag is then exactly full.
        while (((Boolean) run.stat("GameData", "addToCards", item(run, 0, false))).booleanValue()) {
        }
        // Plenty of gold, so each refusal below comes from the bag and not from price.
        run.stat("GameData", "addGold", 1000000);
        int gold = gold(run);
        Object shop = open(run, 5, 0);
        tap(run, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.FIRE);
        choose(run, "\u8d2d\u4e70");
        assertEquals("\u80cc\u5305\u5df2\u7ecf\u6ee1\u4e86", message(run));
        tap(run, GameRun.RSK);
        waitTab(run, "MapScreen");
        shop = open(run, 5, 3);
        tap(run, GameRun.UP, GameRun.FIRE);
        choose(run, "\u535a\u5f69");
        assertEquals("\u80cc\u5305\u5df2\u7ecf\u6ee1\u4e86", message(run));
        tap(run, GameRun.RSK);
        waitTab(run, "MapScreen");
        // Neither refusal charged anything.
        assertEquals(gold, gold(run));
        shop = open(run, 0, 0);
        tap(run, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.LEFT);
        assertEquals("bag 0", cursorPanel(shop) + " " + GameRun.call(shop, "getSelected"));
        tap(run, GameRun.FIRE);
        choose(run, "\u53d6\u51fa");
        run.waitFor("CoverScreen/TabScreen", 3000);
        // Storage cell 0 still holds the piece after the refused take-out.
        assertEquals("\u94a2\u706b\u6cd5\u6756", name(storage(run, 0)));
    }

    /**
     * An enhance spends its price whatever the roll; a roll at the piece's odds fails, and a
     * failure from +10 on drops 1 to 3 levels, below +10 none; a roll just below the odds raises
     * +14 to +15, which marks the record and asks to go online for its title; +20 is the end.
     */
    @Test
    public void enhanceSpendsGoldAndFollowsTheOdds() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        give(run, 1, false);
        Object piece = card(run, 0);
        // Ten direct enhance calls take the piece from 0 to +10 without spending gold.
        for (int i = 0; i < 10; i++) {
            GameRun.call(piece, "enhance");
        }
        // upgradeCosts is read as the success bound for each level; the roll is always set
        // relative to it.
        short[] odds = (short[]) run.gameClass("Equipment").getField("upgradeCosts").get(null);
        int gold = gold(run);
        open(run, 3, 0);
        // A roll equal to the bound fails.
        roll(run, odds[10]);
        enhance(run, "\u5931\u8d25");
        // The drop comes from the same forced value: 1 + odds[10] % 3 levels. For example, a bound
        // of 50 gives 50 % 3 = 2, so the piece falls from +10 to +7.
        assertEquals(10 - 1 - odds[10] % 3, num(piece, "getEnhanceLevel"));
        int level = num(piece, "getEnhanceLevel");
        // Below +10 a failed roll costs gold but drops no level.
        roll(run, odds[level]);
        enhance(run, "\u5931\u8d25");
        assertEquals(level, num(piece, "getEnhanceLevel"));
        assertEquals(gold - 2 * 125, gold(run));
        while (num(piece, "getEnhanceLevel") < 14) {
            GameRun.call(piece, "enhance");
        }
        // One below the bound succeeds. Reaching +15 shows a NetworkPromptScreen, which RSK
        // dismisses before the success message appears.
        roll(run, odds[14] - 1);
        tap(run, GameRun.FIRE);
        choose(run, "\u5f3a\u5316");
        run.waitFor("NetworkPromptScreen", 3000);
        tap(run, GameRun.RSK);
        assertEquals("\u5f3a\u5316\u52a3\u8d28\u957f\u5251\u6210\u529f", message(run));
        assertEquals(15, num(piece, "getEnhanceLevel"));
        assertEquals(Boolean.TRUE, GameRun.call(run.stat("GameData", "getPurse"), "isFinished"));
        GameRun.call(piece, "setEnhanceToMax");
        tap(run, GameRun.FIRE);
        choose(run, "\u5f3a\u5316");
        assertEquals("\u65e0\u6cd5\u518d\u5f3a\u5316\u4e86", message(run));
        // Four attempts, but the refusal at maximum level is not charged: 3 × 125.
        assertEquals(gold - 3 * 125, gold(run));
    }

    static String sockets(Object piece) throws Exception {
        StringBuffer b = new StringBuffer();
        // Joins the levels of the four sockets with spaces, for example "1 1 6 1".
        for (int i = 0; i < 4; i++) {
            b.append(i > 0 ? " " : "").append(GameRun.call(piece, "getSlotLevel", i));
        }
        return b.toString();
    }

    /** The warehouse is one for both heroes: the warrior puts a staff in, the mage takes it. */
    @Test
    public void warehouseKeepsAnItemAcrossBothHeroes() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        // Saves a second hero in slot 1, ready for play, then switches back to slot 0 so the staff
        // is stored by the first hero.
        run.stat("GameData", "setCurrentSlot", 1);
        run.stat("GameData", "setTutorialDone", true);
        run.stat("GameData", "setPoints", 5);
        run.stat("GameData", "saveHeroes");
        run.stat("GameData", "setCurrentSlot", 0);
        give(run, 16, false);
        open(run, 0, 0);
        tap(run, GameRun.FIRE);
        choose(run, "\u653e\u5165");
        run.waitFor("CoverScreen/TabScreen", 3000);
        // Restarts the game; storage cell 0 must still hold the staff afterwards.
        run = GameRun.restart();
        // Polls up to 100 rounds of two frames for the scene's stage field to equal Integer 1
        // before any key is sent.
        for (int i = 0; i < 100 && !Integer.valueOf(1).equals(GameRun.field(run.scene(), "stage")); i++) {
            run.frames(2);
        }
        tap(run, GameRun.RSK);
        run.waitForTitlePrompt();
        tap(run, GameRun.RSK, GameRun.FIRE, GameRun.FIRE);
        run.waitFor("GameStartScene/DifficultyScreen", 10000);
        // RIGHT picks the second entry, and the assertion below confirms that slot 1 is now
        // current.
        tap(run, GameRun.RIGHT, GameRun.FIRE, GameRun.FIRE, GameRun.FIRE);
        run.waitFor("CoverScreen/TabScreen", 10000);
        assertEquals(1, ((Number) run.stat("GameData", "getCurrentSlot")).intValue());
        assertEquals("\u94a2\u706b\u6cd5\u6756", name(storage(run, 0)));
        open(run, 0, 0);
        tap(run, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.UP, GameRun.LEFT);
        // The shop is fetched through tabTop here because the value open returned is not kept.
        assertEquals("bag 0", cursorPanel(tabTop(run)) + " " + GameRun.call(tabTop(run), "getSelected"));
        tap(run, GameRun.FIRE);
        choose(run, "\u53d6\u51fa");
        run.waitFor("CoverScreen/TabScreen", 3000);
        assertEquals("", name(storage(run, 0)));
        assertEquals("\u94a2\u706b\u6cd5\u6756", name(card(run, 0)));
    }

    static void enhance(GameRun run, String result) throws Exception {
        tap(run, GameRun.FIRE);
        choose(run, "\u5f3a\u5316");
        // The expected text is a fixed prefix plus the outcome, and the prefix names the first
        // piece given, so this helper only fits item 1 in bag slot 0.
        assertEquals("\u5f3a\u5316\u52a3\u8d28\u957f\u5251" + result, message(run));
    }

    static String digits(Object valueDisplay) throws Exception {
        // Concatenates the label's digit bytes, for example {8, 7, 5} becomes "875".
        byte[] d = (byte[]) GameRun.field(GameRun.call(valueDisplay, "getValueLabel"), "digits");
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < d.length; i++) {
            b.append(d[i]);
        }
        return b.toString();
    }

    /** Forces the game's random source to answer the roll r for every randomBelow(n > r). */
    static void roll(GameRun run, int r) throws Exception {
        // Replaces the private static random field of MathUtil. The replacement persists until
        // roll is called again.
        java.lang.reflect.Field f = run.gameClass("MathUtil").getDeclaredField("random");
        f.setAccessible(true);
        f.set(null, new Fixed(r));
    }

    static final class Fixed extends java.util.Random {
        private final int value;

        Fixed(int r) {
            // Stores r shifted left by one; for example, roll(run, 79) stores 158 and roll(run, 0)
            // stores 0.
            value = r << 1;
        }

        /**
         * Only the no-argument nextInt is overridden; every other Random method keeps the normal
         * behaviour of java.util.Random.
         */
        public int nextInt() {
            return value;
        }
    }
}
