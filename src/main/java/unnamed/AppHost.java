package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * What the engine needs of the MIDlet that runs it.
 */
public interface AppHost {
    MIDlet getMidlet();

    boolean isLeftSoftKey(int keyCode);

    boolean isRightSoftKey(int keyCode);

    ShakeContainer createFirstScene();
}
