/*
 * The landing blast that FireBall leaves behind. It hits the battle field once, on frame 2, then
 * disables itself on its first hit.
 */
package unnamed;

public final class PhoenixBurst extends EffectSprite
{
	public PhoenixBurst(BattleUnit owner, int x, int y, int radius)
	{
		super(owner, "/nvfenghuangbaozhai.sprite");
		this.setRadius(radius);
		this.setPosition(x, y);
	}

	protected final void onFrameChanged(int frame)
	{
		switch (frame)
		{
		case 2:
			// Fires once, on frame 2, with twice the owner's attack; for example, attack 15 gives 30.
			this.onTrigger(new CombatStats(this.getOwner(), this.getX(), this.getY(), this.getRadius(), 35, 8, 32, 0L, this.getOwner().getAttack() << 1, 0L, 0L, 0L, 0L, 0, 0, 4, 2, 4, 0));
		default:
		}
	}

	/**
	 * Returning true and disabling the sprite means only the first hit counts.
	 */
	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(0);
		this.setEnabled(false);

		return true;
	}
}
