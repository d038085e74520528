package game;

/**
 * The rising damage figure of a critical hit.
 */
public class CritDigits extends FloatingDigits {
    public CritDigits(String digits, int align, int x, int y, int value) {
        super(digits, align, x, y, value);
    }
}
