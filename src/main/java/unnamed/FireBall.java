/*
 * A projectile that starts far from originX and slides back toward it along a fixed angle. Its
 * reach shrinks faster each update until it lands. On landing it shakes the screen, dies, and
 * hands off to a PhoenixBurst at its final spot.
 */
package unnamed;

public final class FireBall extends EffectSprite
{
	public FireBall(BattleUnit owner, int originX, int y, int angle)
	{
		super(owner, "/nvhuoqiu.sprite");
		this.originX = originX;
		this.angle = angle;
		this.range = MathUtil.randomRange(320, 400);

		// A y above the map or below its height is pulled 64 pixels back inward. For example, -10
		// becomes 54.
		if (y < 0)
		{
			y += 64;
		}
		else if (y > this.getBattle().getMap().getHeight())
		{
			y -= 64;
		}

		// The >> 10 divides by 1024. For example, with range 400 and a cos value of 512, x is
		// originX + 200.
		this.setPosition(this.originX + (this.range * MathUtil.cos(this.angle) >> 10), y);
		this.setRadius(this.range * MathUtil.sin(this.angle) >> 10);
		this.setAnchor(angle == 135 ? 0 : 2);
		this.step = 4;
	}

	public final void update()
	{
		super.update();

		// The range drops by 4, 5, 6 and so on, and Math.max stops it at 16. Starting at 400, it
		// reaches 16 on the 25th update.
		if (this.range > 16)
		{
			this.range = Math.max(16, this.range - this.step);
			this.setPosition(this.originX + (this.range * MathUtil.cos(this.angle) >> 10), this.getY());
			this.setRadius(this.range * MathUtil.sin(this.angle) >> 10);
			++this.step;
		}
		else
		{
			// This branch runs on the update after range hits 16, so each ball makes exactly one
			// PhoenixBurst.
			this.getRoot().setShake(6, 1);
			this.setAlive(false);
			this.getOwner().getParent().addChild(new PhoenixBurst(this.getOwner(), this.getX(), this.getY(), this.getRadius()));
		}
	}

	public final void restart()
	{
		this.setFrame(0);
	}

	public final boolean canTrigger(BattleUnit target)
	{
		return false;
	}

	private int range;
	private int originX;
	private int angle;
	private int step;
}
