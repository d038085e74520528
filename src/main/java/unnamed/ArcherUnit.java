/*
 * Defines an archer-type monster whose five status resistances come from one shared table keyed on
 * the elite flag and monster id, and whose attacks come from animation callbacks rather than from
 * its idle logic. onIdle only picks a sequence: bosses go to sequence 15 with an explosion effect,
 * and other units use the base behaviour. onFrameChanged then reacts to chosen frames of those
 * sequences, either resolving a close hit through onAttacked or adding a projectile or summon to
 * the parent node. ATTACK_X and ATTACK_Y, indexed by variant, place those hits.
 */
package unnamed;

public final class ArcherUnit extends Monster {

    /**
     * Indexed by getVariant(), so these four-entry tables cover variants 0 to 3; ATTACK_X gives
     * the forward offset of a hit and ATTACK_Y the value passed to CombatStats right after the
     * radius argument.
     */
    private static final byte[] ATTACK_X = new byte[]{15,36,46,46};
    private static final byte[] ATTACK_Y = new byte[]{8,36,46,46};

    /**
     * Elite units return 800 before the id is looked at; otherwise ids 0 to 2 give 500, ids 24 and
     * 26 give 1500, id 29 gives 1800 and any other id 800. The other four resistance getters
     * repeat this exact table, so a change here has to be mirrored there to keep them equal.
     */
    @Override
    public long getIceResist() {
        if (isElite()) {
            return 800L;
        } else {
            switch (getMonsterId()) {
                case 0:
                case 1:
                case 2:
                    return 500L;
                case 24:
                case 26:
                    return 1500L;
                case 29:
                    return 1800L;
            }
            return 800L;
        }
    }

    @Override
    public long getPoisonResist() {
        if (isElite()) {
            return 800L;
        } else {
            switch (getMonsterId()) {
                case 0:
                case 1:
                case 2:
                    return 500L;
                case 24:
                case 26:
                    return 1500L;
                case 29:
                    return 1800L;
            }
            return 800L;
        }
    }

    @Override
    public long getStunResist() {
        if (isElite()) {
            return 800L;
        } else {
            switch (getMonsterId()) {
                case 0:
                case 1:
                case 2:
                    return 500L;
                case 24:
                case 26:
                    return 1500L;
                case 29:
                    return 1800L;
            }
            return 800L;
        }
    }

    @Override
    public long getSlowResist() {
        if (isElite()) {
            return 800L;
        } else {
            switch (getMonsterId()) {
                case 0:
                case 1:
                case 2:
                    return 500L;
                case 24:
                case 26:
                    return 1500L;
                case 29:
                    return 1800L;
            }
            return 800L;
        }
    }

    @Override
    public long getCurseResist() {
        if (isElite()) {
            return 800L;
        } else {
            switch (getMonsterId()) {
                case 0:
                case 1:
                case 2:
                    return 500L;
                case 24:
                case 26:
                    return 1500L;
                case 29:
                    return 1800L;
            }
            return 800L;
        }
    }

    public ArcherUnit(World scene, int id, int variant, int spriteSheet, int tier) {
        super(scene, id, variant, tier, (byte) 0);
    }

    /**
     * Nothing happens until isIdleReady reports true; then a boss switches to sequence 15 and adds
     * a BossExplosion at its offset-0 point to the effect layer, and its attack follows at frame 8
     * in onFrameChanged.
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
                // Variants 0 and 2 strike in melee at frame 3; every other variant launches a
                // StoneThrower at that frame instead, with 13 << 2 = 52 as its fourth argument and
                // 10 as its sixth.
                if ((getVariant() != 0) && (getVariant() != 2)) {
                    if (iFrame == 3) {
                        StoneThrower stone = new StoneThrower(this, getX(), getY(),
                                13 << 2, getAnchor(), 10, getAttack());
                        getParent().addChild(stone);
                    }
                } else if (iFrame == 3) {
                    int attack_x = 0;
                    // Anchor 2 mirrors the hit to the left; for example variant 2 at x 100 is
                    // checked at 54 with anchor 2 and at 146 with any other anchor.
                    if (getAnchor() == 2) {
                        attack_x = -ATTACK_X[getVariant()];
                    } else {
                        attack_x = ATTACK_X[getVariant()];
                    }
                    // The hit is resolved on this unit's own onAttacked with getRadius() + 20
                    // after the coordinates; the 8 >> 1 argument evaluates to 4.
                    onAttacked(new CombatStats(this, getX() + attack_x, getY(),
              getRadius() + 20, ATTACK_Y[getVariant()], getHalfHeight(), 20,
              getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 8 >> 1, 0, 2, 0));
                    }
                break;
            case 15:
                // Frame 8 of the boss sequence places a MoonYaNpc at the same mirrored offset the
                // melee hit uses, facing the unit's anchor; it reads ATTACK_X for any variant, so
                // a boss variant has to stay within 0 to 3.
                if (iFrame == 8) {
                    int attack_x = 0;
                    if (getAnchor() == 2) {
                        attack_x = -ATTACK_X[getVariant()];
                    } else {
                        attack_x = ATTACK_X[getVariant()];
                    }
                    MoonYaNpc p = new MoonYaNpc(this, getX() + attack_x, getY(),
                            getAnchor());
                    getParent().addChild(p);
                }
                break;
            default:
                break;
        }
    }
}
