package game;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * The tests' harness: starts game.GameMain in MicroEmulator with no window, loaded by its
 * MIDlet class loader from target/classes as the program is, with RMS in memory. It sends key
 * presses and releases as GameCanvas gets them, lets frames pass, and reads the game's state
 * through that loader. A restart keeps the record stores.
 */
public final class GameRun {
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LSK = -6, RSK = -7;
    public static final int STAR = 42, POUND = 35;
    private static RecordStoreManager records;
    private final MIDlet midlet;

    private GameRun(MIDlet midlet) {
        this.midlet = midlet;
    }

    /** Starts the game as the README's command does, with empty record stores. */
    public static GameRun start() throws Exception {
        records = null;
        return restart();
    }

    /** Starts the game again, on the record stores the last run left. */
    public static GameRun restart() throws Exception {
        MIDlet old = MIDletBridge.getCurrentMIDlet();
        if (old != null) {
            new GameRun(old).stop();
        }
        Headless headless = new Headless();
        Common emulator = (Common) field(headless, "emulator");
        List args = new ArrayList();
        args.add("--rms");
        args.add("memory");
        args.add("--appclasspath");
        args.add(System.getProperty("game.classes", "target/classes"));
        args.add("game.GameMain");
        emulator.initParams(args, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
        if (records != null) {
            emulator.setRecordStoreManager(records);
        }
        records = emulator.getRecordStoreManager();
        emulator.initMIDlet(true);
        GameRun run = null;
        for (int i = 0; i < 600 && run == null; i++) {
            MIDlet midlet = MIDletBridge.getCurrentMIDlet();
            if (midlet != null && midlet != old && midlet.getClass().getName().equals("game.GameMain")) {
                run = new GameRun(midlet);
            } else {
                Thread.sleep(50);
            }
        }
        if (run == null) {
            throw new IllegalStateException("game.GameMain did not start");
        }
        run.waitFor("SplashScene", 5000);
        return run;
    }

    /** Ends the engine loop as the game's own exit does. */
    public void stop() throws Exception {
        Object engine = engine();
        Thread loop = (Thread) field(engine, "thread");
        call(engine, "requestStop");
        // The loop's last pass saves (a scene's exit hook) and destroys the MIDlet: it must end
        // before the next start opens the record stores again.
        if (loop != null) {
            loop.join(10000);
        }
        Thread.sleep(200);
    }

    /** A press, released once the engine has handed it out, so each press takes its own frame. */
    public void press(int keyCode) throws Exception {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(keyCode);
        for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(midlet) != null && ((Long) field(engine(), "pressedKeys")).longValue() != 0; i++) {
            frames(1);
        }
        frames(1);
        if (MIDletBridge.getMIDletContext(midlet) != null) { // the press may have ended the game
            MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(keyCode);
        }
        frames(2);
    }

    /** Presses each key in turn. */
    public void keys(int... keyCodes) throws Exception {
        for (int i = 0; i < keyCodes.length; i++) {
            press(keyCodes[i]);
        }
    }

    public void hold(int keyCode, int frames) throws Exception {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(keyCode);
        frames(frames);
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(keyCode);
        frames(2);
    }

    public void frames(int n) throws InterruptedException {
        Thread.sleep(50L * n);
    }

    /** The engine's current scene. */
    public Object scene() throws Exception {
        return field(engine(), "scene");
    }

    /** The scene's top child, which gets the keys. */
    public Object top() throws Exception {
        Object scene = scene();
        return scene == null ? null : call(scene, "getLastChild");
    }

    /** The simple class names of the scene and its top child, as "Scene/Top". */
    public String where() throws Exception {
        Object scene = scene();
        Object top = top();
        return (scene == null ? "null" : scene.getClass().getSimpleName()) + "/"
            + (top == null ? "null" : top.getClass().getSimpleName());
    }

    /**
     * Waits until where() contains the text, then two frames more: a container lists a child
     * before the child's setParent has built its parts, on the game's thread.
     */
    public void waitFor(String text, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!where().contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited for " + text + ", game is at " + where());
            }
            Thread.sleep(50);
        }
        frames(2);
    }

    /**
     * Waits for the network prompt that the title pushes in the frame of its scene switch. Later
     * in that frame the wipe that uncovers the title goes on top and takes the keys until it
     * ends, so the prompt has to be on top again after that frame.
     */
    public void waitForTitlePrompt() throws Exception {
        waitFor("StartScreen/NetworkPromptScreen", 20000);
        frames(4);
        waitFor("StartScreen/NetworkPromptScreen", 20000);
    }

    /**
     * Starts the game, answers the sound prompt with the key given, declines the network prompt
     * and opens the title menu with a key.
     */
    public static GameRun toTitle(int soundKey) throws Exception {
        GameRun run = start();
        for (int i = 0; i < 100 && !Integer.valueOf(1).equals(field(run.scene(), "stage")); i++) {
            run.frames(2);
        }
        run.press(soundKey);
        run.waitForTitlePrompt();
        run.press(RSK);
        run.waitFor("StartScreen/TitleScreen", 2000);
        run.press(FIRE);
        return run;
    }

    /**
     * A hero of the given slot who has finished the tutorial and reached the given town-tutorial
     * points, saved by the game's own GameData, then the game started again and "继续游戏"
     * chosen at character select, up to the town.
     */
    public static GameRun continueInTown(int slot, int points) throws Exception {
        GameRun run = toTitle(RSK);
        run.stat("GameData", "setCurrentSlot", slot);
        run.stat("GameData", "setTutorialDone", true);
        run.stat("GameData", "setPoints", points);
        run.stat("GameData", "saveHeroes");
        run.stat("GameData", "saveSystem");
        run = restart();
        for (int i = 0; i < 100 && !Integer.valueOf(1).equals(field(run.scene(), "stage")); i++) {
            run.frames(2);
        }
        run.press(RSK);
        run.waitForTitlePrompt();
        run.keys(RSK, FIRE, FIRE);
        run.waitFor("GameStartScene/DifficultyScreen", 10000);
        if (slot == 1) {
            run.press(RIGHT);
        }
        run.keys(FIRE, FIRE, FIRE);
        run.waitFor("CoverScreen/TabScreen", 10000);
        return run;
    }

    /** Calls a static method of a game class, loaded as the game's own. */
    public Object stat(String className, String method, Object... args) throws Exception {
        return call(gameClass(className), null, method, args);
    }

    public Class gameClass(String name) throws ClassNotFoundException {
        return Class.forName(name.indexOf('.') < 0 ? "unnamed." + name : name, true, midlet.getClass().getClassLoader());
    }

    public Object engine() throws Exception {
        return stat("Engine", "getInstance");
    }

    public static Object call(Object target, String method, Object... args) throws Exception {
        return call(target.getClass(), target, method, args);
    }

    private static Object call(Class type, Object target, String method, Object... args) throws Exception {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            Method[] methods = c.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals(method) && methods[i].getParameterTypes().length == args.length) {
                    methods[i].setAccessible(true);
                    return methods[i].invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + method);
    }

    public static Object field(Object target, String name) throws Exception {
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Presses the key until the named field of the target holds the value. A press that changed
     * nothing within a second (two presses merged into one slow frame) is made again; any other
     * value fails.
     */
    public void pressUntil(int keyCode, Object target, String name, Object value) throws Exception {
        for (int i = 0; i < 4; i++) {
            Object before = field(target, name);
            press(keyCode);
            Object now = field(target, name);
            for (long end = System.currentTimeMillis() + 1000; now.equals(before) && System.currentTimeMillis() < end; now = field(target, name)) {
                Thread.sleep(50);
            }
            if (now.equals(value)) {
                return;
            }
            if (!now.equals(before)) {
                throw new AssertionError(name + " went from " + before + " to " + now + ", not to " + value);
            }
        }
        throw new AssertionError(name + " stayed " + field(target, name) + ", not " + value);
    }

    /** Another screen (a call, say) takes the display: MicroEmulator hides the game's canvas. */
    public void hide() throws Exception {
        Display.getDisplay(midlet).setCurrent(new Form("call"));
    }

    /** The game's canvas is shown again. */
    public void show() throws Exception {
        Display.getDisplay(midlet).setCurrent((Displayable) field(engine(), "canvas"));
        frames(4);
    }
}
