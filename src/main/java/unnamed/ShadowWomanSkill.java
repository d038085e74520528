/*
 * Plays an opening sequence, then restart switches to sequence 1. There the sprite applies damage
 * stats from skill slot 11 every 10 updates and removes itself once its timer reaches 200.
 */
package unnamed;

public final class ShadowWomanSkill extends ContainerSprite {
    private int timer;

    public ShadowWomanSkill(BattleUnit owner, int x, int y, int z) {
        super(owner, "/nvrenheidong.sprite");
        setPosition(x, y);
        setRadius(z);
        setSequence(0);
    }

    public final void update() {
        super.update();
        switch (getSequence()) {
            case 0:
            default:
                return;
            case 1:
                // The timer starts at 0, so hits fire at 0, 10 up to 190: twenty times in all.
                if (this.timer % 10 == 0) {
                    short value = GameData.getSkillAt(11).getValue(0);
                    onTrigger(((PlayerUnit) getOwner()).buildStats(getX(), getY(), getRadius(), 50, 21, 60, ((PlayerUnit) getOwner()).scaleChance(value), 0L, 0L, 0L, 0L, 0L, 0, 0, 20, 0));
                }
                this.timer++;
                if (this.timer == 200) {
                    setAlive(false);
                    return;
                }
                return;
        }
    }

    protected final void restart() {
        switch (getSequence()) {
            case 0:
                setSequence(1);
                return;
            case 1:
                // Sequence 1 loops from frame 0 until the timer ends the sprite.
                setFrame(0);
                return;
            default:
                return;
        }
    }
}
