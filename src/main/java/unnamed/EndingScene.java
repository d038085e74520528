/*
 * Plays the closing story one line at a time. Each line fades in through a 64-step colour ramp,
 * waits for a confirm key, fades back out, then gives way to the next line. After the last line
 * the code raises the saved grade, saves, fades to StartScreen and may add a message box. onEnter
 * starts the sequence, onBeforeUpdate advances it through state, and handleKey only moves state
 * from waiting to fading out.
 */
package unnamed;

public final class EndingScene extends game.PauseState {
    private final String[] storyLines = {"亚瑟和凯瑟琳经历了种种困难与考验，终于找出了这场精灵异动的幕后黑手，",
            "并且打败了痛苦之源-阿库麦尔，精灵圣域再一次回归平静，", "人类和精灵们又过上了和平相处的生活，但是骑士和法师却并没有松懈，",
            "他们努力着使自己变强，等待着下一次危机的到来…"};
    /**
     * 0 means fading in, 1 means waiting for a key, 2 means fading out; it starts at 0 from the
     * field default.
     */
    private int state;
    private int level;
    private int[] frameTable;
    /**
     * startLevel never resets this. A fade-out leaves it at 0, so the next line's fade-in starts
     * again from the first ramp colour.
     */
    private int frameIndex;
    private TextPager panel;
    private static final String[] levelNames = {"普通难度", "地狱难度", "噩梦难度"};

    /**
     * Reuses the pager after the first call and lays the text out centred with colour 0, so each
     * line starts dark.
     */
    private void startLevel(int level) {
        this.level = level;
        if (this.panel == null) {
            this.panel = new TextPager(this.storyLines[this.level], getWidth() - 16, getHeight() - 40);
        } else {
            this.panel.setText(this.storyLines[this.level]);
        }
        this.frameTable = MathUtil.colorRamp(0L, 16316664L, 64);
        this.panel.setColor(0);
        this.panel.goToEnd();
        // Shift binds looser than minus, so y is (height - contentHeight) / 2; for example, height
        // 320 and content 100 give y 110.
        this.panel.setPosition(getWidth() >> 1, getHeight() - this.panel.getContentHeight() >> 1);
        this.panel.setAlignment(17);
    }

    protected final void paintBackground(Graphics2 g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        this.panel.paint(g);
        g.setColor(16777215);
        if (this.state == 1) {
            g.drawString("继续", 2, getHeight() - 2, 36);
        }
    }

    protected final void onBeforeUpdate() {
        switch (this.state) {
            case 0:
                // With a 64-entry ramp, fade-in takes 63 updates before state becomes 1.
                if (this.frameIndex < this.frameTable.length - 1) {
                    this.frameIndex++;
                    this.panel.setColor(this.frameTable[this.frameIndex]);
                    return;
                }
                this.state = 1;
                return;
            case 1:
            default:
                return;
            case 2:
                if (this.frameIndex > 0) {
                    this.frameIndex--;
                    this.panel.setColor(this.frameTable[this.frameIndex]);
                    return;
                } else if (this.level < this.storyLines.length - 1) {
                    startLevel(this.level + 1);
                    this.state = 0;
                    return;
                } else {
                    // Computed before setGrade changes the grade. The playerIndex < 2 test also
                    // keeps levelNames[playerIndex + 1] inside the three-entry array. Example:
                    // playerIndex 0 and grade 0 give true, grade becomes 1, and the message names
                    // levelNames[1].
                    boolean congrats = GameData.getPlayerIndex() <= GameData.getGrade() && GameData.getPlayerIndex() < 2;
                    // The grade only rises: it becomes playerIndex + 1 unless it is already
                    // higher.
                    GameData.setGrade(Math.max(GameData.getGrade(), GameData.getPlayerIndex() + 1));
                    GameData.saveHeroes();
                    addChild(new game.FadeTransition(new StartScreen()));
                    if (congrats) {
                        addChild(new MessageBox(new String[]{"记录已保存", new StringBuffer(String.valueOf(GameTables.heroClasses[GameData.getCurrentParty().getClassId()].title)).append(levelNames[GameData.getPlayerIndex() + 1]).append("已开启").toString()}));
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Forwards keys to the last child when that child is focusable. Otherwise a press of key 16,
     * 32 or 16384 during state 1 starts the fade-out. Every path it handles itself returns false.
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
                            if (this.state == 1) {
                                this.state = 2;
                            }
                            return false;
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

    public final void onEnter() {
        SoundManager.play("/music_cover.mid");
        startLevel(0);
    }
}
