package unnamed;

public final class DuqiStrike extends EffectSprite
{
	public DuqiStrike(BattleUnit owner, int x)
	{
		super(owner, "/nvduqi.sprite");
		this.setPosition(x, owner.getY());
	}

	protected final void onFrameChanged(int frame)
	{
		// A single hit on frame 4, using the owner's attack as it is.
		if (frame == 4)
		{
			this.onTrigger(new CombatStats(this.getOwner(), this.getX(), this.getY(), this.getRadius(), 35, 8, 32, this.getOwner().getAttack(), 0L, 0L, 0L, 0L, 0L, 0, 0, 2, 0, 2, 0));
		}
	}
}
