/*
 * A base for sprites whose hit test runs once, against the battle's field, instead of against a
 * list of enemies.
 */
package unnamed;

public class EffectSprite extends EncounterTrigger
{
	public EffectSprite(BattleUnit owner, String spritePath)
	{
		super(owner, spritePath);
	}

	public final void onTrigger(CombatStats stats)
	{
		this.tryTrigger(stats, this.getBattle().getField());
	}
}
