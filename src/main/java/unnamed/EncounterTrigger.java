/*
 * A sprite owned by a BattleUnit that lands a CombatStats hit on a target unit after a random miss
 * roll weighed against the owner's level. canTrigger can be overridden and decides whether
 * tryTrigger reports a repeat.
 */
package unnamed;

public class EncounterTrigger extends OwnedSprite {

	private boolean enabled;
	
	public EncounterTrigger(BattleUnit owner, String spriteName) {
		super(owner, spriteName);
		this.enabled=true;
	}

	//return true if trigger again
	public final boolean tryTrigger(CombatStats hit,BattleUnit unit) {
		
		int rand=0;
		if(enabled&&unit.isAlive()&&hit.collidesWith(unit) )
		{
			rand = MathUtil.randomBelow(10000);
			// A roll at or below the miss chance shows the miss effect and ends with no hit and no
			// repeat.
			if(rand<=unit.getMissChance(this.getOwner().getLevel()))
			{
				//miss effect
				this.getOwner();
				unit.showMissEffect();
				this.getOwner();
				return false;
			}
			else
			{
			unit.takeHit(this.getOwner(),hit);			
			return this.canTrigger(unit);
			}
		}
		else
		{
			return false;
		}
	}
	
	//called by tryTrigger() to see if retrigger
	public boolean canTrigger(BattleUnit unit) {
		return  true;
	}
	
	public void onTrigger(CombatStats hit) {
			
	}
	public final void setEnabled(boolean flag)
	{
		this.enabled=flag;
	}
}
