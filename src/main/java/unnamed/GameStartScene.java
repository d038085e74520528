/*
 * On entering, starts the world music track and adds the difficulty screen as a child state.
 */
package unnamed;

import game.PauseState;

public final class GameStartScene extends PauseState {

	public final void onEnter() {
		SoundManager.play("/music_world.mid");
        addChild(new DifficultyScreen());
    }
}
