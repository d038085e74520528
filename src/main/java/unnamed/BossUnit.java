/*
 * A fixed-id boss (42) with flat resistances that alternates between a melee combo and a fireball
 * volley, and retreats once into a special sequence after losing half its health. onIdle picks the
 * sequence, onFrameChanged turns chosen frames into hits or spawned effects, and restart both ends
 * the special sequences and checks the half-health trigger guarded by the retreated flag.
 */
package unnamed;

public final class BossUnit extends Monster {

    /**
     * Latches to true the first time restart sees health below half, so sequence 6 and the quest
     * screen check run at most once per instance.
     */
    private boolean retreated;

    public long getIceResist() {
        return 4000L;
    }

    public long getPoisonResist() {
        return 2000L;
    }

    public long getStunResist() {
        return 4000L;
    }

    public long getSlowResist() {
        return 4000L;
    }

    public long getCurseResist() {
        return 8000L;
    }

    public BossUnit(World scene, int spriteSheet) {
        super(scene, 42, spriteSheet, 3);
        retreated = false;
    }

    /**
     * Only a result of 0 from randomBelow(5) picks the fireball sequence 5; any other result picks
     * the melee sequence 2.
     */
    @Override
    public void onIdle() {
        if (isIdleReady()) {
            int prob = MathUtil.randomBelow(5);
            if (prob == 0) {
                setSequence(5);
            } else {
                setSequence(2);
            }
        }
    }

    /**
     * Sequences 5 and 6 return straight to sequence 0 and state 0 without the base restart; every
     * other sequence uses the base behaviour.
     */
    @Override
    public void restart() {
        switch (getSequence()) {
            case 5:
                setSequence(0);
                setState(0);
                break;
            case 6:
                setSequence(0);
                setState(0);
                break;
            default:
                super.restart();
                break;
        }
        // Runs after the switch, so setSequence(6) here overrides the reset to 0 just made.
        // getMaxHp() >> 1 halves the maximum: with 1000 max hp it fires once hp drops to 499.
        if (!retreated && (getHp() < getMaxHp() >> 1)) {
            // The quest screen is added to the root only in story state 58 on stage 18; the
            // retreat itself happens in any story state.
            switch(GameData.getStoryProgress().getStoryState()) {
                case 58:
                    if (getBattle().getStageId() == 18) {
                        getRoot().addChild(new QuestScreen(GameData.getStoryProgress().getStoryState()));
                    }
                    break;
            }
            retreated = true;
            setSequence(6);
        }
    }

    @Override
    protected void onFrameChanged(int iFrame) {
        switch (getSequence()) {
            case 2:
                // Frames 3, 6, 9, 12 and 15 pass both checks, so one melee sequence delivers five
                // hits, each 62 ahead of the unit and mirrored left for anchor 2.
                if ((iFrame >= 2) && (iFrame <= 15) && (iFrame % 3 == 0)) {
                    int attack_x = 0;
                    if (getAnchor() == 2) {
                        attack_x = -62;
                    } else {
                        attack_x = 62;
                    }
                    CombatStats cs = new CombatStats(this, getX() + attack_x, getY(),
                            getRadius() + 35, 31 + 8, 40 >> 1, 25 + 1, getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 0, 0, 0, 0);
                    onAttacked(cs);
                }
                break;
            case 5: {
                // 16 >> 2 is 4, so the volley is launched on frame 4.
                if (iFrame == 16 >> 2) {
                    int angle = 0;
                    int rand_x = 0;
                    // Five fireballs spawn around the battle field point; anchor 0 uses angle 135
                    // with an x spread of -16 to 96, any other anchor angle 45 with -96 to 16.
                    for (int count = 0; count < 5; count++) {
                        if (getAnchor() == 0) {
                            angle = 135;
                        } else {
                            angle = 45;
                        }
                        if (angle == 135) {
                            rand_x = MathUtil.randomRange(-16, 96);
                        } else {
                            rand_x = MathUtil.randomRange(-96, 16);
                        }
                        TimedSprite ball = new FireBall(this, getBattle().getField().getX() + rand_x,
                                getBattle().getField().getY() + MathUtil.randomRange(-32, 32), angle);
                        // count << 2 staggers the five balls by 0, 4, 8, 12 and 16 frames.
                        ball.setWaitFrames(count << 2);
                        ball.setStunFrames(count << 2);
                        getParent().addChild(ball);
                    }
                }
            }
            break;
            case 6:
                if (iFrame == 0) {
                    PhoenixSkillTwo skill = new PhoenixSkillTwo(this, getX(), getY(), getRadius());
                    getParent().addChild(skill);
                }
                break;
            default:
                break;
        }
    }
}
