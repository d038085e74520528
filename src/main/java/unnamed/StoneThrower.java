/*
 * Throws a stone in an arc, starting at z 52 and moving 10 units per update in its facing. It
 * applies the constructor's damage each update until z falls to 15 or below, it reaches an x edge,
 * or it hits something.
 */
package unnamed;

public final class StoneThrower extends EffectSprite {
    private int speed;
    /**
     * step starts at 0 and accel subtracts 1 each update, so z goes 52, 51, 49, 46, 42, 37, 31,
     * 24, 16, 7. The stone ends on the next update, after ten moves (100 units).
     */
    private int accel;
    private int step;
    private long damage;

    public StoneThrower(BattleUnit owner, int x, int y, int z, int direction, int arc, long damage) {
        super(owner, "/npcshitou.sprite");
        setPosition(x, y);
        setRadius(52);
        setAnchor(direction);
        this.damage = damage;
        this.speed = 10;
        this.accel = 1;
    }

    public final void update() {
        super.update();
        if (getX() <= 0 || getX() >= getParent().getWidth()) {
            setAlive(false);
            return;
        }
        if (this.speed != 0 && getRadius() > 15) {
            move(getAnchor() == 2 ? -this.speed : this.speed, 0);
            setRadius(getRadius() + this.step);
            this.step -= this.accel;
            onTrigger(new CombatStats(getOwner(), getX(), getY(), getRadius(), 32, 6, 30, this.damage, 0L, 0L, 0L, 0L, 0L, 0, 0, 2, 0, 2, 0));
            return;
        }
        setAlive(false);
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
     * The first target struck removes the stone and gets effect 0.
     */
    public final boolean canTrigger(BattleUnit target) {
        setAlive(false);
        target.spawnEffect(0);
        return true;
    }
}
