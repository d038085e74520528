/*
 * A multi-hit skill sprite driven by its animation frames. Frames 3 through 27, in steps of 3,
 * land nine light hits. Frame 30 shakes the screen, and frame 33 lands one wider hit further
 * ahead. Every hit uses skill 5's stat.
 */
package unnamed;

public final class HeroSkillFour extends ContainerSprite
{
	public HeroSkillFour(BattleUnit owner, int x, int y, int radius, int anchor)
	{
		super(owner, "/nanzhujuejineng4.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.setAnchor(anchor);
	}

	protected final void onFrameChanged(int frame)
	{
		// Any frame that is not one of the nine light-hit frames falls into this branch and
		// returns without hitting, unless it is frame 30 or 33.
		if (frame != 3 && frame != 6 && frame != 9 && frame != 12 && frame != 15 && frame != 18 && frame != 21 && frame != 24 && frame != 27)
		{
			if (frame == 30)
			{
				this.getRoot().setShake(4, 1);
			}
			else if (frame == 33)
			{
				// The finisher reaches 75 pixels ahead, meaning right when anchor is 0 and left
				// otherwise. Its box is larger than that of the light hits.
				int offset = this.getAnchor() == 0 ? 75 : -75;
				short statId = GameData.getSkillAt(5).getValue(0);
				PlayerUnit player = (PlayerUnit)this.getOwner();
				int x = this.getX() + offset;
				int y = this.getY();
				int radius = this.getRadius() + 10;
				this.onTrigger(player.buildStats(x, y, radius, 65, 10, 50, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 0L, 0L, 0L, 8, 0, 4, 0));
			}

			return;
		}
		else
		{
			// A light hit lands 50 pixels ahead of the sprite, with its radius widened by 10.
			int offset = this.getAnchor() == 0 ? 50 : -50;
			short statId = GameData.getSkillAt(5).getValue(0);
			PlayerUnit player = (PlayerUnit)this.getOwner();
			int x = this.getX() + offset;
			int y = this.getY();
			int radius = this.getRadius() + 10;
			this.onTrigger(player.buildStats(x, y, radius, 40, 10, 15, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 0L, 0L, 0L, 2, 0, 4, 0));
			return;
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(0);

		return false;
	}
}
