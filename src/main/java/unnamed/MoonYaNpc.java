package unnamed;

/**
 * Flies a sprite 16 units per update in its facing, leaving smoke jittered by up to 8 units each
 * way. It applies the owner's attack as damage. Once the position leaves the parent's bounds on
 * either axis, it is removed instead of updating.
 */
public final class MoonYaNpc extends EffectSprite {
    private int frameCounter;

    public MoonYaNpc(BattleUnit owner, int x, int y, int direction) {
        super(owner, "/npcyueya.sprite");
        setPosition(x, y);
        setAnchor(direction);
    }

    public final void update() {
        if (getX() < 0 || getX() > getParent().getWidth() || getY() < 0 || getY() > getParent().getHeight()) {
            setAlive(false);
        } else {
            super.update();
            // The smoke is given speed 0, so it stays put and only grows. Angle 0 or 180 sets the
            // smoke's facing to match.
            getParent().addChild(new SmokeEffect(getOwner(), getX() + MathUtil.randomRange(-8, 8), getY() + MathUtil.randomRange(-8, 8), 0, 0, getAnchor() == 0 ? 0 : 180));
            move(getAnchor() == 2 ? -16 : 16, 0);
            onTrigger(new CombatStats(getOwner(), getX(), getY(), getRadius(), 20, 2, 21, getOwner().getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 8, 2, 4, 0));
        }
        this.frameCounter++;
        if (this.frameCounter % 4 == 0) {
            this.frameCounter = 0;
        }
    }

    protected final void restart() {
        setFrame(0);
    }

    /**
     * A hit spawns effect 0 on the target and disables further triggering rather than removing the
     * sprite.
     */
    public final boolean canTrigger(BattleUnit target) {
        target.spawnEffect(0);
        setEnabled(false);
        return true;
    }
}
