/*
 * Rectangular gate area shown as two gate sprites in the battle group plus a direction arrow. The
 * constructor places the sprites and sets their sequence from the active flag, and activate later
 * switches both to sequence 1. While activated, update tracks whether the scene field's position
 * is inside the bounds. paint draws an oval shadow under each sprite and, while activated, the
 * arrow at an offset chosen by direction.
 */
package unnamed;

public final class TeleportGate extends Container {
	private World scene;
	private TimedSprite[] gateSprites;
	private AnimatedSprite arrowSprite;
	private int direction;
	
	private boolean activated;
	private boolean playerInside;

	public TeleportGate(World battle, int direction, int centerX, int centerY, int width, int height, boolean active) {
		scene = battle;
		// centerX and centerY give the middle and width and height are half-extents, so the bounds
		// are twice each size; e.g. center x 100 with width 20 gives x 80 and width 40.
		setBounds(centerX - width, centerY - height, width << 1, height << 1);
		gateSprites = new TimedSprite[2];
		for (int i = 0; i < gateSprites.length; i++) {
			gateSprites[i] = new TimedSprite(scene, "/chuansongmen2.sprite");
			gateSprites[i].setSequence(active? 1:0);
			scene.getBattleGroup().addChild(gateSprites[i]);
		}
		// Directions 0 and 1 put the second sprite width to the right, and 2 and 3 put it height
		// below; other values leave both sprites unpositioned here.
		switch (direction) {
		case 0:
		case 1:
			gateSprites[0].setPosition(centerX, centerY);
			gateSprites[1].setPosition(centerX + width, centerY);
			break;
		case 2:
		case 3:
			gateSprites[0].setPosition(centerX, centerY);
			gateSprites[1].setPosition(centerX, centerY + height);
			break;
		}
		this.activated = active;
		this.direction = direction;
		this.arrowSprite = new AnimatedSprite(ResourceCache.getSpriteSet("/jiantou.sprite"));
        arrowSprite.getSprite().loadImage();
        arrowSprite.setSequence(direction + 6);
	}

	public void paint(Graphics2 g) {
		super.paint(g);
		
		g.setColor(0x000000);
		for (int i = 0; i < gateSprites.length; i++) {
			g.fillArc(gateSprites[i].getX() - 16, gateSprites[i].getY() - 4, 32, 8, 0, 360);
		}
		
		if(playerInside) {
			scene.getField().getX();
			scene.getField().getY();
		}
		
		if(activated) {
			int arrowx = getX() + (getWidth() >> 1);
			int arrowy = getY() + (getHeight() >> 1);
			// The arrow starts at the bounds' center. Directions 2 and 3 also drop it a quarter
			// height, and the switch then shifts x by 36 or 40, or by half the width right for 2
			// and left for 3.
			if (direction == 2 || direction == 3) {
				arrowy += getHeight() >> 2;
			}
			switch (direction) {
			case 0:				
				arrowx += 36;
				break;
			case 1:				
				arrowx += 40;
				break;
			case 2:				
				arrowx +=  getWidth() >> 1;
				break;
			case 3:
				arrowx -=  getWidth() >> 1;
				break;
			}
			arrowSprite.setPosition(arrowx, arrowy);
			arrowSprite.update();
			arrowSprite.paint(g);
		}
	}


	

	public void activate() {
		activated = true;
		for (int i = 0; i < gateSprites.length; i++) {
			gateSprites[i].setSequence(1);
		}
	}

	public void update() {
		super.update();
		if(activated) {
			int px = scene.getField().getX();
			int py = scene.getField().getY();
			if(playerInside) {
				// Only a crossing of the edge flips playerInside, so the flag keeps its value
				// while the point stays on one side.
				if(!captureBounds(null).contains(px, py)) {
					playerInside = false;
				}
			}else if(captureBounds(null).contains(px, py)){
				playerInside = true;
			}
		}
	}

	public int getDirection() {
		return direction;
	}

	public boolean isPlayerInside() {
		return playerInside;
	}

}
