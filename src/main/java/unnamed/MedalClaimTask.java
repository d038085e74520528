/*
 * Worker-thread body for action 5: connects when NetService reports offline, stores the reply to
 * code "2896" in the owner's replies, and calls GameData.setMedalEarned when index 0 is "0".
 */
package unnamed;

final class MedalClaimTask implements Runnable
{
    private NetworkPromptScreen owner;

    MedalClaimTask(final NetworkPromptScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!NetService.isOnline()) {
            NetService.connect();
        }
        this.owner.replies = NetService.fetch("2896");
        if ("0".equals(this.owner.replies[0])) {
            GameData.setMedalEarned();
        }
    }
}
