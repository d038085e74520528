/*
 * A fixed-id unit (45) with flat resistances that fires GoldKingSkill projectiles from several
 * sequences. onIdle picks the basic shot, sequence 2, or one of three specials, sequences 5 to 7;
 * restart returns the specials to sequence 0 and state 0; and onFrameChanged spawns the
 * projectiles into the parent on set frames, 25 ahead of the unit.
 */
package unnamed;

public final class CatapultUnit extends Monster {

    @Override
    public long getIceResist() {
        return 2000L;
    }

    @Override
    public long getPoisonResist() {
        return 4000L;
    }

    @Override
    public long getStunResist() {
        return 8000L;
    }

    @Override
    public long getSlowResist() {
        return 4000L;
    }

    @Override
    public long getCurseResist() {
        return 4000L;
    }

    public CatapultUnit(World scene, int spriteSheet) {
        super(scene, 45, spriteSheet, 3);
    }

    @Override
    public void onIdle() {
        // Two rolls: when the first randomBelow(3) gives 0, a second result of 0, 1 or anything
        // else picks sequence 5, 6 or 7; a non-zero first result picks the basic sequence 2.
        if (isIdleReady()) {
            int prob = MathUtil.randomBelow(3);
            if (prob == 0) {
                prob = MathUtil.randomBelow(3);
                if (prob == 0) {
                    setSequence(5);
                } else if (prob == 1) {
                    setSequence(6);
                } else {
                    setSequence(7);
                }
            } else {
                setSequence(2); 
            }
        }
    }

    /**
     * Sequences 5 to 7 bypass the base restart, which every other sequence still uses.
     */
    @Override
    public void restart() {
        switch (getSequence()) {
            case 5:
            case 6:
            case 7:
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
                // Anchor 0 shifts the start 25 to the right and any other anchor 25 to the left;
                // 15 << 2 passes 60 as the fourth argument and 10 as the sixth.
                if (iFrame == 9) {
                    int x = getX();
                    if (getAnchor() == 0) {
                        x += 25;
                    } else {
                        x -= 25;
                    }
                    GoldKingSkill skill = new GoldKingSkill(this, x, getY(), 15 << 2, getAnchor(), 10, getAttack(), 2);
                    getParent().addChild(skill);
                }
                break;
            case 5: {
                // The single heavy shot at frame 19 differs from the basic shot only in its sixth
                // argument, 20 instead of 10.
                if (iFrame == 19) {
                    int x = getX();
                    int y = getY();
                    if (getAnchor() == 0) {
                        x += 25;
                    } else {
                        x -= 25;
                    }
                    GoldKingSkill skill = new GoldKingSkill(this, x, y, 15 << 2, getAnchor(), 20, getAttack(), 2);
                    getParent().addChild(skill);
                }
                break;
            }
            // x and y are read afresh on every frame callback, so each of the three shots below
            // starts from the unit's current position plus one 25 offset; each matching frame
            // returns at once after adding its shot.
            case 6: {
                int x = getX();
                int y = getY();

                // Frames 15, 19 and 22 each fire one shot with 15 as the sixth argument, three per
                // run of the sequence.
                if (iFrame == 15) {
                    if (getAnchor() == 0) {
                        x += 25;
                    } else {
                        x -= 25;
                    }

                    GoldKingSkill skill = new GoldKingSkill(this, x, y, 15 << 2, getAnchor(), 15, getAttack(), 2);
                    getParent().addChild(skill);

                    return;
                }

                if (iFrame == 19) {
                    if (getAnchor() == 0) {
                        x += 25;
                    } else {
                        x -= 25;
                    }
                    GoldKingSkill skill = new GoldKingSkill(this, x, y, 15 << 2, getAnchor(), 15, getAttack(), 2);
                    getParent().addChild(skill);
                    return;
                }

                if (iFrame == 22) {
                    if (getAnchor() == 0) {
                        x += 25;
                    } else {
                        x -= 25;
                    }
                    GoldKingSkill skill = new GoldKingSkill(this, x, y, 15 << 2, getAnchor(), 15, getAttack(), 2);
                    getParent().addChild(skill);
                    return;
                }

                break;
            }
            case 7: {
                // Frame 0 of sequence 7 spawns a skill at the unit's own position with 0 as the
                // fourth and last arguments, unlike the other shots' 60 and 2.
                if (iFrame == 0) {
                    GoldKingSkill skill = new GoldKingSkill(this, getX(), getY(), 0, getAnchor(), 15, getAttack(), 0);
                    getParent().addChild(skill);
                }
            }
            break;
            default:
                break;
        }
    }
}
