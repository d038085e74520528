/*
 * A fixed-id unit (48) with flat resistances that does not walk: its walk override is empty, and
 * it repositions by teleporting. update watches sequence 0 and, when the unit is far from the
 * battle field point, switches to sequence 8; restart then moves it near that point and plays
 * sequence 7, whose own restart returns it to sequence 0. onIdle picks a melee hit or one of two
 * spawning specials, which onFrameChanged carries out on set frames.
 */
package unnamed;

public final class GiantUnit extends Monster {

    @Override
    public long getIceResist() {
        return 4000L;
    }

    @Override
    public long getPoisonResist() {
        return 4000L;
    }

    @Override
    public long getStunResist() {
        return 4000L;
    }

    @Override
    public long getSlowResist() {
        return 8000L;
    }

    @Override
    public long getCurseResist() {
        return 2000L;
    }

    public GiantUnit(World scene, int spriteSheet) {
        super(scene, 48, spriteSheet, 3);
    }

    @Override
    public void update() {
        // super.update() runs first, so the sequence and cooldown checked below are the ones it
        // leaves.
        super.update();
        switch (getSequence()) {
            case 0:
                if (getCooldown() == 0) {
                    // More than 130 apart on x or more than 16 on y triggers the jump; for example
                    // 140 apart on x with equal y qualifies.
                    if ((MathUtil.abs(getX() - getBattle().getField().getX()) > 130)
                            || (MathUtil.abs(getY() - getBattle().getField().getY()) > 16)) {
                        setSequence(8);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onIdle() {
        if (isIdleReady()) {
            // A first result of 0 picks a special, split by a second roll between 5 and 6; any
            // other first result picks melee sequence 2.
            int prob = MathUtil.randomBelow(3);
            if (prob == 0) {
                prob = MathUtil.randomBelow(2);
                if (prob == 0) {
                    setSequence(5);
                } else {
                    setSequence(6);
                }
            } else {
                setSequence(2);
            }
        }
    }

    @Override
    protected void onFrameChanged(int iFrame) {
        switch (getSequence()) {
            case 2:
                if (iFrame == 7) {
                    int x = 0;

                    if (getAnchor() == 2) {
                        x = -40;
                    } else {
                        x = 40;
                    }
                    // The hit sits 40 ahead, left only for anchor 2; 62 + 8 is 70 and 1 + 5 is 6.
                    CombatStats cs = new CombatStats(this, getX() + x, getY(), getRadius() + 25,
                            62 + 8, 4, 1 + 5, getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 0, 0, 0, 0);
                    onAttacked(cs);
                }
                break;
            case 5:
                if (iFrame == 5) {
                    int x = 0;

                    if (getAnchor() == 0) {
                        x = 35;
                    } else {
                        x = -35;
                    }
                    // Here anchor 0 goes right and any other anchor left; 9 << 2 is 36 and 5 * 3
                    // is 15.
                    HumanLightningBlade blade = new HumanLightningBlade(this, getX() + x, getY(), 9 << 2, getAnchor(), 5 * 3, getAttack(), 0);
                    getParent().addChild(blade);
                }
                break;
            case 6:
                if (iFrame == 11) {
                    int x = 0;

                    if (getAnchor() == 0) {
                        x = 80;
                    } else {
                        x = -80;
                    }
                    RoamingMine mine = new RoamingMine(this, getX() + x, getY(), 0, getAttack());
                    getParent().addChild(mine);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void restart() {
        switch (getSequence()) {
            case 5:
            case 6:
            case 7:
                setSequence(0);
                setState(0);
                break;
            case 8:
                // Lands within 64 of the field point on x and on its y, then plays sequence 7.
                setPosition(getBattle().getField().getX() + MathUtil.randomRange(-64, 64), getBattle().getField().getY());
                setSequence(7);
                break;
            default:
                super.restart();
                break;
        }
    }

    /**
     * This override does nothing, so calls to walk leave this unit's sequence and
     * frame unchanged.
     */
    @Override
    public void walk(int x, int y) {
        /* do not change sequence */
    }
}
