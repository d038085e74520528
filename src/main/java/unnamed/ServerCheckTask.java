/*
 * Fetches a server reply on the thread Monster starts and stores it in serverReply, which Monster
 * reads after its 2000 ms wait; the bonus is marked claimed when entry 0 is "0".
 */
package unnamed;

final class ServerCheckTask implements Runnable {

    private Monster monster;

    ServerCheckTask(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        monster.serverReply = NetService.fetch("2891");
        if ("0".equals(monster.serverReply[0])) {
            GameData.setBonusClaimed();
        }
    }
}
