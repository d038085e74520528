/*
 * A projectile that closes in on originX along a fixed angle, hitting the battle field every
 * update with a fixed damage value. When its range bottoms out at 16, it switches to sequence 1,
 * where it stops moving.
 */
package unnamed;

public final class SkeletonSkillTwo extends EffectSprite
{
	public SkeletonSkillTwo(BattleUnit owner, int originX, int y, int angle, long damage)
	{
		super(owner, "/kuloujineng2.sprite");
		this.originX = originX;
		this.angle = angle;
		this.range = MathUtil.randomRange(320, 400);

		// A y above the map or below its height is pulled 64 pixels back inward.
		if (y < 0)
		{
			y += 64;
		}
		else if (y > this.getBattle().getMap().getHeight())
		{
			y -= 64;
		}

		this.setPosition(this.originX + (this.range * MathUtil.cos(this.angle) >> 10), y);
		this.setRadius(this.range * MathUtil.sin(this.angle) >> 10);
		this.setAnchor(angle == 135 ? 0 : 2);
		this.step = 4;
		this.damage = damage;
	}

	public final void update()
	{
		super.update();

		switch (this.getSequence())
		{
			case 0:
				if (this.range > 16)
				{
					// The steps grow 4, 5, 6 and so on, and Math.max stops the range at 16. From
					// 320 that takes 22 updates.
					this.range = Math.max(16, this.range - this.step);
					this.setPosition(this.originX + (this.range * MathUtil.cos(this.angle) >> 10), this.getY());
					this.setRadius(this.range * MathUtil.sin(this.angle) >> 10);
					++this.step;
					this.onTrigger(new CombatStats(this.getOwner(), this.getX(), this.getY(), this.getRadius(), 18, 6, 15, this.damage, 0L, 0L, 0L, 0L, 0L, 0, 0, 4, 0, 0, 0));
				}
				else
				{
					// This takes effect on the update after range hits 16. From then on, update
					// does nothing.
					this.setSequence(1);
				}

				break;
		}
	}

	/**
	 * The 24-by-12 ellipse is drawn over the sprite only while it is still travelling.
	 */
	public final void paint(Graphics2 g)
	{
		super.paint(g);

		switch (this.getSequence())
		{
			case 0:
				g.fillArc(this.getX() - 12, this.getY() - 6, 24, 12, 0, 360);
		}
	}

	/**
	 * Sequence 0 loops the animation from frame 0. Sequence 1 hands over to the base restart.
	 */
	public final void restart()
	{
		switch (this.getSequence())
		{
			case 0:
				this.setFrame(0);
				return;
			case 1:
				super.restart();
				break;
			default:
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		// The first hit kills the projectile, and returning true ends that pass.
		target.spawnEffect(0);
		this.setAlive(false);

		return true;
	}

	private long damage;
	private int range;
	private int originX;
	private int angle;
	private int step;
}
