/*
 * Worker run by action 1: connects NetService when it reports being offline, and nothing else.
 */
package unnamed;

final class LaunchTask implements Runnable {
    @Override
    public final void run() {
        if (!NetService.isOnline()) {
            NetService.connect();
        }
    }
    
    LaunchTask(final NetworkPromptScreen screen) {
        super();
    }
}
