/*
 * Worker run by action 0: connects NetService when it reports being offline, and nothing else.
 */
package unnamed;

final class ProbeTask implements Runnable {
    @Override
    public final void run() {
        if (!NetService.isOnline()) {
            NetService.connect();
        }
    }
    
    ProbeTask(final NetworkPromptScreen screen) {
        super();
    }
}
