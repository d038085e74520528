/*
 * A projectile that speeds up along a direction angle, moving at half scale vertically. It hits
 * every update with skill 10's stat in the second slot. On a hit it stuns the target and dies.
 */
package unnamed;

public final class HuntingBeast extends ContainerSprite
{
	public HuntingBeast(BattleUnit owner, int x, int y, int direction)
	{
		super(owner, "/nvshilie2.sprite");
		this.direction = direction;
		this.speed = 20;
		// Vertical steps use >> 11 where horizontal steps use >> 10, so y moves half as far. For
		// example, a value of 1024 gives 20 across but 10 down.
		this.setPosition(x + (this.speed * MathUtil.cos(this.direction) >> 10), y + (this.speed * MathUtil.sin(this.direction) >> 11));
		// The hit radius is random, drawn by randomBelow(30).
		this.setRadius(MathUtil.randomBelow(30));
		// Only sequences 0 to 8 set hitBox, and update reads it on every tick.
		int sequence = MathUtil.randomBelow(9);
		this.setSequence(sequence);

		switch (sequence)
		{
			case 0:
				this.hitBox = new int[] {21, 8, 24};

				break;

			case 1:
				this.hitBox = new int[] {22, 6, 16};

				break;

			case 2:
				this.hitBox = new int[] {15, 6, 14};

				break;

			case 3:
				this.hitBox = new int[] {12, 5, 13};

				break;

			case 4:
				this.hitBox = new int[] {12, 4, 10};

				break;

			case 5:
				this.hitBox = new int[] {10, 4, 8};

				break;

			case 6:
				this.hitBox = new int[] {6, 2, 6};

				break;

			case 7:
				this.hitBox = new int[] {6, 2, 6};

				break;

			case 8:
				this.hitBox = new int[] {5, 2, 5};
		}
	}

	public final void update()
	{
		super.update();
		// The speed grows by 2 each update before moving, giving steps of 22, 24, 26 and so on.
		this.speed += 2;
		this.setPosition(this.getX() + (this.speed * MathUtil.cos(this.direction) >> 10), this.getY() + (this.speed * MathUtil.sin(this.direction) >> 11));
		short statId = GameData.getSkillAt(10).getValue(0);
		PlayerUnit player = (PlayerUnit)this.getOwner();
		int x = this.getX();
		int y = this.getY();
		int radius = this.getRadius();
		// These three values come from the box chosen by sequence in the constructor.
		int width = this.hitBox[0];
		int height = this.hitBox[1];
		int depth = this.hitBox[2];
		this.onTrigger(player.buildStats(x, y, radius, width, height, depth, 0L, ((PlayerUnit)this.getOwner()).scaleChance(statId), 0L, 0L, 0L, 4, 0, 4, 0));
	}

	public final void restart()
	{
		this.setFrame(0);
	}

	/**
	 * A hit shows effect 0, kills the beast and stuns the target for 60.
	 */
	public final boolean canTrigger(BattleUnit target)
	{
		target.spawnEffect(0);
		this.setAlive(false);
		target.setStunTime(60);

		return false;
	}

	private int direction;
	private int speed;
	private int[] hitBox;
}
