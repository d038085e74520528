package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Represents a list of item slots grouped into pages. Pages are changed with nextPage and prevPage;
 * within a page, items are selected using a list cursor.  
 *
 */
final class PagedItemList extends SelectList {
	
	private CornerSprites cursor;
	
	/**
	 * Stays -1 until setItems shows the first page.
	 */
	private int             currentPage = -1;
	private int             pageCount;
	
	private Vector          items;
	
	private int             rowHeight;
	
	private ItemViewWidget[] rows;
	
	private PanelWindow listener;
	
	private Image arrowImage;
	
	/**
	 * The number of rows shown per page.
	 */
	private int perPage;
	
	/**
	 * Constructs a new PagedItemList showing the given items.
	 *
	 * @param root the owning screen
	 * @param listener receives the selection events of this list
	 * @param items the equipment to list
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public PagedItemList( EquipmentScreen root, PanelWindow listener, Vector items, int x, int y, int width, int height ){
		setBounds(0, 0, width, height);	
		this.listener = listener;
		this.perPage = 4;
		this.arrowImage = ResourceCache.loadImage("coverArrow.png");
		// Leaves room for perPage rows plus a header and footer row. For example, a height of 116
		// gives 116 / 6 + 2 = 21.
		rowHeight = height / (perPage + 2) + 2;
		cursor = new CornerSprites(0 + 10, rowHeight - 12, width + 2, 24);
		setItems(items);
	}

	/**
	 * Needs a selection from 0 to perPage - 1; -1 would index outside rows. Empty slots return
	 * Equipment.EMPTY.
	 */
	public Equipment getSelectedItem() {
		return rows[getSelected()].getItem();
	}	
	
	/**
	 * Gaining focus always restarts at row 0 and notifies the listener so the detail view follows.
	 * Losing focus sets the selection to -1.
	 */
	public void setUpdatable( boolean s ){
		super.setUpdatable(s);
		if (s){
			setSelected( 0 );
			listener.onSelect(this, 0);
		} else {
			setSelected( -1 );
		}
	}

	protected void onSelectionChanged(int oldIndex, int newIndex) {
		listener.onSelect(this, newIndex);	
	}
	
	public void paintBackground(Graphics2 g) {		
		int x = getX();
		int y = getY();
		int tmpPadding = 0;
		
		if( isUpdatable() ){
			g.setColor( 0x0F4F82 );
			// Uses the same (i + 1) * rowHeight spacing as the rows placed in showPage.
			int offset = (getSelected() + 1) * rowHeight;
			g.fillRect(x + 4, y + offset - 13, getWidth() + 2, 20 );
			cursor.setPosition( x + 4, y + offset - 15);
			cursor.paint( g );
		}
		
		// Row 5 sits just below the four item rows, for example 105 when rowHeight is 21.
		int dy = y + rowHeight * 5;
		g.setColor(0xffffff);
		
		String string = new StringBuffer("第").append(currentPage + 1).append("/").append(pageCount).append("页").toString();	
		g.drawString(string, x + (getWidth() >> 1) + 3, dy, 3);
		// Each arrow is drawn only when there is a page in that direction.
		if( currentPage > 0 ) {
			g.drawImage(arrowImage, ((getWidth() - 96) >> 1) + 3, dy, 3);
		}
		if( currentPage < pageCount - 1 ){
			g.drawRegion(arrowImage, 0, 0, 15, 13, 2, (getWidth() + 96) >> 1, dy + 1, 3);
		}
	}

	public void setItems(Vector items){
		this.items = items;
		
		// This is ceiling division: 9 items give 2 + 1 = 3 pages, and 0 items give 0 pages.
		pageCount = (items.size() / perPage) + (items.size() % perPage == 0? 0 : 1);
		showPage(0);
		setSelected(0);
	}

	public void nextPage(){
		if (currentPage < pageCount - 1 ){
			showPage(currentPage + 1);
			// The row index is kept across the page change, so the listener is told which item now
			// sits under it.
			listener.onSelect(this, getSelected());
		}
	}
	
	public void prevPage(){
		if( currentPage > 0 ){
			showPage(currentPage - 1);
			listener.onSelect(this, getSelected());
		}
	}

	private void showPage(int page){
		currentPage = page;
		int position = currentPage * perPage;
		// Rows are created and added as children only on the first call. Later calls only swap
		// their items, so no duplicate children appear.
		if (rows==null){			
			rows = new ItemViewWidget[perPage];
			for (int i=0;i<rows.length;i++){		
				// Slots past the end of the list show Equipment.EMPTY.
				if( position >= items.size() )
					rows[i] = new ItemViewWidget(Equipment.EMPTY);
				else 
					rows[i] = new ItemViewWidget((Equipment)items.elementAt(position));
				
				rows[i].setPosition(10, (i + 1) * rowHeight - 4);
				addChild(rows[i]);
				position++;
			}	
		} else {
			for (int i=0;i<rows.length;i++){		
				if( position >= items.size() )
					rows[i].setItem(Equipment.EMPTY);
				else 
					rows[i].setItem((Equipment)items.elementAt(position));
				position++;
			}	
		}		
	}
}
