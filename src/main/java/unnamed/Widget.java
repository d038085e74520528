/*
 * Base of the widget tree. It holds a position relative to the parent, a size, a parent link, and
 * the visible, focusable, updatable and alive flags that Container consults. setSize, setPosition,
 * move and grow all go through setBounds, which fires onMoved only when x or y changes. nudgeX
 * changes x without onMoved, while setX fires it every time. paint and update do nothing and
 * handleKey returns true, for subclasses to override.
 */
package unnamed;

public class Widget implements FallbackImages {
    private Container parent = null;
    private int x = 0;
    private int y = 0;
    private int width = 0;
    private int height = 0;
    private boolean visible = true;
    private boolean focusable = true;
    private boolean updatable = true;
    private boolean alive = true;

    public Widget() {
    }

    public Widget(int x, int y, int width, int height) {
        this.x = x;   
        this.y = y;        
        this.width = width;
        this.height = height;    
    }
    
    public final Container getParent() {
        return parent;
    }
    
    /**
     * Overridable, unlike getRawX; ShakeContainer adds its shake offset here.
     */
    public int getX() {
        return x;
    }
    
    public int getY() {
        return y;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() { 
        return height;
    }

    public final void setSize(int width, int height) {
        setBounds(x, y, width, height);
    } 

    public final void setPosition(int x, int y) {
        setBounds(x, y, width, height);
    } 
    
    public final void move(int dx, int dy) {
        setPosition(x + dx, y + dy);
    }

    protected void clearParent(Container parent) {
        this.parent = null;
    }
    
    /**
     * Container.update removes a child once this returns false.
     */
    public boolean isAlive() {
        return alive;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    public final boolean isFocusable() {
        return focusable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    /**
     * Climbs the parent links until a ShakeContainer returns itself, so the chain must end in one.
     */
    public ShakeContainer getRoot() {
        return parent.getRoot();
    }

    public final int getAbsoluteX() {
        // Adds this widget's x to each ancestor's, stopping at the top widget, whose own x is not
        // counted. Example: x 5 inside a parentless container at x 20 gives 5.
        if (parent != null) {
            return x + parent.getAbsoluteX();
        }
        return 0;
    }
    
    public final int getAbsoluteY() {
        if (parent != null) {
            return y + parent.getAbsoluteY();
        }
        return 0;
    }

    public int getBottom() {        
        return y + height;
    }

    public final Rect captureBounds(Rect outRect) {
        return new Rect(x, y, width, height);
    }    
    
    public final int getRawX() {
        return x;
    }
    
    public final int getRawY() {
        return y;
    }

    public int getRight() {        
        return x + width;
    }   

    public void setBounds(int x, int y, int width, int height) {        
        // Compared before the fields change, so a size-only change does not fire onMoved.
        boolean moved = this.x != x || this.y != y;
        
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        
        if (moved) onMoved(x, y);
    }    

    public final Point toPoint(Point outPoint) {
        return new Point(x, y);
    }      

    /**
     * Called by Container.addChild; setting it directly would leave the parent's list out of step.
     */
    protected void setParent(Container newParent) {
        parent = newParent;
    }

    public boolean handleKey(int event, int key) { return true; }
    public void paint(Graphics2 g) {}
    public void update() {}
    
    public final void nudgeX(int xOffset)
    { 
        x += xOffset;
    }
    
    public final void setX(int value)
    {
        x = value;
        onMoved(value, y);           
    }    
        public final void grow(int amountX, int amountY)
    {
        setSize(
                        width + amountX,
                        height + amountY
        );
    }
    protected void onMoved(int x, int y) {
        
    }        
}
