package unnamed;

import game.PauseState;

public final class SceneLoader extends PauseState {
	public SceneLoader(int sceneId, int bonus) {
		this.sceneId = sceneId;
		this.bonus = bonus;
	}

	private int sceneId;
	private int bonus;
	
	private World scene;

	public Widget addChild(Widget child) {
		return super.addChild(child);
	}

	/**
	 * Heroes are saved when the engine replaces this scene with the next one.
	 */
	public void onLeave() {
		super.onLeave();
		GameData.saveHeroes();
	}

		public void onEnter() {
			// Id -1 needs newTutorial to return a TutorialScene, or the cast fails. Other ids need a
			// StageScene and keep the default track unless listed below.
			if(sceneId == -1) {
				SoundManager.play("/music_py.mid");
				scene = World.newTutorial();
				addChild((TutorialScene) scene);
			}else {
				SoundManager.play("/music_sl.mid");
				switch (sceneId) {
				case 1:			
				case 9:
						SoundManager.play("/music_py.mid");
					break;		
				case 2:				
				case 3:				
				case 7:				
				case 10:				
					System.out.println("into");
					SoundManager.play("/music_dx.mid");
					break;
				case 4:				
				case 5:				
					SoundManager.play("/music_sm.mid");
					break;
				case 6:				
					SoundManager.play("/music_xd.mid");
					break;
				case 8:				
					SoundManager.play("/music_sl.mid");
					break;
				case 11:					
					SoundManager.play("/music_sd.mid");
					break;
				}
				scene = World.newStage(sceneId, bonus);
				addChild((StageScene) scene);
			}
			
			System.gc();
	}

	public void onWipeEnd() {
		// Only the tutorial gets onEnter, its setup, and only when points are at or above zero.
		if(sceneId == -1 && GameData.getPoints() >= 0) {
			scene.onEnter();
		}

	}
}
