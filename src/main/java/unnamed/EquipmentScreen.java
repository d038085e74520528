/*
 * Shows an equipment browser with a category menu on the left, a paged item list on the right and
 * an item slot below that shows the highlighted item. Only one of the two lists takes up and down
 * at a time, and which one is decided by tabMenu.isUpdatable(). Confirm moves focus from the
 * categories to the items, and back moves it back or closes the screen. Both lists report to
 * onSelect and onCommand, which refill the item list for a new category or show the selected item.
 * All children are created in setParent, so the handlers rely on it having run.
 */
package unnamed;

import game.Assets;

/**
 * Equipment catalogue screen. A category menu on the left selects which equipment is listed
 * page by page on the right; the selected item is shown in the panel below.
 *
 */
public final class EquipmentScreen extends SlidingPanel {

	/**
	 * Order matters: onSelect passes a tab's index to Equipment.listOfType, and the item list
	 * starts with type 0, which matches the first tab.
	 */
	private static final String[] TAB_NAMES = {
		"武器",
		"帽子",
		"衣服",
		"手套",
		"鞋子",
		"宝石"
	};	

	private Container leftPanel;
	private Container rightPanel;
	private Container bottomPanel;
	private ButtonMenu tabMenu;
	private PagedItemList itemList;
	private ItemSlotWidget itemView;
	
	/**
	 * Constructs a new equipment catalogue screen.
	 */
	public EquipmentScreen() {
		setTitles("确认", "返回");
		pinTitlesToCorners(true);
	}

	protected void setParent(Container parent) {
		super.setParent(parent);
		
		addChild( itemPanel = new TitledBox(3,3,234, 314));
		// Centres the title: screen width minus twice the title sheet width, halved. For example,
		// a 240-wide screen and a 60-wide sheet give (240 - 120) >> 1 = 60.
		itemPanel.setTitle("装备图鉴", (Engine.getInstance().getWidth() - (Assets.getInstance().titleSheet.getWidth()<<1))>>1, 6);
		
		addChild( new FilledCornerFrame( 26,  62, 62, 116 ) );
		addChild( new FilledCornerFrame( 90,  62, 124, 116 ) );
		addChild( new FilledCornerFrame(26,  182, 188,106) );
		
		addChild( leftPanel = new Container(26, 62, 62, 116));
		addChild( rightPanel = new Container(88, 62, 118, 116));
		addChild( bottomPanel = new Container(34, 190, 172, 100 ));
		
		leftPanel.addChild( tabMenu = new ButtonMenu(this, TAB_NAMES, 0, 0, leftPanel.getWidth(), leftPanel.getHeight(), false) );
		rightPanel.addChild( itemList = new PagedItemList( this, this, Equipment.listOfType(0), 0, 0, rightPanel.getWidth(), rightPanel.getHeight()) );
		bottomPanel.addChild( itemView = new ItemSlotWidget(Equipment.EMPTY, bottomPanel.getWidth(), bottomPanel.getHeight() )) ;
		
		// Focus starts on the tab menu, so paging is ignored until confirm. In PagedItemList,
		// setUpdatable(false) also sets the selection to -1.
		itemList.setUpdatable(false);

	}

	private TitledBox itemPanel;

	/**
	 * Returns false for every key. Nothing happens unless the state is 1 and the type is 1, and
	 * each action accepts two or three key codes.
	 */
	public boolean handleKey( int type, int keyCode) {
		// only while the screen is fully shown
		if( getState() == 1) {
			switch( type ) {
			case 1:
				switch( keyCode ){
				// up
				case 1:
				case 2048:
					// Up and down go to whichever list has focus, judged by whether the tab menu
					// is updatable.
					if( tabMenu.isUpdatable()) {
						tabMenu.selectPrevious();	
					} else {
						itemList.selectPrevious();
					}
					break;
				// down
				case 2:
				case 131072:					
					if( tabMenu.isUpdatable()) {
						tabMenu.selectNext();
					} else {
						itemList.selectNext();
					}
					break;
				// left
				case 4:
				case 8192:						
					// Paging works only while the item list has focus, and nextPage and prevPage
					// stop at the last and first page.
					if( itemList.isUpdatable() ) {
						itemList.prevPage();
					} 
					break;
				// right
				case 8:
				case 32768:
					if( itemList.isUpdatable() ) {
						itemList.nextPage();
					}								
					break;
				// confirm
				case 16:
				case 32:
				case 16384:
					// Confirm on the item list does nothing here. Making the list updatable
					// selects row 0 and calls onSelect, which shows that row's item.
					if( tabMenu.isUpdatable()) {
						tabMenu.setUpdatable(false);
						itemList.setUpdatable(true);
					} 
					break;
				// back
				case 64:
					if( itemList.isUpdatable()) {
						itemList.setUpdatable(false);
						tabMenu.setUpdatable(true);
						// Leaving the item list blanks the detail slot; pressing back while on the
						// tab menu closes the screen instead.
						itemView.setItem(Equipment.EMPTY);
					} else {
						startClosing();
					}
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}			
		}
		return false;
	}

	/**
	 * Only a command from the tab menu is handled: it moves focus to the items and shows the
	 * selected one.
	 */
	public void onCommand(SelectList sender, String command) {
		System.out.println("processMenuPerformed");
		if( sender == tabMenu ) {
			tabMenu.setUpdatable(false);
			itemList.setUpdatable(true);
			itemView.setItem(itemList.getSelectedItem());
		}
	}

	public void onSelect(SelectList sender, int index) {
		System.out.println("processMenuSelection");
		if( sender == tabMenu ) {
			// A new tab replaces the list with that category and blanks the detail view until an
			// item row is selected.
			itemList.setItems(Equipment.listOfType(index));
			itemView.setItem(Equipment.EMPTY);
		} else if(sender == itemList) {
			// Reached through PagedItemList when its row changes or a page turns.
			itemView.setItem(itemList.getSelectedItem());
		}
	}

	public void paintBackground(Graphics2 g){
	}

}
