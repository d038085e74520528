/*
 * Worker-thread body for action 7: connects when NetService reports offline, stores the reply to
 * code "2898" in the owner's replies, and calls GameData.setQuestDone when index 0 is "0".
 */
package unnamed;

final class QuestClaimTask implements Runnable
{
    private NetworkPromptScreen owner;

    QuestClaimTask(final NetworkPromptScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!NetService.isOnline()) {
            NetService.connect();
        }
        this.owner.replies = NetService.fetch("2898");
        if ("0".equals(this.owner.replies[0])) {
            GameData.setQuestDone();
        }
    }
}
