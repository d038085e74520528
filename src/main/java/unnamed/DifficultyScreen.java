/*
 * Lets the player pick one of two hero slots on a rotating avatar ring, then confirm through popup
 * menus and choose a difficulty. The constructor only sets full-canvas bounds, the starting slot
 * and the state. setParent builds the sprites, labels, avatars and both ButtonMenus once the
 * screen has a parent. handleKey and selectNext move the selection, store it with
 * GameData.setCurrentSlot, and refresh the photo, labels, level grid and avatar angles. Confirming
 * either opens confirmMenu or goes straight to the story. onCommand then handles picks from both
 * menus, opening difficultyMenu or fading into the story or cover screen.
 */
package unnamed;

import game.FadeTransition;

public final class DifficultyScreen extends PanelWindow {

    /**
     * There are two entries, one per slot: the loops use POSITIONS.length as the slot count, and
     * forward selection wraps within it.
     */
    private static final int[][] POSITIONS
            = {{54, 129},
                {175, 129}};

    /**
     * Entry i of difficultyMenu is enabled only when i is at most GameData.getGrade().
     */
    private static final String[] DIFFICULTY_NAMES
            = {"普通难度", "地狱难度", "噩梦难度"};

    /**
     * onCommand matches the chosen label: entry 0 opens difficultyMenu, and entry 1 resets the
     * slot and starts the story.
     */
    private static final String[] CONFIRM_NAMES
            = {"继续游戏", "重新开始"};

    /**
     * The hero slot on show; every key change writes it back with GameData.setCurrentSlot.
     */
    private int selected;
    private ButtonMenu confirmMenu;
    private ButtonMenu difficultyMenu;
    private Container listPanel;
    private AttributeGridPanel levelInfo;
    private PlayerAvatar[] slots;
    private TextLabel nameLabel;
    private TextLabel levelLabel;
    private TextPager descText;
    private ImageWidget photo;
    private Container buttonPanel;
    private AnimatedSprite titleSprite;
    private AnimatedSprite glowSprite;
    private AnimatedSprite heroSprite;
    private ImageWidget glow;

    public DifficultyScreen() {
        int canvasWidth = Engine.getInstance().getWidth();
        int canvasHeight = Engine.getInstance().getHeight();

        setBounds(0, 0, canvasWidth, canvasHeight);
        // Starts on the slot GameData last stored, so setParent can turn the ring to match.
        this.selected = GameData.getCurrentSlot();
        setState((byte) 1);
    }

    protected final void setParent(Container parent) {
        super.setParent(parent);
        // The upper half (sprites and the guangzhu image at x 95) goes into listPanel. The lower
        // half goes into buttonPanel, which starts 6 pixels below the middle.
        addChild(this.listPanel = new Container(0, 0, getWidth(), getHeight() >> 1));
        this.titleSprite = new AnimatedSprite(ResourceCache.getSpriteSet("/xuanrenjiemian.sprite"));
        this.titleSprite.getSprite().loadImage();
        this.titleSprite.setPosition(getWidth() >> 1, getHeight() >> 1);
        this.listPanel.addChild(this.titleSprite);
        this.glowSprite = new AnimatedSprite(ResourceCache.getSpriteSet("/guanhuan2.sprite"));
        this.glowSprite.getSprite().loadImage();
        this.glowSprite.setPosition(getWidth() >> 1, (getHeight() >> 1) - 20);
        this.glowSprite.setSequence(1);
        this.listPanel.addChild(this.glowSprite);
        this.heroSprite = new AnimatedSprite(ResourceCache.getSpriteSet("/xuanrenjiemian2.sprite"));
        this.heroSprite.getSprite().loadImage();
        this.heroSprite.setPosition(getWidth() >> 1, (getHeight() >> 1) - 20);
        this.listPanel.addChild(this.glow = new ImageWidget(ResourceCache.loadImage("guangzhu.png")));
        this.glow.setPosition(95, 0);
        addChild(this.buttonPanel = new Container(0, (getHeight() >> 1) + 6, getWidth(), getHeight() >> 1));
        this.buttonPanel.addChild(new CornerFrame(0, 0, this.buttonPanel.getWidth(), this.buttonPanel.getHeight()));
        setTitles("确定", "返回");
        pinTitlesToCorners(true);
        // Each avatar gets 90 - index*90 as its angle argument, so slot 0 gets 90 and slot 1 gets
        // 0.
        this.slots = new PlayerAvatar[POSITIONS.length];

        for (int index = 0; index < POSITIONS.length; ++index) {
            this.slots[index] = new PlayerAvatar(this, index, 120, 129, 90 - index * 90);
            addChild(this.slots[index]);
        }

        addChild(this.heroSprite);
        this.levelInfo = new AttributeGridPanel(GameData.getParty(this.selected));
        this.levelInfo.setPosition(90, 49);
        this.buttonPanel.addChild(this.levelInfo);
        // The name, level line and description come from GameTables.heroClasses for the selected
        // slot; handleKey and selectNext rebuild the same text.
        this.buttonPanel.addChild(this.nameLabel = new TextLabel((GameTables.heroClasses[this.selected]).title, 90, 10, 0, 9660684, 16316664, true));
        this.buttonPanel.addChild(this.levelLabel = new TextLabel("LV " + GameData.getParty(this.selected).getLevel() + " " + (GameTables.heroClasses[this.selected]).subtitle, 90, 29, 0, 9660684, 16316664, true));
        this.buttonPanel.addChild(this.descText = new TextPager((GameTables.heroClasses[this.selected]).label, this.buttonPanel.getWidth() - 16, 40));
        this.descText.setPosition(8, 90);
        this.descText.setLineMode(true);
        this.descText.setUpdatable(true);
        this.descText.setLineMode(true);
        this.photo = new ImageWidget(ResourceCache.loadImage("photo" + this.selected + ".png"));
        this.photo.setPosition(8, 90);
        this.photo.setAnchor(36);
        this.buttonPanel.addChild(this.photo);
        // Both popups share one box near the screen centre. They are added to the root only when
        // needed, from handleKey or onCommand.
        this.confirmMenu = new ButtonMenu(this, CONFIRM_NAMES, Engine.getInstance().getWidth() / 2 - 48, Engine.getInstance().getHeight() / 2 - 48, 128, 86, true);
        this.difficultyMenu = new ButtonMenu(this, DIFFICULTY_NAMES, Engine.getInstance().getWidth() / 2 - 48, Engine.getInstance().getHeight() / 2 - 48, 128, 86, true);

        // Entries at or below the grade get one colour pair and the rest another, the same rule
        // onCommand checks before it accepts a difficulty.
        for (int index = 0; index < DIFFICULTY_NAMES.length; ++index) {
            if (index <= GameData.getGrade()) {
                this.difficultyMenu.getButton(index).setBackgroundColor(6579300);
                this.difficultyMenu.getButton(index).setColor(16777215);
            } else {
                this.difficultyMenu.getButton(index).setBackgroundColor(3289650);
                this.difficultyMenu.getButton(index).setColor(6579300);
            }
        }

        // Starting on slot 1 turns every avatar 90 further, the same step selectNext applies when
        // moving from slot 0 to slot 1.
        if (this.selected != 0) {
            for (int index = 0; index < POSITIONS.length; ++index) {
                PlayerAvatar.setTargetAngle(this.slots[index], PlayerAvatar.getTargetAngle(this.slots[index]) + 90);
            }

        }
    }

    /**
     * Acts only on type 1 events, and every path ends by passing the event to super.handleKey.
     */
    public final boolean handleKey(int type, int key) {
        switch (type) {
            case 1:
                switch (key) {
                    case 4:
                    case 8192:
                        // Keys 4 and 8192 step back, wrapping below 0 to slot 1. With two slots
                        // this gives the same angles as selectNext: arriving at 0 turns every
                        // avatar -90, and arriving at 1 turns it +90.
                        --this.selected;
                        if (this.selected < 0) {
                            this.selected = 1;
                        }

                        GameData.setCurrentSlot(this.selected);

                        int index;
                        // The difficulty colours are reapplied from the current grade on each slot
                        // change.
                        for (index = 0; index < DIFFICULTY_NAMES.length; ++index) {
                            if (index <= GameData.getGrade()) {
                                this.difficultyMenu.getButton(index).setBackgroundColor(6579300);
                                this.difficultyMenu.getButton(index).setColor(16777215);
                            } else {
                                this.difficultyMenu.getButton(index).setBackgroundColor(3289650);
                                this.difficultyMenu.getButton(index).setColor(6579300);
                            }
                        }

                        this.photo.setImage(ResourceCache.loadImage("photo" + this.selected + ".png"));
                        if (this.selected == 0) {
                            for (index = 0; index < POSITIONS.length; ++index) {
                                PlayerAvatar.setTargetAngle(this.slots[index], PlayerAvatar.getTargetAngle(this.slots[index]) - 90);
                            }
                        } else {
                            for (index = 0; index < POSITIONS.length; ++index) {
                                PlayerAvatar.setTargetAngle(this.slots[index], PlayerAvatar.getTargetAngle(this.slots[index]) + 90);
                            }
                        }

                        this.levelInfo.setPlayer(GameData.getParty(this.selected));
                        this.nameLabel.setText((GameTables.heroClasses[this.selected]).title);
                        this.levelLabel.setText("LV " + GameData.getParty(this.selected).getLevel() + " " + (GameTables.heroClasses[this.selected]).subtitle);
                        this.descText.setText((GameTables.heroClasses[this.selected]).label);
                        this.descText.setLineMode(true);
                        this.descText.setUpdatable(true);
                        this.descText.setLineMode(true);
                        break;
                    // Keys 8 and 32768 step forward through selectNext.
                    case 8:
                    case 32768:
                        selectNext();
                        break;
                    case 16:
                    case 32:
                    case 16384:
                        // A save that is both opened and past the tutorial asks to continue or restart.
                        // Otherwise the story starts with player index 0.
                        if (GameData.isStageOpened(this.selected) && GameData.isTutorialDone()) {
                            // The slot is stored before the popup opens, so getCurrentParty in
                            // onCommand refers to this hero.
                            GameData.setCurrentSlot(this.selected);
                            // confirmMenu is reused between openings, so it is revived and made
                            // visible and updatable before each add to the root.
                            this.confirmMenu.setAlive(true);
                            this.confirmMenu.setVisible(true);
                            this.confirmMenu.setUpdatable(true);
                            getRoot().addChild(this.confirmMenu);
                        } else {
                            GameData.setCurrentSlot(this.selected);
                            GameData.setPlayerIndex(0);
                            getRoot().addChild(new FadeTransition(new StoryScene()));
                        }
                        break;
                    // Key 64 fades back to a new StartScreen and begins closing this screen.
                    case 64:
                        getRoot().addChild(new FadeTransition(new StartScreen()));
                        startClosing();
                }
        }

        return super.handleKey(type, key);
    }

    /**
     * Called by the two ButtonMenus with the chosen label; confirmMenu commands are matched by
     * text against CONFIRM_NAMES.
     */
    public final void onCommand(SelectList list, String command) {
        if (list == this.confirmMenu) {
            if (command.equals(CONFIRM_NAMES[0])) {
                this.difficultyMenu.setAlive(true);
                this.difficultyMenu.setVisible(true);
                this.difficultyMenu.setUpdatable(true);
                getRoot().addChild(this.difficultyMenu);
            } else {
                if (command.equals(CONFIRM_NAMES[1])) {
                    // Wipes the selected slot with GameData.resetSlot, then starts the story with
                    // player index 0, as a fresh save does.
                    GameData.resetSlot(this.selected);
                    GameData.setPlayerIndex(0);
                    getRoot().addChild(new FadeTransition(new StoryScene()));
                }
            }
        } else if (list == this.difficultyMenu && this.difficultyMenu.getSelected() <= GameData.getGrade()) {
            // The difficulty index goes through setPlayerIndex, the same setter the story paths
            // set to 0. The party is refreshed before the cover screen loads.
            GameData.setPlayerIndex(this.difficultyMenu.getSelected());
            GameData.getCurrentParty().refresh();
            getRoot().addChild(new FadeTransition(new CoverScreen()));
        }

    }

    /**
     * Advances to the next slot, wrapping past the last one to 0. It then refreshes everything
     * that depends on the slot: menu colours, photo, avatar angles, level grid and texts.
     */
    private void selectNext() {
        this.selected++;
        if (this.selected >= POSITIONS.length) {
            this.selected = 0;
        }

        GameData.setCurrentSlot(this.selected);

        int index;
        for (index = 0; index < DIFFICULTY_NAMES.length; ++index) {
            if (index <= GameData.getGrade()) {
                this.difficultyMenu.getButton(index).setBackgroundColor(6579300);
                this.difficultyMenu.getButton(index).setColor(16777215);
            } else {
                this.difficultyMenu.getButton(index).setBackgroundColor(3289650);
                this.difficultyMenu.getButton(index).setColor(6579300);
            }
        }

        this.photo.setImage(ResourceCache.loadImage("photo" + this.selected + ".png"));
        // Arriving at slot 1 turns every avatar +90, and arriving at slot 0 turns it -90, so the
        // ring swings back and forth between two positions.
        if (this.selected == 1) {
            for (index = 0; index < POSITIONS.length; ++index) {
                PlayerAvatar.setTargetAngle(this.slots[index], PlayerAvatar.getTargetAngle(this.slots[index]) + 90);
            }
        } else {
            for (index = 0; index < POSITIONS.length; ++index) {
                PlayerAvatar.setTargetAngle(this.slots[index], PlayerAvatar.getTargetAngle(this.slots[index]) - 90);
            }
        }

        this.levelInfo.setPlayer(GameData.getParty(this.selected));
        this.nameLabel.setText((GameTables.heroClasses[this.selected]).title);
        this.levelLabel.setText("LV " + GameData.getParty(this.selected).getLevel() + " " + (GameTables.heroClasses[this.selected]).subtitle);
        this.descText.setText((GameTables.heroClasses[this.selected]).label);
        this.descText.setLineMode(true);
        this.descText.setUpdatable(true);
        this.descText.setLineMode(true);
    }

    /**
     * Package-level accessors for the slot table and the three decorative widgets.
     */
    static int[][] getPositions() {
        return POSITIONS;
    }

    static AnimatedSprite getGlowSprite(DifficultyScreen screen) {
        return screen.glowSprite;
    }

    static AnimatedSprite getHeroSprite(DifficultyScreen screen) {
        return screen.heroSprite;
    }

    static ImageWidget getGlow(DifficultyScreen screen) {
        return screen.glow;
    }
}
