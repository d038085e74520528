/*
 * Fetches the upgrade check reply into the menu's parts and marks the challenge done when the
 * first field is "0".
 */
package unnamed;

final class UpgradeCheckTask implements Runnable {
	private ItemMenu menu;

	UpgradeCheckTask(ItemMenu menu) {
		this.menu = menu;
	}

	public final void run() {
		this.menu.parts = NetService.fetch("2899");
		if ("0".equals(this.menu.parts[0])) {
			GameData.setChallengeDone();

		}

	}
}
