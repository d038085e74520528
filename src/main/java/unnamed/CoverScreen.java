/*
 * Cover state: on entry it plays the cover music and adds a TabScreen. When the wipe ends it picks
 * a tab from the player's points. On leaving it saves the heroes.
 */
package unnamed;

import game.PauseState;

public final class CoverScreen extends PauseState {
	
	private TabScreen tabScreen;
	
	public final void onEnter() {
		// tabScreen is only set here, so onWipeEnd depends on onEnter having run first.
		SoundManager.play("/music_cover.mid");
		addChild(tabScreen = new TabScreen());
	}
	
	public final void onLeave() {
		super.onLeave();
		GameData.saveHeroes();
	}
	
	/**
	* 同步选项卡位置
	*/
	public final void onWipeEnd() {
		// Points 0 to 4 select the tab with the same index and 8 selects tab 5. Any other value
		// leaves the tab unchanged.
		if (GameData.getPoints() == 0)
		    tabScreen.selectTab(0);
		else if (GameData.getPoints() == 1)
		    tabScreen.selectTab(1);
		else if (GameData.getPoints() == 2)
		    tabScreen.selectTab(2);
		else if (GameData.getPoints() == 3)
		    tabScreen.selectTab(3);
		else if (GameData.getPoints() == 4)
		    tabScreen.selectTab(4);
		else if (GameData.getPoints() == 8)
		    tabScreen.selectTab(5);
	}
	
}
