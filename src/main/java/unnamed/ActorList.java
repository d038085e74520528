/*
 * Keeps two Vector lists, one of loot drops and one of gold drops. The scene adds to them when
 * something drops, reads them back by index and count, and removes an entry once the drop is
 * collected.
 */
package unnamed;

import java.util.Vector;

/**
 * Keeps item and gold drops that have not been collected, so they can be shown again when the
 * player re-enters their room.
 */
public final class ActorList {
    private Vector items = new Vector();
    private Vector goldDrops = new Vector();

    public final void addItem(LootDrop item) {
        this.items.addElement(item);
    }

    public final void addGoldDrop(DropItem drop) {
        this.goldDrops.addElement(drop);
    }

    public final void removeGoldDrop(DropItem drop) {
        this.goldDrops.removeElement(drop);
    }

    /**
     * Removes only the first loot entry whose item is this same object, compared by identity. A
     * later duplicate stays, and when nothing matches the list is unchanged.
     */
    public final void removeItemFor(Equipment item) {
        for (int i = 0; i < this.items.size(); i++) {
            LootDrop loot = (LootDrop) this.items.elementAt(i);
            if (LootDrop.itemOf(loot) == item) {
                this.items.removeElementAt(i);
                return;
            }
        }
    }

    public final LootDrop getItem(int index) {
        return (LootDrop) this.items.elementAt(index);
    }

    public final DropItem getGoldDrop(int index) {
        return (DropItem) this.goldDrops.elementAt(index);
    }

    public final int itemCount() {
        return this.items.size();
    }

    public final int goldDropCount() {
        return this.goldDrops.size();
    }
}
