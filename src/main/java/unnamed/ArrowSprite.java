/*
 * Marker sprite that follows one player unit, placed 64 pixels above it on each update, and drawn
 * only while visible and its delay counter is at zero.
 */
package unnamed;

public final class ArrowSprite extends AnimatedSprite{
    public ArrowSprite(PlayerUnit followee) {
        super(ResourceCache.getSpriteSet("/jiantou.sprite"));
        System.out.println("getModel == " + getSprite());
        this.getSprite().loadImage();
        target = followee;
    }

    private PlayerUnit target;
    private int delay;
    
    
	public void update() {
		super.update();
		setPosition(target.getX(),	target.getY() - 64);
		delay = Math.max(0, delay - 1);
	}
	public void paint(Graphics2 g) {
		if(isVisible() && delay <= 0)super.paint(g);
	}
}
