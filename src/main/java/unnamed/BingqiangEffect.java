/*
 * Area effect at a given point and radius that plays sequence 1 of its sprite. When the animation
 * reaches frame 17 it passes onTrigger one CombatStats built from its position, radius and owner's
 * attack.
 */
package unnamed;

public final class BingqiangEffect extends EffectSprite {
    public BingqiangEffect(final BattleUnit owner, final int x, final int y, final int radius) {
        super(owner, "/nvbingqiang.sprite");
        this.setPosition(x, y);
        this.setRadius(radius);
        this.setSequence(1);
    }

    @Override
    protected final void onFrameChanged(final int frame) {
        switch (frame) {
            case 17:
                this.onTrigger(new CombatStats(this.getOwner(), this.getX(), this.getY(), this.getRadius(), 44, 12, 33, this.getOwner().getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 2, 2, 4, 0));
                break;
        }
    }
}
