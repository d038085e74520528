/*
 * Full-screen panel that starts one screen height above the top and slides down a quarter of its
 * height per update until open. After the close key it slides back up and marks itself not alive.
 */
package unnamed;

public class SlidingPanel extends PanelWindow {
	public SlidingPanel() {
		this.setBounds(0, -Engine.getInstance().getHeight(), Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
	}

	public final void onBeforeUpdate() {
		switch (this.getState()) {
		case 0:
			if (this.getY() < 0) {
				// With a 320 px height the step is 80, so y goes -320, -240, -160, -80, 0, and
				// then the state becomes 1.
				int step = this.getHeight() >> 2;
				this.setPosition(this.getX(), Math.min(0, this.getY() + step));
				if (this.getY() >= 0) {
					this.setState((byte) 1);
				}
			}
			break;
		case 1:
			if (!this.isVisible()) {
				this.setVisible(true);
				if (!this.areTitlesVisible()) {
					this.setTitlesVisible(true);
				}
			}
			break;
		case 2:
			if (this.getY() > -Engine.getInstance().getHeight()) {
				int step = this.getHeight() >> 2;
				this.setPosition(this.getX(), this.getY() - step);
				if (this.getY() <= -Engine.getInstance().getHeight()) {
					this.setAlive(false);
				}
			}
		}
	}

	public void paintBackground(Graphics2 graphics) {
	}

	public boolean handleKey(int type, int key) {
		// Key 64 of event type 1 starts closing only while the panel is open; the event still
		// passes to the superclass.
		if (this.getState() == 1) {
			switch (type) {
			case 1:
				switch (key) {
				case 64:
					this.startClosing();
					break;
				default:
					break;
				}
			}
		}

		return super.handleKey(type, key);
	}
}
