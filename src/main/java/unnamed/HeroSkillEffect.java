package unnamed;

public class HeroSkillEffect extends ContainerSprite
{
	/**
	 * The facing is copied from the owner.
	 */
	public HeroSkillEffect(BattleUnit owner, int x, int y, int radius)
	{
		super(owner, "/nanzhujuejineng2.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.setAnchor(owner.getAnchor());
	}

	/**
	 * The caller picks the facing, and this form uses a different sprite file.
	 */
	public HeroSkillEffect(BattleUnit owner, int x, int y, int radius, int anchor)
	{
		super(owner, "/nvzhujuetexiao1.sprite");
		this.setPosition(x, y);
		this.setRadius(radius);
		this.setAnchor(anchor);
	}
}
