/*
 * A mine sprite that shakes the screen on frame 5. On frame 8 it hits the battle field once with
 * the damage passed to its constructor.
 */
package unnamed;

public final class RoamingMine extends EffectSprite
{
	public RoamingMine(BattleUnit owner, int x, int y, int radius, long damage)
	{
		super(owner, "/nvrenluolei.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.damage = damage;
	}

	protected final void onFrameChanged(int frame)
	{
		if (frame == 5)
		{
			this.getRoot().setShake(4, 1);
		}
		else if (frame == 8)
		{
			this.onTrigger(new CombatStats(this.getOwner(), this.getX(), this.getY(), this.getRadius(), 40, 10, 30, this.damage, 0L, 0L, 0L, 0L, 0L, 0, 0, 2, 0, 2, 0));
		}
	}

	private long damage;
}
