/*
 * A fixed-id unit (52) with 7000 in all five resistances and three skill attacks. onIdle picks the
 * basic shot, sequence 2, or one of two specials; restart sends those specials back to sequence 0
 * and state 0; and onFrameChanged spawns the skill objects into the parent node on set frames.
 */
package unnamed;

public final class ScoutUnit extends Monster {

    @Override
    public long getIceResist() {
        return 7000L;
    }

    @Override
    public long getPoisonResist() {
        return 7000L;
    }

    @Override
    public long getStunResist() {
        return 7000L;
    }

    @Override
    public long getSlowResist() {
        return 7000L;
    }

    @Override
    public long getCurseResist() {
        return 7000L;
    }

    public ScoutUnit(World scene, int spriteSheet) {
        super(scene, 52, spriteSheet, 3);
    }

    @Override
    public void onIdle() {
        if (isIdleReady()) {
            // A first result of 0 picks a special, chosen by a second roll between 5 and 6; any
            // other first result picks sequence 2.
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
    public void restart() {
        switch (getSequence()) {
            case 5:
            case 6:
                setSequence(0);
                setState(0);
                break;
            default:
                super.restart();
                break;
        }
    }

    @Override
    protected void onFrameChanged(int iFrame) {
        switch (getSequence()) {
            case 2:
                // Fires on frame 0, as the sequence starts, 25 ahead with 36 and 6 as arguments.
                if (iFrame == 0) {
                    int x = getX();
                    if (getAnchor() == 0) {
                        x += 25;
                    } else {
                        x -= 25;
                    }
                    getParent().addChild(new SkeletonSkillOne(this, x, getY(), 36, getAnchor(), 6, getAttack()));
                }
                break;
            case 5:
                if (iFrame == 5) {
                    int offsetX = 0;
                    int angle = 0;
                    // Angle and offset test different anchors: anchor 0 gives angle 135 and offset
                    // +120, anchor 2 gives 45 and -120, and any other anchor 45 with +120.
                    if (getAnchor() == 0) {
                        angle = 135;
                    } else {
                        angle = 45;
                    }
                    if (getAnchor() == 2) {
                        offsetX = -120;
                    } else {
                        offsetX = 120;
                    }
                    // Eight skills scatter up to 96 either side of the offset point and 32 above
                    // or below; for anchor 0 at x 200 they land between 224 and 416.
                    for (int count = 0; count < 8; count++) {
                        SkeletonSkillTwo skill = new SkeletonSkillTwo(this, getX() + offsetX + MathUtil.randomRange(-96, 96),
                                getY() + MathUtil.randomRange(-32, 32), angle, getAttack());
                        getParent().addChild(skill);
                    }
                }
                break;
            case 6:
                // Targets the battle field point rather than the unit's position.
                if (iFrame == 6) {
                    SkeletonSkill skill = new SkeletonSkill(this, getBattle().getField().getX(),
                            getBattle().getField().getY(), 0);
                    getParent().addChild(skill);
                }
                break;
            default:
                break;
        }
    }
}
