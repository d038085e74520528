/*
 * Main menu that slides in from above, shows one icon per entry of the party class's icon list and
 * opens the chosen sub-screen. update runs three states. State 0 moves down 60 pixels per frame
 * for four frames and then snaps into place. State 1 runs normal updates. State 2 moves back up
 * and then adds the screen chosen through onCommand. In handleKey, left and right move a selector
 * over the icons with wraparound, and confirm opens a sub-screen at once. When the return target
 * is a TutorialScene, removing the menu may notify it.
 */
package unnamed;

import game.Assets;

/**
 * Represents the main game menu. It slides in from above the screen and lets the player
 * pick one of the other menus through a row of icons.
 *
 */
public final class MainMenuScreen extends PanelWindow {

	/**
	 * These indices are the selectedIndex values used by the confirm switch in handleKey. The
	 * slide-out switch in update expects them shifted by one, as onCommand sets them.
	 */
	private static final String[] MENU_NAMES = {
		"人物状态",
		"道具装备",
		"天赋技能",
		"游戏统计",
		"系统菜单"
		};
	/**
	 * Index into MENU_NAMES and icons while the menu is shown; after onCommand it holds the chosen
	 * list index plus one.
	 */
	private int               selectedIndex;
	
	private boolean           canReturnToTown;

	/**
	 * Counts slide steps: it rises to 4 while sliding in and falls back to 0 while sliding out.
	 */
	private int              fadeStep;

	private TitledBox mainPanel;
	private FilledCornerFrame framePanel;
	private Container menuArea;
	private ImageWidget[] icons;
	private TextLabel titleLabel;
	private CornerSprites selector;

	private Widget returnTarget;
	/**
	 * Stays -1 with the first constructor; clearParent reads it to decide whether to notify a
	 * tutorial target.
	 */
	private int lastAction = -1;

	/**
	 * Constructs a new main menu placed above the visible screen.
	 *
	 * @param canReturnToTown passed on to the system menu screen
	 */
	public MainMenuScreen( boolean canReturnToTown ) {
		// Starts one panel height, 240 pixels, above the top, so the menu is hidden until update
		// slides it in.
		setBounds(0, -240, Engine.getInstance().getWidth(), 240);
		this.canReturnToTown = canReturnToTown;
	}

	public MainMenuScreen(Widget returnTarget, int index){
		this(false);
		this.selectedIndex = index;
		this.returnTarget = returnTarget;
		this.lastAction = index;
	}

	public void setParent(Container parent) {
		super.setParent(parent);
		mainPanel = new TitledBox(15,101, 206, 80);
		mainPanel.corners[4] = true;
		mainPanel.corners[5] = true;
		mainPanel.corners[2] = true;
		mainPanel.corners[3] = true;
		addChild(mainPanel);
		
		framePanel = new FilledCornerFrame(30, 116, 174, 54);
		framePanel.cornerFlags[0] = true;
		framePanel.cornerFlags[1] = true;
		addChild(framePanel);
		
		addChild(menuArea = new Container(30, 116, 174, 54));
		
		byte[] icon = Party.iconIndex[GameData.getCurrentParty().getClassId()];
		// The icons are spaced by width / (count + 1). With 5 icons and width 174 the step is 29,
		// so the icon centres fall at 29, 58, 87, 116 and 145. selectItem indexes both icons and
		// MENU_NAMES, so the class icon list needs at least five entries.
		int offset = menuArea.getWidth() / (icon.length + 1);
		
		icons = new ImageWidget[icon.length];
		for (int i = 0;i<icons.length;i++){
			menuArea.addChild(icons[i] = new ImageWidget(Assets.getInstance().iconSheet, icon[i] * 20, 0, 20, 20));
			icons[i].setPosition( ((i + 1) * offset ) - 10, 28  );
		}
		
		// The selector and the label must exist before selectItem runs, because it moves the
		// selector, sets the label text and adds a pulse to the selector's parent.
		menuArea.addChild(selector = new CornerSprites(icons[selectedIndex].getX() - 2, icons[selectedIndex].getY() - 2, 24, 24));
		menuArea.addChild(titleLabel = new TextLabel(MENU_NAMES[selectedIndex])); 
		titleLabel.setPosition(menuArea.getWidth() >> 1, 15);
		titleLabel.setBackgroundColor(0x93690C);
		titleLabel.setColor(0xf8f8f8);
		titleLabel.enableShadow(true);
		titleLabel.setAlign(3);
		selectItem(selectedIndex);
	}

	/**
	 * onExit is called only when lastAction is 0 or 2 and the return target is a TutorialScene.
	 */
	public void clearParent( Container parent ) {
		super.clearParent(parent);
		if( returnTarget instanceof TutorialScene ){
			switch( lastAction ) {
				case 0:
					((TutorialScene)returnTarget).onExit();
					break;
				case 2:
					((TutorialScene)returnTarget).onExit();
					return;
				default:
					break;
			}
		}
	}

	public void update(){
		switch( getState() ){
			// sliding in
			case 0:
				if( fadeStep < 4 ) {
					fadeStep++;
					move( 0, 60 );
				} else {
					// Four 60-pixel steps bring y from -240 to 0. The menu then snaps to y = 32,
					// enters state 1 and shows its titles.
					setPosition(0, 32);
					setState((byte) 1);
					setTitles("确定", "返回");
					pinTitlesToCorners(true);
				}
				break;
			// shown
			case 1:
				super.update();
				if( !areTitlesVisible() )
				    setTitlesVisible(true);
				break;
			// sliding out, then opening the chosen menu
			case 2:
				// The slide-out mirrors the slide-in, with one extra step up. It then adds the
				// sub-screen for selectedIndex 1 to 5 and marks this menu dead.
				if( fadeStep > 0 ) {
					fadeStep--;
					move(0, -60);
				} else {
					move(0, -60);
					switch(selectedIndex){
						case 1:
							getRoot().addChild(new CharacterStatusScreen());
							break;
						case 2:
							getRoot().addChild(new ItemBagScreen());
							break;
						case 3:
							getRoot().addChild(new SkillScreen());
							break;
						case 4:
							getRoot().addChild(new RecordMenuScreen());
							break;
						case 5:
							// While a return target is set, the system menu is refused and a
							// message box is shown instead.
							if( returnTarget == null ) {
								setTitlesVisible(false);
								getRoot().addChild(new SystemMenuScreen(canReturnToTown));
							}
							else
								getRoot().addChild(new MessageBox("现在无法进入系统菜单"));
							break;
						default:
							break;
					}
					setAlive(false);
				}
				break;
			default:
				break;
		}		
	}

	public void onCommand(SelectList sender, String command) {
		startClosing();
		// The + 1 matches the switch on selectedIndex during the slide-out in update; it names no
		// icon, so the selector stays where it is.
		this.selectedIndex = sender.getSelected() + 1;
	}

	/**
	 * Returns false in every case, and keys act only in state 1. Confirm here opens a sub-screen
	 * directly for selectedIndex 0 to 4, without sliding out.
	 */
	public boolean handleKey(int type, int keyCode){
		// only while the menu is fully shown
		if( getState() == 1 ) {
			switch( type ) {
				case 1:
					switch( keyCode ){
						// left
						case 4:
						case 8192:
							// Left and right wrap around: left from 0 goes to 4, and right from 4
							// goes to 0.
							if( selectedIndex > 0 )
								selectItem(selectedIndex - 1);
							else
								selectItem(MENU_NAMES.length - 1);
							break;
						// right
						case 8:
						case 32768:
							if( selectedIndex < MENU_NAMES.length - 1 )
								selectItem(selectedIndex + 1);
							else
								selectItem(0);
							break;
						// back
						case 64:
							// The selection is reset to 0, which matches no case in the slide-out
							// switch in update, so no sub-screen is added then.
							startClosing();
							selectItem(0);
							break;
						// confirm
						case 16:
						case 32:
						case 16384:
							switch(selectedIndex){
								case 0:
									getRoot().addChild(new CharacterStatusScreen());
									break;
								case 1:
									getRoot().addChild(new ItemBagScreen());
									break;
								case 2:
									getRoot().addChild(new SkillScreen());
									break;
								case 3:
									getRoot().addChild(new RecordMenuScreen());
									break;
								case 4:
									if( returnTarget == null )
										getRoot().addChild(new SystemMenuScreen(canReturnToTown));
									else
										getRoot().addChild(new MessageBox("现在无法进入系统菜单"));
									break;
								default:
									break;
							}
							break;
						default:
							break;
					}
					break;
				default:
					break;
			}
		}
		return false;
	}

	/**
	 * Every call also adds a new PulseFrame around the selector to the selector's parent.
	 */
	private void selectItem(int index) {
		this.selectedIndex = index;
		selector.setPosition(icons[selectedIndex].getX() - 2, icons[selectedIndex].getY() - 2);
		titleLabel.setText(MENU_NAMES[selectedIndex]);
		selector.getParent().addChild(new PulseFrame(selector));
	}

}
