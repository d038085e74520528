/*
 * Singleton game loop for a fixed 240x320 screen. start asks the host for the first scene, shows a
 * GameCanvas and runs the loop on a new thread. Each frame sends key events to the scene, updates
 * it, repaints synchronously and waits out the frame time. The canvas feeds key masks and show and
 * hide notices in from the UI thread, and setting quit makes the loop tear down the scene and
 * destroy the MIDlet.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

public final class Engine implements FallbackImages, Runnable {
    private static Engine instance = new Engine();
    private long frameDelay = 50;
    private AppHost host = null;
    private ShakeContainer scene = null;
    private Canvas canvas;
    private boolean quit = false;
    /**
     * Set by onHide and cleared by onShow; while set, the loop only yields.
     */
    private boolean paused = false;
    private Thread thread = null;
    private long pressedKeys;
    private long releasedKeys;
    private int cursorX;
    private int cursorY;

    public static final Engine getInstance() {
        return instance;
    }

    public final AppHost getHost() {
        return this.host;
    }

    public final void start(AppHost host) {
        this.host = host;
        setScene(host.createFirstScene());
        // The scene is set before the canvas becomes current, so the first paint has a scene to
        // draw.
        Display.getDisplay(host.getMidlet()).setCurrent(this.canvas = new GameCanvas(this, 0, 240, 320));
        this.thread = new Thread(this);
        this.thread.start();
    }

    public final void openUrl(String url) {
        // Marks the loop to stop even when url is null, so the game quits after the request is
        // made.
        this.quit = true;
        try {
            if (url == null) {
                return;
            }
            this.host.getMidlet().platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
            this.host.getMidlet().notifyDestroyed();
        }
    }

    public final void resetFrameDelay(long delay) {
        this.frameDelay = 50;
    }

    public final int getWidth() {
        return 240;
    }

    public final int getHeight() {
        return 320;
    }

    /**
     * The old scene gets onLeave, loses its children and the resource cache is emptied. Only
     * then is the next scene sized and given onEnter. If any step throws, even out of memory,
     * scene keeps its old value.
     */
    public final void setScene(ShakeContainer next) {
        try {
            if (this.scene != null) {
                this.scene.onLeave();
                this.scene.removeAllChildren();
                ResourceCache.clearAll();
            }
            if (next != null) {
                next.setBounds(0, 0, getWidth(), getHeight());
                next.onEnter();
            }
            this.scene = next;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void onShow() {
        if (this.paused) {
            this.paused = false;
        }
    }

    public final void onHide() {
        if (!this.paused) {
            // Clearing both key sets stops keys held when hidden from firing on return.
            this.releasedKeys = 0;
            this.pressedKeys = 0;
            this.paused = true;
            if (this.scene != null) {
                // The paused guard means repeated hide notices reach the scene only once per hide.
                this.scene.onHide();
            }
        }
    }

    public final void requestStop() {
        this.quit = true;
    }

    // releasedKeys holds keys still down, pressedKeys collects presses until the next frame
    protected final void pressKeys(int keys) {
        this.releasedKeys |= (long) keys;
        this.pressedKeys |= (long) keys;
    }

    protected final void releaseKeys(int keys) {
        // A press and release within one frame still arrives as a press, since only the held set
        // loses the bit.
        this.releasedKeys &= (long) (keys ^ -1);
    }

    protected final void paint(Graphics2 g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        this.scene.paint(g);
    }

    public final void run() {
        long noKeys = 0;
        while (true) {
            if (!this.quit) {
                if (this.paused) {
                    Thread.yield();
                } else {
                    try {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (this.scene != null) {
                            for (int i = 0; i < KeyMasks.all.length; i++) {
                                // Type 1 goes out once for each new press, and type 2 goes out
                                // every frame while the key is held.
                                if ((this.pressedKeys & KeyMasks.all[i]) != 0) {
                                    this.scene.handleKey(1, KeyMasks.all[i]);
                                }
                                if ((this.releasedKeys & KeyMasks.all[i]) != 0) {
                                    this.scene.handleKey(2, KeyMasks.all[i]);
                                }
                            }
                            this.cursorX = -1;
                            this.cursorY = -1;
                        }
                        // noKeys is 0; clearing after dispatch limits each press to one type 1
                        // event.
                        this.pressedKeys = noKeys;
                        if (this.scene != null) {
                            this.scene.update();
                        }
                        if (this.canvas != null) {
                            // serviceRepaints blocks until paint has run, so the frame is drawn
                            // before the wait.
                            this.canvas.repaint();
                            this.canvas.serviceRepaints();
                        }
                        // Busy-wait until the frame time has passed
                        do {
                        } while (System.currentTimeMillis() - currentTimeMillis < this.frameDelay);
                    } catch (Exception e) {
                        // A failing frame is printed, and the loop goes on with the next one.
                        e.printStackTrace();
                    }
                }
            } else {
                // Teardown gives the scene onLeave and empties the resource cache before the
                // MIDlet is destroyed.
                setScene(null);
                this.thread = null;
                this.host.getMidlet().notifyDestroyed();
                return;
            }
        }
    }

    /**
     * Accessors for GameCanvas; both offsets are 0, so the buffer is drawn at the canvas origin.
     */
    static AppHost getHostOf(Engine engine) {
        return engine.host;
    }

    static int getOffsetX(Engine engine) {
        return 0;
    }

    static int getOffsetY(Engine engine) {
        return 0;
    }
}
