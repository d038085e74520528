/*
 * Shows a check icon for one stat of a party. isUpdatable is true only while that stat is below
 * 500 and the party still has free points.
 */
package unnamed;

public final class PartySlot
extends CheckIconWidget {
    private Party hero;
    private int index;

    public PartySlot(Party hero, int index, int x, int y) {
        super(x, y);
        this.index = index;
        this.hero = hero;
    }

    public final void setHero(Party hero) {
        this.hero = hero;
    }

    public final boolean isUpdatable() {
        if (this.hero.getStatValue(this.index) < 500 && this.hero.getFreePoints() > 0) {
            return true;
        }
        return false;
    }
}
