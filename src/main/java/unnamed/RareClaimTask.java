/*
 * Worker-thread body for action 6: connects when NetService reports offline, stores the reply to
 * code "2897" in the owner's replies, and calls GameData.setRareFound when index 0 is "0".
 */
package unnamed;

final class RareClaimTask implements Runnable
{
    private NetworkPromptScreen owner;

    RareClaimTask(final NetworkPromptScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!NetService.isOnline()) {
            NetService.connect();
        }
        this.owner.replies = NetService.fetch("2897");
        if ("0".equals(this.owner.replies[0])) {
            GameData.setRareFound();
        }
    }
}
