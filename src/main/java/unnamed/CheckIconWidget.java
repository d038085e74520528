/*
 * Draws an 11×11 icon from the shared sprite sheet when visible, taking source x 0 when updatable
 * and 11 otherwise.
 */
package unnamed;

import game.Assets;
import game.Drawable;

public class CheckIconWidget extends Widget implements Drawable {
    public CheckIconWidget(final int x, final int y) {
        this.setPosition(x, y);
    }
    
    @Override
    public void paint(final Graphics2 g) {
        if (this.isVisible()) {
            g.drawRegion(Assets.getInstance().sheet, (this.isUpdatable() ? 0 : 1) * 11, 0, 11, 11, 0, this.getX(), this.getY(), 20);
        }
    }
}
