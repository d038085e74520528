/*
 * Defines a tower monster whose resistances depend on its elite flag and its monster id, and which
 * lands a hit at a point in front of itself. Each resistance getter returns the elite value before
 * looking at the id. Ids 3 to 5 mostly get lower values than the default, with id 4 keeping the
 * default for slow, and id 31 gets higher ones. onIdle sends bosses into sequence 15 with a
 * BossExplosion, and onFrameChanged fires the hit on frame 5 of sequence 2 or frame 8 of sequence
 * 15.
 */
package unnamed;

public final class ArrowTower extends Monster
{
    /**
     * Horizontal distance from the tower's x to the centre of its hit, indexed by variant; with
     * four entries the variant must be 0 to 3 or the lookup throws.
     */
    private static final byte[] xOffsets;
    /**
     * Per-variant value passed as the fifth CombatStats argument, indexed the same way as
     * xOffsets.
     */
    private static final byte[] yOffsets;
    
    static {
        xOffsets = new byte[] { 15, 36, 46, 46 };
        yOffsets = new byte[] { 26, 36, 46, 46 };
    }
    
    /**
     * The elite check runs first, so an elite tower with id 3 gets 1500 rather than the 1000 its
     * id alone would give.
     */
    public final long getIceResist() {
        if (this.isElite()) {
            return 1500;
        }
        switch (this.getMonsterId()) {
            case 3:
            case 4:
            case 5: {
                return 1000;
            }
            case 31: {
                return 2500;
            }
            default: {
                return 1500;
            }
        }
    }
    
    public final long getPoisonResist() {
        if (this.isElite()) {
            return 3000;
        }
        switch (this.getMonsterId()) {
            case 3:
            case 4:
            case 5: {
                return 2000;
            }
            case 31: {
                return 5000;
            }
            default: {
                return 3000;
            }
        }
    }
    
    public final long getStunResist() {
        if (this.isElite()) {
            return 800;
        }
        switch (this.getMonsterId()) {
            case 3:
            case 4:
            case 5: {
                return 500;
            }
            case 31: {
                return 1800;
            }
            default: {
                return 800;
            }
        }
    }
    
    /**
     * Unlike the other getters, id 4 is split from 3 and 5 here, so id 4 gets 1500, the same as
     * the default.
     */
    public final long getSlowResist() {
        if (this.isElite()) {
            return 1500;
        }
        switch (this.getMonsterId()) {
            case 3:
            case 5: {
                return 1000;
            }
            case 4: {
                return 1500;
            }
            case 31: {
                return 2500;
            }
            default: {
                return 1500;
            }
        }
    }
    
    public final long getCurseResist() {
        if (this.isElite()) {
            return 1500;
        }
        switch (this.getMonsterId()) {
            case 3:
            case 4:
            case 5: {
                return 1000;
            }
            case 31: {
                return 2500;
            }
            default: {
                return 1500;
            }
        }
    }
    
    /**
     * spriteSheet is not passed on; the superclass gets the id, variant, tier and a zero byte.
     */
    public ArrowTower(final World battleScene, final int monsterId, final int variant, final int spriteSheet, final int tier) {
        super(battleScene, monsterId, variant, tier, (byte)0);
    }
    
    /**
     * Does nothing until isIdleReady is true; bosses bypass the superclass idle choice entirely.
     */
    public final void onIdle() {
        if (this.isIdleReady()) {
            if (this.isBoss()) {
                this.setSequence(15);
                // The explosion is placed at the tower's position plus offset slot 0 and added to
                // the battle's effect layer, not to this monster's parent.
                this.getBattle().getEffectLayer().addChild(new BossExplosion(this, this.getX() + this.getOffsetX(0), this.getY() + this.getOffsetY(0)));
            }
            else {
                super.onIdle();
            }
        }
    }
    
    /**
     * The hit is created on one fixed frame of each attack sequence, so it lands partway through
     * the animation; every other frame and sequence does nothing.
     */
    protected final void onFrameChanged(final int frame) {
        switch (this.getSequence()) {
            case 2: {
                if (frame == 5) {
                    int offset;
                    // An anchor of 2 negates the offset so the hit lands on the other side, for
                    // example 36 px to the left instead of the right for variant 1.
                    if (this.getAnchor() == 2) {
                        offset = -ArrowTower.xOffsets[this.getVariant()];
                    }
                    else {
                        offset = ArrowTower.xOffsets[this.getVariant()];
                    }
                    // The hit area is centred at x plus the offset, with a radius 20 larger than
                    // the tower's own, and it carries this tower's attack value.
                    this.onAttacked(new CombatStats(this, this.getX() + offset, this.getY(), this.getRadius() + 20, ArrowTower.yOffsets[this.getVariant()], this.getHalfHeight(), 20, this.getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 4, 0, 2, 0));
                    return;
                }
                break;
            }
            case 15: {
                if (frame == 8) {
                    int offset;
                    if (this.getAnchor() == 2) {
                        offset = -ArrowTower.xOffsets[this.getVariant()];
                    }
                    else {
                        offset = ArrowTower.xOffsets[this.getVariant()];
                    }
                    this.onAttacked(new CombatStats(this, this.getX() + offset, this.getY(), this.getRadius() + 20, ArrowTower.yOffsets[this.getVariant()], this.getHalfHeight(), 20, this.getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 4, 0, 2, 0));
                    return;
                }
                break;
            }
        }
    }
}
