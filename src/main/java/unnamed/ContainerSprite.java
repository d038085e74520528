/*
 * Base for skill sprites that test hits against a list of enemies. The public constructor takes
 * that list from the owner's battle, and onTrigger walks it with the given stats. A subclass can
 * call removeChild to drop a unit, so later passes of the same sprite skip it.
 */
package unnamed;

import java.util.Vector;

public class ContainerSprite extends EncounterTrigger
{
	private ContainerSprite(BattleUnit owner, String spritePath, Vector children)
	{
		super(owner, spritePath);

		this.children = children;
	}

	public ContainerSprite(BattleUnit owner, String spritePath)
	{
		this(owner, spritePath, owner.getBattle().getEnemies());
	}

	public final void onTrigger(CombatStats stats)
	{
		if (this.children != null)
		{
			// Copying into an array first keeps the walk stable if the vector shrinks during the
			// pass, as removeChild makes it do.
			BattleUnit [] units = new BattleUnit[this.children.size()];

			for (int i = 0; i < this.children.size(); i++)
			{
				units[i] = (BattleUnit)this.children.elementAt(i);
			}

			int index = 0;

			// Units with no parent are skipped. The pass stops as soon as this sprite is no longer
			// alive or tryTrigger returns true, so later units in the list are not tried.
			for (; index < units.length; ++index)
			{
				if (units[index].getParent() != null)
				{
					if (!this.isAlive())
					{
						return;
					}

					if (this.tryTrigger(stats, units[index]))
					{
						return;
					}
				}
			}
		}
	}

	public final void removeChild(BattleUnit unit)
	{
		this.children.removeElement(unit);
	}

	private Vector children;
}
