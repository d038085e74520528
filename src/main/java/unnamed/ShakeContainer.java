/*
 * Works like a stack: only the last child gets keys and updates, and a dead last child is removed
 * so the one beneath takes over. Its reported x and y include a shake offset that flips sign and
 * shrinks on each update. Because Container.paintChildren translates by getX and getY, all
 * children shake with it. getRoot returns itself, ending the parent walk in Widget.getRoot.
 */
package unnamed;

public class ShakeContainer extends Container {
    private int shakeTicks;
    private int offsetY;
    private int shakeAxis;
    private int offsetX;
    
    public void onLeave() {}
    public void onEnter() {}
    public void onHide() {}
    public void onWipeEnd() {} 
    
    public final ShakeContainer getRoot() {
        return this;
    }

    public final int getX() {
		return super.getX() + offsetX;
	}

	public final int getY() {
	    return super.getY() + offsetY;
	}

    public boolean handleKey(int keyEvent, int key) {
        Widget child = getLastChild();
        if (child != null) {
            if (child.isFocusable() == true) {
                return child.handleKey(keyEvent, key);
            }
        }
        return super.handleKey(keyEvent, key);
    }

    public final void setShake(int offset, int axis) {
        shakeTicks = offset;
        shakeAxis = axis;
    }        

    public final void paint(Graphics2 g) {
        super.paint(g);
    }
    
    public final void update() {
        // Example setShake(2, 0): offsetX goes -2, 2, -1, 1, then the ticks reach 0 and both
        // offsets return to 0. Axis 0 moves x and axis 1 moves y.
        if (shakeTicks > 0) {
            switch(shakeAxis) {
                case 0:
                    if (offsetX < 0) {
                        offsetX = shakeTicks;
                        shakeTicks--;
                    } else {
                        offsetX = -shakeTicks;
                    }
                    break;            
                case 1:
                    if (offsetY < 0) {
                        offsetY = shakeTicks;
                        shakeTicks--;
                    } else {
                        offsetY = -shakeTicks;
                    }
                    break;
            }
        } else {
            offsetY = offsetX = 0;
        }
        // Only the topmost child is updated while one exists.
        Widget child = getLastChild();
        if (child != null) {
            if (child.isAlive() == true) {
                child.update();
            } else {
                // The child below becomes last and is updated from the next call on.
                removeChild(child);                
            }
        } else {
            super.update();
        }
    }   
}
