/*
 * Timed sprite bound to a battle unit. It joins that unit's battle, starts at sequence 0 and
 * anchor 0, and its restart only marks it not alive.
 */
package unnamed;

public class OwnedSprite extends TimedSprite {
	private BattleUnit owner;
	
	public OwnedSprite(final BattleUnit owner, final String resource) {
	    this(owner, resource, 0, 0);
	}
	
	private OwnedSprite(final BattleUnit owner, final String resource, final int sequence, final int duration) {
        super(owner.getBattle(), resource);
        this.owner = owner;
        setSequence(0);
        setAnchor(0);
	}

	protected void restart() {
		this.setAlive(false);
	}
	public final BattleUnit getOwner() {
		return owner;
	}
}
