/*
 * Shows the opening story as three pages, each with an image and a text pager that types itself
 * out. A confirm key either advances the pager or, once a page is done, moves to the next page.
 * Past page 2, or on the skip key, it fades once to a SceneLoader. onEnter starts the music and
 * page 0, onBeforeUpdate drives the pager, and handleKey steps through pages.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class StoryScene extends game.PauseState {
    private final String[] storyPages = {"故事开始于世界的尽头一个美丽大陆—昆卡，在昆卡大陆上繁衍着两个辉煌的文明，人类和精灵。 上古以来就生存在这片大陆的精灵们占据着昆卡的西方陆地，创造了精灵圣域，而人类在东方建立了五大圣兽的守护领地。于是人类与精灵，两个文明为了领地自古以来争战不休。。。 ", "战争持续了多年几乎毁掉了整个大陆的文明，这时人类和精灵终于认识到战争并不是解决问题的途径，双方达成共识决定休战各自退回到自己的领地。时光流逝让这段争斗成为历史，继而被人们慢慢的淡忘。。。", "然而，好景不长精灵率先打破长久的和平，率领精灵军团带着强大的元素魔法绕过人族的防线直逼腹地，也就是圣兽之地。在这紧急时刻国王召集自上古时期就一直存在的守护者前往阵地前线击退精灵，保卫和平，维护这份来之不易的繁荣。。"};
    /**
     * Label drawn at the bottom left; onEnter sets it.
     */
    private String skipText;
    private int pageIndex;
    private Image pageImage;
    private TextPager textBox;
    private int[] frames;
    private int frameIndex;
    /**
     * Guards the fade to SceneLoader so repeated key presses add it only once.
     */
    private boolean finished;

    public final void onEnter() {
        SoundManager.play("/music_world.mid");
        showPage(0);
        this.skipText = "快进";
    }

    /**
     * Images are named story plus index plus .png, for example story1.png for page 1. The pager is
     * built on the first call and only retexted afterwards, so its position, clipping and colour
     * persist.
     */
    private void showPage(int index) {
        this.pageIndex = index;
        if (this.pageIndex < 3) {
            this.pageImage = ResourceCache.loadImage(new StringBuffer("story").append(index).append(".png").toString());
        } else {
            this.pageImage = null;
        }
        if (this.textBox == null) {
            this.textBox = new TextPager(this.storyPages[index], getWidth() - 24, 80);
            this.textBox.setClipped(true);
            this.textBox.setPosition(12, 154);
            this.textBox.setHoldFrames(1);
            this.textBox.setColor(16316664);
            // Starts hidden; the first onBeforeUpdate makes it visible and later updates type the
            // text.
            this.textBox.setVisible(false);
        } else {
            this.textBox.setText(this.storyPages[index]);
        }
        if (index == 3) {
            this.frames = MathUtil.colorRamp(0L, 16316664L, 64);
            this.textBox.setColor(0);
            this.textBox.goToEnd();
            this.textBox.setPosition(getWidth() >> 1, getHeight() - this.textBox.getContentHeight() >> 1);
            this.textBox.setAlignment(17);
        }
    }

    /**
     * A focusable last child gets every key. Otherwise event 1 with key 16, 32 or 16384 advances
     * text or pages, and key 64 skips straight to the SceneLoader fade. The inner breaks fall into
     * the outer default, so every path handled here returns false.
     */
    public final boolean handleKey(int event, int key) {
        Widget focused = getLastChild();
        if (focused == null || !focused.isFocusable()) {
            switch (event) {
                case 1:
                    switch (key) {
                        case 16:
                        case 32:
                        case 16384:
                            if (this.textBox.isDone()) {
                                // Pages 0 and 1 move on; finishing page 2 leads to the scene fade
                                // instead.
                                if (this.pageIndex < 2) {
                                    showPage(this.pageIndex + 1);
                                    break;
                                }
                                if (!this.finished) {
                                    this.finished = true;
                                    getRoot().addChild(new game.FadeTransition(new SceneLoader(-1, 0)));
                                }
                                break;
                            }
                            // Text still typing: jump the pager ahead rather than change page.
                            if (this.pageIndex < 3) {
                                this.textBox.advancePage();
                            }
                            break;
                        case 64:
                            if (!this.finished) {
                                this.finished = true;
                                getRoot().addChild(new game.FadeTransition(new SceneLoader(-1, 0)));
                                break;
                            }
                            break;
                        default:
                            return false;
                    }
                default:
                    return false;
            }
        } else {
            return focused.handleKey(event, key);
        }
    }

    protected final void paintBackground(Graphics2 g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (this.pageImage != null) {
            // The image sits 12 units down; the pager was placed at y 154, below it.
            g.drawImage(this.pageImage, 0, 12, 0);
        }
        this.textBox.paint(g);
        g.setColor(16777215);
        g.drawString(this.skipText, 2, getHeight() - 2, 36);
        g.drawString("跳过", getWidth() - 2, getHeight() - 2, 40);
    }

    protected final void onBeforeUpdate() {
        // The visibility check makes the first update only reveal the pager, so typing begins on
        // the second update.
        if (this.textBox.isVisible()) {
            if (this.pageIndex < 3) {
                // For pages 0 to 2 the pager advances its own typing each update.
                this.textBox.update();
            } else if (this.frameIndex < this.frames.length - 1) {
                this.frameIndex++;
                this.textBox.setColor(this.frames[this.frameIndex]);
            } else {
                this.skipText = "结束";
            }
        } else {
            this.textBox.setVisible(true);
        }
    }

    public final void onLeave() {
        super.onLeave();
    }
}
