package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the mobile game-community SDK behind the game's online features (login, online
 * achievements by feature code, score submission). No such service can be had here, so this
 * keeps in memory what the game sends it and answers from that, without any network: connecting
 * makes it online, an achievement code is accepted once and refused after that, an unknown code
 * is refused, and nothing is accepted while offline. Every reply is {status, message}, status "0"
 * meaning accepted.
 */
public final class NetService {
    public static boolean enabled;
    private static boolean online;
    private static final String[] codes = {"2891", "2896", "2897", "2898", "2899"};
    private static final Vector claimed = new Vector();
    private static final Vector scores = new Vector();

    public static void init(int gameId, String appId, String appKey) {
    }

    public static void setSoftKeys(int left, int right) {
    }

    public static boolean isOnline() {
        return online;
    }

    public static void connect() {
        online = true;
    }

    public static void connect(MIDlet midlet) {
        connect();
    }

    public static void connect(MIDlet midlet, Callback callback) {
        connect();
    }

    public static boolean isAvailable() {
        return online;
    }

    /**
     * Claims the achievement of a feature code.
     */
    public static synchronized String[] fetch(String code) {
        if (!online) {
            return new String[] {"1", "\u5C1A\u672A\u8FDE\u63A5\u7F51\u7EDC"};
        }
        boolean known = false;
        for (int i = 0; i < codes.length; i++) {
            known |= codes[i].equals(code);
        }
        if (!known) {
            return new String[] {"2", "\u672A\u77E5\u7684\u529F\u80FD\u4EE3\u7801" + code};
        }
        if (claimed.contains(code)) {
            return new String[] {"3", "\u8BE5\u6210\u5C31\u5DF2\u7ECF\u9886\u53D6\u8FC7\u4E86"};
        }
        claimed.addElement(code);
        return new String[] {"0", "\u6210\u5C31\u5DF2\u7ECF\u63D0\u4EA4\uFF0C\u606D\u559C\u83B7\u5F97"};
    }

    public static String[] submitScore(int score) {
        return submitScore(score, "");
    }

    public static synchronized String[] submitScore(int score, String board) {
        if (!online) {
            return new String[] {"1", "\u5C1A\u672A\u8FDE\u63A5\u7F51\u7EDC"};
        }
        scores.addElement(new Integer(score));
        return new String[] {"0", "\u6210\u7EE9\u5DF2\u7ECF\u63D0\u4EA4"};
    }
}
