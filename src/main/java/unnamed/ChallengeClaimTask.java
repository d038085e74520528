/*
 * Worker-thread body for action 8: connects when NetService reports offline, stores the reply to
 * code "2899" in the owner's replies, and calls GameData.setChallengeDone when index 0 is "0".
 */
package unnamed;

final class ChallengeClaimTask implements Runnable
{
    private NetworkPromptScreen owner;

    ChallengeClaimTask(final NetworkPromptScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!NetService.isOnline()) {
            NetService.connect();
        }
        this.owner.replies = NetService.fetch("2899");
        if ("0".equals(this.owner.replies[0])) {
            GameData.setChallengeDone();
        }
    }
}
