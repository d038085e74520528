/*
 * A bolt that flies sideways from its start, striking the battle field each update with a fixed
 * damage value. It dies on its first hit, after 200 pixels of travel, or on leaving the parent's
 * width.
 */
package unnamed;

public final class HumanLightningBlade extends EffectSprite
{
	public HumanLightningBlade(BattleUnit owner, int x, int y, int radius, int anchor, int unusedValue, long damage, int unusedExtra)
	{
		super(owner, "/nvrenshandianjian.sprite");
		this.setPosition(x, y);
		// The radius is always 36, whatever radius argument is passed in.
		this.setRadius(36);
		this.setAnchor(anchor);
		this.damage = damage;
		this.step = 15;
	}

	public final void update()
	{
		super.update();

		// The bounds are strict, so a bolt exactly at x 0 or at the parent's width dies.
		if (this.getX() > 0 && this.getX() < this.getParent().getWidth())
		{
			this.distance += this.step;
			this.move(this.getAnchor() == 2 ? -this.step : this.step, 0);
			this.onTrigger(new CombatStats(this.getOwner(), this.getX(), this.getY(), this.getRadius(), 25, 2, 24, this.damage, 0L, 0L, 0L, 0L, 0L, 0, 0, 2, 0, 2, 0));

			// At 15 pixels per update, the distance reaches 210 on the 14th update, so that update
			// is the last.
			if (MathUtil.abs(this.distance) >= 200)
			{
				this.setAlive(false);
			}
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
	 * The line is 32 pixels wide at the bolt's position and is drawn before the sprite, so the
	 * sprite covers it.
	 */
	public final void paint(Graphics2 g)
	{
		g.setColor(0);
		int x = this.getX();
		int y = this.getY();
		g.drawLine(x - 16, y, x + 16, y);
		super.paint(g);
	}

	/**
	 * Returning true after marking the bolt dead makes it a single-hit projectile.
	 */
	public final boolean canTrigger(BattleUnit target)
	{
		this.setAlive(false);
		target.spawnEffect(0);

		return true;
	}

	private int step;
	private int distance;
	private long damage;
}
