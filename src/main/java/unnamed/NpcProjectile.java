/*
 * Moves a sprite at z 46 horizontally at 10 units per update and applies the constructor's damage
 * each update. It ends after 200 units (20 updates), at the x edges, or on its first hit. A
 * 32-unit line is drawn under it.
 */
package unnamed;

public final class NpcProjectile extends EffectSprite {
    private int speed;
    private int distance;
    private long damage;

    public NpcProjectile(BattleUnit owner, int x, int y, int z, int direction, int arc, long damage, int sequence) {
        super(owner, "/npc4_2.sprite");
        setPosition(x, y);
        setRadius(46);
        setAnchor(direction);
        this.damage = damage;
        // Speed is fixed at 10 whatever arc is passed.
        this.speed = 10;
    }

    public final void update() {
        super.update();
        if (getX() <= 0 || getX() >= getParent().getWidth()) {
            setAlive(false);
            return;
        }
        this.distance += this.speed;
        // Anchor 2 moves toward smaller x; any other anchor moves toward larger x.
        move(getAnchor() == 2 ? -this.speed : this.speed, 0);
        onTrigger(new CombatStats(getOwner(), getX(), getY(), getRadius(), 25, 2, 24, this.damage, 0L, 0L, 0L, 0L, 0L, 0, 0, 2, 0, 2, 0));
        if (MathUtil.abs(this.distance) >= 200) {
            setAlive(false);
        }
    }

    protected final void restart() {
        setFrame(0);
    }

    public final void paint(Graphics2 g) {
        g.setColor(0);
        int x = getX();
        int y = getY();
        g.drawLine(x - 16, y, x + 16, y);
        super.paint(g);
    }

    /**
     * The first target struck removes the projectile and gets effect 0.
     */
    public final boolean canTrigger(BattleUnit target) {
        setAlive(false);
        target.spawnEffect(0);
        return true;
    }
}
