/*
 * Plays an animation and, when it reaches frame 19, releases ten HuntingBeast sprites from its
 * position in a full ring.
 */
package unnamed;

public final class SpearWomanSkill extends ContainerSprite {
    public SpearWomanSkill(BattleUnit owner, int x, int y, int z) {
        super(owner, "/nvshilie.sprite");
        setPosition(x, y);
        setRadius(z);
    }

    protected final void onFrameChanged(int frameIndex) {
        if (frameIndex == 19) {
            // i * 36 spreads the ten angles from 0 to 324, even steps round 360.
            for (int i = 0; i < 10; i++) {
                getOwner().getParent().addChild(new HuntingBeast(getOwner(), getX(), getY(), i * 36));
            }
        }
    }
}
