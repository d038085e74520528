/*
 * A single-strike skill sprite. On frame 14 it hits every listed enemy with skill 0's stat, then
 * shakes the screen. Each target it strikes gets effect 0.
 */
package unnamed;

public final class HeroSkillOne extends ContainerSprite
{
	public HeroSkillOne(BattleUnit owner, int x, int y, int radius)
	{
		super(owner, "/nanzhujuejineng1.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.setAnchor(owner.getAnchor());
	}

	protected final void onFrameChanged(int frame)
	{
		System.out.println((new StringBuffer()).append("nValue == ").append(frame).toString());

		if (frame == 14)
		{
			// The strike centres 44 pixels ahead, to the right when anchor is 0. Its radius is
			// widened by 34.
			int offset = this.getAnchor() == 0 ? 44 : -44;
			short statId = GameData.getSkillAt(0).getValue(0);
			PlayerUnit player = (PlayerUnit)this.getOwner();
			int x = this.getX() + offset;
			int y = this.getY();
			int radius = this.getRadius() + 34;
			// Here skill 0's stat fills the second stat slot, not the first.
			this.onTrigger(player.buildStats(x, y, radius, 33, 22, 76, 0L, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 0L, 4, 4, 4, 0));
			this.getRoot().setShake(4, 1);
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(0);

		return false;
	}
}
