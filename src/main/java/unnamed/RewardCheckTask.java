/*
 * Stores the reply fetched for "2896" in the World and marks the medal earned when entry 0 is "0".
 */
package unnamed;

final class RewardCheckTask
  implements Runnable
{
  private World battle;

  RewardCheckTask(World battle)
  {
    this.battle = battle;
  }

  public final void run()
  {
    this.battle.serverReply = NetService.fetch("2896");
    if ("0".equals(this.battle.serverReply[0]))
      GameData.setMedalEarned();
  }
}
