/*
 * Represents an item dropped in the world. It first plays a short bounce, then waits for the
 * world's field position to come within 16 pixels horizontally and 12 vertically, and tries to add
 * the item through GameData.addToCards. On success the world shows the item text and the drop
 * clears its alive flag. On refusal a floating message appears, and pendingPickup blocks another
 * try until the field leaves range.
 */
package unnamed;

import game.Assets;
import game.Drawable;

public final class Harvester extends Container implements Drawable {

    public Harvester(final World scene, final LootDrop dropItem) {
        this(scene, dropItem.getItem(), dropItem.getMaxPos().x, dropItem.getMaxPos().y);
    }

    /**
     * Positions again now that a parent is attached, so the parent-dependent clamp in setBounds
     * can apply to the stored tile position.
     */
    protected final void setParent(final Container container) {
        super.setParent(container);
        setPosition(tileX, tileY);
    }

    public final void onBeforeUpdate() {
        if (!landed) {
            // The offset rises while velocity is positive, then falls and is clamped at 0, which
            // ends the bounce. With velocity 6 the offsets run 6, 11, 15, 18, 20, 21, 21, 20, 18,
            // 15, 11, 6, 0, so it lands on the 13th update.
            slideOffset = Math.max(0, slideOffset + slideVelocity);
            slideVelocity--;

            if (slideOffset <= 0) {
                landed = true;
            }
            return;
        }

        final int mx = world.getField().getX();
        final int my = world.getField().getY();

        // A pickup is tried once per visit: pendingPickup clears only after the field leaves
        // range. With a full bag, standing still does not repeat the message every update.
        if (pendingPickup) {
            final boolean inRange = Math.abs(mx - getX()) <= 16 && Math.abs(my - getY()) <= 12;
            if (!inRange) {
                pendingPickup = false;
            }
        } else if (Math.abs(mx - getX()) <= 16 && Math.abs(my - getY()) <= 12) {
            pendingPickup = true;

            if (GameData.addToCards(droppedEquipment)) {
                world.showItemText(droppedEquipment);
                setAlive(false);
            } else {
                world.getEffectLayer().addChild(new FloatingText("背包满了", world.getField().getX() + MathUtil.randomRange(-16, 16), world.getField().getY() + MathUtil.randomRange(-16, 16) - 64, MathUtil.randomRange(6, 10)));
            }
        }

        // A sparkle in the item's display color is added on every update after landing, including
        // the one that picks the item up.
        addChild(new CrossFlash(droppedEquipment.getDisplayColor(), MathUtil.randomRange(-8, 8), MathUtil.randomRange(-8, 8)));
    }

    public final void paintBackground(final Graphics2 g2d) {
        // Icons are 16-pixel cells in one row of itemIcons, chosen by kind << 4 (kind 3 gives x
        // 48). slideOffset lifts the icon during the bounce.
        g2d.drawRegion(Assets.getInstance().itemIcons, droppedEquipment.getKind() << 4, 0, 16, 16, 0, getX() - 8, getY() - 8 - slideOffset, 20);
    }

    /**
     * With a parent, x and y are clamped to 12 through size minus 12. A parent 240 wide turns x
     * 250 into 228. Without a parent the values pass through unchanged.
     */
    public final void setBounds(int x, int y, final int w, final int h) {
        if (getParent() != null) {
            if (x < 12) {
                x = 12;
            }
            if (x > getParent().getWidth() - 12) {
                x = getParent().getWidth() - 12;
            }
            if (y < 12) {
                y = 12;
            }
            if (y > getParent().getHeight() - 12) {
                y = getParent().getHeight() - 12;
            }
        }

        super.setBounds(x, y, w, h);
    }
    private Equipment droppedEquipment;
    private World world;
    private boolean landed;
    private int tileY;
    private int slideVelocity;
    private int tileX;

    private Harvester(final World scene, final Equipment item, final int tileX, final int tileY) {
        droppedEquipment = item;
        setPosition(tileX, tileY);
        world = scene;
        setSize(20, 20);
        this.tileX = tileX;
        this.tileY = tileY;
        slideOffset = 0;
        slideVelocity = MathUtil.randomRange(6, 8);
    }
    private boolean pendingPickup;
    private int slideOffset;
}
