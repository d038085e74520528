/*
 * Scene change with a loading screen. A mosaic covers the screen with growing black squares in one
 * of four random directions, then a black loading screen is shown, then the engine switches to the
 * next scene and a plain MosaicTransition uncovers it. finish, called by the base update once
 * every cell is full, moves to phase 1 instead of removing the widget.
 */
package game;

import unnamed.Engine;
import unnamed.Graphics2;
import unnamed.MathUtil;
import unnamed.ShakeContainer;

public final class FadeTransition extends MosaicTransition {
    private ShakeContainer nextScene;
    private byte phase = 0;

    public FadeTransition(ShakeContainer next) {
        this(next, MathUtil.randomBelow(4));
    }

    private FadeTransition(ShakeContainer next, int xMode) {
        super(xMode);
        this.nextScene = next;
        setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
    }

    public final void update() {
        switch (this.phase) {
            case 0:
                super.update();
                return;
            case 1:
                // Phase 1 waits one update so the loading screen is painted before the scene
                // switch runs.
                this.phase = 2;
                return;
            case 2:
                if (this.nextScene != getRoot()) {
                    getRoot();
                    Engine.getInstance().setScene(this.nextScene);
                    this.nextScene.addChild(new MosaicTransition(0));
                    return;
                }
                setAlive(false);
                this.nextScene.addChild(new MosaicTransition(0));
                return;
            default:
                return;
        }
    }

    public final void finish() {
        this.phase = 1;
    }

    public final void paintCell(Graphics2 g, int x, int y, int index) {
        // Reverses the base drawing: a square of side 2 * index grows from nothing at 0 to a full
        // 16-pixel cell at 8.
        g.fillRect(x - index, y - index, index << 1, index << 1);
    }

    public final void paint(Graphics2 g) {
        switch (this.phase) {
            case 0:
                super.paint(g);
                return;
            case 1:
            case 2:
                g.setColor(0);
                g.fillRect(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
                g.setColor(16777215);
                g.drawString("载入中....请稍等", Engine.getInstance().getWidth() - 2, Engine.getInstance().getHeight(), 40);
                return;
            default:
                return;
        }
    }
}
