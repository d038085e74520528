/*
 * A Container that copies its Monster children into a separate Vector through the onChildAdded and
 * onChildRemoved hooks, so other kinds of children never enter that list. getEntities hands out a
 * fresh copy of the list, and countAlive counts the listed monsters that are still alive.
 */
package unnamed;

import java.util.Vector;

public final class EntityGroup extends Container {

	private Vector entities;

	public EntityGroup(int unused, int x, int y, int width) {
		super(0, x, y, width);
		this.entities = new Vector();
	}

	public final Vector getEntities() {
		// Copies element by element, so callers can iterate the copy while monsters are added or
		// removed.
		Vector entitiesCopy = new Vector<Monster>(this.entities.size());

		for (int i = 0; i < entities.size(); i++) {
			entitiesCopy.addElement(entities.elementAt(i));
		}
		return entitiesCopy;
	}

	public final int countAlive() {
		int count = 0;

		for (int i = 0; i < this.entities.size(); i++) {
			Monster monster = (Monster) this.entities
					.elementAt(i);
			if (monster.isAlive()) {
				count ++;
			}
		}
		return count;
	}

	public final Widget addChild(Widget entity) {
		Widget localWidget = super.addChild(entity);
		markLayoutDirty();
		return localWidget;
	}

	public final void onChildAdded(Widget child) {
		if ((child instanceof Monster))
			this.entities.addElement(child);
	}

	public final void onChildRemoved(Widget child) {
		if ((child instanceof Monster))
			this.entities.removeElement(child);
	}
}
