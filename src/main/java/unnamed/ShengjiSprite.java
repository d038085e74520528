/*
 * Shows an effect sprite owned by a unit, placed at the unit's position when created and starting
 * at the frame that getRemaining() returns.
 */
package unnamed;

public final class ShengjiSprite extends OwnedSprite {

    public ShengjiSprite(final BattleUnit unit) {
        super(unit, "/shengji.sprite");
        setPosition(unit.getX(), unit.getY());
        setFrame(getRemaining());
    }
}
