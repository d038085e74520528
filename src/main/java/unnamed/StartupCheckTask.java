/*
 * Stores the reply fetched for "2898" in the StageScene and marks the quest done when entry 0 is
 * "0".
 */
package unnamed;

final class StartupCheckTask implements Runnable {
	private StageScene battle;

	StartupCheckTask(StageScene battle) {
		this.battle = battle;
	}

	public final void run() {
		this.battle.serverReply = NetService.fetch("2898");
		if ("0".equals(this.battle.serverReply[0]))
			GameData.setQuestDone();
	}
}
