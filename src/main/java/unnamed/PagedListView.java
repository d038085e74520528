/*
 * Shows items four to a page as reused StageResultPanel rows, with a highlight bar, cursor sprite,
 * page counter and side arrows. showPage fills the rows for a page: it creates them on the first
 * call and later only retitles them, or marks them pending past the end of the list. nextPage and
 * prevPage step between pages without wrapping and then tell the owner the reset selection.
 */
package unnamed;

import javax.microedition.lcdui.Image;

final class PagedListView
extends SelectList {
    private String[] items;
    private StageResultPanel[] rows;
    private int rowHeight;
    private int itemsPerPage;
    private int pageCount;
    /**
     * Starts at -1, so no page is current until the constructor's showPage(0).
     */
    private int currentPage;
    private CornerSprites cursor;
    private PanelWindow owner;
    private Image arrowImage;
    private AchievementScreen achievementScreen;

    public PagedListView(AchievementScreen achievementScreen, PanelWindow owner, String[] items, int x, int y, int width, int height) {
        this.achievementScreen = achievementScreen;
        this.currentPage = -1;
        this.setBounds(0, 0, width, height);
        this.owner = owner;
        this.items = items;
        this.itemsPerPage = 4;
        this.arrowImage = ResourceCache.loadImage("coverArrow.png");
        // Rows divide the height into six bands plus 2 pixels; for example, the 106-pixel list in
        // AchievementScreen gives 106 / 6 + 2 = 19.
        this.rowHeight = height / (this.itemsPerPage + 2) + 2;
        this.cursor = new CornerSprites(10, this.rowHeight - 12, width + 2, 24);
        this.setUpdatable(true);
        // Ceiling division: 10 items give 10 / 4 = 2 full pages plus one partial page, so 3 pages.
        this.pageCount = this.items.length / this.itemsPerPage + (this.items.length % this.itemsPerPage == 0 ? 0 : 1);
        this.showPage(0);
        this.setSelected(0);
    }

    private void showPage(int page) {
        this.setSelected(0);
        this.currentPage = page;
        int index = this.currentPage * this.itemsPerPage;
        // The first call builds and attaches one row per slot, centring row i horizontally at y (i
        // + 1) * rowHeight - 13; slots past the last item get a pending row but still receive
        // their stage index.
        if (this.rows == null) {
            this.rows = new StageResultPanel[this.itemsPerPage];
            for (int i = 0; i < this.rows.length; ++i) {
                if (index >= this.items.length) {
                    this.rows[i] = new StageResultPanel(this.achievementScreen, true, this);
                    this.rows[i].setStage(index);
                } else {
                    this.rows[i] = new StageResultPanel(this.achievementScreen, this.items[index], this);
                    this.rows[i].setStage(index);
                }
                this.rows[i].setPosition(this.getWidth() >> 1, (i + 1) * this.rowHeight - 13);
                this.addChild((Widget)this.rows[i]);
                ++index;
            }
            return;
        }
        // Later calls keep the same row objects and only toggle pending, retitle and renumber
        // them, so no widgets are added again.
        for (int i = 0; i < this.rows.length; ++i) {
            if (index >= this.items.length) {
                this.rows[i].setPending(true);
                this.rows[i].setStage(index);
            } else {
                this.rows[i].setPending(false);
                this.rows[i].setTitle(this.items[index]);
                this.rows[i].setStage(index);
            }
            ++index;
        }
    }

    public final void nextPage() {
        if (this.currentPage < this.pageCount - 1) {
            this.showPage(this.currentPage + 1);
            // showPage has just reset the selection to 0, so the owner hears about the first row
            // of the new page.
            this.owner.onSelect(this, this.getSelected());
        }
    }

    public final void prevPage() {
        if (this.currentPage > 0) {
            this.showPage(this.currentPage - 1);
            this.owner.onSelect(this, this.getSelected());
        }
    }

    @Override
    public final void paintBackground(Graphics2 graphics) {
        int x = this.getX();
        int y = this.getY();
        graphics.setColor(1003394);
        // The bar follows the selected row; the page label sits five rows down, for example 95
        // pixels with a 19-pixel row.
        int rowY = (this.getSelected() + 1) * this.rowHeight;
        graphics.fillRect(x + 4, y + rowY - 13, this.getWidth() + 2, 20);
        this.cursor.setPosition(x + 4, y + rowY - 15);
        this.cursor.paint(graphics);
        y += 5 * this.rowHeight;
        graphics.setColor(16777215);
        graphics.drawString(new StringBuffer("\u7b2c").append(this.currentPage + 1).append("/").append(this.pageCount).append("\u9875").toString(), x + (this.getWidth() >> 1) + 3, y, 3);
        if (this.currentPage > 0) {
            graphics.drawImage(this.arrowImage, (this.getWidth() - 96 >> 1) + 3, y, 3);
        }
        if (this.currentPage < this.pageCount - 1) {
            graphics.drawRegion(this.arrowImage, 0, 0, 15, 13, 2, this.getWidth() + 96 >> 1, y + 1, 3);
        }
    }

    /**
     * These static accessors give other classes read access to the private layout values.
     */
    static int getItemsPerPage(PagedListView pagedListView) {
        return pagedListView.itemsPerPage;
    }

    static int getRowHeight(PagedListView pagedListView) {
        return pagedListView.rowHeight;
    }
}
