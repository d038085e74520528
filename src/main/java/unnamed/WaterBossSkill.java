/*
 * A wave that moves 16 pixels per update across the parent, hitting the battle field each update
 * with the owner's current attack. It dies on leaving the parent and is disabled after its first
 * hit.
 */
package unnamed;

public final class WaterBossSkill extends EffectSprite
{
	public WaterBossSkill(BattleUnit owner, int x, int y, int radius, int anchor)
	{
		super(owner, "/shuibossjineng.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.setAnchor(anchor);
	}

	public final void update()
	{
		// Both axes are checked inclusively. Outside them, the wave dies without even running the
		// base update.
		if (this.getX() >= 0 && this.getX() <= this.getParent().getWidth() && this.getY() >= 0 && this.getY() <= this.getParent().getHeight())
		{
			super.update();
			this.move(this.getAnchor() == 2 ? -16 : 16, 0);
			// The owner's attack is read fresh on every update, so it follows any change made
			// during the wave's flight.
			this.onTrigger(new CombatStats(this.getOwner(), this.getX(), this.getY(), this.getRadius(), 20, 8, 21, this.getOwner().getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 8, 2, 4, 0));
		}
		else
		{
			this.setAlive(false);
		}
	}

	protected final void restart()
	{
		this.setFrame(0);
	}

	/**
	 * Disabling the wave and returning true means only one target is ever struck.
	 */
	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(0);
		this.setEnabled(false);

		return true;
	}
}
