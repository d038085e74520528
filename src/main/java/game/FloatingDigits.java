/*
 * Digit row that floats upward: each update adds the shrinking countdown to the lift value, and at
 * zero the row marks itself dead.
 */
package game;

import unnamed.MathUtil;

public class FloatingDigits extends DigitSprite {
    private int countdown = MathUtil.randomRange(8, 12);

    public FloatingDigits(String digits, int align, int x, int y, int value) {
        super(digits, align, x, y, value);
    }

    public final void update() {
        if (this.countdown > 0) {
            setValue(getValue() + this.countdown);
            this.countdown--;
            return;
        }
        setAlive(false);
    }
}
