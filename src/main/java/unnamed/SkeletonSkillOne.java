/*
 * A projectile that travels sideways 6 pixels per update, hitting the battle field with a fixed
 * damage value. It dies on its first hit, after 200 pixels, or on leaving the parent's width.
 */
package unnamed;

public final class SkeletonSkillOne extends EffectSprite
{
	public SkeletonSkillOne(BattleUnit owner, int x, int y, int radius, int anchor, int unusedValue, long damage)
	{
		super(owner, "/kuloujineng1.sprite");
		this.setPosition(x, y);
		// The radius is always 36, whatever radius argument is passed in.
		this.setRadius(36);
		this.setAnchor(anchor);
		this.damage = damage;
		this.step = 6;
		this.setSequence(0);
	}

	public final void update()
	{
		super.update();

		switch (this.getSequence())
		{
			case 0:
				// Movement and hits happen only in sequence 0. The bounds are strict, so x 0 or
				// the full width kills it.
				if (this.getX() > 0 && this.getX() < this.getParent().getWidth())
				{
					this.distance += this.step;
					this.move(this.getAnchor() == 2 ? -this.step : this.step, 0);
					this.onTrigger(new CombatStats(this.getOwner(), this.getX(), this.getY(), this.getRadius(), 22, 12, 12, this.damage, 0L, 0L, 0L, 0L, 0L, 0, 0, 2, 0, 2, 0));

					// At 6 pixels per update, the distance reaches 204 on the 34th update.
					if (MathUtil.abs(this.distance) >= 200)
					{
						this.setAlive(false);
					}
				}
				else
				{
					this.setAlive(false);
				}
			default:
		}
	}

	/**
	 * Sequence 0 loops the animation from frame 0. Sequence 1 hands over to the base restart.
	 */
	protected final void restart()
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

	/**
	 * A 10-by-10 circle is drawn under the sprite at its position.
	 */
	public final void paint(Graphics2 g)
	{
		g.setColor(0);
		g.fillArc(this.getX() - 5, this.getY() - 5, 10, 10, 0, 360);
		super.paint(g);
	}

	public final boolean canTrigger(BattleUnit target)
	{
		this.setAlive(false);
		// Switching to sequence 1 stops update from moving it and sends restart to the base class.
		this.setSequence(1);

		return true;
	}

	private int step;
	private int distance;
	private long damage;
}
