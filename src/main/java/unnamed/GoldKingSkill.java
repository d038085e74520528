/*
 * Runs an opening animation, then a moving projectile. restart switches sequence 0 to sequence 1
 * at z 60 and loops sequences 1 and 2 from frame 0. While moving, each update advances it by speed
 * in its facing, lowers z by 2 and applies the constructor's damage. It ends at the x edges, after
 * 200 units of travel, or on its first hit.
 */
package unnamed;

public final class GoldKingSkill extends EffectSprite {
    private int speed;
    private int distance;
    private long damage;

    public GoldKingSkill(BattleUnit owner, int x, int y, int z, int direction, int speed, long damage, int sequence) {
        super(owner, "/jinlingwangjineng.sprite");
        setPosition(x, y);
        setRadius(z);
        // Anchor 2 makes it travel toward smaller x; any other value travels toward larger x.
        setAnchor(direction);
        this.damage = damage;
        this.speed = speed;
        setSequence(sequence);
    }

    protected final void restart() {
        switch (getSequence()) {
            case 0:
                setSequence(1);
                setRadius(60);
                return;
            case 1:
            case 2:
                setFrame(0);
                return;
            default:
                return;
        }
    }

    public final void update() {
        super.update();
        switch (getSequence()) {
            case 1:
            case 2:
                if (getX() <= 0 || getX() >= getParent().getWidth()) {
                    setAlive(false);
                    return;
                }
                // distance is compared by absolute value, so a negative speed still ends the
                // flight. Example: speed 10 stops after 20 updates, with z dropping from 60 to 20.
                this.distance += this.speed;
                setRadius(getRadius() - 2);
                move(getAnchor() == 2 ? -this.speed : this.speed, 0);
                onTrigger(new CombatStats(getOwner(), getX(), getY(), getRadius(), 25, 2, 24, this.damage, 0L, 0L, 0L, 0L, 0L, 0, 0, 2, 0, 2, 0));
                if (MathUtil.abs(this.distance) >= 200) {
                    setAlive(false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void paint(Graphics2 g) {
        switch (getSequence()) {
            case 1:
            case 2:
                // Draws a 32-unit horizontal line centred on the position, under the sprite, only
                // while moving.
                g.setColor(0);
                int x = getX();
                int y = getY();
                g.drawLine(x - 16, y, x + 16, y);
                break;
        }
        super.paint(g);
    }

    /**
     * The first target hit removes the projectile and spawns effect 0 on the target.
     */
    public final boolean canTrigger(BattleUnit target) {
        setAlive(false);
        target.spawnEffect(0);
        return true;
    }
}
