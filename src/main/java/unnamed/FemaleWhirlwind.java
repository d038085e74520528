/*
 * Sends a whirlwind sideways at 16 units per update in its owner's facing. It drops smoke every
 * second update and applies damage stats built from skill slot 1 every update. It ends at the
 * map's x edges, after its timer reaches 200, or on its third hit.
 */
package unnamed;

public final class FemaleWhirlwind extends ContainerSprite {
    private int moveTimer;
    private int hitCount;

    public FemaleWhirlwind(BattleUnit owner, int x, int y, int z) {
        super(owner, "/nvxuanfeng.sprite");
        setPosition(x, y);
        setRadius(0);
        setAnchor(owner.getAnchor());
        setSequence(0);
        this.moveTimer = 0;
    }

    public final void update() {
        super.update();
        if (getX() < 0 || getX() > getParent().getWidth()) {
            setAlive(false);
            return;
        }
        // The timer rises 16 per update, so smoke appears when it hits 32, 64 and so on. The limit
        // of 200 is reached on the 13th update (208), after a 192-unit run.
        this.moveTimer += 16;
        if (getAnchor() == 0) {
            move(16, 0);
        } else {
            move(-16, 0);
        }
        if (this.moveTimer % 32 == 0) {
            getOwner().getParent().addChild(new SmokeEffect(getOwner(), getX(), getY(), getRadius()));
        }
        if (this.moveTimer >= 200) {
            setAlive(false);
        }
        short dd = GameData.getSkillAt(1).getValue(0);
        System.out.println(new StringBuffer("dd == ").append(dd).toString());
        // Still runs on the update that cleared alive, so the last position can also hit.
        onTrigger(((PlayerUnit) getOwner()).buildStats(getX(), getY(), getRadius(), 27, 4, 30, 0L, 0L, 0L, 0L, ((PlayerUnit) getOwner()).scaleChance(dd), 4, 0, 1, 40));
    }

    protected final void restart() {
        setFrame(0);
    }

    /**
     * Each hit spawns effect 1 on the target, and the third hit removes the whirlwind. It returns
     * false on every call.
     */
    public final boolean canTrigger(BattleUnit target) {
        this.hitCount++;
        target.spawnEffect(1);
        if (this.hitCount == 3) {
            setAlive(false);
        }
        return false;
    }
}
