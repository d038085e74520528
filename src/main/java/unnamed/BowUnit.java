/*
 * A bow-type monster with its own resistance values per status, keyed on the elite flag and
 * monster id, and a close hit resolved at frame 5 of sequence 2. Bosses idle into sequence 15 with
 * an explosion and, at its frame 8, add a MoonYaNpc to the parent, while other units use the base
 * idle behaviour. ATTACK_X and ATTACK_Y, indexed by variant, set the hit offset and the value
 * after the radius in CombatStats.
 */
package unnamed;

public final class BowUnit extends Monster {

    /**
     * Four entries, so getVariant() has to stay between 0 and 3 whenever sequence 2 or 15 reaches
     * its trigger frame.
     */
    private static final byte[] ATTACK_X = new byte[]{15,36,46,46};
    private static final byte[] ATTACK_Y = new byte[]{26,36,46,46};

    /**
     * Elite units get 4000 whatever their id; ids 6 to 8 get 3000, id 38 gets 5000 and others
     * 4000. The other getters follow the same shape with their own values, id 38 highest and ids 6
     * to 8 lowest in each.
     */
    @Override
    public long getIceResist() {
        if (isElite()) {
            return 4000L;
        }

        switch (getMonsterId()) {
            case 6:
            case 7:
            case 8:
                return 3000L;

            case 38:
                return 5000L;
        }

        return 4000L;
    }

    @Override
    public long getPoisonResist() {
        if (isElite()) {
            return 2000L;
        }

        switch (getMonsterId()) {
            case 6:
            case 7:
            case 8:
                return 1500L;

            case 38:
                return 2500L;
        }

        return 2000L;
    }

    @Override
    public long getStunResist() {
        if (isElite()) {
            return 2000L;
        }

        switch (getMonsterId()) {
            case 6:
            case 7:
            case 8:
                return 1500L;

            case 38:
                return 2500L;
        }

        return 2000L;
    }

    /**
     * Slow is the lowest of the five resistances here: 1000 for elites and unlisted ids, 800 for
     * ids 6 to 8, 1800 for id 38.
     */
    @Override
    public long getSlowResist() {
        if (isElite()) {
            return 1000L;
        }

        switch (getMonsterId()) {
            case 6:
            case 7:
            case 8:
                return 800L;

            case 38:
                return 1800L;
        }

        return 1000L;
    }

    @Override
    public long getCurseResist() {
        if (isElite()) {
            return 2000L;
        }

        switch (getMonsterId()) {
            case 6:
            case 7:
            case 8:
                return 1500L;

            case 38:
                return 2500L;
        }

        return 2000L;
    }

    public BowUnit(World scene, int id, int variant, int spriteSheet, int tier) {
        super(scene, id, variant, tier, (byte) 0);
    }

    /**
     * Waits on isIdleReady; bosses then enter sequence 15 with a BossExplosion at the offset-0
     * point, and other units defer to the base onIdle.
     */
    @Override
    public void onIdle() {
        if (isIdleReady()) {
            if (isBoss()) {
                setSequence(15);
                BossExplosion blast = new BossExplosion(this, getX() + getOffsetX(0),
                        getY() + getOffsetY(0));
                getBattle().getEffectLayer().addChild(blast);
            } else {
                super.onIdle();
            }
        }
    }

    @Override
    protected void onFrameChanged(int iFrame) {
        switch (getSequence()) {
            case 2:
                // Frame 5 resolves the hit; for example variant 1 at x 200 with anchor 2 is
                // checked at 164. The 8 >> 1 argument below evaluates to 4.
                if (iFrame == 5) {
                    int attack_x = 0;
                    if (getAnchor() == 2) {
                        attack_x = -ATTACK_X[getVariant()];
                    } else {
                        attack_x = ATTACK_X[getVariant()];
                    }
                    onAttacked(new CombatStats(this, getX() + attack_x, getY(),
              getRadius() + 20, ATTACK_Y[getVariant()], getHalfHeight(), 20,
              getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 8 >> 1, 0, 2, 0));
                    }
                break;
            case 15:
                // Frame 8 of sequence 15 adds a MoonYaNpc at the same mirrored offset, facing the
                // unit's anchor.
                if (iFrame == 8) {
                    int attack_x = 0;
                    if (getAnchor() == 2) {
                        attack_x = -ATTACK_X[getVariant()];
                    } else {
                        attack_x = ATTACK_X[getVariant()];
                    }
                    MoonYaNpc p = new MoonYaNpc(this, getX() + attack_x, getY(), getAnchor());
                    getParent().addChild(p);
                }
                break;
            default:
        }
    }
}
