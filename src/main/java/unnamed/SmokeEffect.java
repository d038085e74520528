/*
 * Draws smoke that grows by one in z each update. When speed is non-zero it drifts from its base
 * point along angle.
 */
package unnamed;

public final class SmokeEffect extends OwnedSprite {
    private int speed;
    private int angle;
    private int baseX;
    private int baseY;
    private int travel;

    public SmokeEffect(BattleUnit owner, int x, int y, int z, int speed, int angle) {
        super(owner, "/yanwu.sprite");
        setPosition(x, y);
        setRadius(z);
        this.speed = speed;
        this.angle = angle;
        this.baseX = x;
        this.baseY = y;
        // Angle 0 faces anchor 0; every other angle faces anchor 2.
        setAnchor(this.angle == 0 ? 0 : 2);
    }

    public SmokeEffect(BattleUnit owner, int x, int y, int z) {
        // Defaults to speed 1 and angle 0, a slow drift along cos(0).
        this(owner, x, y, z, 1, 0);
    }

    public final void update() {
        super.update();
        setRadius(getRadius() + 1);
        if (this.speed != 0) {
            this.travel += this.speed;
            // The y term shifts by 11 instead of 10, so vertical drift is half the scale of
            // horizontal drift for the same travel.
            setPosition(this.baseX + ((this.travel * MathUtil.cos(this.angle)) >> 10), this.baseY + ((this.travel * MathUtil.sin(this.angle)) >> 11));
        }
    }

    public final void paint(Graphics2 g) {
        super.paint(g);
    }
}
