/*
 * Draws a row of fixed-size glyphs cut from one digit strip image, built from a string of digits
 * plus '%' and '+'. setDigits turns each character into a glyph index once, and paint lays the
 * glyphs left to right from an anchor point moved by the align bits. The value field is not shown
 * as a number: paint subtracts it from y, so raising it lifts the whole row, which FloatingDigits
 * uses to make numbers drift upward.
 */
package game;

import unnamed.Graphics2;
import unnamed.Widget;

public class DigitSprite extends Widget implements Drawable {
    private int align;
    private int value;
    /**
     * Glyph index per character, one byte each; setDigits rebuilds it whole.
     */
    private byte[] digits;

    protected DigitSprite(String digits, int align, int x, int y, int value) {
        this.align = align;
        setPosition(x, y);
        this.value = value;
        setDigits(digits);
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final void setDigits(String text) {
        int length = text.length();
        int pos = 0;
        this.digits = new byte[length];
        while (true) {
            int i = pos;
            if (i < length) {
                char ch = text.charAt(i);
                // '%' and '+' use glyphs 10 and 11 of the digit strip
                switch (ch) {
                    case '%':
                        this.digits[i] = 10;
                        break;
                    case '+':
                        this.digits[i] = 11;
                        break;
                    default:
                        // Characters '0' to '9' map to glyphs 0 to 9; for example "250" gives 2,
                        // 5, 0.
                        this.digits[i] = (byte) (ch - '0');
                        break;
                }
                pos = i + 1;
            } else {
                return;
            }
        }
    }

    public static final DigitSprite create(String digits, int align, int x, int y, int value) {
        return new DigitSprite(digits, align, x, y, value);
    }

    /**
     * Formats the number in decimal first, so 42 shows as glyphs 4 and 2.
     */
    public static final DigitSprite create(long number, int align, int x, int y, int value) {
        return new DigitSprite(String.valueOf(number), align, x, y, value);
    }

    public int getDigitWidth() {
        return 10;
    }

    public int getDigitHeight() {
        return 11;
    }

    public final void paint(Graphics2 g) {
        // With the default 10-pixel width, three glyphs span 30 pixels; align bit 1 shifts x left
        // by 15 to centre them, and bit 8 shifts it by 30 so they end at x.
        int totalWidth = getDigitWidth() * this.digits.length;
        int digitHeight = getDigitHeight();
        int x = getX();
        int y = getY() - this.value;
        if ((this.align & 1) != 0) {
            x -= totalWidth >> 1;
        } else if ((this.align & 8) != 0) {
            x -= totalWidth;
        }
        // Bit 2 centres the row vertically and bit 32 puts its bottom edge at y; with neither, y
        // is the top edge.
        if ((this.align & 2) != 0) {
            y -= digitHeight >> 1;
        } else if ((this.align & 32) != 0) {
            y -= digitHeight;
        }
        int drawX = x;
        for (int index = 0; index < this.digits.length; index++) {
            paintDigit(g, drawX, y, this.digits[index]);
            drawX += getDigitWidth();
        }
    }

    public void paintDigit(Graphics2 g, int x, int y, int digit) {
        // Glyph n starts at x = n * width in the strip, so '+' (11) reads pixels 110 to 119.
        g.drawRegion(Assets.getInstance().digitImage, digit * getDigitWidth(), 0, getDigitWidth(), getDigitHeight(), 0, x, y, 0);
    }
}
