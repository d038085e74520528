/*
 * A blast skill sprite that hits on each of frames 1 to 5, using skill 4's two stats. Any enemy it
 * catches is dropped from the list.
 */
package unnamed;

public final class PhoenixStrike extends ContainerSprite
{
	public PhoenixStrike(BattleUnit owner, int x, int y, int radius)
	{
		super(owner, "/nvfenghuangbaozhai.sprite");
		this.setRadius(radius);
		this.setPosition(x, y);
	}

	protected final void onFrameChanged(int frame)
	{
		if (frame > 0 && frame <= 5)
		{
			short statId = GameData.getSkillAt(4).getValue(0);
			short bonusStatId = GameData.getSkillAt(4).getValue(1);
			PlayerUnit player = (PlayerUnit)this.getOwner();
			int x = this.getX();
			int y = this.getY();
			int radius = this.getRadius();
			// Skill 4's first value fills the first stat slot, and its second value fills the
			// second.
			long stat = ((PlayerUnit)this.getOwner()).scaleChance(statId);
			this.onTrigger(player.buildStats(x, y, radius, 35, 8, 32, stat, ((PlayerUnit)this.getOwner()).scaleChance(bonusStatId), 0L, 0L, 0L, 0L, 4, 4, 1, 0));
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(1);
		// Because of this removal, each enemy takes at most one of the five frame hits.
		this.removeChild(target);

		return false;
	}
}
