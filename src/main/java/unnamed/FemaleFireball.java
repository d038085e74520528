/*
 * Moves a fireball along a fixed angle from baseX. Its offset shrinks as its speed decays, and
 * when the speed reaches 16 it shakes the root and removes itself. It then hands off to a
 * PhoenixStrike at its last position and z.
 */
package unnamed;

public final class FemaleFireball extends ContainerSprite {
    private int speed;
    private int baseX;
    private int angle;
    private int step;

    public FemaleFireball(BattleUnit owner, int x, int y, int angle) {
        super(owner, "/nvhuoqiu.sprite");
        this.baseX = x;
        this.angle = angle;
        // The starting offset scales with this value; each update subtracts a growing step from
        // it.
        this.speed = MathUtil.randomRange(320, 400);
        // y values above the map or below zero are pulled 64 units back toward the map.
        if (y < 0) {
            y += 64;
        } else if (y > getBattle().getMap().getHeight()) {
            y -= 64;
        }
        // x offset is speed times cos(angle) shifted right by 10, so it is divided by 1024; z uses
        // sin in the same way.
        setPosition(this.baseX + ((this.speed * MathUtil.cos(this.angle)) >> 10), y);
        System.out.println(new StringBuffer("getX == ").append(getX()).toString());
        setRadius((this.speed * MathUtil.sin(this.angle)) >> 10);
        System.out.println(new StringBuffer("getZ == ").append(getRadius()).toString());
        setAnchor(angle == 135 ? 0 : 2);
        this.step = 4;
    }

    public final void update() {
        super.update();
        if (this.speed > 16) {
            // The step grows by one each update: from 400 the speed goes 396, 391, 385 and so on,
            // clamped at 16.
            this.speed = Math.max(16, this.speed - this.step);
            setPosition(this.baseX + ((this.speed * MathUtil.cos(this.angle)) >> 10), getY());
            setRadius((this.speed * MathUtil.sin(this.angle)) >> 10);
            this.step++;
            return;
        }
        getRoot().setShake(6, 1);
        setAlive(false);
        getOwner().getParent().addChild(new PhoenixStrike(getOwner(), getX(), getY(), getRadius()));
    }

    public final void restart() {
        setFrame(0);
    }

    /**
     * Returning false means no target is ever struck by the fireball itself.
     */
    public final boolean canTrigger(BattleUnit target) {
        return false;
    }
}
