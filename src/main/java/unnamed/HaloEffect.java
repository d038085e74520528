package unnamed;

/**
 * Halo that follows its owner's visibility and lifetime.
 */
public final class HaloEffect extends OwnedSprite {
    private boolean visible2;

    public HaloEffect(BattleUnit owner) {
        super(owner, "/guanhuan2.sprite");
        this.visible2 = true;
        setSequence(1);
        setPosition(owner.getX(), owner.getY());
    }

    /**
     * Every call hides the halo whatever the argument. Nothing here makes it visible again.
     */
    public final void hide(boolean visible) {
        this.visible2 = false;
    }

    public final void paint(Graphics2 g) {
        if (this.visible2) {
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
     * The halo ends when either it or its owner is no longer alive.
     */
    public final boolean isAlive() {
        if (!super.isAlive() || !getOwner().isAlive()) {
            return false;
        }
        return true;
    }
}
