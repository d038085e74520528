/*
 * Paints one row of a stage list. When not pending, it shows the stage's title if story progress
 * has unlocked that stage, or "????" if not. The row selected on its page also gets four stat
 * lines read from GameData.getPurse(). A panel built with the first constructor starts pending and
 * draws nothing until setPending(false); the second starts with a title and is not pending.
 * setStage picks both the unlock rule and the stored stats, and the paging values come from the
 * shared PagedListView.
 */
package unnamed;

final class StageResultPanel
extends Widget {
    /**
     * Stages 0 to 28 have unlock rules; any other value leaves the row locked.
     */
    private int stage;
    /**
     * While true, paint draws nothing at all.
     */
    private boolean pending = true;
    private String title;
    private PagedListView stageInfo;

    public StageResultPanel(AchievementScreen owner, boolean pendingFlag, PagedListView stageInfo) {
        // Only stageInfo is kept here; title stays null until setTitle is called.
        this.stageInfo = stageInfo;
    }

    public StageResultPanel(AchievementScreen owner, String title, PagedListView stageInfo) {
        this.title = title;
        this.pending = false;
        this.stageInfo = stageInfo;
    }

    public final void setStage(int stage) {
        this.stage = stage;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }

    public final void paint(Graphics2 g) {
        StageResultPanel panel = this;
        if (!panel.pending) {
            // 16777215 is 0xFFFFFF, which is white in 24-bit RGB.
            g.setColor(16777215);
            // a stage is revealed once the required chapter and level have been reached
            boolean unlocked = false;
            // Every rule follows one pattern: getStageState must exceed a chapter value n, and
            // later stages of that chapter also need getStageClear(n) above 0 or above 1. For
            // example, stage 5 needs a state above 3 and clear(3) above 1, so state 4 with
            // clear(3) of 2 unlocks it, while clear(3) of 1 shows "????".
            switch (panel.stage) {
                case 0: {
                    if (GameData.getStoryProgress().getStageState() > 1) {
                        unlocked = true;
                    }
                    break;
                }
                case 1: {
                    if (GameData.getStoryProgress().getStageState() > 2) {
                        unlocked = true;
                    }
                    break;
                }
                case 2: {
                    if (GameData.getStoryProgress().getStageState() > 2 && GameData.getStoryProgress().getStageClear(2) > 0) {
                        unlocked = true;
                    }
                    break;
                }
                case 3: {
                    if (GameData.getStoryProgress().getStageState() > 3) {
                        unlocked = true;
                    }
                    break;
                }
                case 4: {
                    if (GameData.getStoryProgress().getStageState() > 3 && GameData.getStoryProgress().getStageClear(3) > 0) {
                        unlocked = true;
                    }
                    break;
                }
                case 5: {
                    if (GameData.getStoryProgress().getStageState() > 3 && GameData.getStoryProgress().getStageClear(3) > 1) {
                        unlocked = true;
                    }
                    break;
                }
                case 6: {
                    if (GameData.getStoryProgress().getStageState() > 4) {
                        unlocked = true;
                    }
                    break;
                }
                case 7: {
                    if (GameData.getStoryProgress().getStageState() > 4 && GameData.getStoryProgress().getStageClear(4) > 0) {
                        unlocked = true;
                    }
                    break;
                }
                case 8: {
                    if (GameData.getStoryProgress().getStageState() > 5) {
                        unlocked = true;
                    }
                    break;
                }
                case 9: {
                    if (GameData.getStoryProgress().getStageState() > 5 && GameData.getStoryProgress().getStageClear(5) > 0) {
                        unlocked = true;
                    }
                    break;
                }
                case 10: {
                    if (GameData.getStoryProgress().getStageState() > 5 && GameData.getStoryProgress().getStageClear(5) > 1) {
                        unlocked = true;
                    }
                    break;
                }
                case 11: {
                    if (GameData.getStoryProgress().getStageState() > 6) {
                        unlocked = true;
                    }
                    break;
                }
                case 12: {
                    if (GameData.getStoryProgress().getStageState() > 6 && GameData.getStoryProgress().getStageClear(6) > 0) {
                        unlocked = true;
                    }
                    break;
                }
                case 13: {
                    if (GameData.getStoryProgress().getStageState() > 6 && GameData.getStoryProgress().getStageClear(6) > 1) {
                        unlocked = true;
                    }
                    break;
                }
                case 14: {
                    // From here each test is written as an early break, the negated form of the
                    // same condition. Stage 14 unlocks when the state is above 1 and clear(1) is
                    // above 0. Stages 14 and 15 use chapter 1 even though they follow stage 13.
                    if (GameData.getStoryProgress().getStageState() <= 1 || GameData.getStoryProgress().getStageClear(1) <= 0) break;
                    unlocked = true;
                    break;
                }
                case 15: {
                    if (GameData.getStoryProgress().getStageState() <= 1 || GameData.getStoryProgress().getStageClear(1) <= 1) break;
                    unlocked = true;
                    break;
                }
                case 16: {
                    if (GameData.getStoryProgress().getStageState() <= 7) break;
                    unlocked = true;
                    break;
                }
                case 17: {
                    if (GameData.getStoryProgress().getStageState() <= 7 || GameData.getStoryProgress().getStageClear(7) <= 0) break;
                    unlocked = true;
                    break;
                }
                case 18: {
                    if (GameData.getStoryProgress().getStageState() <= 7 || GameData.getStoryProgress().getStageClear(7) <= 1) break;
                    unlocked = true;
                    break;
                }
                case 19: {
                    if (GameData.getStoryProgress().getStageState() <= 8) break;
                    unlocked = true;
                    break;
                }
                case 20: {
                    if (GameData.getStoryProgress().getStageState() <= 8 || GameData.getStoryProgress().getStageClear(8) <= 0) break;
                    unlocked = true;
                    break;
                }
                case 21: {
                    if (GameData.getStoryProgress().getStageState() <= 8 || GameData.getStoryProgress().getStageClear(8) <= 1) break;
                    unlocked = true;
                    break;
                }
                case 22: {
                    if (GameData.getStoryProgress().getStageState() <= 9) break;
                    unlocked = true;
                    break;
                }
                case 23: {
                    if (GameData.getStoryProgress().getStageState() <= 9 || GameData.getStoryProgress().getStageClear(9) <= 0) break;
                    unlocked = true;
                    break;
                }
                case 24: {
                    if (GameData.getStoryProgress().getStageState() <= 9 || GameData.getStoryProgress().getStageClear(9) <= 1) break;
                    unlocked = true;
                    break;
                }
                case 25: {
                    // Stages 25 and 26 test only the state, against 10 and 11.
                    if (GameData.getStoryProgress().getStageState() <= 10) break;
                    unlocked = true;
                    break;
                }
                case 26: {
                    if (GameData.getStoryProgress().getStageState() <= 11) break;
                    unlocked = true;
                    break;
                }
                case 27: {
                    if (GameData.getStoryProgress().getStageState() <= 11 || GameData.getStoryProgress().getStageClear(11) <= 0) break;
                    unlocked = true;
                    break;
                }
                case 28: {
                    if (GameData.getStoryProgress().getStageState() <= 11 || GameData.getStoryProgress().getStageClear(11) <= 1) break;
                    unlocked = true;
                }
            }
            if (unlocked) {
                g.drawString(panel.title, panel.getX(), panel.getY(), 17);
                // Details are drawn only for the row whose stage, modulo items per page, equals
                // the selected row. With 5 rows per page, stage 7 shows them when row 2 is
                // selected.
                if (panel.stage % PagedListView.getItemsPerPage(panel.stageInfo) == panel.stageInfo.getSelected()) {
                    // Four label and value lines are drawn 30 pixels apart starting at y + 110,
                    // with labels 80 pixels left of the title x and values 20 pixels right.
                    // Subtracting selected times the row height cancels the row's own offset when
                    // rows are that far apart, so the block lands in the same place whichever row
                    // is selected.
                    g.drawString("\u4e3b\u89d2\u6b7b\u4ea1\u6570", panel.getX() - 80, panel.getY() + 110 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    g.drawString("" + GameData.getPurse().getCount(panel.stage), panel.getX() + 20, panel.getY() + 110 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    g.drawString("\u602a\u7269\u51fb\u6740\u6570 ", panel.getX() - 80, panel.getY() + 140 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    g.drawString("" + GameData.getPurse().getTally(panel.stage), panel.getX() + 20, panel.getY() + 140 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    g.drawString("\u5173\u5361\u5b8c\u6210\u5ea6 ", panel.getX() - 80, panel.getY() + 170 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    g.drawString(GameData.getPurse().getScore(panel.stage) + " %", panel.getX() + 20, panel.getY() + 170 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    g.drawString("\u5173\u5361\u8bc4\u5206 ", panel.getX() - 80, panel.getY() + 200 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    // The grade comes from the stored time using inclusive upper bounds: up to
                    // 7200 gives SS, 9600 gives S, 12000 gives A, 15600 gives B and 19200 gives C,
                    // and anything above gives D. A time of 10000 gives A.
                    if (GameData.getPurse().getTime(panel.stage) <= 7200L) {
                        g.drawString("SS", panel.getX() + 20, panel.getY() + 200 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    } else if (GameData.getPurse().getTime(panel.stage) <= 9600L) {
                        g.drawString("S", panel.getX() + 20, panel.getY() + 200 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    } else if (GameData.getPurse().getTime(panel.stage) <= 12000L) {
                        g.drawString("A", panel.getX() + 20, panel.getY() + 200 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    } else if (GameData.getPurse().getTime(panel.stage) <= 15600L) {
                        g.drawString("B", panel.getX() + 20, panel.getY() + 200 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    } else if (GameData.getPurse().getTime(panel.stage) <= 19200L) {
                        g.drawString("C", panel.getX() + 20, panel.getY() + 200 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    } else {
                        g.drawString("D", panel.getX() + 20, panel.getY() + 200 - panel.stageInfo.getSelected() * PagedListView.getRowHeight(panel.stageInfo), 0);
                    }
                }
            } else {
                // A locked row keeps its place and shows "????" instead of the title, with no
                // details.
                g.drawString("????", panel.getX(), panel.getY(), 17);
            }
        }
    }

}
