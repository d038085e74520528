/*
 * A spear-type monster with resistances keyed on the elite flag and monster id, whose attacks are
 * all close hits resolved through onAttacked. Bosses idle into sequence 15 with an explosion and
 * strike at its frame 8; other units use the base idle and strike at frame 5 of sequence 2. Both
 * hits use the same CombatStats values, offset by ATTACK_X and given ATTACK_Y for the variant.
 */
package unnamed;

public final class SpearUnit extends Monster {

    /**
     * Four entries, so the variant has to be 0 to 3 when a hit frame is reached.
     */
    private static final byte[] ATTACK_X = new byte[]{15,36,46,46};
    private static final byte[] ATTACK_Y = new byte[]{26,36,46,46};

    /**
     * Elite units get 3500; ids 15 to 17 get 3000 and others 3500. Ice, poison and stun share
     * these values, slow doubles them (7000 and 6000) and curse is lower (1800 and 1500).
     */
    @Override
    public long getIceResist() {
        if (isElite()) {
            return 3500L;
        }
        switch (getMonsterId()) {
            case 15:
            case 16:
            case 17:
                return 3000L;
        }
        return 3500L;
    }

    @Override
    public long getPoisonResist() {
        if (isElite()) {
            return 3500L;
        }
        switch (getMonsterId()) {
            case 15:
            case 16:
            case 17:
                return 3000L;
        }
        return 3500L;
    }

    @Override
    public long getStunResist() {
        if (isElite()) {
            return 3500L;
        }
        switch (getMonsterId()) {
            case 15:
            case 16:
            case 17:
                return 3000L;
        }
        return 3500L;
    }

    @Override
    public long getSlowResist() {
        if (isElite()) {
            return 7000L;
        }
        switch (getMonsterId()) {
            case 15:
            case 16:
            case 17:
                return 6000L;
        }
        return 7000L;
    }

    @Override
    public long getCurseResist() {
        if (isElite()) {
            return 1800L;
        }
        switch (getMonsterId()) {
            case 15:
            case 16:
            case 17:
                return 1500L;
        }
        return 1800L;
    }

    public SpearUnit(World scene, int id, int variant, int spriteSheet, int tier) {
        super(scene, id, variant, tier, (byte) 0);
    }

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
                if (iFrame == 5) {
                    int attack_x = 0;
                    // Anchor 2 sends the hit left; for example variant 1 at x 150 is checked at
                    // 114, otherwise at 186.
                    if (getAnchor() == 2) {
                        attack_x = -ATTACK_X[getVariant()];
                    } else {
                        attack_x = ATTACK_X[getVariant()];
                    }
                    onAttacked(new CombatStats(this, getX() + attack_x, getY(),
                  getRadius() + 20, ATTACK_Y[getVariant()], getHalfHeight(), 20,
                        getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0,
                        8 >> 1, 0, 2, 0));
                }
                break;
            case 15:
                // The boss strike repeats the sequence 2 hit exactly, only on frame 8 of sequence
                // 15; 8 >> 1 is 4.
                if (iFrame == 8) {
                    int attack_x = 0;
                    if (getAnchor() == 2) {
                        attack_x = -ATTACK_X[getVariant()];
                    } else {
                        attack_x = ATTACK_X[getVariant()];
                    }
                    onAttacked(new CombatStats(this, getX() + attack_x, getY(),
                            getRadius() + 20, ATTACK_Y[getVariant()], getHalfHeight(), 20,
                            getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0,
                            8 >> 1, 0, 2, 0));
                }
            default:
                break;
        }
    }
}
