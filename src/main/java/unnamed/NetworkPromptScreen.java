/*
 * Full-screen prompt that asks first and then runs a network action on a worker thread chosen by
 * action. In state 0, key 32 starts the task for actions 0 to 8 and key 64 closes the screen.
 * Tasks 4 to 8 write replies, which this screen reads after join and shows in a MessageBox on the
 * root. ScoreSubmitTask instead switches the screen to state 1 through the static hooks, so it
 * paints the result message and waits for key 64.
 */
package unnamed;

public final class NetworkPromptScreen extends PanelWindow
{
    /**
     * Selects which task key 32 starts. Values outside 0 to 8 make key 32 do nothing and leave the
     * screen open.
     */
    private int action;
    /**
     * 0 shows the prompt and 1 shows message. Only these two values are painted or handled.
     */
    private int screenState;
    /**
     * Result text painted in state 1; it is written only through setMessage.
     */
    private String message;
    /**
     * Written by the task threads and read here once the task has ended. Index 0 is the status
     * the tasks compare with "0"; index 1 is the text shown in the message box.
     */
    String[] replies;

    /**
     * Covers the whole screen and starts in the prompt state.
     */
    public NetworkPromptScreen(final int action) {
        this.action = action;
        this.setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
        this.screenState = 0;
    }

    public final boolean handleKey(final int event, final int key) {
        // Only event == 1 is handled, and states other than 0 and 1 ignore keys. Returns false in
        // every case.
        if (event == 1) {
            if (this.screenState == 0) {
                switch (key) {
                    // Key 64 in the prompt state closes the screen without running anything.
                    case 64: {
                        this.setAlive(false);
                        break;
                    }
                    case 32: {
                        if (this.action == 0) {
                            // Every action starts its task on a new thread. Actions 0 to 3 then
                            // sleep the key-handling thread for a fixed time; actions 4 to 8, which
                            // read replies, join the task first. An interrupt
                            // only prints the trace and carries on.
                            final ProbeTask probeTask = new ProbeTask(this);
                            (new Thread(probeTask)).start();
                            try {
                                Thread.sleep(2000L);
                            }
                            catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                            // Action 0 closes after the fixed wait, whether or not ProbeTask has
                            // finished.
                            this.setAlive(false);
                            break;
                        }
                        if (this.action == 1) {
                            final LaunchTask launchTask = new LaunchTask(this);
                            (new Thread(launchTask)).start();
                            try {
                                Thread.sleep(2000L);
                            }
                            catch (InterruptedException ex2) {
                                ex2.printStackTrace();
                            }
                            // After the wait, action 1 also calls the one-argument connect with
                            // the host's midlet, then closes.
                            NetService.connect(Engine.getInstance().getHost().getMidlet());
                            this.setAlive(false);
                            break;
                        }
                        if (this.action == 2) {
                            final PingTask pingTask = new PingTask(this);
                            (new Thread(pingTask)).start();
                            try {
                                Thread.sleep(2000L);
                            }
                            catch (InterruptedException ex3) {
                                ex3.printStackTrace();
                            }
                            // Action 2 likewise connects with the midlet and a new DialogCallback
                            // before closing.
                            NetService.connect(Engine.getInstance().getHost().getMidlet(), new DialogCallback(this));
                            this.setAlive(false);
                            break;
                        }
                        if (this.action == 3) {
                            final ScoreSubmitTask scoreSubmitTask = new ScoreSubmitTask(this);
                            (new Thread(scoreSubmitTask)).start();
                            try {
                                Thread.sleep(2000L);
                            }
                            catch (InterruptedException ex4) {
                                ex4.printStackTrace();
                            }
                            // Action 3 leaves the screen open. ScoreSubmitTask later sets state 1
                            // and the message, so the result is painted here and key 64 closes it.
                            break;
                        }
                        if (this.action == 4) {
                            final BonusClaimTask bonusClaimTask = new BonusClaimTask(this);
                            final Thread thread;
                            (thread = new Thread(bonusClaimTask)).start();
                            try {
                                // Joining makes the reply written on the task thread visible here.
                                // The task must have assigned replies before it ended.
                                thread.join();
                            }
                            catch (InterruptedException ex5) {
                                ex5.printStackTrace();
                            }
                            String[] array;
                            // Replies longer than 8 characters are split after the 8th, so
                            // "ABCDEFGHIJK" becomes "ABCDEFGH" and "IJK". Anything past 16
                            // characters stays on the second line.
                            if (this.replies[1].length() > 8) {
                                array = new String[] { this.replies[1].substring(0, 8), this.replies[1].substring(8, this.replies[1].length()) };
                            }
                            else {
                                // A reply of 8 characters or fewer stays on a single line.
                                array = new String[] { this.replies[1] };
                            }
                            final MessageBox messageBox = new MessageBox(array);
                            // 1000 updates instead of the default 32 keeps the reply up longer.
                            // The box goes on the root, so it is not tied to this screen.
                            messageBox.resetTimer(1000);
                            this.getRoot().addChild(messageBox);
                            this.setAlive(false);
                            break;
                        }
                        if (this.action == 5) {
                            final MedalClaimTask medalClaimTask = new MedalClaimTask(this);
                            final Thread thread;
                            (thread = new Thread(medalClaimTask)).start();
                            try {
                                thread.join();
                            }
                            catch (InterruptedException ex6) {
                                ex6.printStackTrace();
                            }
                            // Actions 5 to 8 mark the screen dead before building the message, and
                            // action 4 does it after. Either way the box is added in the same
                            // call.
                            this.setAlive(false);
                            String[] array2;
                            if (this.replies[1].length() > 8) {
                                array2 = new String[] { this.replies[1].substring(0, 8), this.replies[1].substring(8, this.replies[1].length()) };
                            }
                            else {
                                array2 = new String[] { this.replies[1] };
                            }
                            final MessageBox messageBox2 = new MessageBox(array2);
                            messageBox2.resetTimer(1000);
                            this.getRoot().addChild(messageBox2);
                            break;
                        }
                        if (this.action == 6) {
                            final RareClaimTask rareClaimTask = new RareClaimTask(this);
                            final Thread thread;
                            (thread = new Thread(rareClaimTask)).start();
                            try {
                                thread.join();
                            }
                            catch (InterruptedException ex7) {
                                ex7.printStackTrace();
                            }
                            this.setAlive(false);
                            String[] array3;
                            if (this.replies[1].length() > 8) {
                                array3 = new String[] { this.replies[1].substring(0, 8), this.replies[1].substring(8, this.replies[1].length()) };
                            }
                            else {
                                array3 = new String[] { this.replies[1] };
                            }
                            final MessageBox messageBox3 = new MessageBox(array3);
                            messageBox3.resetTimer(1000);
                            this.getRoot().addChild(messageBox3);
                            break;
                        }
                        if (this.action == 7) {
                            final QuestClaimTask questClaimTask = new QuestClaimTask(this);
                            final Thread thread;
                            (thread = new Thread(questClaimTask)).start();
                            try {
                                thread.join();
                            }
                            catch (InterruptedException ex8) {
                                ex8.printStackTrace();
                            }
                            this.setAlive(false);
                            String[] array4;
                            if (this.replies[1].length() > 8) {
                                array4 = new String[] { this.replies[1].substring(0, 8), this.replies[1].substring(8, this.replies[1].length()) };
                            }
                            else {
                                array4 = new String[] { this.replies[1] };
                            }
                            final MessageBox messageBox4 = new MessageBox(array4);
                            messageBox4.resetTimer(1000);
                            this.getRoot().addChild(messageBox4);
                            break;
                        }
                        if (this.action == 8) {
                            final ChallengeClaimTask challengeClaimTask = new ChallengeClaimTask(this);
                            final Thread thread;
                            (thread = new Thread(challengeClaimTask)).start();
                            try {
                                thread.join();
                            }
                            catch (InterruptedException ex9) {
                                ex9.printStackTrace();
                            }
                            this.setAlive(false);
                            String[] array5;
                            if (this.replies[1].length() > 8) {
                                array5 = new String[] { this.replies[1].substring(0, 8), this.replies[1].substring(8, this.replies[1].length()) };
                            }
                            else {
                                array5 = new String[] { this.replies[1] };
                            }
                            final MessageBox messageBox5 = new MessageBox(array5);
                            messageBox5.resetTimer(1000);
                            this.getRoot().addChild(messageBox5);
                            break;
                        }
                        break;
                    }
                }
            }
            else if (this.screenState == 1) {
                // In the result state only key 64 is handled, and it closes the screen.
                switch (key) {
                    case 64: {
                        this.setAlive(false);
                        break;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The frame covers the whole screen. State 0 paints two prompt lines at half width plus labels
     * in the bottom-left and bottom-right corners. State 1 paints message and one bottom-right
     * label.
     */
    public final void paintBackground(final Graphics2 graphics2) {
        TitledBox.drawFrame(graphics2, 0, 0, this.getWidth(), this.getHeight());
        if (this.screenState == 0) {
            graphics2.setColor(16777215);
            graphics2.drawString("\u9700\u8981\u8054\u7f51\u624d\u80fd\u4f7f\u7528\u4e92\u52a8\u529f\u80fd\uff0c", this.getWidth() / 2, 80, 3);
            graphics2.drawString("\u662f\u5426\u7acb\u523b\u8054\u7f51\uff1f", this.getWidth() / 2, 100, 3);
            graphics2.drawString("\u662f", 6, this.getHeight() - Fonts.font.getHeight() - 6, 0);
            // Right-aligned by hand: x = width - text width - 6 and y = height - font height - 6.
            graphics2.drawString("\u5426", this.getWidth() - Fonts.font.stringWidth("\u5426") - 6, this.getHeight() - Fonts.font.getHeight() - 6, 0);
        }
        else if (this.screenState == 1) {
            graphics2.setColor(16777215);
            graphics2.drawString(this.message, this.getWidth() / 2, 80, 3);
            graphics2.drawString("\u8fd4\u56de", this.getWidth() - Fonts.font.stringWidth("\u8fd4\u56de") - 6, this.getHeight() - Fonts.font.getHeight() - 6, 0);
        }
    }
    
    /**
     * Static hooks that let a task thread change this screen's private fields.
     */
    static void setMessage(final NetworkPromptScreen screen, final String message) {
        screen.message = message;
    }
    
    /**
     * Leaves screenState at 1, which switches handleKey and paintBackground to the result view.
     */
    static void setState(final NetworkPromptScreen screen, final int n) {
        screen.screenState = 1;
    }
}
