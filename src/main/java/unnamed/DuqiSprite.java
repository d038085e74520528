/*
 * A skill sprite dropped at a random spot around its player owner. On frame 5 it strikes every
 * listed enemy with skill 5's stat. Each enemy it catches is poisoned and dropped from the list.
 */
package unnamed;

public final class DuqiSprite extends ContainerSprite
{
	public DuqiSprite(BattleUnit owner, int radius)
	{
		super(owner, "/nvduqi.sprite");
		// The offset is drawn by randomRange(-90, 90) horizontally and randomRange(-40, 40)
		// vertically. The spot is fixed once, at construction.
		this.setPosition(owner.getX() + MathUtil.randomRange(-90, 90), owner.getY() + MathUtil.randomRange(-40, 40));
		this.setRadius(radius);
	}

	protected final void onFrameChanged(int frame)
	{
		if (frame == 5)
		{
			short statId = GameData.getSkillAt(5).getValue(0);
			// The cast requires the owner to be a PlayerUnit, or a ClassCastException is thrown.
			PlayerUnit player = (PlayerUnit)this.getOwner();
			int x = this.getX();
			int y = this.getY();
			int radius = this.getRadius();
			this.onTrigger(player.buildStats(x, y, radius, 35, 8, 32, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 0L, 0L, 0L, 4, 4, 1, 0));
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(1);
		// Removing the target before poisoning it means later passes of this sprite never reach
		// the same enemy again.
		this.removeChild(target);
		target.applyPoison(100);

		return false;
	}
}
