/*
 * A spear skill sprite that hits on each of frames 2 to 10, using skill 3's stat in the second
 * slot. Any enemy it catches is frozen and then dropped from the list.
 */
package unnamed;

public final class IceSpearSkill extends ContainerSprite
{
	public IceSpearSkill(BattleUnit owner, int x, int y, int radius, int anchor)
	{
		super(owner, "/nvbingqiang.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.setAnchor(anchor);
	}

	protected final void onFrameChanged(int frame)
	{
		// This is up to nine hits per spear. Enemies already removed by canTrigger are not tried
		// again.
		if (frame >= 2 && frame <= 10)
		{
			short statId = GameData.getSkillAt(3).getValue(0);
			PlayerUnit player = (PlayerUnit)this.getOwner();
			int x = this.getX();
			int y = this.getY();
			int radius = this.getRadius();
			this.onTrigger(player.buildStats(x, y, radius, 44, 12, 33, 0L, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 0L, 0, 0, 0, 0));
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(2);
		// Removing the target first means each enemy is frozen at most once per spear.
		this.removeChild(target);
		target.applyFreeze(40);

		return false;
	}
}
