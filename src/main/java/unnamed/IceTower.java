/*
 * Defines a tower monster with fixed, mostly high resistances and two attacks. onIdle picks
 * sequence 2 when MathUtil.randomBelow(3) returns 0 and sequence 5 otherwise. On frame 6 of each
 * sequence, onFrameChanged spawns a WaterBossSkill in front of the tower or a BingqiangEffect at
 * the battle field's origin. restart returns sequence 5 directly to sequence 0 and state 0.
 */
package unnamed;

public final class IceTower extends Monster
{
    public final long getIceResist()
    {
        return 8000;
    }
    
    public final long getPoisonResist()
    {
        return 4000;
    }
    
    public final long getStunResist()
    {
        return 4000;
    }
    
    public final long getSlowResist()
    {
        return 2000;
    }
    
    public final long getCurseResist()
    {
        return 4000;
    }
    
    public IceTower(final World battleScene, final int spriteSheet) {
        // Fixes the monster id at 37 and the tier at 3.
        super(battleScene, 37, spriteSheet, 3);
    }
    
    public final void onIdle() {
        if (this.isIdleReady()) {
            if (MathUtil.randomBelow(3) == 0) {
                this.setSequence(2);
            }
            else {
                this.setSequence(5);
            }
        }
    }
    
    public final void restart() {
        switch (this.getSequence()) {
            case 5: {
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
                if (frame == 6) {
                    int offset;
                    if (this.getAnchor() == 2) {
                        offset = -46;
                    }
                    else {
                        offset = 46;
                    }
                    // The skill starts 46 px in front, mirrored when the anchor is 2, with a
                    // radius 43 larger than the tower's; it also gets the anchor so it faces the
                    // same way.
                    final WaterBossSkill waterBossSkill = new WaterBossSkill(this, this.getX() + offset, this.getY(), this.getRadius() + 43, this.getAnchor());
                    this.getParent().addChild(waterBossSkill);
                    return;
                }
                break;
            }
            case 5: {
                if (frame == 6) {
                    // Placed at the battle field's own x and y, so where it appears does not
                    // depend on where the tower stands.
                    final BingqiangEffect bingqiangEffect = new BingqiangEffect(this, this.getBattle().getField().getX(), this.getBattle().getField().getY(), 0);
                    this.getParent().addChild(bingqiangEffect);
                    return;
                }
                break;
            }
        }
    }
}
