package game;

/**
 * The combo count; its value lifts it by a pixel on every other update.
 */
public class ComboDigits extends DigitSprite {
    public ComboDigits(String digits, int align, int x, int y) {
        super(digits, align, x, y, 0);
    }
}
