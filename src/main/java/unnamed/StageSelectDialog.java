/*
 * Level picker that slides in from the left and steps the selection by 1 or 10 between 0 and
 * GameData.getTotalDamage(). On confirm it fades to SceneLoader(14, level). onBeforeUpdate drives
 * the slide: state 0 moves in, state 1 accepts keys, and state 2 moves out past the right edge and
 * then marks the dialog not alive. The label shows the level one-based.
 */
package unnamed;

import game.Assets;
import game.FadeTransition;

public final class StageSelectDialog extends PanelWindow {
    private int selectedLevel;
    private Container panel;
    private Container dialogPanel;
    private TextLabel titleLabel;
    private TextLabel levelLabel;
    private ImageWidget leftArrow;
    private ImageWidget rightArrow;

    public StageSelectDialog() {
        // Starts one full width left of the screen so that state 0 can slide it in.
        this.setBounds(- Engine.getInstance().getWidth(), 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
    }

    @Override
    protected final void setParent(final Container gameContainer) {
        super.setParent(gameContainer);
        // Total height is 144 + 16 plus 20 px per row of tileGroups for the current selection,
        // with index 14 fixed at 20. For example, 3 rows give 220, so on a 320 px screen the top y
        // is 50.
        int n = 144 + ((this.selectedLevel == 14) ? 20 : (MapNode.tileGroups[this.selectedLevel].length * 20));
        n += 16;
        final int dialogX = this.getWidth() - 144 >> 1;
        final int v = this.getHeight() - n >> 1;
        this.addChild(this.panel = new Container(dialogX, v, 144, 80));
        // The lower panel starts at the upper panel's bottom and is 20 px per row plus 16 tall.
        this.addChild(this.dialogPanel = new Container(dialogX, this.panel.getBottom(), 144, MapNode.tileGroups[this.selectedLevel].length * 20 + 16));
        this.panel.addChild(new CornerFrame(0, 0, this.panel.getWidth(), this.panel.getHeight()));
        this.dialogPanel.addChild(new CornerFrame(0, 0, this.dialogPanel.getWidth(), this.dialogPanel.getHeight()));
        this.dialogPanel.addChild(this.titleLabel = new TextLabel("\u9009\u62e9\u5c42\u6570:"));
        this.titleLabel.setPosition(8, this.dialogPanel.getHeight() >> 1);
        this.titleLabel.setAlign(6);
        this.dialogPanel.addChild(this.levelLabel = new TextLabel(String.valueOf(GameData.getTotalDamage() + 1)));
        this.levelLabel.setPosition(this.dialogPanel.getWidth() - 40, this.dialogPanel.getHeight() >> 1);
        this.levelLabel.setAlign(3);
        (this.leftArrow = new ImageWidget(Assets.getInstance().arrowImage)).setAnchor(3);
        this.leftArrow.setPosition(this.levelLabel.getX() - 20, this.dialogPanel.getHeight() >> 1);
        this.dialogPanel.addChild(this.leftArrow);
        (this.rightArrow = new ImageWidget(Assets.getInstance().arrowImage)).setFlipMode(2);
        this.rightArrow.setAnchor(3);
        this.rightArrow.setPosition(this.levelLabel.getX() + 20, this.dialogPanel.getHeight() >> 1);
        this.dialogPanel.addChild(this.rightArrow);
        // Must run after both arrows exist, since setLevel changes their visibility.
        this.setLevel(0);
        this.panel.addChild(new ImageWidget(ResourceCache.loadImage("world_mini_stage.png"), 0, 320, 128, 64, 8, 8));
    }

    @Override
    public final void onBeforeUpdate() {
        switch (this.getState()) {
            case 0: {
                if (this.getX() < 0) {
                    // Moves a quarter width per update. From -240 on a 240 px screen it reaches 0
                    // after four steps, and the next update switches to state 1.
                    this.setPosition(this.getX() + (this.getWidth() >> 2), this.getY());
                    break;
                }
                this.setState((byte)1);
                break;
            }
            case 2: {
                if (this.getX() < this.getWidth()) {
                    this.setPosition(this.getX() + (this.getWidth() >> 2), this.getY());
                    break;
                }
                this.setAlive(false);
                break;
            }
        }
    }

    private void setLevel(int level) {
        // Clamps to the upper bound first and to 0 second, so the result is never negative. For
        // example, at 5 with a bound of 12, +10 becomes 12, the label shows 13 and the right arrow
        // is hidden.
        if (level > GameData.getTotalDamage()) {
            level = GameData.getTotalDamage();
        }
        if (level < 0) {
            level = 0;
        }
        this.levelLabel.setText(String.valueOf((this.selectedLevel = level) + 1));
        if (this.selectedLevel > 0) {
            this.leftArrow.setVisible(true);
        }
        else {
            this.leftArrow.setVisible(false);
        }
        if (this.selectedLevel < GameData.getTotalDamage()) {
            this.rightArrow.setVisible(true);
        }
        else {
            this.rightArrow.setVisible(false);
        }
    }

    @Override
    public final boolean handleKey(final int n, final int n2) {
        // Keys are handled only in state 1, not while the dialog is sliding.
        if (this.getState() == 1) {
            switch (n) {
                case 1: {
                    switch (n2) {
                        case 1:
                        case 2048:
                            this.setLevel(this.selectedLevel - 10);
                            break;
                        case 131072:
                        case 2:
                            this.setLevel(this.selectedLevel + 10);
                            break;
                        case 16:
                        case 32:
                        case 16384:
                            this.getRoot().addChild(new FadeTransition(new SceneLoader(14, this.selectedLevel)));
                            break;
                        case 4:
                        case 8192:
                            this.setLevel(this.selectedLevel - 1);
                            break;
                        case 32768:
                        case 8:
                            this.setLevel(this.selectedLevel + 1);
                            break;
                        case 64:
                            this.startClosing();
                            break;
                    }
                    break;
                }
            }
        }
        return false;
    }
}
