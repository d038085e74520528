/*
 * Shows a read-only view of one equipment piece inside a frame 22 pixels from each side, with only
 * a back title.
 */
package unnamed;

public final class ItemDetailScreen extends SlidingPanel {

    private Equipment item;
    private FilledCornerFrame scrollPanel;

    public ItemDetailScreen( Equipment item ) {
        this.item = item;
    }

    public void setParent( Container parent ){
        super.setParent(parent);
        addChild( scrollPanel = new FilledCornerFrame(22, 62, getWidth() - 44, getHeight() - 100));
        scrollPanel.cornerFlags[0] = true;
        scrollPanel.cornerFlags[3] = true;
        // The detail panel is sized from the frame, so the frame has to be created first; it sits
        // 8 pixels in from the frame's left edge.
        addChild( new EquipDetailPanel(item, 30, 66, scrollPanel.getWidth() - 16, scrollPanel.getHeight() - 16));
        setTitles(null, "返回");
        pinTitlesToCorners(true);
    }

}
