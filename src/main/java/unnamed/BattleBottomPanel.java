/*
 * Shows a bottom battle panel for one target monster: a background image and an HpBarWidget, which
 * reads the target and face image back through this class's accessors. setTarget starts a
 * 120-frame countdown, and paintBackground lowers it by one per call. isVisible hides the panel
 * once the countdown reaches zero or the target is null or dead. The fresh flag set by setTarget
 * moves getY down one pixel until the next paint clears it.
 */
package unnamed;

import game.Drawable;

import javax.microedition.lcdui.Image;

public final class BattleBottomPanel extends Container implements Drawable {

    private static final int[] COLORS
            = {16448250, 1421302, 14859882, 14859882};

    private Monster target;
    private boolean fresh;
    private ImageWidget background;
    private int countdown;
    private Image hpIcon;
    private HpBarWidget hpBar;

    public BattleBottomPanel(World battle, Monster monster) {
        this.target = null;
        this.background = new ImageWidget(ResourceCache.loadImage("battle_bottom_background.png"));
        this.hpBar = new HpBarWidget(this, 5, 5);
        addChild(this.background);
        addChild(this.hpBar);
    }

    public final boolean isVisible() {
        return super.isVisible()
                && this.target != null
                && this.target.isAlive()
                && countdown > 0;
    }

    public final void setTarget(Monster newTarget) {
        // A null newTarget makes this false, so clearing the target leaves hpIcon and the bar as
        // they were.
        boolean targetChanged = this.target != newTarget && newTarget != null;

        this.target = newTarget;
        // Every call restarts the countdown at 120, even with the same target.
        this.countdown = 120;
        this.fresh = true;
        if (targetChanged) {
            if (this.target != null) {
                this.hpIcon = this.target.getFace();
                hpBar.refresh();
            } else {
                this.hpIcon = null;
            }
        }
    }

    public final Monster getTarget() {
        return this.target;
    }

    public final void paintBackground(Graphics2 gfx) {
        countdown = Math.max(0, countdown - 1);
    }

    public final void paint(Graphics2 gfx) {
        super.paint(gfx);
        this.fresh = false;
    }

    public final int getY() {
        return super.getY() + (this.fresh ? 1 : 0);
    }

    static int[] getColors() {
        return COLORS;
    }

    static Image getHpIcon(BattleBottomPanel panel) {
        return panel.hpIcon;
    }
}
