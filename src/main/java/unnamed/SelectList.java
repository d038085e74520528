/*
 * Keeps a selected index over its children and moves it on key input, with optional wrap-around.
 * Changes are reported through onSelectionChanged, and activation through onItemActivated, which
 * receives the selected child's toString text. While the list is not updatable, selection changes
 * and activation are ignored.
 */
package unnamed;

public class SelectList extends Container {
    private int selected;
    private boolean wrap;

    public final int getSelected() {
        return selected;
    }

    public final void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public final void setSelected(int index) {
        if (isUpdatable() == true) {
            int previous = selected;
            // No range check here; selectNext and selectPrevious keep the index within the
            // children.
            selected = index;
            if (selected != previous) {
                onSelectionChanged(previous, selected);            
            }
        }
    }

    public final void selectNext() {        
        if (getChildCount() > 0) {
            if (selected < getChildCount() - 1) {                
                setSelected(selected + 1);            
            } else {
                // At the last child, wrap sends selection to 0; otherwise it stays. Example with 3
                // children and selected 2: wrap gives 0, no wrap keeps 2.
                if (wrap == true) {
                    setSelected(0);
                }
            }
        }
    }

    public final void selectPrevious() {
        if (getChildCount() > 0) {
            if (selected > 0) {
                setSelected(selected - 1);
            } else {
                if (wrap == true) {
                    setSelected(getChildCount() - 1);
                }
            }
        }   
    }

    protected void onSelectionChanged(int previousIndex, int currentIndex) {}
    
    protected void onItemActivated(String item) {}
    
    public boolean handleKey(int type, int key) {
        switch (type) {
            // Only event type 1 is acted on; each group of key codes below maps to one action.
            case 1:
                switch (key) {
                    case 0x800:
                    case 1:
                        selectPrevious();
                        break;
                    case 0x20000:
                    case 2:
                        selectNext();
                        break;
                    case 0x4000:
                    case 0x10:
                    case 0x20:
                        if (getChildCount() > 0) {
                            if (isUpdatable() == true) {
                                onItemActivated(getChild(selected).toString());
                            }
                        }
                        break;
                }
                break;
        }
        // Returns false while updatable and true otherwise, whatever the key; Container.handleKey
        // stops at the first false.
        return isUpdatable() == true? false: true;
    }
}
