/*
 * Draws the hero's health bar by clipping a 3-pixel strip image to a width of 80 pixels times HP
 * over max HP.
 */
package unnamed;

import javax.microedition.lcdui.Image;

//健康条
public final class HealthBar extends Widget {

	private BattleTopPanel panel;
	private Image barImage;
	private int animFrame;

	public HealthBar(BattleTopPanel parent, int posX, int posY) {
		panel = parent;
		setPosition(45, 5);
		barImage = ResourceCache.loadImage("ui_hero_point.png");
	}

	public final void paint(Graphics2 g) {
		int x = getX();
		int y = getY();
                long current = panel.getHero().getHp();
                long max = panel.getHero().getMaxHp();
		Rect clip = g.getClip(null);
		// Half HP shows 40 of 80 pixels; the clip is restored afterwards so later widgets draw
		// unclipped.
		g.clipRect(x, y, (int)MathUtil.scale(current, max, 80), 3);
		g.drawImage(barImage, x, y, 0);
		g.setClip(clip);
	}

	public final void update() {
		animFrame = (animFrame + 1) % 80;
	}
}
