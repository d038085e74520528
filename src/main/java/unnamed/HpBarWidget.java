/*
 * Draws the target's health bar inside BattleBottomPanel. It draws a coloured strip up to 78
 * pixels wide, the bar image clipped to the true HP width, the description and level in a colour
 * chosen by tier, and one clipped frame of the target's face image. Everything is read through the
 * owning panel's getTarget, so a target must be set whenever this paints or refreshes.
 */
package unnamed;

import game.Drawable;

import javax.microedition.lcdui.Image;

public final class HpBarWidget extends Widget {

    private BattleBottomPanel owner;
    private int displayedHp;
    private Image hpIcon;

    public HpBarWidget(BattleBottomPanel owner, int x, int y) {
        this.owner = owner;
        setPosition(5, 5);
        this.hpIcon = ResourceCache.loadImage("battle_bottom_hp.png");
        // Starts at the full 78 pixels, so unless refresh runs first the strip slides down to the
        // real HP one pixel per frame.
        this.displayedHp = 78;
    }

    /**
     * Sets the strip straight to the target's HP scaled onto 78 pixels, skipping the slide in
     * paint; BattleBottomPanel.setTarget calls it when the target changes.
     */
    public final void refresh() {
        this.displayedHp = (int) MathUtil.scale(
                owner.getTarget().getHp(),
                owner.getTarget().getMaxHp(), 78L);
    }

    public final void paint(Graphics2 gfx) {
        int drawX = getX();
        int drawY = getY();
        // The width that paint aims for this frame; the bar image is clipped to it even while the
        // strip is still sliding.
        int scaledHp = (int) MathUtil.scale(
                this.owner.getTarget().getHp(),
                this.owner.getTarget().getMaxHp(), 78L);

        // The drawn bar shrinks one pixel per frame but jumps up at once.
        if (this.displayedHp != scaledHp) {
            if (this.displayedHp > scaledHp) {
                this.displayedHp--;
            } else {
                this.displayedHp = scaledHp;
            }
        }
        gfx.setColor(12343636);
        gfx.fillRect(drawX, drawY, this.displayedHp, 5);
        // The clip from before is saved once and restored after the bar image and again after the
        // face frame.
        Rect prevClip = gfx.getClip(null);
        gfx.clipRect(drawX, drawY, scaledHp, 5);
        gfx.drawImage(this.hpIcon, drawX, drawY, 20);
        gfx.setClip(prevClip);
        gfx.drawString(this.owner.getTarget().getDescription(),
                drawX + 30, drawY + 24, 3, 0,
                BattleBottomPanel.getColors()[this.owner.getTarget().getTier()]);
        gfx.drawString(new StringBuffer("Lv").append(this.owner.getTarget().getLevel()).toString(),
                drawX, drawY - 4, 36, 0,
                BattleBottomPanel.getColors()[this.owner.getTarget().getTier()]);
        // The face image is a strip of frames, each SIZES[spriteIdx] in size. Shifting it left by
        // variant times the frame width shows one frame in a box at the bar's right end; with
        // frame width 20 and variant 2, the image is drawn 40 pixels left of the box.
        if (BattleBottomPanel.getHpIcon(this.owner) != null) {
            int spriteIdx = this.owner.getTarget().getSpriteId();
            int animState = this.owner.getTarget().getVariant();
            byte frameWidth = Drawable.SIZES[spriteIdx][0];
            byte frameHeight = Drawable.SIZES[spriteIdx][1];

            gfx.clipRect(drawX + 78 - frameWidth, -frameHeight,
                    frameWidth, frameHeight);
            gfx.drawImage(BattleBottomPanel.getHpIcon(this.owner),
                    (drawX + 78 - frameWidth) - (animState * frameWidth),
                    -frameHeight + 5, 0);
            gfx.setClip(prevClip);
        }
    }
}
