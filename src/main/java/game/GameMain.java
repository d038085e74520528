/*
 * MIDlet entry point: the first startApp initialises NetService and starts the engine with a
 * MidletHost; destroyApp saves system and hero data.
 */
package game;

import javax.microedition.midlet.MIDlet;

import unnamed.Engine;
import unnamed.GameData;
import unnamed.NetService;

public class GameMain extends MIDlet {
    private boolean started = false;

    protected void startApp() {
        // The flag keeps a startApp after a resume from starting a second engine.
        if (!started) {
            String text = "YOUR_APP_KEY";
            String code = "YOUR_APP_ID";
            NetService.init(11059, code, text);
            NetService.setSoftKeys(-6, -7);
            NetService.enabled = true;
            Engine.getInstance().resetFrameDelay(50L);
            Engine.getInstance().start(new MidletHost(this));
            System.gc();
            started = true;
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameData.saveSystem();
        GameData.saveHeroes();
    }
}
