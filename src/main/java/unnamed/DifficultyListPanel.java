/*
 * Shows one stage's difficulty rows as a selectable list and hands selection and activation events
 * to the owning PanelWindow. Rows above the stage's clear progress are greyed and masked. The
 * constructor lays out the labels. paintBackground draws a highlight bar and corner marker that
 * follow the current selection, plus an optional alert icon. Keys act only while the owner is in
 * state 1, and a start key on an unlocked row fades into a SceneLoader for that level and
 * difficulty.
 */
package unnamed;

import game.FadeTransition;

/**
 * Stage difficulty list panel.
 */
public final class DifficultyListPanel extends SelectList {
	private int levelIndex;
	private PanelWindow owner;
	private TextLabel[] itemLabels;
	private CornerSprites confirmButton;
	private ImageWidget alertIcon;
	
	public DifficultyListPanel(PanelWindow owner, String[] labels, int x, int y, int width, int height, int levelIndex, boolean showAlert) {
		setBounds(0, 0, width, height);
		this.levelIndex = levelIndex;
		this.owner = owner;
		int halfWidth = width >> 1;
		// The height is split into labels.length + 1 bands, and label i sits at (i + 1) *
		// rowHeight. For example, a height of 76 with 3 labels gives a row height of 19 and labels
		// at 19, 38 and 57.
		int rowHeight = height / (labels.length + 1);
		new FilledCornerFrame(0, 0, width, height);
		itemLabels = new TextLabel[labels.length + 1];
		for (int i = 0; i < labels.length; i++) {
			itemLabels[i] = new TextLabel(labels[i]);
			itemLabels[i].setPosition(halfWidth, (i + 1) * rowHeight);
			itemLabels[i].setAlign(3);
			// Rows up to and including the stage clear value are unlocked. With a value of 1, rows
			// 0 and 1 show their text and row 2 shows "????".
			if (i <= GameData.getStoryProgress().getStageClear(this.levelIndex)) itemLabels[i].setColor(16316664);
			else {
				itemLabels[i].setColor(6579300);
				itemLabels[i].setText("????");
			}
			super.addChild(itemLabels[i]);
		}
		confirmButton = new CornerSprites(10, itemLabels[0].getY() - 12, width - 20, 24);
		if (showAlert) {
			alertIcon = new ImageWidget(ResourceCache.loadImage("ui_tanhao.png"));
			// The icon marks the row at the clear value, which is the highest unlocked row. It is
			// painted directly in paintBackground and is not added as a child.
			alertIcon.setPosition(20, 0 + itemLabels[GameData.getStoryProgress().getStageClear(this.levelIndex)].getY());
			alertIcon.setAnchor(3);
		}
	}
	
	public final void paintBackground(Graphics2 g) {
		int x = getX();
		int y = getY();
		FilledCornerFrame.drawFrame(g, x, y, getWidth(), getHeight());
		g.setColor(1003394);
		// A 20-pixel bar is centred on the selected label's y, and the corner marker is moved
		// there on every paint, so both track the selection with no separate update.
		g.fillRect(x + 12, y + itemLabels[super.getSelected()].getY() - 10, getWidth() - 24, 20);
		confirmButton.setPosition(x + 10, y + itemLabels[super.getSelected()].getY() - 12);
		confirmButton.paint(g);
		if (alertIcon != null) alertIcon.paint(g);
	}
	
	protected final void onItemActivated(String s) {
		owner.onCommand(this, s);
	}
	
	protected final void onSelectionChanged(int oldIndex, int newIndex) {
		owner.onSelect(this, newIndex);
	}
	
	public final boolean handleKey(int keyType, int keyCode) {
		if (owner.getState() == 1) switch (keyType) {
		case 1:
			switch (keyCode) {
			// keys that start the selected difficulty
			case 16:
			case 32:
			case 16384:
				// Locked rows are ignored here, but the key still falls through to super.handleKey
				// below, so the list's own handling runs in every case.
				if (super.getSelected() <= GameData.getStoryProgress().getStageClear(levelIndex)) {
					SceneLoader display = new SceneLoader(levelIndex, super.getSelected());
					getRoot().addChild(new FadeTransition(display));
				}
				break;
			// key that closes the dialog
			case 64:
				owner.startClosing();
				break;
			}
			break;
		}
		return super.handleKey(keyType, keyCode);
	}
}
