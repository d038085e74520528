/*
 * Lays out labels at even steps in the constructor and repaints the frame, highlight bar and
 * cursor from the selected index. Selection and activation are forwarded to the owner's onSelect
 * and onCommand. Unlike ButtonMenu and ListMenu, the public constructor keeps the position it is
 * given.
 */
package unnamed;

import game.Assets;

/**
 * Menu like ButtonMenu on a FilledCornerFrame background with top-left and bottom-right icons. It has a
 * public dismiss that closes it.
 */
public class SelectMenu extends SelectList{
    private PanelWindow owner;
    private FilledCornerFrame frame;
    private TextLabel[] buttons;
    private CornerSprites cursor;
    private boolean active;

    public SelectMenu(final PanelWindow panelWindow, final String[] array, final int n, final int n2, final int n3, final int n4) {
        this(panelWindow, array, n, n2, n3, n4, true);
    }

    private SelectMenu(final PanelWindow owner, final String[] array, final int n, final int n2, final int width, final int height, final boolean b) {
        this.active = true;
        this.setBounds(n, n2, width, height);
        this.owner = owner;
        final int n3 = width >> 1;
        // Rows are height/(count+1) apart and start one step down, so a menu 100 high with 4
        // labels puts them at 20, 40, 60 and 80.
        final int n4 = height / (array.length + 1);
        (this.frame = new FilledCornerFrame(0, 0, width, height)).cornerFlags[0] = true;
        // The frame object is kept only for its flags. paintBackground draws with the static
        // drawFrame at the menu's position and uses its own corner offsets.
        this.frame.cornerFlags[3] = true;
        this.buttons = new TextLabel[array.length];
        for (int i = 0; i < array.length; ++i) {
            (this.buttons[i] = new TextLabel(array[i])).setPosition(n3, (i + 1) * n4);
            this.buttons[i].setAlign(3);
            this.buttons[i].setBackgroundColor(9660684);
            this.buttons[i].setColor(16316664);
            this.addChild(this.buttons[i]);
        }
        // The cursor is 8 px narrower than the menu. Reading buttons[0] requires at least one
        // label.
        this.cursor = new CornerSprites(0, this.buttons[0].getY() - 12, width - 8, 24);
    }

    public final PanelWindow getOwner() {
        return this.owner;
    }

    public final void paintBackground(final Graphics2 graphics2) {
        final int x = this.getX();
        final int y = this.getY();
        if (this.frame != null) {
            FilledCornerFrame.drawFrame(graphics2, x, y, this.getWidth(), this.getHeight());
            if (this.frame.cornerFlags[0]) {
                graphics2.drawImage(Assets.getInstance().cornerSheet, x - 2, y - 2, 0, 0);
            }
            if (this.frame.cornerFlags[3]) {
                // The bottom-right image sits 17 px left of and 15 px above the far corner, and
                // the top-left one sits 2 px outside the menu.
                graphics2.drawImage(Assets.getInstance().cornerSheet, x + this.getWidth() - 17, y + this.getHeight() - 15, 0, 7);
            }
        }
        if (this.isUpdatable()) {
            graphics2.setColor(1003394);
            // The highlight begins 4 px in, is 9 px narrower than the menu and is 20 px tall
            // around the selected row. The cursor shares its left edge.
            graphics2.fillRect(x + 4, y + this.buttons[this.getSelected()].getY() - 10, this.getWidth() - 9, 20);
            this.cursor.setPosition(x + 4, y + this.buttons[this.getSelected()].getY() - 12);
            this.cursor.paint(graphics2);
        }
    }

    @Override
    protected final void onSelectionChanged(final int n, final int n2) {
        this.owner.onSelect(this, n2);
    }

    @Override
    public final boolean handleKey(final int n, final int n2) {
        if (this.owner.getState() == 1) {
            switch (n) {
                case 1: {
                    switch (n2) {
                        case 64: {
                            // Same close as dismiss. It needs owner state 1, and the key
                            // is still forwarded to SelectList.
                            if (this.isUpdatable() && this.active) {
                                this.dismiss();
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

    /**
     * Closes the menu without the owner-state and active checks that the key 64 path needs.
     */
    public final void dismiss() {
        this.setAlive(false);
        this.setUpdatable(false);
        this.setVisible(false);
    }
}
