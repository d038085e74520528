/*
 * A mage-type monster with resistances keyed on the elite flag and monster id, which throws an
 * NpcProjectile at frame 6 of sequence 2. Bosses add an explosion at frame 0 and repeat the throw:
 * onIdle sets attackCount to a random 1 to 3, and frame 7 rewinds to frame 1 while the count
 * lasts.
 */
package unnamed;

public final class MageUnit extends Monster {

    /**
     * Assigned only for bosses, so for other units it keeps its default 0 and the throw happens
     * once per sequence.
     */
    private int attackCount;

    /**
     * Ids 12 to 14 get more ice resistance (1800) than the 1500 default, while every other getter
     * gives those ids less than its default.
     */
    public long getIceResist() {
        if (isElite()) {
            return 1500L;
        }
        switch (getMonsterId()) {
            case 12:
            case 13:
            case 14:
                return 1800L;
        }
        return 1500L;
    }

    public long getPoisonResist() {
        if (isElite()) {
            return 3000L;
        }
        switch (getMonsterId()) {
            case 12:
            case 13:
            case 14:
                return 2500L;
        }
        return 3000L;
    }

    public long getStunResist() {
        if (isElite()) {
            return 6000L;
        }
        switch (getMonsterId()) {
            case 12:
            case 13:
            case 14:
                return 5000L;
        }
        return 6000L;
    }

    public long getSlowResist() {
        if (isElite()) {
            return 2500L;
        }
        switch (getMonsterId()) {
            case 12:
            case 13:
            case 14:
                return 2000L;
        }
        return 2500L;
    }

    public long getCurseResist() {
        if (isElite()) {
            return 3000L;
        }
        switch (getMonsterId()) {
            case 12:
            case 13:
            case 14:
                return 2500L;
        }
        return 3000L;
    }

    public MageUnit(World scene, int id, int variant, int spriteSheet, int tier) {
        super(scene, id, variant, tier, (byte) 0);
    }

    @Override
    public void onIdle() {
        // super.onIdle runs without an isIdleReady check here, and a boss rerolls its count on
        // every call.
        super.onIdle();
        if (isBoss()) {
            attackCount = MathUtil.randomRange(1, 3);
        }
    }

    @Override
    protected void onFrameChanged(int iFrame) {
        switch (getSequence()) {
            case 2:
                if (isBoss()) {
                    if (iFrame == 0) {
                        BossExplosion blast = new BossExplosion(this, getX() + getOffsetX(0), getY() + getOffsetY(0));
                        getBattle().getEffectLayer().addChild(blast);
                    }
                }
                if (iFrame == 6) {
                    int x = getX();
                    int y = getY();
                    if (getAnchor() == 0) {
                        x += 25;
                    } else {
                        x -= 25;
                    }
                    // Starts 25 ahead, right for anchor 0 and left otherwise, with 46 and 5 << 1 =
                    // 10 as its fourth and sixth arguments.
                    NpcProjectile snowball = new NpcProjectile(this, x, y, 46, getAnchor(), 5 << 1, getAttack(), 0);
                    getParent().addChild(snowball);
                }
                if (iFrame == 6 + 1) {
                    System.out.println("this.attackCount" + attackCount);
                    // Rewinding to frame 1 replays frame 6, so a count of 2 yields three throws in
                    // total before it reaches 0.
                    if (attackCount > 0) {
                        setFrame(1);
                        attackCount--;
                    }
                }
                break;
            default:
                break;
        }
    }
}
