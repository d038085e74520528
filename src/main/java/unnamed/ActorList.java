package unnamed;

import java.util.Vector;

/**
 * Keeps loot and gem drops that have not been collected, so they can be shown again when the
 * player re-enters their room.
 */
public final class ActorList {
    private Vector items = new Vector();
    private Vector projectiles = new Vector();

    public final void addItem(LootDrop item) {
        this.items.addElement(item);
    }

    public final void addProjectile(DropItem projectile) {
        this.projectiles.addElement(projectile);
    }

    public final void removeProjectile(DropItem projectile) {
        this.projectiles.removeElement(projectile);
    }

    /**
     * Matches by reference and removes only the first hit. Returning at once avoids skipping the
     * element that shifts into slot i.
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

    public final DropItem getProjectile(int index) {
        return (DropItem) this.projectiles.elementAt(index);
    }

    public final int itemCount() {
        return this.items.size();
    }

    public final int projectileCount() {
        return this.projectiles.size();
    }
}
