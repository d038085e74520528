/*
 * Shows an item's full detail: the compact item view, then a column of gem lines and any wrapped
 * description lines, then either the slot row or a red marker for unidentified items. Each block
 * moves a running y down: 20 pixels per gem line and 22 per description line. setItem clears
 * descriptionLines for templates, and paint draws that array only when it is not null.
 */
package unnamed;

public final class EquipDetailPanel extends DetailItemCell {

	private String descriptionLines[];
	private int setIndex;

	public EquipDetailPanel(Equipment item, int i, int j, int k, int l) {
		super(item, 30, 66, k, l);
		// Writes the slot index and its remainder modulo 150 to standard output.
		System.out.println(new StringBuffer("getID == ").append(item.getSlotIndex()).toString());
		int i1 = item.getSlotIndex() % 150;
		System.out.println(new StringBuffer("a == ").append(i1).toString());
		if (i1 < 150 || i1 >= 150) {
			descriptionLines = null;
			return;
		}
		descriptionLines = MathUtil.wrapText(item.getGem(0).getDescription(false), Fonts.font, ';', 1000);
		if (i1 >= 0) {
			setIndex = GameTables.gemTypes[getItem().getGem(0).getId()].shieldIndex;
			EquipSet equipset = GameTables.equipSets[setIndex];
			MathUtil.wrapText(GameTables.gemTypes[equipset.kind].path, Fonts.font, ';', 1000);
		}
	}

	public final void setItem(Equipment item) {
		super.setItem(item);
		if (getItem().isTemplate()) {
			descriptionLines = null;
			return;
		}
		int i = item.getSlotIndex() % 150;
		if (i >= 150) {
			descriptionLines = MathUtil.wrapText(item.getGem(0).getDescription(false), Fonts.font, ';', 1000);
			if (i >= 0) {
				setIndex = GameTables.gemTypes[getItem().getGem(0).getId()].shieldIndex;
				EquipSet equipset = GameTables.equipSets[setIndex];
				MathUtil.wrapText(GameTables.gemTypes[equipset.kind].path, Fonts.font, ';', 1000);
			}
		}
	}

	public final void paint(Graphics2 graphics) {
		getItem().drawCompact(graphics, getX(), getY());

		// The gem column starts 68 pixels below the compact view's origin, and each gem line is
		// drawn 10 pixels lower than the running y.
		int y = getY() + 68;
		int x = getX();
		int slotRemainder;
		if (getItem().isTemplate()) {
			// Only non-empty gems among slots 0-3 take a line, so gaps between gems do not leave
			// blank rows.
			for (int k = 0; k < 4; k++) {
				if (!getItem().getGem(k).isEmpty()) {
					getItem().getGem(k).render(graphics, x, y + 10);
					y += 20;
				}
			}
		} else {
			if ((slotRemainder = getItem().getSlotIndex() % 150) < 150) {
				for (int i = 0; i < 4; i++) {
					if (!getItem().getGem(i).isEmpty()) {
						getItem().getGem(i).render(graphics, x, y + 10);
						y += 20;
					}
				}
			}
			if (descriptionLines != null) {
				for (int l = 0; l < descriptionLines.length; l++) {
					graphics.drawString(descriptionLines[l], x, y, 20, Equipment.colors[4], 0xffffff);
					y += 22;
				}
			}
		}
		// The slot row is inset 14 pixels and starts 15 below the last line drawn. For identified
		// templates nothing more is drawn.
		int x2 = x + 14;
		int y2 = y + 15;

		if (getItem().isIdentified()) {
			if (!getItem().isTemplate()) {
				getItem().drawSlots(graphics, x2, y2, 44, true);
				return;
			}
		} else if (!getItem().isTemplate()) {
			graphics.setColor(0xff0000);
			graphics.drawString("<未鉴定>", x, y, 20);
		}
	}
}
