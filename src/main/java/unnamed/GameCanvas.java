/*
 * Full-screen, double-buffered canvas: paint has the engine draw the frame into an off-screen
 * image, then copies that image to the screen. Key presses and releases are turned into the
 * engine's bit masks, and hide and show notices pause and resume the engine.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas {
    private Engine engine;
    private Image buffer;
    private Graphics2 graphics;

    public GameCanvas(Engine engine, int mode, int width, int height) {
        setFullScreenMode(true);
        this.engine = engine;
        this.buffer = Image.createImage(width, height);
        // Only modes other than 1 get a drawing context; Engine.start passes 0.
        if (mode != 1) {
            this.graphics = new Graphics2(this.buffer.getGraphics());
        }
    }

    // Maps a device key code to the engine's key bit mask
    private int mapKey(int keyCode) {
        // Soft keys are tested first through the host, so -6 and -7 give 32 and 64 before the
        // table below.
        if (Engine.getHostOf(this.engine).isLeftSoftKey(keyCode)) {
            return 32;
        }
        if (Engine.getHostOf(this.engine).isRightSoftKey(keyCode)) {
            return 64;
        }
        // Each keypad digit, '*' and '#' shares a mask with one letter code; for example '5' (53)
        // and 'g' (103) both give 16384.
        switch (keyCode) {
            case 35:
            case 106:
                return 1048576;
            case 42:
            case 117:
                return 2097152;
            case 48:
            case 109:
                return 524288;
            case 49:
            case 114:
                return 1024;
            case 50:
            case 116:
                return 2048;
            case 51:
            case 121:
                return 4096;
            case 52:
            case 102:
                return 8192;
            case 53:
            case 103:
                return 16384;
            case 54:
            case 104:
                return 32768;
            case 55:
            case 118:
                return 65536;
            case 56:
            case 98:
                return 131072;
            case 57:
            case 110:
                return 262144;
            default:
                // Other keys fall back to game actions: UP gives 1, DOWN 2, LEFT 4, RIGHT 8 and
                // FIRE 16.
                switch (getGameAction(keyCode)) {
                    case 1:
                        return 1;
                    case 2:
                        return 4;
                    case 5:
                        return 8;
                    case 6:
                        return 2;
                    case 8:
                        return 16;
                }
        }
        // Unmapped keys give 0, which leaves the engine's key sets unchanged.
        return 0;
    }

    protected final void keyPressed(int keyCode) {
        this.engine.pressKeys(mapKey(keyCode));
    }

    protected final void keyReleased(int keyCode) {
        this.engine.releaseKeys(mapKey(keyCode));
    }

    protected final void paint(Graphics g) {
        this.engine.paint(this.graphics);
        // Anchor 20 is TOP | LEFT.
        g.drawImage(this.buffer, Engine.getOffsetX(this.engine), Engine.getOffsetY(this.engine), 20);
    }

    public final void showNotify() {
        this.engine.onShow();
    }

    public final void hideNotify() {
        this.engine.onHide();
    }
}
