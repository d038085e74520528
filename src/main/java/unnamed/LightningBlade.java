/*
 * A blade that flies sideways 16 pixels per update, hitting every listed enemy with skill 2's stat
 * in the third slot. It is not stopped by hits, only by range or leaving the parent's width.
 */
package unnamed;

public final class LightningBlade extends ContainerSprite
{
	public LightningBlade(BattleUnit owner, int x, int y, int radius)
	{
		super(owner, "/nvrenshandianjian.sprite");
		this.setPosition(x, y);
		// The radius is always 36, whatever radius argument is passed in.
		this.setRadius(36);
		this.setAnchor(owner.getAnchor());
		this.setSequence(0);
		this.elapsed = 0;
	}

	public final void update()
	{
		super.update();

		// The bounds are inclusive, so a blade exactly at 0 or at the width keeps flying.
		if (this.getX() >= 0 && this.getX() <= this.getParent().getWidth())
		{
			this.elapsed += 16;

			if (this.getAnchor() == 0)
			{
				this.move(16, 0);
			}
			else
			{
				this.move(-16, 0);
			}

			// elapsed reaches 208 on the 13th update, which marks the blade dead.
			if (this.elapsed >= 200)
			{
				this.setAlive(false);
			}

			short statId = GameData.getSkillAt(2).getValue(0);
			PlayerUnit player = (PlayerUnit)this.getOwner();
			int x = this.getX();
			int y = this.getY();
			int radius = this.getRadius();
			this.onTrigger(player.buildStats(x, y, radius, 26, 2, 20, 0L, 0L, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 4, 4, 1, 0));
		}
		else
		{
			this.setAlive(false);
		}
	}

	/**
	 * A flat 20-by-4 ellipse is drawn over the sprite at its position.
	 */
	public final void paint(Graphics2 g)
	{
		super.paint(g);
		int x = this.getX();
		int y = this.getY();
		g.setColor(0);
		g.fillArc(x - 10, y - 2, 20, 4, 0, 360);
	}

	protected final void restart()
	{
		this.setFrame(0);
	}

	/**
	 * The target is dropped from the list, so each enemy is struck at most once per blade.
	 */
	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(1);
		this.removeChild(target);

		return false;
	}

	private int elapsed;
}
