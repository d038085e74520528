/*
 * Defines a tower monster with fixed resistances and three attacks picked at random when idle.
 * When MathUtil.randomBelow(3) returns 0, onIdle picks sequence 5 or 6 with a second draw;
 * otherwise it picks sequence 2. onFrameChanged creates a CombatStats hit 46 px in front on frame
 * 3 of sequence 2 and frame 8 of sequence 5, and a DuqiStrike on frame 6 of sequence 6. restart
 * sends sequences 5 and 6 straight back to sequence 0 and state 0 instead of calling the
 * superclass.
 */
package unnamed;

public final class FlameTower extends Monster
{
    public final long getIceResist()
    {
        return 2500;
    }
    
    public final long getPoisonResist()
    {
        return 5000;
    }
    
    public final long getStunResist()
    {
        return 1800;
    }
    
    public final long getSlowResist()
    {
        return 2500;
    }
    
    public final long getCurseResist()
    {
        return 2500;
    }
    
    /**
     * Fixes the monster id at 34 and the tier at 3; only the sprite sheet varies.
     */
    public FlameTower(final World battleScene, final int spriteSheet) {
        super(battleScene, 34, spriteSheet, 3);
    }
    
    public final void onIdle() {
        if (this.isIdleReady()) {
            if (MathUtil.randomBelow(3) == 0) {
                if (MathUtil.randomBelow(2) == 0) {
                    this.setSequence(5);
                    return;
                }
                this.setSequence(6);
            }
            else {
                this.setSequence(2);
            }
        }
    }
    
    /**
     * After a special attack (5 or 6), the tower drops directly to sequence 0 and state 0; any
     * other sequence uses the superclass restart.
     */
    public final void restart() {
        switch (this.getSequence()) {
            case 5:
            case 6: {
                this.setSequence(0);
                this.setState(0);
                return;
            }
            default: {
                super.restart();
            }
        }
    }
    
    protected final void onFrameChanged(final int frame) {
        switch (this.getSequence()) {
            case 2: {
                if (frame == 3) {
                    int offset;
                    // An anchor of 2 places the attack 46 px to the left of x; any other anchor
                    // places it 46 px to the right.
                    if (this.getAnchor() == 2) {
                        offset = -46;
                    }
                    else {
                        offset = 46;
                    }
                    this.onAttacked(new CombatStats(this, this.getX() + offset, this.getY(), this.getRadius() + 20, 46, this.getHalfHeight(), 20, this.getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 4, 0, 2, 0));
                    return;
                }
                break;
            }
            case 5: {
                if (frame == 8) {
                    int offset;
                    if (this.getAnchor() == 2) {
                        offset = -46;
                    }
                    else {
                        offset = 46;
                    }
                    this.onAttacked(new CombatStats(this, this.getX() + offset, this.getY(), this.getRadius() + 20, 46, this.getHalfHeight(), 20, this.getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 4, 0, 2, 0));
                    return;
                }
                break;
            }
            case 6: {
                if (frame == 6) {
                    int offset;
                    if (this.getAnchor() == 2) {
                        offset = -46;
                    }
                    else {
                        offset = 46;
                    }
                    // DuqiStrike receives only the shifted x; it is added to the tower's parent
                    // rather than to the battle effect layer.
                    final DuqiStrike duqiStrike = new DuqiStrike(this, this.getX() + offset);
                    this.getParent().addChild(duqiStrike);
                    return;
                }
                break;
            }
        }
    }
}
