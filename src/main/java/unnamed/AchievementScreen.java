/*
 * Builds a framed screen holding a PagedListView over MapNode.stageDescriptions, inside a
 * container laid over the upper frame, and turns key presses into selection and page moves on that
 * list. The screen passes itself to the list twice: once as the screen given to the rows and once
 * as the owner told of page changes.
 */
package unnamed;

public final class AchievementScreen
extends SlidingPanel {
    private TitledBox titleBox;
    private Container listPanel;
    private PagedListView pagedList;

    protected final void setParent(Container container) {
        super.setParent(container);
        this.addChild(this.titleBox = new TitledBox(3, 3, 234, 314));
        this.titleBox.corners[4] = true;
        this.titleBox.corners[5] = true;
        this.titleBox.corners[6] = true;
        this.titleBox.corners[7] = true;
        // Title x is (screen width - 2 * banner width) >> 1; for example, a width of 240 and a
        // 60-pixel banner give (240 - 120) >> 1 = 60.
        this.titleBox.setTitle("\u4eba\u7269\u4e8b\u8ff9", Engine.getInstance().getWidth() - (game.Assets.getInstance().bannerImage.getWidth() << 1) >> 1, 6);
        this.addChild(new FilledCornerFrame(26, 170, 188, 120));
        this.addChild(new FilledCornerFrame(26, 62, 188, 106));
        this.addChild((Widget)(this.listPanel = new Container(26, 62, 188, 106)));
        this.pagedList = new PagedListView(this, this, MapNode.stageDescriptions, 0, 0, this.listPanel.getWidth(), this.listPanel.getHeight());
        this.listPanel.addChild((Widget)this.pagedList);
        this.setTitles("\u786e\u8ba4", "\u8fd4\u56de");
        this.pinTitlesToCorners(true);
    }

    @Override
    public final boolean handleKey(int eventType, int keyCode) {
        // Keys act only in state 1 and for event type 1, and each case maps two key codes to one
        // action. Page turns wait until the list is updatable, and false is always returned.
        if (this.getState() == 1 && eventType == 1) {
            switch (keyCode) {
                case 2048: 
                case 1: {
                    this.pagedList.selectPrevious();
                    break;
                }
                case 131072: 
                case 2: {
                    this.pagedList.selectNext();
                    break;
                }
                case 8192: 
                case 4: {
                    if (!this.pagedList.isUpdatable()) break;
                    this.pagedList.prevPage();
                    break;
                }
                case 32768: 
                case 8: {
                    if (!this.pagedList.isUpdatable()) break;
                    this.pagedList.nextPage();
                    break;
                }
                case 64: {
                    this.startClosing();
                }
            }
        }
        return false;
    }
}
