/*
 * Moves one image left by speed pixels on each update. Once its x reaches -80 it is placed again
 * at a random point to the right and given a new random speed.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ScrollingBackground extends Widget
{
    private int speed;
    private Image image;
    
    public ScrollingBackground() {
        // The first placement uses smaller ranges (x 240 to 320, y 0 to 256) than the later
        // respawns (x 240 to 480, y 0 to 320).
        this.setPosition(MathUtil.randomRange(240, 320), MathUtil.randomRange(0, 256));
        this.speed = MathUtil.randomRange(1, 3);
        this.image = ResourceCache.loadImage("MAP-chengzhen11.png");
    }
    
    public final void paint(final Graphics2 graphics2) {
        graphics2.drawImage(this.image, this.getX(), this.getY(), 20);
    }
    
    public final void update() {
        if (this.getX() <= -80) {
            this.setPosition(MathUtil.randomRange(240, 480), MathUtil.randomRange(0, 320));
            this.speed = MathUtil.randomRange(1, 3);
            return;
        }
        this.move(-this.speed, 0);
    }
}
