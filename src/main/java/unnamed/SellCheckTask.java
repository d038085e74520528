/*
 * Fetches the sale check reply into the menu's parts and marks the medal earned when the first
 * field is "0".
 */
package unnamed;

final class SellCheckTask implements Runnable {
	private ItemMenu menu;

	SellCheckTask(ItemMenu menu) {
		this.menu = menu;
	}

	public final void run() {
		this.menu.parts = NetService.fetch("2896");
		if ("0".equals(this.menu.parts[0])) {
			GameData.setMedalEarned();

		}

	}
}
