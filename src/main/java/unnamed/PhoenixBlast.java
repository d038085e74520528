/*
 * A blast skill sprite that hits once, on frame 3, using skill 0's stat followed by the fixed
 * values 3 and 3. Each target it strikes gets effect 1.
 */
package unnamed;

public final class PhoenixBlast extends ContainerSprite
{
	public PhoenixBlast(BattleUnit owner, int x, int y, int radius, int anchor)
	{
		super(owner, "/nvfenghuangbaozhai.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.setAnchor(anchor);
	}

	protected final void onFrameChanged(int frame)
	{
		switch (frame)
		{
		// Only frame 3 acts. Every other frame falls out of the switch.
		case 3:
			short statId = GameData.getSkillAt(0).getValue(0);
			PlayerUnit player = (PlayerUnit)this.getOwner();
			int x = this.getX();
			int y = this.getY();
			int radius = this.getRadius();
			this.onTrigger(player.buildStats(x, y, radius, 35, 8, 32, ((PlayerUnit)this.getOwner()).scaleChance(statId), 3L, 3L, 0L, 0L, 0, 0, 10, 0));
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(1);

		return false;
	}
}
