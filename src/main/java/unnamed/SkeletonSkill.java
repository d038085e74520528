/*
 * Plays an animation and applies the owner's attack as damage once, when frame 7 is reached.
 */
package unnamed;

public final class SkeletonSkill extends EffectSprite {
    public SkeletonSkill(BattleUnit owner, int x, int y, int z) {
        super(owner, "/kuloujineng3.sprite");
        setPosition(x, y);
        setRadius(z);
        setSequence(0);
    }

    protected final void onFrameChanged(int frameIndex) {
        // Only frame 7 triggers, so the hit lands once per play of the animation.
        if (frameIndex == 7) {
            onTrigger(new CombatStats(getOwner(), getX(), getY(), getRadius(), 44, 12, 33, getOwner().getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 2, 2, 4, 0));
        }
    }
}
