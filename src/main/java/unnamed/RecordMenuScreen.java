/*
 * Shows a framed three-entry menu and, when an entry is chosen, retires itself and attaches the
 * matching screen to the root container.
 */
package unnamed;

public final class RecordMenuScreen
extends SlidingPanel {
    private TitledBox titleBox;
    private static final String[] menuItems = new String[]{"\u4eba\u7269\u4e8b\u8ff9", "\u4eba\u7269\u79f0\u53f7", "\u88c5\u5907\u56fe\u9274"};

    @Override
    public final void setParent(Container container) {
        super.setParent(container);
        this.addChild(this.titleBox = new TitledBox(3, 3, 234, 314));
        this.titleBox.corners[4] = true;
        this.titleBox.corners[5] = true;
        this.titleBox.corners[6] = true;
        this.titleBox.corners[7] = true;
        this.titleBox.setTitle("\u6e38\u620f\u7edf\u8ba1", Engine.getInstance().getWidth() - (game.Assets.getInstance().bannerImage.getWidth() << 1) >> 1, 6);
        this.addChild(new FilledCornerFrame(22, 70, this.getWidth() - 44, this.getHeight() - 110));
        // The menu reports choices back to this screen through onCommand.
        this.addChild((Widget)new ButtonMenu(this, menuItems, 22, 55, this.getWidth() - 44, this.getHeight() - 80, false));
        this.setTitles("\u786e\u5b9a", "\u8fd4\u56de");
        this.pinTitlesToCorners(true);
    }

    @Override
    public final void onCommand(SelectList source, String command) {
        // Commands act only in state 1. The screen is closed, hidden, killed and stopped from
        // updating before the new screen is added to the root, and each command string is compared
        // against one menuItems entry, with entry 2 checked before entry 1.
        if (this.getState() == 1) {
            this.startClosing();
            this.setVisible(false);
            this.setAlive(false);
            this.setUpdatable(false);
            if (command.equals("\u4eba\u7269\u4e8b\u8ff9")) {
                this.getRoot().addChild((Widget)new AchievementScreen());
                return;
            }
            if (command.equals("\u88c5\u5907\u56fe\u9274")) {
                this.getRoot().addChild((Widget)new EquipmentScreen());
                return;
            }
            if (command.equals("\u4eba\u7269\u79f0\u53f7")) {
                this.getRoot().addChild((Widget)new CharacterTitleScreen());
                return;
            }
        }
    }
}
