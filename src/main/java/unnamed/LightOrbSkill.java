/*
 * An orb that flies sideways 16 pixels per update, hitting with skill 0's stat. A hit switches it
 * to sequence 1, which stops the movement and the hits, and the orb ends on its next restart.
 */
package unnamed;

public final class LightOrbSkill extends ContainerSprite
{
	public LightOrbSkill(BattleUnit owner, int x, int y, int radius)
	{
		super(owner, "/nvrenguangqiu.sprite");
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

		switch (this.getSequence())
		{
			case 0:
				// The bounds here are inclusive, so an orb exactly on the edge keeps flying.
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

					// elapsed reaches 208 on the 13th update, which marks the orb dead.
					if (this.elapsed >= 200)
					{
						this.setAlive(false);
					}

					short statId = GameData.getSkillAt(0).getValue(0);
					PlayerUnit player = (PlayerUnit)this.getOwner();
					int x = this.getX();
					int y = this.getY();
					int radius = this.getRadius();
					this.onTrigger(player.buildStats(x, y, radius, 15, 6, 20, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 0L, 0L, 4, 0, 1, 0));
				}
				else
				{
					this.setAlive(false);
				}
			default:
		}
	}

	public final void paint(Graphics2 g)
	{
		super.paint(g);
		int x = this.getX();
		int y = this.getY();
		g.setColor(0);
		g.fillArc(x - 10, y - 5, 20, 10, 0, 360);
	}

	/**
	 * In sequence 0 the animation loops from frame 0. In sequence 1, restart kills the orb.
	 */
	protected final void restart()
	{
		switch (this.getSequence())
		{
			case 0:
				this.setFrame(0);
				return;
			case 1:
				this.setAlive(false);
				break;
			default:
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		// Only sequence 0 moves and hits in update, so this freezes the orb in place until its
		// next restart.
		this.setSequence(1);
		return false;
	}

	private int elapsed;
}
