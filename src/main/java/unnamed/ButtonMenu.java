/*
 * Vertical list of text labels over a highlight bar and corner cursor, optionally inside a
 * TitledBox. Selection changes and activations go to the owning PanelWindow's onSelect and
 * onCommand, and key 64 hides the menu while the owner is in state 1. Rows and cursor are laid out
 * once in the constructor. paintBackground only moves the cursor to the selected row.
 */
package unnamed;

public final class ButtonMenu extends SelectList {
    private PanelWindow owner;
    private TitledBox frame;
    private TextLabel[] buttons;
    private CornerSprites cursor;
    private boolean active;
    private boolean withFrame;

    /**
     * Always places the menu at 0,0 with the given width and height and a frame, because the
     * chained private constructor passes 0, 0 and true onward whatever it receives.
     */
    public ButtonMenu(final PanelWindow panelWindow, final String[] array, final int n, final int n2) {
        this(panelWindow, array, 0, 0, n, n2);
    }

    private ButtonMenu(final PanelWindow panelWindow, final String[] array, final int n, final int n2, final int n3, final int n4) {
        this(panelWindow, array, 0, 0, n3, n4, true);
    }

    public ButtonMenu(final PanelWindow panelWindow, final String[] array, final int n, final int n2, final int n3, final int n4, final boolean withFrame) {
        this.active = true;
        this.withFrame = false;
        this.setBounds(n, n2, n3, n4);
        this.owner = panelWindow;
        // Labels go at half the width, and the height is cut into count+1 equal steps, so a
        // 120-high menu with 3 labels steps 30 px. The +1 keeps the divisor nonzero.
        final int n5 = n3 >> 1;
        final int n6 = n4 / (array.length + 1);
        this.withFrame = withFrame;
        // The frame starts 10 px below the menu and gets corner flags 4 to 7. Framed rows are
        // shifted down 10 as well, giving y = 40, 70, 100 in the example above.
        if (this.withFrame) {
            (this.frame = new TitledBox(n, n2 + 10, n3, n4)).corners[4] = true;
            this.frame.corners[5] = true;
            this.frame.corners[6] = true;
            this.frame.corners[7] = true;
        }
        this.buttons = new TextLabel[array.length];
        if (this.withFrame) {
            for (int i = 0; i < array.length; ++i) {
                (this.buttons[i] = new TextLabel(array[i])).setPosition(n5, 10 + (i + 1) * n6);
                this.buttons[i].setAlign(3);
                this.buttons[i].setBackgroundColor(9660684);
                this.buttons[i].setColor(16316664);
                this.addChild(this.buttons[i]);
            }
            // The cursor is sized from the first label, so the array needs at least one entry. The
            // framed cursor is 34 px narrower than the menu.
            this.cursor = new CornerSprites(0, this.buttons[0].getY() - 12, n3 - 34, 24);
        }
        else {
            // Unframed rows use a step 2 px larger and start 4 px higher, so a step of 30 puts
            // them at 28, 60, 92.
            for (int j = 0; j < array.length; ++j) {
                (this.buttons[j] = new TextLabel(array[j])).setPosition(n5, -4 + (j + 1) * (n6 + 2));
                this.buttons[j].setAlign(3);
                this.buttons[j].setBackgroundColor(9660684);
                this.buttons[j].setColor(16316664);
                this.addChild(this.buttons[j]);
            }
            // The unframed cursor is only 10 px narrower than the menu, since there is no frame
            // border to keep clear of.
            this.cursor = new CornerSprites(0, this.buttons[0].getY() - 12, n3 - 10, 24);
        }
    }

    public final TextLabel getButton(final int n) {
        return this.buttons[n];
    }

    /**
     * Label coordinates are offsets from the menu, so the menu's x and y are added. While the menu
     * is not updatable only the frame is drawn.
     */
    public final void paintBackground(final Graphics2 graphics2) {
        final int x = this.getX();
        final int y = this.getY();
        if (this.frame != null) {
            this.frame.paint(graphics2);
        }
        if (this.isUpdatable()) {
            if (this.withFrame) {
                graphics2.setColor(6375725);
                // The highlight bar is 20 px tall, centred on the selected label's y, and the
                // 24-px cursor starts 2 px above it.
                graphics2.fillRect(x + 19, y + this.buttons[this.getSelected()].getY() - 10, this.getWidth() - 34, 20);
                this.cursor.setPosition(x + 19, y + this.buttons[this.getSelected()].getY() - 12);
                this.cursor.paint(graphics2);
            }
            else {
                graphics2.setColor(6375725);
                graphics2.fillRect(x + 6, y + this.buttons[this.getSelected()].getY() - 10, this.getWidth() - 12, 20);
                this.cursor.setPosition(x + 5, y + this.buttons[this.getSelected()].getY() - 12);
                this.cursor.paint(graphics2);
            }
        }
    }

    @Override
    protected final void onSelectionChanged(final int n, final int n2) {
        // Passes this menu and the second argument to the owner's onSelect.
        this.owner.onSelect(this, n2);
    }

    @Override
    public final boolean handleKey(final int n, final int n2) {
        // Key 64 hides and stops the menu only while the owner is in state 1 and the menu is
        // updatable and active. Every key, handled or not, still goes to SelectList.handleKey, and
        // that result is returned.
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
    protected final void onItemActivated(final String s) {
        // Activation reaches the owner's onCommand together with the label text.
        this.owner.onCommand(this, s);
    }
}
