/*
 * Worker run by action 2: connects NetService when it reports being offline, and nothing else.
 */
package unnamed;

final class PingTask implements Runnable {
    @Override
    public final void run() {
        if (!NetService.isOnline()) {
            NetService.connect();
        }
    }
    
    PingTask(final NetworkPromptScreen screen) {
        super();
    }
}
