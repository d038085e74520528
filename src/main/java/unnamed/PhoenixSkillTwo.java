/*
 * An area sprite at the given spot and radius that adds no hit logic of its own.
 */
package unnamed;

public final class PhoenixSkillTwo extends EffectSprite
{
	public PhoenixSkillTwo(BattleUnit owner, int x, int y, int radius)
	{
		super(owner, "/huofenghuangjineng2.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
	}
}
