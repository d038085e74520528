/*
 * Draws the hero's experience bar by clipping a 3-pixel strip to 47 pixels times exp over
 * getNextLevelExp, so 50 of 100 shows 23 pixels.
 */
package unnamed;

import javax.microedition.lcdui.Image;

//经验条
public final class ExpBar extends Widget {

	private BattleTopPanel panel;
	private Image expImage;

	public ExpBar(BattleTopPanel panel, int parentX, int parentY) {
		this.panel = panel;
		setPosition(45, 26);
		expImage = ResourceCache.loadImage("battle_top_exp.png");
	}

	public final void paint(Graphics2 g) {
		int x = getX();
		int y = getY();
		int maxWidth = MathUtil.scale(panel.getHero().getExp(), panel.getHero().getNextLevelExp(), 47);
		Rect clip = g.getClip(null);
		g.clipRect(x, y, maxWidth, 3);
		g.drawImage(expImage, x, y, 20);
		g.setClip(clip);
	}
}
