/*
 * A cavalry-type monster with resistances keyed on the elite flag and monster id, a close hit at
 * frame 3 of sequence 2, and a one-time summon for a boss in story state 51. onIdle calls the base
 * class only once idle is ready. restart, on the first qualifying call, builds stats from monster
 * table row 39, spawns nine reinforcements into the battle group and relocates the unit before the
 * base restart runs.
 */
package unnamed;

public final class CavalryUnit extends Monster {

    /**
     * Set once the summon has run and never cleared, so the summon happens at most once per
     * instance.
     */
    private boolean summoned = false;
    /**
     * Three entries only, so the variant has to be 0, 1 or 2 when the hit frame arrives.
     */
    private static final byte[] ATTACK_X = new byte[]{36,36,46};
    private static final byte[] ATTACK_Y = new byte[]{36,36,46};

    /**
     * Elite units get 2500; ids 9 to 11 get 2000, id 39 2500, id 49 4000 and others 2500. The
     * other getters keep this order, id 49 highest and ids 9 to 11 lowest.
     */
    @Override
    public long getIceResist() {
        if (isElite()) {
            return 2500L;
        } else 
            switch (getMonsterId()) {
                case 9:
                case 10:
                case 11:
                    return 2000L;

                case 39:
                    return 2500L;

                case 49:
                    return 4000L;

            }
            return 2500L;
    }

    @Override
    public long getPoisonResist() {
        if (isElite()) {
            return 1800L;
        } else 
            switch (getMonsterId()) {
                case 9:
                case 10:
                case 11:
                    return 1000L;

                case 39:
                    return 1800L;

                case 49:
                    return 2000L;

            }
            return 1800L;
    }

    @Override
    public long getStunResist() {
        if (isElite()) {
            return 2500L;
        } else 
            switch (getMonsterId()) {
                case 9:
                case 10:
                case 11:
                    return 2000L;

                case 39:
                    return 2500L;

                case 49:
                    return 4000L;

            }
            return 2500L;
    }

    @Override
    public long getSlowResist() {
        if (isElite()) {
            return 2500L;
        } else 
            switch (getMonsterId()) {
                case 9:
                case 10:
                case 11:
                    return 2000L;

                case 39:
                    return 2500L;

                case 49:
                    return 4000L;

            }
            return 2500L;
    }

    @Override
    public long getCurseResist() {
        if (isElite()) {
            return 5000L;
        } else 
            switch (getMonsterId()) {
                case 9:
                case 10:
                case 11:
                    return 4000L;

                case 39:
                    return 5000L;

                case 49:
                    return 8000L;

            }
            return 5000L;
    }

    public CavalryUnit(World scene, int id, int variant, int spriteSheet, int tier) {
        super(scene, id, variant, tier, (byte) 0);
    }

    
    /**
     * Calls the base behaviour only while isIdleReady reports true.
     */
    @Override
    public void onIdle() {
        if (isIdleReady()) {
            super.onIdle();
        }
    }

    @Override
    protected void onFrameChanged(int frame) {
        switch (getSequence()) {
            case 2:
                // For example variant 2 at x 300 with anchor 2 is checked at 254, at 346
                // otherwise; the 8 >> 1 argument evaluates to 4.
                if (frame == 3) {
                    int attack_x = 0;
                    if (getAnchor() == 2) {
                        attack_x = -ATTACK_X[getVariant()];
                    } else {
                        attack_x = ATTACK_X[getVariant()];
                    }
                    onAttacked(new CombatStats(this, getX() + attack_x, getY(),
                            getRadius() + 20, ATTACK_Y[getVariant()],
                            getHalfHeight(), 20, getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0,
                            8 >> 1, 0, 2, 0));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void restart() {
        // The summoned flag latches after the first summon. Every later restart skips straight to
        // the base restart.
        if (isBoss() && GameData.getStoryProgress().getStoryState() == 51) {
            if (!summoned) {
                int level = getLevel();
                Monster m;
                int count;
                // Row 39 of GameTables.monsters supplies the base and step values, each multiplied
                // by 10000 and stored as long; a stored 12 becomes 120000.
                MonsterData data = GameTables.monsters[39];
                long hp = data.hp * 10000;
                long hpStep = data.exp * 10000;
                long attack = data.attack * 10000;
                long attackStep = data.attackSpeed * 10000;
                long defense = data.defense * 10000;
                long defenseStep = data.moveSpeed * 10000;
                // level was read from getLevel(), so both level arguments are equal; only element
                // 0 of each curve is used below.
                long[] hpCurve = Monster.timedCurve(hp, hpStep, level, getLevel());
                long[] attackCurve = Monster.expCurve(attack, attackStep, level, getLevel());
                long[] defenseCurve = Monster.linearCurve(defense, defenseStep, level, getLevel());
                for (count = 0; count < 9; count++) {
                    // Each of the nine reinforcements is created through Monster.create with 11
                    // and 1 and gets the same level and curve stats.
                    m = Monster.create(getBattle(), 11, 1);
                    m.setStats(getLevel(), hpCurve[0], attackCurve[0], defenseCurve[0]);
                    // Random spot kept 100 from the left and right edges of the battle group and
                    // 20 from top and bottom; an 800-wide group gives x between 100 and 700.
                    m.setPosition(MathUtil.randomRange(100,
                            getBattle().getBattleGroup().getWidth() - 100), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                    m.setActive(true);
                    // divideStats(2) runs after setStats, so it acts on the curve values just
                    // assigned.
                    m.divideStats(2);
                    getBattle().getBattleGroup().addChild(m);
                }
                // The boss itself jumps to a random spot within the same bounds, goes back to
                // sequence 0 and state 0, and hides its trail.
                setPosition(MathUtil.randomRange(100, getBattle().getBattleGroup().getWidth() - 100),
                        MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                setSequence(0);
                setState(0);
                getTrail().hide(false);
                summoned = true;
            }
        } 
        // The base restart runs on every call, including right after the summon, so it sees the
        // sequence 0 just set.
        super.restart();
    }
}
