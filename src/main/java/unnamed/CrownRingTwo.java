/*
 * A ring that is visible only while active. Each target offered to canTrigger gets effect 1, and
 * the answer is always false.
 */
package unnamed;

public final class CrownRingTwo extends ContainerSprite
{
	public CrownRingTwo(BattleUnit owner)
	{
		super(owner, "/guanhuan2.sprite");
	}

	public final void setActive(boolean active)
	{
		this.active = active;
	}

	public final void restart()
	{
		this.setFrame(0);
	}

	public final boolean isVisible()
	{
		return this.active;
	}

	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(1);

		return false;
	}

	private boolean active;
}
