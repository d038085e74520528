package game;

/**
 * A standing row of digits, such as the potion count.
 */
public class DigitLabel extends DigitSprite {
    public DigitLabel(String digits, int align, int x, int y, int value) {
        super(digits, align, x, y, value);
    }
}
