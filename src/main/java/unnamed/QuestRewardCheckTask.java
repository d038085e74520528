/*
 * Fetches a remote reply into the quest screen's remoteInfo; a first field of "0" marks the medal
 * as earned.
 */
package unnamed;

final class QuestRewardCheckTask implements Runnable {
  private QuestScreen screen;

  QuestRewardCheckTask(QuestScreen screen) {
    this.screen = screen;
  }

  public final void run() {
    this.screen.remoteInfo = NetService.fetch("2896");
    if ("0".equals(this.screen.remoteInfo[0]))
      GameData.setMedalEarned();
  }
}
