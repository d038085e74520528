/*
 * Container base for windows that draw soft-key title labels over their children and track an open
 * state, which SlidingPanel drives from its update step. setTitles builds the labels and shows
 * them. paintChildren places them relative to the window or to the screen, and setState fires
 * onOpen when the window becomes open.
 */
package unnamed;

import game.Assets;
import game.Drawable;

/**
 * A container that draws up to two soft-key titles. They sit along its bottom edge while open and
 * move to the screen's bottom corners once pinTitlesToCorners has been called.
 */
public class PanelWindow extends Container implements Drawable {
	private TextLabel titleA;
	private TextLabel titleB;
	private boolean titlesVisible = false;
	private boolean titlesPinned = false;
	/**
	 * 0 until opened, 1 once setState runs, 2 after startClosing; SlidingPanel reads these values
	 * to slide in, hold, and slide out.
	 */
	private byte state;

	public final boolean areTitlesVisible() {
		return this.titlesVisible;
	}

	/**
	 * A null argument keeps the existing label for that side; either way the titles become
	 * visible.
	 */
	public final void setTitles(String titleA, String titleB) {
		if (titleA != null) {
			this.titleA = new TextLabel(titleA);
			this.titleA.enableShadow(true);
			this.titleA.setBackgroundColor(9660684);
			this.titleA.setColor(16316664);
		}

		if (titleB != null) {
			this.titleB = new TextLabel(titleB);
			this.titleB.enableShadow(true);
			this.titleB.setBackgroundColor(9660684);
			this.titleB.setColor(16316664);
		}

		this.titlesVisible = true;
	}

	public final void setTitlesVisible(boolean visible) {
		this.titlesVisible = visible;
	}

	public final void startClosing() {
		this.state = 2;
	}

	public final void pinTitlesToCorners(boolean value) {
		this.titlesPinned = true;
	}

	public final void paintChildren(Graphics2 graphics) {
		// Children are painted first so the titles lie on top of them.
		super.paintChildren(graphics);
		int x = this.getX();
		int y = this.getY();
		if (this.titlesVisible) {
			if (!this.titlesPinned) {
				if (this.titleA != null) {
					// Unpinned, the key images sit 2 px below the window's bottom edge and the
					// labels 9 px above it, 38 px in from the left and 34 px in from the right.
					graphics.drawImage(Assets.getInstance().softKeySheet, x + 18, y + this.getHeight() + 2, 36, 2);
					this.titleA.setPosition(x + 38, y + this.getHeight() - 9);
					this.titleA.setAlign(3);
					this.titleA.paint(graphics);
				}

				if (this.titleB != null) {
					graphics.drawImage(Assets.getInstance().softKeySheet, x + this.getWidth() - 14, y + this.getHeight() + 2, 40);
					this.titleB.setPosition(x + this.getWidth() - 34, y + this.getHeight() - 9);
					this.titleB.setAlign(3);
					this.titleB.paint(graphics);
				}
			} else {
				if (this.titleA != null) {
					graphics.drawImage(Assets.getInstance().softKeySheet, 0, Engine.getInstance().getHeight(), 36, 2);
					this.titleA.setPosition(21, Engine.getInstance().getHeight() - 9);
					this.titleA.setAlign(3);
					this.titleA.paint(graphics);
				}

				if (this.titleB != null) {
					graphics.drawImage(Assets.getInstance().softKeySheet, Engine.getInstance().getWidth(), Engine.getInstance().getHeight(), 40);
					this.titleB.setPosition(Engine.getInstance().getWidth() - 21, Engine.getInstance().getHeight() - 9);
					this.titleB.setAlign(3);
					this.titleB.paint(graphics);
				}
			}

		}
	}

	public void onSelect(SelectList list, int index) {
	}

	public void onCommand(SelectList list, String command) {
	}

	public final byte getState() {
		return this.state;
	}

	/**
	 * Moves to state 1 and calls onOpen only when the state was not already 1, so repeated calls
	 * fire it once.
	 */
	protected final void setState(byte newState) {
		boolean changed;
		if (this.state != 1) {
			changed = true;
		} else {
			changed = false;
		}

		this.state = 1;
		if (changed) {
			this.onOpen();
		}

	}

	public void onOpen() {
	}
}
