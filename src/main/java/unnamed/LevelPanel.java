/*
 * Shows the level label image at 59,36 and a DigitSprite at 79,36 holding the level number.
 * setText replaces those digits in place.
 */
package unnamed;

import game.DigitSprite;

import javax.microedition.lcdui.Image;

//等级面板
public final class LevelPanel extends Widget {

	public LevelPanel(BattleTopPanel panel, int parentX, int parentY, int level) {
		setPosition(59, 36);
		levelImage = ResourceCache.loadImage("ui_lv.png");
		levelText = DigitSprite.create(level, 0, 79, 36, 0);
	}

	public final void paint(Graphics2 g) {
		int x = getX();
		int y = getY();
		g.drawImage(levelImage, x, y, 20);
		levelText.paint(g);
	}

	public final void setText(int level) {
		levelText.setDigits(String.valueOf(level));
	}
        
        private Image levelImage;
	
	private DigitSprite levelText;
}
