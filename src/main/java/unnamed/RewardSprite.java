/*
 * Shows a reward drop sprite whose sequence 0, 1 or 2 reflects the drop amount. restart() arms it
 * and switches to the matching sequence 3 to 5. Once armed, each update checks whether the world's
 * field position is within 16 by 12 pixels, and if so clears the alive flag and hands the drop to
 * world.onRewardGained.
 */
package unnamed;

import game.Drawable;

public final class RewardSprite extends AnimatedSprite implements Drawable {

    public RewardSprite(final World scene, final DropItem dropItem) {
        super(ResourceCache.getSpriteSet("/jb.sprite"));
        world = scene;
        drop = dropItem;
        setPosition(dropItem.getMaxPos().x, dropItem.getMaxPos().y);
        // An amount of 500 or more gives sequence 2, and 100 to 499 gives sequence 1. Below 100
        // the sprite keeps its starting sequence.
        if (dropItem.getAmount() >= 500) {
            setSequence(2);
        } else if (dropItem.getAmount() >= 100) {
            setSequence(1);
        }
    }

    public final void update() {
        super.update();

        if (pickupArmed) {
            final int mx = world.getField().getX();
            final int my = world.getField().getY();
            final boolean inRange = Math.abs(mx - getX()) <= 16 && Math.abs(my - getY()) <= 12;

            if (inRange) {
                setAlive(false);
                world.onRewardGained(drop);
            }
        }
    }
    private boolean pickupArmed;
    private World world;
    private DropItem drop;

    public final void restart() {
        // A second restart only rewinds the frame, since the sequence is already 3 or higher.
        if (getSequence() <= 2) {
            pickupArmed = true;
            setSequence(getSequence() + 3);
        } else {
            setFrame(0);
        }
    }
}
