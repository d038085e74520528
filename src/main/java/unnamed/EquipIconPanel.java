/*
 * An item cell that only draws the icon. Its y is always 0 whatever posy is passed.
 */
package unnamed;

public final class EquipIconPanel extends ItemCell {

	public EquipIconPanel(Equipment item, int posx, int posy) {
		super(item, posx, 0);
	}

	public final void paint(Graphics2 graphics) {
		super.paint(graphics);
	}
}
