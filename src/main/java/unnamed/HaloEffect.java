/*
 * Draws a halo at the owner's spot using animation sequence 1. Its visibility follows the owner.
 * It dies with the owner, and hide stops drawing without ending the halo.
 */
package unnamed;

public final class HaloEffect extends OwnedSprite {
    private boolean shown;

    public HaloEffect(BattleUnit owner) {
        super(owner, "/guanhuan2.sprite");
        this.shown = true;
        setSequence(1);
        setPosition(owner.getX(), owner.getY());
    }

    public final void hide(boolean visible) {
        this.shown = false;
    }

    public final void paint(Graphics2 g) {
        if (this.shown) {
            super.paint(g);
        }
    }

    public final void restart() {
        setFrame(0);
    }

    public final boolean isVisible() {
        return getOwner().isVisible();
    }

    /**
     * The halo counts as alive only while both it and its owner are alive.
     */
    public final boolean isAlive() {
        if (!super.isAlive() || !getOwner().isAlive()) {
            return false;
        }
        return true;
    }
}
