/*
 * Full-screen container holding a MapScreen. It is created on attach and removed on detach, and
 * selectTab forwards a tab index to the map's goToScene.
 */
package unnamed;

import game.Drawable;

public final class TabScreen extends Container implements Drawable {
	
	private MapScreen tabPanel; //选项卡
	
	public TabScreen() {
		super(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight()); //选项卡界面位置
	}
	
	protected final void setParent(Container parent) {
		super.setParent(parent);
		addChild(tabPanel = new MapScreen(this, getWidth(), getHeight()));
	}
	
	protected final void clearParent(Container parent) {
		super.clearParent(parent);
		// Dropping all children means the next attach builds a new MapScreen.
		removeAllChildren();
	}
	
	public final void selectTab(int index) {
		tabPanel.goToScene(index);
	}
	
}
