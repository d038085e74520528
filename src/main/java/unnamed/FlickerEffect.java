/*
 * Draws one flicker sprite per call, shifted down by 0 to 3 pixels and back over a 12-call cycle.
 * frameIndex is static, so calls from any caller advance the same cycle.
 */
package unnamed;

import game.Assets;

public final class FlickerEffect {
	private static final byte[] FRAME_OFFSETS = new byte[]{0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 1, 1};
	private static int frameIndex;

	public static void drawFlicker(Graphics2 graphics, int x, int y) {
		frameIndex = (frameIndex + 1) % FRAME_OFFSETS.length;
		graphics.drawImage(Assets.getInstance().flickerSheet, x, y + FRAME_OFFSETS[frameIndex], 33);
	}
}
