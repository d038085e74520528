package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Integer helpers: fixed-point scaling, the game's random source, sine and cosine in degrees
 * scaled by 1024, colour ramps and text wrapping.
 */
public final class MathUtil {
    private static Random random = new Random();

    public static int abs(int v) {
        return v < 0 ? -v : v;
    }

    public static int clamp(int v, int lo, int hi) {
        return v < lo ? lo : (v > hi ? hi : v);
    }

    public static int max(int a, int b) {
        return a > b ? a : b;
    }

    public static long max(long a, long b) {
        return a > b ? a : b;
    }

    public static int min(int a, int b) {
        return a < b ? a : b;
    }

    public static long min(long a, long b) {
        return a < b ? a : b;
    }

    /**
     * a * c / b, computed in long; 0 when b is 0. For example scale(hp, maxHp, 80) is the bar
     * width of hp out of maxHp.
     */
    public static long scale(long a, long b, long c) {
        return b == 0 ? 0 : a * c / b;
    }

    public static int scale(int a, int b, int c) {
        return (int) scale((long) a, (long) b, (long) c);
    }

    /**
     * A uniform value in [0, n).
     */
    public static int randomBelow(int n) {
        return n <= 0 ? 0 : (random.nextInt() >>> 1) % n;
    }

    /**
     * A uniform value between a and b, both ends included, in either order.
     */
    public static int randomRange(int a, int b) {
        return min(a, b) + randomBelow(abs(b - a) + 1);
    }

    public static int sin(int degrees) {
        return (int) Math.floor(Math.sin(Math.toRadians(degrees % 360)) * 1024 + 0.5);
    }

    public static int cos(int degrees) {
        return sin(degrees + 90);
    }

    /**
     * n colours from one to the other, each channel stepped evenly; the first and last are the
     * two ends.
     */
    public static int[] colorRamp(long from, long to, int n) {
        int[] colors = new int[n];
        for (int i = 0; i < n; i++) {
            int color = 0;
            for (int shift = 0; shift < 24; shift += 8) {
                long a = (from >> shift) & 255;
                long b = (to >> shift) & 255;
                color |= (int) (a + scale(b - a, n - 1, i)) << shift;
            }
            colors[i] = color;
        }
        return colors;
    }

    /**
     * Breaks text at each separator, then wherever a line grows wider than width.
     */
    public static String[] wrapText(String text, Font font, char separator, int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        for (int i = 0; i <= text.length(); i++) {
            char ch = i < text.length() ? text.charAt(i) : separator;
            if (ch == separator) {
                lines.addElement(line.toString());
                line.setLength(0);
            } else {
                if (line.length() > 0 && font.stringWidth(line.toString() + ch) > width) {
                    lines.addElement(line.toString());
                    line.setLength(0);
                }
                line.append(ch);
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
