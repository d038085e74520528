package unnamed;

/**
 * Only connects when offline; the screen argument is not kept.
 */
final class LaunchTask implements Runnable {
    @Override
    public final void run() {
        if (!Graphics2.isOnline()) {
            NetService.connect();
        }
    }
    
    LaunchTask(final NetworkPromptScreen screen) {
        super();
    }
}
