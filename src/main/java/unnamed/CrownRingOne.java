/*
 * While active, this ring heals its owner at a fixed pace, but only if skill 8 has a level above
 * zero. It is visible only while active and refuses every target.
 */
package unnamed;

public final class CrownRingOne extends ContainerSprite
{
	public CrownRingOne(BattleUnit owner)
	{
		super(owner, "/guanhuan1.sprite");
	}

	public final void setActive(boolean active)
	{
		this.active = active;
	}

	public final void restart()
	{
		this.setFrame(0);
	}

	public final void update()
	{
		if (this.active)
		{
			// The timer starts at 0, so the first heal comes on the second update. After that, the
			// reset to 60 spaces heals 62 updates apart.
			if (this.timer < 0)
			{
				this.timer = 60;

				if (GameData.getSkillAt(8).getLevel() > 0)
				{
					long amount = MathUtil.scale(GameData.getSkillAt(8).getValue(0), 100L, this.getOwner().getMaxHp());
					this.getOwner().addHp(amount);
				}
			}
			else
			{
				--this.timer;
			}
		}
	}

	public final boolean isVisible()
	{
		return this.active;
	}

	public final boolean canTrigger(BattleUnit target)
	{
		return false;
	}

	private int timer;
	private boolean active;
}
