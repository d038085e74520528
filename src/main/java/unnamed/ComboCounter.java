/*
 * Counts hits that arrive within 20 painted frames of each other and shows the count as digits
 * beside a label sprite. bump() either extends the streak or restarts it, and passes each new
 * maximum to world.recordCombo. onBeforeUpdate() moves the shown number toward that maximum by at
 * most one every two calls. paint() draws only while idleTimer is running and the count is above
 * 1.
 */
package unnamed;

import game.ComboDigits;
import game.DigitSprite;
import game.Drawable;

public final class ComboCounter extends Container implements Drawable {

    public ComboCounter(final World scene) {
        world = scene;
        showAmount = new ComboDigits(String.valueOf(totalKills), 0, 20, 0);

        final AnimatedSprite comboLabel = new AnimatedSprite(ResourceCache.getSpriteSet("/lianzhan.sprite"));
        comboLabel.getSprite().loadImage();
        comboLabel.move(-20, -36);
        addChild(comboLabel);
        addChild(showAmount);
    }

    /**
     * idleTimer at 0 or below means the last streak has expired, so the streak restarts at 1.
     * Otherwise the maximum grows by one and the shown count catches up later in onBeforeUpdate.
     * Either way the window is reopened to 20 paints.
     */
    public final void bump() {
        if (idleTimer <= 0) {
            setMax(1);
            totalKills = 1;
            showAmount.setDigits("1");
        } else {
            setMax(maxComboCount + 1);
        }
        idleTimer = 20;
    }

    public final void onBeforeUpdate() {
        // The digit value flips between 0 and 1 on each call, and the count rises only on calls
        // that see 1. From 3 shown and a maximum of 5, it takes four calls to reach 5.
        if (showAmount.getValue() == 1) {
            if (totalKills < maxComboCount) {
                totalKills++;
                showAmount.setDigits(String.valueOf(totalKills));
                showAmount.setValue(0);
            }
        } else {
            showAmount.setValue(1);
        }
    }

    public final void paint(final Graphics2 g2d) {
        if (world.isCleared() && (world instanceof StageScene)) {
            // On a cleared stage nothing is drawn and idleTimer stops counting down. scale only
            // cycles through the indices of colors, 0 to 7.
            scale = (scale + 1) % colors.length;
            return;
        }

        if (idleTimer > 0) {
            if (totalKills > 1) {
                super.paint(g2d);
            }
            idleTimer--;
        }
    }
    private DigitSprite showAmount;
    private World world;
    private static final int[] colors = {0x00FFFFFF, 0x00EEEEEE, 0x00CCCCCC, 0x00AAAAAA, 0x00888888,
            0x00AAAAAA, 0x00CCCCCC, 0x00EEEEEE};
    private int idleTimer;
    private int totalKills;
    private int scale;
    private int maxComboCount;

    /**
     * Every change to the maximum goes through here, so world.recordCombo sees each one.
     */
    private void setMax(final int value) {
        maxComboCount = value;
        world.recordCombo(maxComboCount);
    }
}
