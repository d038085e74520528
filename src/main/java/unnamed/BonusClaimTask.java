/*
 * Worker-thread body for action 4: connects when NetService reports offline, stores the reply to
 * code "2891" in the owner's replies, and calls GameData.setBonusClaimed when index 0 is "0".
 */
package unnamed;

final class BonusClaimTask implements Runnable
{
    private NetworkPromptScreen owner;

    BonusClaimTask(final NetworkPromptScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!NetService.isOnline()) {
            NetService.connect();
        }
        this.owner.replies = NetService.fetch("2891");
        if ("0".equals(this.owner.replies[0])) {
            GameData.setBonusClaimed();
        }
    }
}
