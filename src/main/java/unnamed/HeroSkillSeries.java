/*
 * A chained skill sprite. Each one hits on frame 1 with skill 1's two stats. On frame 6, while
 * power remains, it spawns a copy 30 pixels further ahead with one less power, so the strikes
 * march forward.
 */
package unnamed;

public final class HeroSkillSeries extends ContainerSprite
{
	public HeroSkillSeries(BattleUnit owner, int x, int y, int radius, int anchor, int power)
	{
		super(owner, "/nanzhujuejineng21.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.setAnchor(anchor);
		this.power = power;
	}

	protected final void onFrameChanged(int frame)
	{
		// Skill 1's first value feeds the first stat slot, and its second value feeds the fourth.
		if (frame == 1)
		{
			short statId = GameData.getSkillAt(1).getValue(0);
			short bonusStatId = GameData.getSkillAt(1).getValue(1);
			PlayerUnit player = (PlayerUnit)this.getOwner();
			int x = this.getX();
			int y = this.getY();
			int radius = this.getRadius();
			long stat = ((PlayerUnit)this.getOwner()).scaleChance(statId);
			this.onTrigger(player.buildStats(x, y, radius, 31, 8, 20, stat, 0L, 0L, ((PlayerUnit)this.getOwner()).scaleChance(bonusStatId), 0L, 0L, 2, 2, 4, 0));
			this.getRoot().setShake(1, 1);
		}
		else if (frame == 6 && this.power > 0)
		{
			--this.power;
			int offset = this.getAnchor() == 0 ? 30 : -30;
			this.getParent().addChild(new HeroSkillSeries(this.getOwner(), this.getX() + offset, this.getY(), this.getRadius(), this.getAnchor(), this.power));
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(1);

		return false;
	}

	private int power;
}
