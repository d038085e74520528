/*
 * Draws the hero's mana bar, clipping a 3-pixel window to 67 pixels times MP over max MP.
 */
package unnamed;

import javax.microedition.lcdui.Image;

//力量条
public final class ManaBar extends Widget {

	private BattleTopPanel panel;
	private Image barImage;
	private int classId;
	private int animFrame;

	public ManaBar(BattleTopPanel parent, int posX, int posY) {
		panel = parent;
		classId = GameData.getCurrentParty().getClassId();
		setPosition(45, 16);
		barImage = ResourceCache.loadImage("ui_hero_point.png");
	}

	public final void paint(Graphics2 g) {
		int x = getX();
		int y = getY();
                int barWidth = (int)MathUtil.scale(this.panel.getHero().getMp(), this.panel.getHero().getMaxMp(), 67);
		Rect clip = g.getClip(null);
		g.clipRect(x, y, barWidth, 3);
		// The image is shifted up by 3 + classId times 3, so the window shows the party class's
		// strip; class 1 draws at y - 6 and shows image rows 6 to 8.
		g.drawImage(barImage, x, y - 3 - classId * 3, 0);
		g.setClip(clip);
	}

	public final void update() {
		animFrame = (animFrame + 1) % 80;
	}
}
