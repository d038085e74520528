/*
 * One selectable hero on the difficulty screen, moving along a flat ellipse. Its angle steps
 * toward targetAngle, which the screen sets through the static accessors. While the avatar moves,
 * onBeforeUpdate hides three of the owner's sprites and shows them again once the target is
 * reached. It draws a still portrait at angles 0 and 180 and the animated body and weapon sprites
 * otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class PlayerAvatar extends Container {

	private AnimatedSprite bodySprite;
	private AnimatedSprite weaponSprite;
	private int gender;
	private int baseX;
	private int baseY;
	private int angle;
	private int targetAngle;
	private DifficultyScreen owner;
	private Image portraitImage;

	/**
	 * i and j are ignored. The ellipse centre is always (120, 129), and g chooses the sprite set
	 * and the portrait "xuan" + g + ".png".
	 */
	public PlayerAvatar(DifficultyScreen difficultyscreen, int g, int i, int j, int angle) {
		gender = g;
		baseX = 120;
		baseY = 129;
		owner = difficultyscreen;
		this.angle = angle;
		targetAngle = this.angle;
		// Offsets are 60*cos and 16*sin shifted right by 10, that is divided by 1024. This makes a
		// wide, flat ellipse around the centre.
		setPosition(120 + (60 * MathUtil.cos(angle) >> 10), 129 + (16 * MathUtil.sin(angle) >> 10));
		
		if (g == 0) {
			bodySprite = new AnimatedSprite(ResourceCache.getSpriteSet("/nanzhujuedongzuo.sprite"));
			weaponSprite = new AnimatedSprite(ResourceCache.getSpriteSet("/nanzhujuedaowuqi1.sprite"));
		} else {
			bodySprite = new AnimatedSprite(ResourceCache.getSpriteSet("/nvzhujuedongzuo.sprite"));
			weaponSprite = new AnimatedSprite(ResourceCache.getSpriteSet("/nvwuqi1.sprite"));
		}
		
		bodySprite.getSprite().loadImage();
		weaponSprite.getSprite().loadImage();
		portraitImage = ResourceCache.loadImage((new StringBuffer()).append("xuan").append(g).append(".png").toString());
	}

	public final void paintChildren(Graphics2 graphics) {
		if (angle == 0) {
			// The portrait is placed from the owner's position table for this gender, offset 20
			// left and 60 up, not at the avatar's own position.
			graphics.drawImage(portraitImage, DifficultyScreen.getPositions()[gender][0] - 20, DifficultyScreen.getPositions()[gender][1] - 60, 0);
		} else {
			if (angle == 180) {
				graphics.drawImage(portraitImage, DifficultyScreen.getPositions()[gender][0] - 20, DifficultyScreen.getPositions()[gender][1] - 60, 0);
				return;
			}
			bodySprite.setPosition(getX(), getY());
			bodySprite.paint(graphics);
			weaponSprite.setPosition(getX(), getY());
			weaponSprite.paint(graphics);
		}
	}

	public final void onBeforeUpdate() {
		if (angle != targetAngle) {
			if (angle > targetAngle) {
				// The angle moves 20 per update and is clamped to the target, so it never
				// overshoots. From 0 toward 90 it passes 20, 40, 60, 80 and then 90.
				angle = MathUtil.max(angle - 20, targetAngle);
			} else {
				angle = MathUtil.min(angle + 20, targetAngle);
			}
			setPosition(baseX + (60 * MathUtil.cos(angle) >> 10), baseY + (16 * MathUtil.sin(angle) >> 10));
			DifficultyScreen.getGlowSprite(owner).setVisible(false);
			DifficultyScreen.getHeroSprite(owner).setVisible(false);
			DifficultyScreen.getGlow(owner).setVisible(false);
		} else {
			DifficultyScreen.getGlowSprite(owner).setVisible(true);
			DifficultyScreen.getHeroSprite(owner).setVisible(true);
			DifficultyScreen.getGlow(owner).setVisible(true);
		}
		// The sprite animations advance every update, whether or not the avatar is moving.
		bodySprite.update();
		weaponSprite.update();
	}

	static int getTargetAngle(PlayerAvatar avatar) {
		return avatar.targetAngle;
	}

	static void setTargetAngle(PlayerAvatar avatar, int targetAngle) {
		avatar.targetAngle = targetAngle;
	}
}
