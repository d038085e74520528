/*
 * A two-stage skill sprite. In sequence 0 it slides forward, then spawns a sequence-2 sprite 20
 * pixels ahead. In sequence 2 it creeps 1 pixel per frame and hits once on frame 8 with skill 2's
 * stat.
 */
package unnamed;

public final class HeroSkillThree extends ContainerSprite
{
	public HeroSkillThree(BattleUnit owner, int x, int y, int radius, int anchor, int speed, int sequence)
	{
		super(owner, "/nanzhujuejineng3.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.setAnchor(anchor);
		this.speed = speed;
		this.setSequence(sequence);
	}

	protected final void onFrameChanged(int frame)
	{
		if (this.getSequence() == 0)
		{
			// The slide covers frames 2 to 12, which is 11 moves of speed pixels each. For
			// example, speed 10 gives 110 pixels.
			if (frame >= 2 && frame <= 12)
			{
				this.move(this.getAnchor() == 0 ? this.speed : -this.speed, 0);
			}
			else if (frame == 15)
			{
				int offset = this.getAnchor() == 0 ? 20 : -20;
				this.getParent().addChild(new HeroSkillThree(this.getOwner(), this.getX() + offset, this.getY(), this.getRadius(), this.getAnchor(), 16, 2));
			}

			return;
		}

		// Sequences other than 0 and 2 do nothing here.
		if (this.getSequence() == 2)
		{
			if (frame == 8)
			{
				short statId = GameData.getSkillAt(2).getValue(0);
				PlayerUnit player = (PlayerUnit)this.getOwner();
				int x = this.getX();
				int y = this.getY();
				int radius = this.getRadius();
				this.onTrigger(player.buildStats(x, y, radius, 40, 17, 15, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 0L, 0L, 0L, 2, 2, 2, 0));
			}

			// This 1-pixel creep runs on every frame of sequence 2, including frame 8.
			this.move(this.getAnchor() == 0 ? 1 : -1, 0);
		}
	}

	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(1);

		return false;
	}

	private int speed;
}
