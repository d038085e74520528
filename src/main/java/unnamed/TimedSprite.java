/*
 * An animated sprite tied to a World that can hold off animating for a set number of updates and
 * can stay hidden for a separate count. update spends waitFrames first, then animates and calls
 * the onStart and onEnd hooks on every later update. stunFrames counts down on every update,
 * waiting or not, and hides the sprite while it is positive.
 */
package unnamed;

import game.Drawable;

public class TimedSprite extends AnimatedSprite implements Drawable {
	private World owner;
	private int frames;
	private int radius;
	private int waitFrames;

	private int stunFrames;

	public TimedSprite(World owner,String spriteName) {
		super(ResourceCache.getSpriteSet(spriteName));
		
		this.owner=owner;
	}

	public final World getBattle(){
		return this.owner;
	}
	public final int getFrames() {
		return this.frames;
	}
	public final void setFrames(int frames) {
		this.frames=frames;
	}
	public final int getRadius(){
		return this.radius;
	}
	public final void setRadius(int radius){
		this.radius=radius;
	}
	
	public final void setWaitFrames(int waitFrames){
		this.waitFrames=waitFrames;
	}

	//updates left before the sprite animates and acts again
	public final int getRemaining(){
		return this.waitFrames;
	}
	
	//frames during which the sprite stays hidden
	public final void setStunFrames(int stunFrames){
		this.stunFrames=stunFrames;
	}
	
	public void update() {
		// With setWaitFrames(3), the first three updates only count down and the fourth animates.
		if(this.waitFrames<=0)
		{
			super.update();
			onStart();
			onEnd();
		}
		else
		{
			this.waitFrames--;
		}
		
		if(this.stunFrames>0)
		{
			this.stunFrames--;
		}
	}	

	public void onStart() {
		
	}
	
	public void onEnd(){
	
	}

	public boolean isVisible() {
		if(super.isVisible()&&this.stunFrames<=0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public void paint(Graphics2 g) {
		if(this.isVisible())
		{
			// Drawn radius pixels above its position.
			paintAt(g,this.getX(),this.getY()-this.radius,this.getAnchor());
		}
	}
	public boolean isActive() {
		
		return  true;
	}
	
	public final void setAnchor(int anchor)
	{
		super.setAnchor(anchor);
	}
	
	protected void restart() {
		setFrame(0);
	}
}
