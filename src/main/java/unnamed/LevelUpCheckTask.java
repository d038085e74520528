/*
 * Stores NetService's reply to request "2897" in the player's serverReply and sets GameData's rare
 * flag when the reply's first element is "0".
 */
package unnamed;

final class LevelUpCheckTask implements Runnable {

    public final void run() {
        player.serverReply = NetService.fetch("2897");
        if ("0".equals(player.serverReply[0])) {
            GameData.setRareFound();
        }
    }

    LevelUpCheckTask(final PlayerUnit player) {
        this.player = player;
    }
    private PlayerUnit player;
}
