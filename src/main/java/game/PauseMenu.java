/*
 * Full-screen pause overlay. Constructing it sets the static paused flag, which PauseState checks
 * so menus do not stack. The left soft key resumes sound, clears the flag and removes the menu,
 * and the right soft key opens an exit confirmation on the root.
 */
package game;

import unnamed.Engine;
import unnamed.ExitConfirmDialog;
import unnamed.Graphics2;
import unnamed.SoundManager;
import unnamed.Widget;

public final class PauseMenu extends Widget {
    public static boolean paused = false;

    public PauseMenu(PauseState state) {
        paused = true;
    }

    public final void paint(Graphics2 g) {
        g.setColor(0);
        g.fillRect(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
        g.setColor(16777215);
        g.drawString("游戏暂停中", Engine.getInstance().getWidth() >> 1, Engine.getInstance().getHeight() >> 1, 3);
        g.drawString("继续", 0, Engine.getInstance().getHeight() - 2, 36);
        g.drawString("退出", Engine.getInstance().getWidth() - 2, Engine.getInstance().getHeight() - 2, 40);
    }

    public final boolean handleKey(int eventType, int keyCode) {
        switch (eventType) {
            // Event type 1 is the engine's press event; masks 32 and 64 are the left and right
            // soft keys.
            case 1:
                switch (keyCode) {
                    case 32:
                        SoundManager.resume();
                        paused = false;
                        setAlive(false);
                        return false;
                    case 64:
                        getRoot().addChild((Widget) new ExitConfirmDialog());
                        return false;
                }
        }
        return false;
    }
}
