/*
 * Engine host for this MIDlet: exposes it, names key codes -6 and -7 as the left and right soft
 * keys, which GameCanvas turns into masks 32 and 64, and opens with a splash scene.
 */
package game;

import javax.microedition.midlet.MIDlet;

import unnamed.AppHost;
import unnamed.ShakeContainer;
import unnamed.SplashScene;

public final class MidletHost implements AppHost {
    private GameMain midlet;

    public MidletHost(GameMain midlet) {
        this.midlet = midlet;
    }

    public final MIDlet getMidlet() {
        return midlet;
    }

    public final boolean isLeftSoftKey(int keyCode) {
        if (keyCode == -6) {
            return true;
        }
        return false;
    }

    public final boolean isRightSoftKey(int keyCode) {
        if (keyCode == -7) {
            return true;
        }
        return false;
    }

    public final ShakeContainer createFirstScene() {
        return new SplashScene();
    }
}
