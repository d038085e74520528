/*
 * Builds the stage detail dialog: a boxed preview image, a level range and boss panel, and a
 * DifficultyListPanel of the stage's difficulty rows. The dialog starts one screen width off to
 * the left. onBeforeUpdate slides it in to state 1, and in state 2 slides it out to the right and
 * marks it dead. The child widgets are built in setParent, once the dialog is attached. onSelect,
 * called back by the list, swaps the preview, level text and boss portrait to match the
 * highlighted row, or masks them when the row is locked.
 */
package unnamed;

/**
 * Slide-in dialog showing a stage's preview image, level range, boss and difficulty list.
 */
public final class StageDetailDialog extends PanelWindow {
	private int stageIndex;
	private Container infoPanel;
	private Container listPanel;
	private Container bossPanel;
	private ImageWidget stageImage;
	private ImageWidget faceImage;
	private boolean showAlert;
	private TextLabel levelLabel;
	private TextLabel bossLabel;
	private byte[] faceData = null;
	
	public StageDetailDialog(int stageIndex) {
		this.stageIndex = stageIndex;
		// The alert icon is shown only when the stage type for the current story state equals this
		// dialog's stage index.
		this.showAlert = WorldMap.stageTypes[GameData.getStoryProgress().getStoryState()] == stageIndex;
		// The negative x places the dialog exactly one screen width off the left edge, which is
		// where the slide-in in onBeforeUpdate starts.
		setBounds(-Engine.getInstance().getWidth(), 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
		setTitles("确定", "返回");
		pinTitlesToCorners(true);
	}
	
	protected final void setParent(Container parent) {
		super.setParent(parent);
		byte stage = MapNode.tileGroups[stageIndex][0];
		// The shift applies after the subtraction, so this centres the box. For example, a width
		// of 240 gives a left edge of 20. The box height grows by 20 for each difficulty row: 3
		// rows give 240.
		int left = getWidth() - 200 >> 1;
		int top = getHeight() - (180 + MapNode.tileGroups[stageIndex].length * 20) >> 1;
		TitledBox titledBox;
		super.addChild(titledBox = new TitledBox(left, top, 200, 180 + MapNode.tileGroups[stageIndex].length * 20));
		titledBox.corners[4] = true;
		titledBox.corners[5] = true;
		titledBox.corners[6] = true;
		titledBox.corners[7] = true;
		super.addChild(infoPanel = new Container(getWidth() - 184 >> 1, top + 12, 184, 80));
		infoPanel.addChild(new FilledCornerFrame(0, 0, infoPanel.getWidth(), infoPanel.getHeight()));
		// The preview image is cut from a strip of 64-pixel rows, with the source y equal to
		// (level - 1) * 64. Level 3 therefore reads from y = 128.
		infoPanel.addChild(stageImage = new ImageWidget(ResourceCache.loadImage("world_mini_stage.png"), 0, GameTables.stageProfiles[stage].level - 1 << 6, 160, 64, 12, 8));
		super.addChild(bossPanel = new Container(infoPanel.getX(), infoPanel.getBottom(), infoPanel.getWidth(), 60));
		bossPanel.addChild(new FilledCornerFrame(0, 0, bossPanel.getWidth(), bossPanel.getHeight()));
		// Both bounds are raised by 60 for each step of the player index. For example, a minValue
		// of 10 with player index 1 shows 70.
		bossPanel.addChild(levelLabel = new TextLabel(new StringBuffer("等级: ").append(GameTables.stageProfiles[stage].minValue + GameData.getPlayerIndex() * 60).append("~").append(GameTables.stageProfiles[stage].maxValue + GameData.getPlayerIndex() * 60).toString()));
		levelLabel.enableShadow(true);
		levelLabel.setColor(16316664);
		levelLabel.setBackgroundColor(9660684);
		levelLabel.setPosition(8, 10);
		// The boss is the monster indexed by the last entry of the stage profile's values array.
		bossPanel.addChild(bossLabel = new TextLabel(new StringBuffer("BOSS: ").append(GameTables.monsters[GameTables.stageProfiles[stage].values[GameTables.stageProfiles[stage].values.length - 1]].name).toString()));
		// The argument is the first difficulty's stage id, not the dialog's stageIndex, because
		// the method indexes stageProfiles.
		refreshMonsterFace(stage);
		bossLabel.setPosition(8, 30);
		bossLabel.enableShadow(true);
		bossLabel.setColor(16316664);
		bossLabel.setBackgroundColor(9660684);
		super.addChild(listPanel = new Container(bossPanel.getX(), bossPanel.getBottom(), bossPanel.getWidth(), MapNode.tileGroups[stageIndex].length * 20 + 16));
		// Each label comes from the stage description of the matching entry in this stage's tile
		// group, so row i maps to tileGroups[stageIndex][i].
		String[] labels = new String[MapNode.tileGroups[stageIndex].length];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = MapNode.stageDescriptions[MapNode.tileGroups[stageIndex][i]];
		}
		listPanel.addChild(new DifficultyListPanel(this, labels, 0, 0, listPanel.getWidth(), listPanel.getHeight(), stageIndex, showAlert));
	}
	
	/* Picks the boss portrait and its frame layout for the given stage, replacing the previous one. */
	private void refreshMonsterFace(int stageIndex) {
		// faceData holds a frame column, a frame width and a frame height. The portrait source x
		// is column * width, so column 0 starts at x = 0, and column 1 starts at one frame width.
		String faceName;
		switch (GameTables.stageProfiles[stageIndex].values[GameTables.stageProfiles[stageIndex].values.length - 1]) {
		case 24:
			faceData = new byte[] { 2, game.Drawable.faceSizes[0][0], game.Drawable.faceSizes[0][1] };
			faceName = "monster_face_0.png";
			break;
		case 25:
			faceData = new byte[] { 2, game.Drawable.faceSizes[1][0], game.Drawable.faceSizes[1][1] };
			faceName = "monster_face_1.png";
			break;
		case 26:
			faceData = new byte[] { 2, game.Drawable.faceSizes[0][0], game.Drawable.faceSizes[0][1] };
			faceName = "monster_face_0.png";
			break;
		case 27:
			faceData = new byte[] { 2, game.Drawable.faceSizes[0][0], game.Drawable.faceSizes[0][1] };
			faceName = "monster_face_0.png";
			break;
		case 28:
			faceData = new byte[] { 2, game.Drawable.faceSizes[1][0], game.Drawable.faceSizes[1][1] };
			faceName = "monster_face_1.png";
			break;
		case 29:
			faceData = new byte[] { 2, game.Drawable.faceSizes[0][0], game.Drawable.faceSizes[0][1] };
			faceName = "monster_face_0.png";
			break;
		case 30:
			faceData = new byte[] { 2, game.Drawable.faceSizes[0][0], game.Drawable.faceSizes[0][1] };
			faceName = "monster_face_0.png";
			break;
		case 31:
			faceData = new byte[] { 2, game.Drawable.faceSizes[1][0], game.Drawable.faceSizes[1][1] };
			faceName = "monster_face_1.png";
			break;
		case 32:
			faceData = new byte[] { 1, game.Drawable.faceSizes[1][0], game.Drawable.faceSizes[1][1] };
			faceName = "monster_face_1.png";
			break;
		case 33:
			faceData = new byte[] { 2, game.Drawable.faceSizes[1][0], game.Drawable.faceSizes[1][1] };
			faceName = "monster_face_1.png";
			break;
		case 34:
			faceData = new byte[] { 0, game.Drawable.faceSizes[6][0], game.Drawable.faceSizes[6][1] };
			faceName = "monster_face_6.png";
			break;
		case 35:
			faceData = new byte[] { 1, game.Drawable.faceSizes[2][0], game.Drawable.faceSizes[2][1] };
			faceName = "monster_face_2.png";
			break;
		case 36:
			faceData = new byte[] { 2, game.Drawable.faceSizes[2][0], game.Drawable.faceSizes[2][1] };
			faceName = "monster_face_2.png";
			break;
		case 37:
			faceData = new byte[] { 0, game.Drawable.faceSizes[7][0], game.Drawable.faceSizes[7][1] };
			faceName = "monster_face_7.png";
			break;
		case 38:
			faceData = new byte[] { 2, game.Drawable.faceSizes[2][0], game.Drawable.faceSizes[2][1] };
			faceName = "monster_face_2.png";
			break;
		case 39:
			faceData = new byte[] { 2, game.Drawable.faceSizes[3][0], game.Drawable.faceSizes[3][1] };
			faceName = "monster_face_3.png";
			break;
		case 40:
			faceData = new byte[] { 1, game.Drawable.faceSizes[3][0], game.Drawable.faceSizes[3][1] };
			faceName = "monster_face_3.png";
			break;
		case 41:
			faceData = new byte[] { 2, game.Drawable.faceSizes[3][0], game.Drawable.faceSizes[3][1] };
			faceName = "monster_face_3.png";
			break;
		case 42:
			faceData = new byte[] { 0, game.Drawable.faceSizes[8][0], game.Drawable.faceSizes[8][1] };
			faceName = "monster_face_8.png";
			break;
		case 43:
			faceData = new byte[] { 2, game.Drawable.faceSizes[4][0], game.Drawable.faceSizes[4][1] };
			faceName = "monster_face_4.png";
			break;
		case 44:
			faceData = new byte[] { 2, game.Drawable.faceSizes[3][0], game.Drawable.faceSizes[3][1] };
			faceName = "monster_face_3.png";
			break;
		case 45:
			faceData = new byte[] { 0, game.Drawable.faceSizes[9][0], game.Drawable.faceSizes[9][1] };
			faceName = "monster_face_9.png";
			break;
		case 46:
			faceData = new byte[] { 2, game.Drawable.faceSizes[5][0], game.Drawable.faceSizes[5][1] };
			faceName = "monster_face_5.png";
			break;
		case 47:
			faceData = new byte[] { 2, game.Drawable.faceSizes[5][0], game.Drawable.faceSizes[5][1] };
			faceName = "monster_face_5.png";
			break;
		case 48:
			faceData = new byte[] { 0, game.Drawable.faceSizes[10][0], game.Drawable.faceSizes[10][1] };
			faceName = "monster_face_10.png";
			break;
		case 49:
			faceData = new byte[] { 2, game.Drawable.faceSizes[3][0], game.Drawable.faceSizes[3][1] };
			faceName = "monster_face_3.png";
			break;
		case 50:
			faceData = new byte[] { 2, game.Drawable.faceSizes[0][0], game.Drawable.faceSizes[0][1] };
			faceName = "monster_face_0.png";
			break;
		case 51:
			faceData = new byte[] { 2, game.Drawable.faceSizes[2][0], game.Drawable.faceSizes[2][1] };
			faceName = "monster_face_2.png";
			break;
		case 52:
			faceData = new byte[] { 0, game.Drawable.faceSizes[11][0], game.Drawable.faceSizes[11][1] };
			faceName = "monster_face_11.png";
			break;
		// Boss ids outside 24 to 52 fall back to column 0 of monster_face_0.png, using the sizes
		// at faceSizes[9].
		default:
			faceData = new byte[] { 0, game.Drawable.faceSizes[9][0], game.Drawable.faceSizes[9][1] };
			faceName = "monster_face_0.png";
			break;
		}
		// The old portrait is marked dead before a new one is added, so repeated selections do not
		// stack portraits in the boss panel.
		if (faceImage != null) {
			faceImage.setAlive(false);
		}
		faceImage = new ImageWidget(ResourceCache.loadImage(faceName), faceData[0] * faceData[1], 0, faceData[1], faceData[2]);
		bossPanel.addChild(faceImage);
		// The portrait is anchored 10 pixels from the right edge and 8 pixels from the bottom edge
		// of the boss panel, using the frame's own width and height.
		faceImage.setPosition(bossPanel.getWidth() - faceData[1] - 10, bossPanel.getHeight() - faceData[2] - 8);
	}
	
	public final void onSelect(SelectList list, int index) {
		// The row index maps to a stage id through the same tile group used to build the labels.
		byte stage = MapNode.tileGroups[stageIndex][index];
		// The preview changes even for locked rows. Only the text and portrait are masked below.
		stageImage.setSourceXY(0, GameTables.stageProfiles[stage].level - 1 << 6);
		// This check matches the unlock rule in DifficultyListPanel, so a masked label always gets
		// masked details.
		if (index <= GameData.getStoryProgress().getStageClear(stageIndex)) {
			levelLabel.setText(new StringBuffer("等级: ").append(GameTables.stageProfiles[stage].minValue + GameData.getPlayerIndex() * 60).append("~").append(GameTables.stageProfiles[stage].maxValue + GameData.getPlayerIndex() * 60).toString());
			bossLabel.setText(new StringBuffer("BOSS: ").append(GameTables.monsters[GameTables.stageProfiles[stage].values[GameTables.stageProfiles[stage].values.length - 1]].name).toString());
			refreshMonsterFace(stage);
			faceImage.setVisible(true);
			return;
		}
		levelLabel.setText("等级: ????");
		bossLabel.setText("BOSS: ????");
		faceImage.setVisible(false);
	}
	
	public final void onBeforeUpdate() {
		switch (getState()) {
		case 0:
			// Each update moves the dialog a quarter of its width. With a width of 240 it moves 60
			// per step, reaching x = 0 after four updates, and then switches to state 1.
			if (getX() < 0) {
				setPosition(getX() + (getWidth() >> 2), getY());
				return;
			}
			setState((byte) 1);
			return;
		case 2:
			// Once x reaches the dialog width it is fully off the right edge, and the dialog
			// removes itself with setAlive(false).
			if (getX() < getWidth()) {
				setPosition(getX() + (getWidth() >> 2), getY());
				return;
			}
			super.setAlive(false);
			return;
		}
	}
}
