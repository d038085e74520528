/*
 * Shows a SpriteSheet through a view of fixed width and height. moveChildren scrolls the view by
 * moving every layer to the negated offset. Attaching the scene loads all sheet children and
 * detaching it unloads them.
 */
package unnamed;

/**
 * One ZoomGroup per sheet child, kept in sheet order so getLayer(i) pairs with group.getChild(i).
 */
public class SpriteScene extends Container {
    private SpriteSheet group;
    private ZoomGroup[] layers;
    
    public SpriteScene(SpriteSheet group, int width, int height) {
        this.removeAllChildren();
        this.group = group;
        this.layers = null;
        this.removeAllChildren();
        this.layers = new ZoomGroup[group.getChildCount()];

        for (int i = 0; i < this.layers.length; ++i) {
            this.layers[i] = new ZoomGroup(this, group.getChild(i));
            this.addChild(this.layers[i]);
        }

        this.setSize(width, height);
    }
    
    public final void moveChildren(int x, int y) {
        for (int i = 0; i < this.layers.length; ++i) {
            // Example: a scroll of (30, 10) places each layer at (−30, −10).
            this.layers[i].setPosition(-x, -y);
        }

    }

    public final int getRight() {
        // Sheet width minus view width: a 400-wide sheet in a 240-wide view gives 160; a view
        // wider than the sheet gives a negative value.
        return this.group.getWidth() - super.getWidth();
    }

    public final int getBottom() {
        return this.group.getHeight() - super.getHeight();
    }
    
    public final ZoomGroup getLayer(int index) {
        return this.layers[index];
    }
    
    public final int getLayerCount() {
        return this.layers.length;
    }
    
    public final SpriteSheet getGroup() {
        return this.group;
    }
    
    protected final void setParent(Container parent) {
        super.setParent(parent);
        this.group.loadAll();
    }

    protected final void clearParent(Container parent) {
        super.clearParent(parent);
        this.group.unloadAll();
    }

    public final void paint(Graphics2 graphics) {
        super.paint(graphics);
    }
}
