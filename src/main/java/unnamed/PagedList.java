/*
 * Shows a string array one page at a time in a fixed set of row tiles, and tracks the current page
 * and a selection that is a row within that page. showPage fills the rows: it creates them on the
 * first call and relabels or locks them after that. The page methods step between pages and report
 * the reset selection to the owner, and paintBackground draws the highlight, cursor, page counter
 * and arrows.
 */
package unnamed;

import javax.microedition.lcdui.Image;

final class PagedList extends SelectList {
  private PanelWindow owner;
  private CornerSprites cursor;
  private int itemsPerPage;
  private int rowHeight;
  private int pageIndex;
  private int pageCount;
  private Image arrowImage;
  private String[] items;
  private StageTile[] rows;
  private CharacterTitleScreen achievementScreen;

  public PagedList(CharacterTitleScreen screen, PanelWindow owner, String[] items, int x, int y, int width, int height) {
    this.achievementScreen = screen;
    this.pageIndex = -1;
    setBounds(0, 0, width, height);
    this.owner = owner;
    this.items = items;
    this.itemsPerPage = 4;
    this.arrowImage = ResourceCache.loadImage("coverArrow.png");
    // Splits the height into itemsPerPage + 2 bands and adds 2 pixels, so a height of 106 gives
    // 106 / 6 + 2 = 19.
    this.rowHeight = (height / (this.itemsPerPage + 2) + 2);
    this.cursor = new CornerSprites(10, this.rowHeight - 12, width + 2, 24);
    setUpdatable(true);
    // Rounds up, so 15 items at 4 per page give 3 + 1 = 4 pages.
    this.pageCount =   this.items.length / this.itemsPerPage + (this.items.length % this.itemsPerPage == 0 ? 0 : 1);
    showPage(0);
    setSelected(0);
  }

	public final void refreshRows() {
		for (int i = 0; i < rows.length; i++) {
			rows[i].advance();
		}
	}

  public final void nextPage() {
    if (this.pageIndex < this.pageCount - 1) {
      showPage(this.pageIndex + 1);
      this.owner.onSelect(this, getSelected());
    }
  }

  public final void prevPage() {
    if (this.pageIndex > 0) {
      showPage(this.pageIndex - 1);
      this.owner.onSelect(this, getSelected());
    }
  }

  public final void paintBackground(Graphics2 g) {
    int i = getX();
    int j = getY();

    g.setColor(1003394);
    // Puts the highlight on the selected row's band. With selection 0 and rowHeight 19, k = 19 and
    // the bar starts at y + 6, the same top as that row's tile.
    int k = (getSelected() + 1) * this.rowHeight;
    g.fillRect(i + 4, j + k - 13, getWidth() + 2, 20);

    this.cursor.setPosition(i + 4, j + k - 15);
    this.cursor.paint(g);

    // The page counter and both arrows share the line five bands down, which is 95 for rowHeight
    // 19.
    k = j + 5 * this.rowHeight;

    g.setColor(16777215);
    g.drawString("第" + (this.pageIndex + 1) + "/" + this.pageCount + "页", i + (getWidth() >> 1) + 3, k, 3);

    if (this.pageIndex > 0) {
      g.drawImage(this.arrowImage, (getWidth() - 96 >> 1) + 3, k, 3);
    }
    if (this.pageIndex < this.pageCount - 1) {
      g.drawRegion(this.arrowImage, 0, 0, 15, 13, 2, getWidth() + 96 >> 1, k + 1, 3);
    }
  }

  private void showPage(int page)
  {
    // The selection goes back to the first row on every page change.
    setSelected(0);
    this.pageIndex = page;
    int index = this.pageIndex * this.itemsPerPage;
    if (this.rows == null) {
      this.rows = new StageTile[this.itemsPerPage];
      for (int i = 0; i < this.rows.length; i++, index++) {
        // Slots past the end of items become locked tiles but still get their index. On the last
        // page of 15 items, index 15 is locked.
        if (index >= this.items.length) {
          this.rows[i] = new StageTile(this.achievementScreen, true, this);
          this.rows[i].setStageId(index);
        } else {
          this.rows[i] = new StageTile(this.achievementScreen, this.items[index], this);
          this.rows[i].setStageId(index);
        }
        this.rows[i].setPosition(getWidth() >> 1, (i + 1) * this.rowHeight - 13);
        addChild(this.rows[i]);
      }
    } else {
      for (int i = 0; i < this.rows.length; i++, index++)
        if (index >= this.items.length) {
          this.rows[i].setLocked(true);
          this.rows[i].setStageId(index);
        } else {
          this.rows[i].setLocked(false);
          this.rows[i].setName(this.items[index]);
          this.rows[i].setStageId(index);
        }
    }
  }

  static int getItemsPerPage(PagedList list) {
    return list.itemsPerPage;
  }
}
