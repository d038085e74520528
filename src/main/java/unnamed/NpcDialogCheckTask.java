/*
 * Fetches a server reply into the owning dialog's responseParts and marks the medal earned when
 * the first part is "0".
 */
package unnamed;

final class NpcDialogCheckTask implements Runnable
{
    private NpcDialogScreen owner;
    
    NpcDialogCheckTask(final NpcDialogScreen owner) {
        this.owner = owner;
    }
    
    public final void run() {
        this.owner.responseParts = NetService.fetch("2896");
        if ("0".equals(this.owner.responseParts[0])) {
            GameData.setMedalEarned();
        }
    }
}
