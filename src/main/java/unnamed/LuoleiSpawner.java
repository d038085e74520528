/*
 * A strike skill sprite placed at a random spot near its owner. On frame 4 it can spawn the next
 * strike in a chain, on frame 5 it shakes the screen, and on frames 6 to 9 it hits with skill 7's
 * stat in the third slot.
 */
package unnamed;

public final class LuoleiSpawner extends ContainerSprite
{
	public LuoleiSpawner(BattleUnit owner, int remaining)
	{
		super(owner, "/nvrenluolei.sprite");
		// The offset is drawn by randomRange(-64, 64) horizontally and randomRange(-24, 24)
		// vertically.
		this.setPosition(owner.getX() + MathUtil.randomRange(-64, 64), owner.getY() + MathUtil.randomRange(-24, 24));
		this.setRadius(this.getRadius());
		this.remaining = remaining;
		this.setSequence(0);
	}

	protected final void onFrameChanged(int frame)
	{
		if (frame == 4)
		{
			// Each link passes on remaining minus one. For example, remaining 2 gives three
			// strikes in all, each at its own random spot.
			if (this.remaining > 0)
			{
				--this.remaining;
				LuoleiSpawner next = new LuoleiSpawner(this.getOwner(), this.remaining);
				this.getParent().addChild(next);
			}
		}
		else if (frame == 5)
		{
			this.getRoot().setShake(4, 1);
		}
		else if (frame >= 6 && frame <= 9)
		{
			short statId = GameData.getSkillAt(7).getValue(0);
			PlayerUnit player = (PlayerUnit)this.getOwner();
			int x = this.getX();
			int y = this.getY();
			int radius = this.getRadius();
			this.onTrigger(player.buildStats(x, y, radius, 85, 20, 60, 0L, 0L, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 4, 4, 4, 0));
		}
	}

	/**
	 * A struck enemy is dropped from the list, so of the four hit frames it takes only one, and it
	 * is stunned for 40.
	 */
	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(0);
		this.removeChild(target);
		target.setStunTime(40);

		return false;
	}

	private int remaining;
}
