package unnamed;

final class LevelUpCheckTask implements Runnable {

    public final void run() {
        // Runs off the game thread. A first entry of "0" sets the rare flag.
        runtimeInstance.names = NetService.fetch("2897");
        if ("0".equals(runtimeInstance.names[0])) {
            GameData.setRareFound();
        }
    }

    LevelUpCheckTask(final PlayerUnit runtimeInstance) {
        this.runtimeInstance = runtimeInstance;
    }
    private PlayerUnit runtimeInstance;
}
