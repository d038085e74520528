/*
 * Menu framed by a TitledBox, with a highlight bar and corner cursor on the selected row.
 * Selection and activation are forwarded to the owning PanelWindow. It is laid out at 0,0 through
 * the chained constructors, and unlike ButtonMenu its class, key handling and activation handler
 * can be overridden.
 */
package unnamed;

public class ListMenu extends SelectList {
    private PanelWindow owner;
    private TitledBox frame;
    private TextLabel[] buttons;
    private CornerSprites cursor;
    private boolean active;

    public ListMenu(final PanelWindow panelWindow, final String[] array, final int n, final int n2) {
        this(panelWindow, array, 0, 0, n, n2);
    }

    private ListMenu(final PanelWindow panelWindow, final String[] array, final int n, final int n2, final int n3, final int n4) {
        this(panelWindow, array, 0, 0, n3, n4, true);
    }

    private ListMenu(final PanelWindow panelWindow, final String[] array, final int n, final int n2, final int n3, final int n4, final boolean b) {
        this.active = true;
        this.setBounds(n, n2, n3, n4);
        this.owner = panelWindow;
        final int n5 = n3 >> 1;
        // The row step is height/(count+1) plus one, and rows begin one step down with no offset.
        // A menu 90 high with 2 labels gets a step of 31 and rows at 31 and 62.
        final int n6 = n4 / (array.length + 1) + 1;
        (this.frame = new TitledBox(n, n2, n3, n4)).corners[4] = true;
        this.frame.corners[7] = true;
        // Corner flags 4 and 7 are always set, and 5 and 6 only for more than two labels.
        if (array.length > 2) {
            this.frame.corners[5] = true;
            this.frame.corners[6] = true;
        }
        this.buttons = new TextLabel[array.length];
        for (int i = 0; i < array.length; ++i) {
            (this.buttons[i] = new TextLabel(array[i])).setPosition(n5, 0 + (i + 1) * n6);
            this.buttons[i].setAlign(3);
            this.buttons[i].setBackgroundColor(9660684);
            this.buttons[i].setColor(16316664);
            this.addChild(this.buttons[i]);
        }
        // The cursor is 20 px narrower than the menu. Reading buttons[0] requires at least one
        // label.
        this.cursor = new CornerSprites(0, this.buttons[0].getY() - 12, n3 - 20, 24);
    }

    public final PanelWindow getOwner() {
        return this.owner;
    }

    public final void paintBackground(final Graphics2 graphics2) {
        final int x = this.getX();
        final int y = this.getY();
        if (this.frame != null) {
            this.frame.paint(graphics2);
        }
        // The highlight starts 11 px in, is 22 px narrower than the menu and is 20 px tall around
        // the selected row. The cursor sits 1 px further left and 2 px higher.
        if (this.isUpdatable()) {
            graphics2.setColor(1003394);
            graphics2.fillRect(x + 11, y + this.buttons[this.getSelected()].getY() - 10, this.getWidth() - 22, 20);
            this.cursor.setPosition(x + 10, y + this.buttons[this.getSelected()].getY() - 12);
            this.cursor.paint(graphics2);
        }
    }

    @Override
    protected final void onSelectionChanged(final int n, final int n2) {
        this.owner.onSelect(this, n2);
    }

    /**
     * Key 64 hides the menu only while the owner is in state 1. Every key is still forwarded to
     * SelectList, and its result is returned.
     */
    @Override
    public boolean handleKey(final int n, final int n2) {
        if (this.owner.getState() == 1) {
            switch (n) {
                case 1: {
                    switch (n2) {
                        case 64: {
                            if (this.isUpdatable() && this.active) {
                                this.setAlive(false);
                                this.setUpdatable(false);
                                this.setVisible(false);
                                break;
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return super.handleKey(n, n2);
    }

    @Override
    protected void onItemActivated(final String s) {
        this.owner.onCommand(this, s);
    }
}
