package game;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/** Helpers of the world-map, battle and menu tests: finding widgets, steering cursors and the hero by keys. */
final class Fight {
    private Fight() {
    }

    /** The first widget of the class (simple name) in the tree under w. */
    static Object find(Object w, String cls) throws Exception {
        if (w == null) {
            return null;
        }
        if (w.getClass().getSimpleName().equals(cls)) {
            return w;
        }
        Vector v;
        try {
            v = (Vector) GameRun.field(w, "children");
        } catch (NoSuchFieldException e) {
            return null;
        }
        for (int i = 0; v != null && i < v.size(); i++) {
            Object r = find(v.elementAt(i), cls);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    static int num(Object target, String getter, Object... args) throws Exception {
        return ((Number) GameRun.call(target, getter, args)).intValue();
    }

    /** Holds an arrow together with its digit key (2, 4, 6, 8), which the battle reads as a double step. */
    static void walk(GameRun run, int arrow, int frames) throws Exception {
        int digit = arrow == GameRun.UP ? '2' : arrow == GameRun.DOWN ? '8' : arrow == GameRun.LEFT ? '4' : '6';
        DisplayAccess display = MIDletBridge.getMIDletAccess((MIDlet) GameRun.field(run, "midlet")).getDisplayAccess();
        display.keyPressed(arrow);
        display.keyPressed(digit);
        run.frames(frames);
        display.keyReleased(digit);
        display.keyReleased(arrow);
        run.frames(1);
    }

    /** Presses the key and returns the hero's sequences seen in the next frames, as "0 9 9 0". */
    static String sequences(GameRun run, int keyCode) throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess((MIDlet) GameRun.field(run, "midlet")).getDisplayAccess();
        Object hero = hero(run);
        StringBuffer seen = new StringBuffer();
        display.keyPressed(keyCode);
        for (int i = 0; i < 30; i++) {
            if (i == 5) {
                display.keyReleased(keyCode);
            }
            seen.append(' ').append(GameRun.call(hero, "getSequence"));
            Thread.sleep(10);
        }
        return seen.append(' ').toString();
    }

    /** Holds arrows until the widget (a map cursor or the hero) is within 4 px of x, y. */
    static void steer(GameRun run, Object w, int x, int y) throws Exception {
        for (int i = 0; i < 80; i++) {
            int dx = x - num(w, "getX");
            int dy = y - num(w, "getY");
            if (Math.abs(dx) <= 4 && Math.abs(dy) <= 4) {
                return;
            }
            int d = Math.abs(dx) > 4 ? dx : dy;
            int key = Math.abs(dx) > 4 ? (dx > 0 ? GameRun.RIGHT : GameRun.LEFT) : (dy > 0 ? GameRun.DOWN : GameRun.UP);
            if (Math.abs(d) > 24 && stage(run) != null) {
                walk(run, key, Math.min(20, Math.abs(d) / 10));
            } else {
                run.hold(key, 1);
            }
        }
    }

    /** From the town: the cursor to the exit node, held confirm, up to the world map. */
    static void toWorldMap(GameRun run) throws Exception {
        steer(run, find(run.scene(), "MapCursor"), 12, 173);
        run.hold(GameRun.FIRE, 4);
        run.waitFor("WorldState/WorldScene", 10000);
    }

    /** On the world map: the cursor onto the location; returns what the cursor then selects. */
    static int point(GameRun run, int location) throws Exception {
        int[][] pos = (int[][]) GameRun.field(find(run.scene(), "WorldMap"), "stagePositions");
        Object cursor = find(run.scene(), "WorldMapCursor");
        steer(run, cursor, pos[location][0], pos[location][1]);
        return num(cursor, "getSelected");
    }

    /** On the world map: the cursor onto the location, held confirm. */
    static void pick(GameRun run, int location) throws Exception {
        point(run, location);
        run.hold(GameRun.FIRE, 4);
    }

    /** From the town: the world map, location 1 and its first row, up to the battle. */
    static void toFirstStage(GameRun run) throws Exception {
        toWorldMap(run);
        pick(run, 1);
        run.waitFor("WorldState/StageDetailDialog", 3000);
        run.frames(10);
        run.press(GameRun.FIRE);
        run.waitFor("SceneLoader/StageScene", 20000);
        run.frames(10);
    }

    /** Texts of the floating texts now in the battle's effect layer. */
    static String texts(GameRun run) throws Exception {
        Vector v = (Vector) GameRun.field(GameRun.call(stage(run), "getEffectLayer"), "children");
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < v.size(); i++) {
            if (v.elementAt(i).getClass().getSimpleName().equals("FloatingText")) {
                b.append(GameRun.call(v.elementAt(i), "getText")).append(' ');
            }
        }
        return b.toString();
    }

    /** Waits until a floating text in the battle contains the text. */
    static void waitText(GameRun run, String text, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (texts(run).indexOf(text) < 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no text " + text);
            }
            Thread.sleep(10);
        }
    }

    /** The battle scene under the loader. */
    static Object stage(GameRun run) throws Exception {
        return find(run.scene(), "StageScene");
    }

    static Object hero(GameRun run) throws Exception {
        return GameRun.call(stage(run), "getField");
    }

    static Vector enemies(GameRun run) throws Exception {
        return (Vector) GameRun.call(stage(run), "getEnemies");
    }

    static Object firstLiving(GameRun run) throws Exception {
        Vector en = enemies(run);
        for (int i = 0; i < en.size(); i++) {
            if (((Long) GameRun.call(en.elementAt(i), "getHp")).longValue() > 0) {
                return en.elementAt(i);
            }
        }
        return null;
    }

    /** Walks the hero in line with the monster, turns to it and attacks, until it dies or the rounds are up. */
    static void fight(GameRun run, Object monster, int rounds) throws Exception {
        Object hero = hero(run);
        for (int r = 0; r < rounds && ((Long) GameRun.call(monster, "getHp")).longValue() > 0; r++) {
            int dy = num(monster, "getY") - num(hero, "getY");
            int dx = num(monster, "getX") - num(hero, "getX");
            if (Math.abs(dx) > 70 || Math.abs(dx) < 20 && Math.abs(dy) > 8) {
                walk(run, dx > 0 ? GameRun.RIGHT : GameRun.LEFT, Math.max(1, Math.min(10, (Math.abs(dx) - 50) / 10)));
            } else if (Math.abs(dy) > 8) {
                run.hold(dy > 0 ? GameRun.DOWN : GameRun.UP, 1);
            } else {
                if ((dx > 0) != (num(hero, "getAnchor") == 0)) {
                    run.hold(dx > 0 ? GameRun.RIGHT : GameRun.LEFT, 1);
                }
                run.press(GameRun.FIRE);
            }
        }
    }

    /** Raises the hero by the party's own level-up and spends the points on strength. */
    static Object train(GameRun run, int levels) throws Exception {
        Object party = run.stat("GameData", "getCurrentParty");
        for (int i = 0; i < levels; i++) {
            GameRun.call(party, "levelUp");
        }
        GameRun.call(party, "addStatPoints", 0, 3 * levels);
        GameRun.call(party, "refresh");
        return party;
    }

    /** Clears rooms and takes the gates towards the goal room, then fights its boss. */
    static Object killBoss(GameRun run) throws Exception {
        for (int step = 0; step < 8; step++) {
            Object session = GameRun.field(stage(run), "session");
            if (((Boolean) GameRun.call(session, "atGoal")).booleanValue()) {
                Vector en = enemies(run);
                for (int i = 0; i < en.size(); i++) {
                    if (num(en.elementAt(i), "getTier") >= 2) {
                        fight(run, en.elementAt(i), 600);
                        return en.elementAt(i);
                    }
                }
            }
            clearRoom(run);
            Object[] gates = (Object[]) GameRun.field(stage(run), "gates");
            for (int i = 0; i < 60 && !((Boolean) GameRun.field(gates[0], "activated")).booleanValue(); i++) {
                run.frames(1);
            }
            Object goal = GameRun.field(session, "goal");
            Object room = GameRun.call(session, "getCursor");
            int gx = num(GameRun.field(goal, "x"), "intValue") - num(GameRun.field(room, "x"), "intValue");
            int gy = num(GameRun.field(goal, "y"), "intValue") - num(GameRun.field(room, "y"), "intValue");
            // Rows are corridors joined at their last column: go right until the row is right, then left.
            int want = gy < 0 ? 0 : gy > 0 ? 1 : gx < 0 ? 2 : 3;
            Object gate = gates[0];
            for (int i = 0; i < gates.length; i++) {
                int d = num(GameRun.field(gates[i], "direction"), "intValue");
                if (d == want || d == 3 && num(GameRun.field(gate, "direction"), "intValue") != want) {
                    gate = gates[i];
                }
            }
            enter(run, gate);
        }
        throw new AssertionError("no goal room");
    }

    /** Walks the hero to the nearest point inside the gate (or portal) and confirms there. */
    static void enter(GameRun run, Object gate) throws Exception {
        Object hero = hero(run);
        int x = Math.max(num(gate, "getX") + 6, Math.min(num(gate, "getX") + num(gate, "getWidth") - 6, num(hero, "getX")));
        int y = Math.max(num(gate, "getY") + 6, Math.min(num(gate, "getY") + num(gate, "getHeight") - 6, num(hero, "getY")));
        steer(run, hero, x, y);
        run.frames(2);
        run.press(GameRun.FIRE);
        run.frames(20);
    }

    /** Fights every monster of the room. */
    static void clearRoom(GameRun run) throws Exception {
        for (int i = 0; i < 40; i++) {
            Object m = firstLiving(run);
            if (m == null) {
                return;
            }
            fight(run, m, 40);
        }
    }
}
