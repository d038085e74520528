package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The font all text is measured with: the default font the buffer Graphics draws with.
 */
public final class Fonts {
    public static final Font font = Font.getDefaultFont();
}
