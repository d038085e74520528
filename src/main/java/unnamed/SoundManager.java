package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays one MIDI track at a time through MMAPI. A track that is missing or can't play is skipped,
 * so the game goes on in silence.
 */
public final class SoundManager {
    private static Player player;
    private static int volume = 40;

    /**
     * Stops the current track and starts path, played loops times (-1 for ever).
     */
    public static void play(String path, int loops) {
        stop();
        try {
            InputStream in = "".getClass().getResourceAsStream(path);
            if (in == null) {
                return;
            }
            player = Manager.createPlayer(in, "audio/midi");
            player.realize();
            player.setLoopCount(loops);
            applyVolume();
            player.start();
        } catch (Exception e) {
            stop();
        }
    }

    /**
     * Background music, looped.
     */
    public static void play(String path) {
        play(path, -1);
    }

    public static int getVolume() {
        return volume;
    }

    public static void setVolume(int level) {
        volume = level;
        applyVolume();
    }

    public static void pause() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
        }
    }

    public static void resume() {
        try {
            if (player != null) {
                player.start();
            }
        } catch (Exception e) {
        }
    }

    private static void applyVolume() {
        if (player != null) {
            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            if (control != null) {
                control.setLevel(volume);
            }
        }
    }

    private static void stop() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
