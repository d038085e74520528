/*
 * Shows the current score on a full-screen framed prompt and, when the player confirms, sends it
 * through NetService and shows the outcome. The int phase drives both input and drawing: handleKey
 * moves it from 0 to 1 after a submission, and paintBackground draws the matching layout. Key code
 * 1 << 5 submits only in phase 0, and key code 1 << 6 closes the window in either phase.
 */
package unnamed;

/**
 * Prompt window for submitting the current score.
 *
 */
public final class ScoreSubmitScreen extends PanelWindow {

    /** Current phase: 0=prompt, 1=result. */
    private int phase = 0;

    /**
     * Set only when a submission returns, and drawn only in phase 1, so it is never read while
     * still null.
     */
    private String message;

    /** Creates a full-screen score submission prompt. */
    public ScoreSubmitScreen() {
        // Covers the whole engine surface, so the frame and the bottom-corner labels line up with
        // the screen edges.
        setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());

        phase = 0;
    }

    /** Handles key events during the submission prompt and result display. */
    public boolean handleKey(int type, int code) {
        // Only type 1 events are acted on, and a second submission is impossible because phase 1
        // no longer handles code 1 << 5.
        if (type == 1) {
            if (phase == 0) {
                switch (code) {
                    case (1 << 5): {
                        // When offline, a NetworkPromptScreen is pushed onto the root and phase
                        // stays 0, so the prompt remains and the player can confirm again.
                        if (!NetService.isOnline()) {
                            getRoot().addChild(new NetworkPromptScreen(3));
                        } else if (NetService.isAvailable()) {
                            int score = GameData.getScore();

                            String[] r = NetService.submitScore(score);
                            phase = 1;

                            // A first result element ending in "0" selects the first message;
                            // anything else selects the second.
                            if (r[0].endsWith("0")) {
                                message = "\u6210\u7EE9\u5DF2\u7ECF\u63D0\u4EA4";
                            } else {
                                message = "\u7CFB\u7EDF\u6B63\u5FD9\uFF0C\u63D0\u4EA4\u5931\u8D25";
                            }

                        } else {
                            int score = GameData.getScore();

                            // When the service is online but not available, the two-argument
                            // submitScore is used; the result is read the same way.
                            String[] r = NetService.submitScore(score, "0");
                            phase = 1;

                            if (r[0].endsWith("0")) {
                                message = "\u6210\u7EE9\u5DF2\u7ECF\u63D0\u4EA4";
                            } else {
                                message = "\u7CFB\u7EDF\u6B63\u5FD9\uFF0C\u63D0\u4EA4\u5931\u8D25";
                            }
                        }
                    }
                    break;

                    case (1 << 6):
                        setAlive(false);
                        break;

                    default:
                        break;
                }
            } else if (phase == 1) {
                switch (code) {
                    case (1 << 6):
                        setAlive(false);
                        break;

                    default:
                        break;
                }
            }
        }

        // Returns false on every path.
        return false;
    }

    /** Renders the submission prompt or result message with soft-key labels. */
    public void paintBackground(Graphics2 g) {
        TitledBox.drawFrame(g, 0, 0, getWidth(), getHeight());

        if (phase == 0) {
            g.setColor(0xFFFFFF);
            g.drawString("\u60A8\u5F53\u524D\u79EF\u5206\u4E3A\uFF1A" + GameData.getScore() + "\u5206",
                    getWidth() / 2, 40, 3);
            g.drawString("\u662F\u5426\u63D0\u4EA4\uFF1F", getWidth() / 2,
                    60, 3);
            g.drawString("\u9009\u62E9 \u662F \u63D0\u4EA4\u6210\u7EE9", getWidth() / 2,
                    80, 3);
            g.drawString("\u9009\u62E9 \u5426 \u7EE7\u7EED\u6E38\u620F", getWidth() / 2,
                    100, 3);

            // Soft-key labels sit 6 px in from the bottom corners; the right one is measured with
            // stringWidth so that its right edge ends 6 px from the border.
            g.drawString("\u662F", 6, getHeight() - Fonts.font.getHeight() - 6, 0);
            g.drawString("\u5426", getWidth() - Fonts.font.stringWidth("\u5426") - 6, getHeight() - Fonts.font.getHeight() - 6, 0);
        } else if (phase == 1) {
            g.setColor(0xFFFFFF);
            g.drawString(message, getWidth() / 2,
                    80, 3);

            // Phase 1 draws only the right-corner label, matching the one key (1 << 6) that this
            // phase handles.
            g.drawString("返回", getWidth() - Fonts.font.stringWidth("返回") - 6, getHeight() - Fonts.font.getHeight() - 6, 0);
        }
    }
}
