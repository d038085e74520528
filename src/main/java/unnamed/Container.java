/*
 * Keeps an ordered list of child widgets and drives them as one: paint draws them in list order in
 * a frame shifted to the container's position, update removes dead children and updates the rest,
 * and handleKey offers keys from the last child back. addChild and removeChild keep each child's
 * parent link in step with the list and fire the subclass hooks.
 */
package unnamed;

import java.util.Vector;

public class Container extends Widget {
    private Vector children;
    private boolean layoutDirty = false;

    public Container() {
        children = new Vector();
    }

    public Container(int x, int y, int width, int height) {
        super(x, y, width, height);
        children = new Vector();
    }

    public final int getChildCount() {
        return children.size();
    }

    public final void markLayoutDirty() {
        layoutDirty = true;
    }
    
    public Widget addChild(Widget child) {
        if (child == null) return null;
        if (child instanceof Container) {
            // Walks up through this container's ancestors; adding this container or one of its
            // ancestors would make a loop, so null is returned instead.
            for (Widget node = this; node != null; node = node.getParent()) {
                if (node == child) return null;
            }            
        }
        // Detaching from the old parent first also fires that parent's onChildRemoved.
        if (child.getParent() != null) {
            child.getParent().removeChild(child);
        }
        children.addElement(child);
        child.setParent(this);
        onChildAdded(child);
        return child;
    } 

    public boolean handleKey(int keyEvent, int key) {
        // Goes from last to first, so the child drawn on top is asked first; a focusable child
        // returning false ends the search with false.
        for (int i = children.size(); --i >= 0;) {
            Widget child = getChild(i);
            if (child.isFocusable() == true) {
                if (child.handleKey(keyEvent, key) == false) {
                    return false;
                }
            } 
        }
        return super.handleKey(keyEvent, key);
    }

    public void paint(Graphics2 g) {
        if (isVisible() == true) {
            paintBackground(g);
            paintChildren(g);
        }
    }

    protected void paintBackground(Graphics2 g) {}

    protected void paintChildren(Graphics2 g) {
        int x = getX();
        int y = getY();
        // Child positions are relative to the container, so the frame is shifted by its x and y
        // and shifted back afterwards.
        g.translate(x, y);
        for (int i = 0; i < children.size(); i++) {
            getChild(i).paint(g);
        }
        g.translate(-x, -y);
    }

    public void update() {
        if (isUpdatable() == false) return;
        onBeforeUpdate();
        for (int i = 0; i < children.size(); i++) {
            if (getChild(i).isAlive() == false) {
                Widget child = getChild(i);
                if (child != null) {
                    child.clearParent(this);
                    onChildRemoved(child);
                    children.removeElementAt(i);
                }
                // Removal shifts later elements down, so the same index is checked again.
                i--;
            }
        }
        for (int i = 0; i < children.size(); i++) {
            getChild(i).update();
        }
        if (layoutDirty) {
            layoutDirty = false;
            if (children.size() < 2) return;
            // Sort children by their y coordinate.
            for(int i = 0; i < children.size(); i++) {
                for(int j = i + 1; j < children.size(); j++) {
                    Widget widgetA = getChild(i);
                    Widget widgetB = getChild(j);
                    if (widgetA.getY() > widgetB.getY()) {
                        children.setElementAt(widgetB, i);
                        children.setElementAt(widgetA, j);
                    }
                    
                }
            }
        }               
    }

    public final boolean removeChild(Widget child) {
        if (children.removeElement(child)) {
            child.clearParent(this);
            onChildRemoved(child);
            return true;
        }
        return false;
    }
    
    public final Widget getChild(int i) {
        // Out-of-range indexes, and any index on an empty list, give null.
        return i >= 0 && i < children.size()? 
            (Widget)children.elementAt(i): null;
    }

    public final Widget getLastChild() {
        return children.size() > 0? 
            (Widget)children.lastElement(): null;
    }   
    
    public final void removeAllChildren() {
        for (int i = 0; i < children.size(); i++) {
            Widget child = getChild(i);
            child.clearParent(this);
            onChildRemoved(child);
        }
        children.removeAllElements();
    }
    
    protected void onChildRemoved(Widget child) {}
    protected void onBeforeUpdate() {}
    protected void onChildAdded(Widget child) {}
}
