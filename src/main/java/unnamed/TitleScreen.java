/*
 * Runs the title screen in two phases: first a blinking any-key prompt over the cover title, then
 * an eight-item menu with a cursor. Whether anyKeyPrompt still has a parent tells the phases
 * apart. The first type-1 key calls setAlive(false) on the prompt and title and adds the menu and
 * cursor. Up and down keys move selectedIndex and the cursor in 27-pixel steps with wrap-around,
 * and a confirm key opens the scene, dialog or network call for the selected item.
 */
package unnamed;

import game.Drawable;
import game.FadeTransition;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class TitleScreen extends Container implements Drawable {
    
    /**
     * One cell list per menu row, shared with MenuList; the array length is the item count used
     * for wrap-around.
     */
    private static final byte[][] WORD_FRAMES = {
        new byte[]{0, 1, 2, 3},
        new byte[]{2, 3, 12, 12},
        new byte[]{13, 14, 15, 16},
        new byte[]{2, 3, 4, 5},
        new byte[]{2, 3, 6, 7},
        new byte[]{2, 3, 8, 9},
        new byte[]{17, 18, 19, 20},
        new byte[]{2, 3, 10, 11},
    };
    
    private ImageWidget anyKeyPrompt;
    
    private Image menuBack;
    
    private int selectedIndex;
    
    private MenuList menuList;
    
    private CursorWidget cursor;
    
    private Image coverBack;
    
    private ImageWidget coverTitle;
    
    /**
     * Counts update ticks in the prompt phase; the prompt flips visibility on every fifth tick,
     * after the counter reaches 4 and resets to 0.
     */
    private int blinkCounter;

    @Override
    protected final void setParent(Container parent) {
        // getRoot is used below, so the widgets are built only after super.setParent has linked
        // the screen.
        super.setParent(parent);
        coverBack = ResourceCache.loadImage("coverBack.png");
        addChild(anyKeyPrompt = new ImageWidget(ResourceCache.loadImage("anykey.png")));
        anyKeyPrompt.setPosition(32, 256);
        addChild(coverTitle = new ImageWidget(ResourceCache.loadImage("coverTitle.png")));
        coverTitle.setPosition(8, 25);
        menuBack = ResourceCache.loadImage("menuBack.png");
        menuList = new MenuList();
        // Row 0 is highlighted before the menu is shown, and the cursor starts at y 55, level with
        // row 0 at y 51.
        selectItem(0);
        cursor = new CursorWidget(0);
        cursor.setPosition(109, 55);
        // When NetService reports offline, a NetworkPromptScreen with argument 0 is stacked on the
        // root at once.
        if (!NetService.isOnline()) {
            getRoot().addChild(new NetworkPromptScreen(0));
        }
    }

    private void selectItem(int index) {
        this.selectedIndex = index;
        menuList.highlight(this.selectedIndex);
    }

    public final boolean handleKey(int type, int key) {
        ConfirmListener listener;
        MIDlet midlet;
        switch (type) {
            case 1:
                // In the prompt phase any type-1 key only switches to the menu; it does not also
                // move or select.
                if (anyKeyPrompt.getParent() != null) {
                    anyKeyPrompt.setAlive(false);
                    coverTitle.setAlive(false);
                    addChild(menuList);
                    addChild(cursor);
                    return super.handleKey(type, key);
                }

                switch (key) {
                    case 1:
                    case 2048:
                        if (selectedIndex > 0) {
                            selectItem(selectedIndex - 1);
                            cursor.move(0, -27);
                            return super.handleKey(type, key);
                        }
                        // Moving up from row 0 wraps to the last row, with the cursor at 244 = 55
                        // + 7*27.
                        selectItem(WORD_FRAMES.length - 1);
                        cursor.setPosition(109, 244);
                        break;
                    case 2:
                    case 131072:
                        if (selectedIndex < WORD_FRAMES.length - 1) {
                            selectItem(selectedIndex + 1);
                            cursor.move(0, 27);
                            return super.handleKey(type, key);
                        }
                        // Moving down from the last row wraps to row 0 and resets the cursor to
                        // its starting y of 55.
                        selectItem(0);
                        cursor.setPosition(109, 55);
                        break;
                    case 16:
                    case 32:
                    case 16384:
                        // Items 1 and 2 need a connection. When offline they show
                        // NetworkPromptScreen with 2 or 1; when online they pass the MIDlet to
                        // NetService.connect, and item 1 also passes a ConfirmListener.
                        switch (selectedIndex) {
                            case 0:
                                getRoot().addChild(new FadeTransition(new GameStartScene()));
                                break;
                            case 1:
                                if (!NetService.isOnline()) {
                                    getRoot().addChild(new NetworkPromptScreen(2));
                                } else {
                                    listener = new ConfirmListener(this);
                                    midlet = Engine.getInstance().getHost().getMidlet();
                                    NetService.connect(midlet, listener);
                                }
                                break;
                            case 2:
                                if (!NetService.isOnline()) {
                                    getRoot().addChild(new NetworkPromptScreen(1));
                                } else {
                                    midlet = Engine.getInstance().getHost().getMidlet();
                                    NetService.connect(midlet);
                                }
                                break;
                            case 3:
                                // Items 3, 4, 5 and 7 hide the menu under their screen;
                                // onBeforeUpdate makes it visible again whenever it runs in the
                                // menu phase.
                                menuList.setVisible(false);
                                getRoot().addChild(new VolumeScreen());
                                break;
                            case 4:
                                menuList.setVisible(false);
                                getRoot().addChild(new HelpScreen());
                                break;
                            case 5:
                                menuList.setVisible(false);
                                getRoot().addChild(new AboutDialog());
                                break;
                            case 6:
                                String url;
                                // The address comes from the GameCenterUrl app property, with a
                                // built-in default when the property is absent.
                                if ((url = Engine.getInstance().getHost().getMidlet().getAppProperty("GameCenterUrl")) == null) {
                                    url = "http://games.example/gamecms/go/jpgd?cpId=CP_ID&contentId=CONTENT_ID";
                                }

                                Engine.getInstance().openUrl(url);
                                break;
                            case 7:
                                menuList.setVisible(false);
                                getRoot().addChild(new ExitConfirmDialog());
                                break;
                        }
                    // Every path reaches super.handleKey: after a confirm case control falls into
                    // this default, and a break in the wrap branches leaves the inner switch and
                    // falls into the outer default.
                    default:
                        return super.handleKey(type, key);
                }
            default:
                return super.handleKey(type, key);
        }

    }

    /**
     * Fills the screen with coverBack on every frame, and adds menuBack at 100,28 once the prompt
     * has no parent.
     */
    public final void paintBackground(Graphics2 gfx) {
        gfx.drawImage(coverBack, 0, 0, 0);
        if (anyKeyPrompt.getParent() == null) {
            gfx.drawImage(menuBack, 100, 28, 0);
        }
    }

    /**
     * In the prompt phase this drives the blink. In the menu phase it undoes the setVisible(false)
     * applied before a sub-screen opens.
     */
    protected final void onBeforeUpdate() {
        if (anyKeyPrompt.getParent() != null) {
            if (blinkCounter < 4) {
                ++blinkCounter;
            } else {
                blinkCounter = 0;
                anyKeyPrompt.setVisible(!anyKeyPrompt.isVisible());
            }
        } else {
            if (!menuList.isVisible()) {
                menuList.setVisible(true);
            }
        }
    }

    /**
     * MenuList builds and re-highlights its rows from these arrays.
     */
    static byte[][] getWordFrames() {
        return WORD_FRAMES;
    }
    
}
