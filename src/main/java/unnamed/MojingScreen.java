/*
 * For quest 77 this quest screen runs a scripted intro before the normal quest flow, and other
 * quests go straight to the parent's onOpen. onPhaseDone steps the intro one phase at a time. The
 * walker widget becomes the scroll target and pans to the battle group's centre, then the effect
 * sprite plays and is removed. The walker then pans back, scrolling is released and the field
 * slides into place before the story quest is loaded. Closing reports all enemies defeated and
 * resets the canvas.
 */
package unnamed;

public final class MojingScreen extends QuestScreen {
    private World gameCanvas;
    private Widget walker;
    /**
     * Created only for quest 77, and phases 4 and 5 dereference it.
     */
    private TimedSprite mojingEffect;

    public MojingScreen(final World gameCanvas, final int questId) {
        super(questId);
        this.gameCanvas = gameCanvas;
        this.walker = new Widget();
    }

    @Override
    public final void onBeforeUpdate() {
        super.onBeforeUpdate();
    }

    @Override
    public final void onOpen() {
        if (this.questId == 77) {
            this.setPhase(1);
            this.mojingEffect = new TimedSprite(this.gameCanvas, "/mojing.sprite");
            // Placed 60 px right of and 100 px above the battle group's centre.
            this.mojingEffect.setPosition((this.gameCanvas.getBattleGroup().getWidth() >> 1) + 60, (this.gameCanvas.getBattleGroup().getHeight() >> 1) - 100);
            this.gameCanvas.getBattleGroup().addChild(this.mojingEffect);
        }
        else {
            super.onOpen();
        }
    }

    @Override
    public final void onPhaseDone() {
        int speed = 0;
        int n = 0;
        switch (this.getPhase()) {
            case 1:
                this.walker.setPosition(this.gameCanvas.getField().getX(), this.gameCanvas.getField().getY());
                this.gameCanvas.setScrollTarget(this.walker);
                this.setPhase(2);
                break;
            case 2:
                // Steps 8 px per call toward the battle group's horizontal centre and clamps any
                // overshoot. For example, from x 50 to a target of 120 it goes 58, 66 and on to
                // 114, then 122 is clamped to 120.
                speed = 8;
                n = this.gameCanvas.getBattleGroup().getWidth() >> 1;
                if (this.walker.getX() != n) {
                    if (this.walker.getX() > n) {
                        this.walker.move(- speed, 0);
                        if (this.walker.getX() < n) {
                            this.walker.setPosition(n, this.walker.getY());
                        }
                    }
                    else {
                        this.walker.move(speed, 0);
                        if (this.walker.getX() > n) {
                            this.walker.setPosition(n, this.walker.getY());
                        }
                    }
                }
                if (this.walker.getX() == n) {
                    this.setPhase(3);
                    // There is no case for phase 3, so this method does nothing until the phase
                    // becomes 4.
                    super.onOpen();
                    break;
                }
                break;
            case 4:
                // Phase 5 then checks on each call whether this sequence has finished before
                // removing the sprite.
                this.mojingEffect.setSequence(1);
                this.setPhase(5);
                break;
            case 5:
                if (this.mojingEffect.isAtEnd()) {
                    this.mojingEffect.setAlive(false);
                    this.setPhase(6);
                    break;
                }
                break;
            case 6:
                speed = 8;
                // The same clamped 8 px step, this time back to the field's x.
                n = this.gameCanvas.getField().getX();
                if (this.walker.getX() != n) {
                    if (this.walker.getX() > n) {
                        this.walker.move(- speed, 0);
                        if (this.walker.getX() < n) {
                            this.walker.setPosition(n, this.walker.getY());
                        }
                    }
                    else {
                        this.walker.move(speed, 0);
                        if (this.walker.getX() > n) {
                            this.walker.setPosition(n, this.walker.getY());
                        }
                    }
                }
                if (this.walker.getX() == n) {
                    this.setPhase(7);
                    this.gameCanvas.setScrollTarget(null);
                    break;
                }
                break;
            case 7: {
                // Moves the field 4 px per axis per call toward the centre offset by -120 and -20,
                // without clamping. Only reaching the x target ends this phase, after which the
                // current story state is loaded as the quest and opened.
                speed = 4;
                int v = (this.gameCanvas.getBattleGroup().getWidth() >> 1) - 120;
                int m = (this.gameCanvas.getBattleGroup().getHeight() >> 1) - 20;
                if (this.gameCanvas.getField().getX() != v) {
                    if (this.gameCanvas.getField().getX() > v) {
                        this.gameCanvas.getField().move(- speed, 0);
                    }
                    else {
                        this.gameCanvas.getField().move(speed, 0);
                    }
                }
                if (this.gameCanvas.getField().getY() != m) {
                    if (this.gameCanvas.getField().getY() > m) {
                        this.gameCanvas.getField().move(0, - speed);
                    }
                    else {
                        this.gameCanvas.getField().move(0, speed);
                    }
                }
                if (this.gameCanvas.getField().getX() == v) {
                    this.setPhase(8);
                    super.loadQuest(GameData.getStoryProgress().getStoryState());
                    super.onOpen();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void loadQuest(final int questId) {
        super.loadQuest(questId);
    }

    @Override
    public final void onStateReached(final int state) {
        super.onStateReached(state);
    }

    @Override
    public final void clearParent(final Container gameContainer) {
        super.clearParent(gameContainer);
        // Runs after the parent detaches, so the canvas is notified and reset once the screen
        // leaves.
        this.gameCanvas.onAllEnemiesDefeated();
        this.gameCanvas.resetState();
    }
}
