/*
 * Shows how the party's stats change when a given equipment piece is worn. It snapshots the party,
 * swaps the piece with the equipped item of the same type, refreshes the stats and snapshots
 * again, then gives both snapshots to a ComparePanel. The swap happens in setParent and is not
 * undone here, so the new item stays equipped after the screen closes. Confirm only closes the
 * screen.
 */
package unnamed;

public final class ItemCompareScreen extends SlidingPanel{

    private Equipment item;
    private Party beforeStats;
    private Party afterStats;
    private ComparePanel compareView;

    public ItemCompareScreen( Equipment item ) {
        this.item = item;
    }

    protected void setParent( Container parent ){
        super.setParent(parent);
        addChild( new HighlightFrame( 22, 66, getWidth() - 44, getHeight() - 66 - 15 ));
        beforeStats = GameData.getCurrentParty().snapshot();
        // swap the item with the one of the same type, then take the new stats
        Equipment copy = new Equipment(item);
        Equipment oldItem = GameData.getEquip(item.getItemType());
        item.copyFrom(oldItem);
        oldItem.copyFrom(copy);
        // Stats must be refreshed before the second snapshot, or afterStats would equal beforeStats.
        GameData.getCurrentParty().refresh();
        afterStats = GameData.getCurrentParty().snapshot();
        // Current HP is clamped to the new maximum, since the swap can lower max HP.
        if( PlayerUnit.getCurrent() != null ){
            PlayerUnit.getCurrent().setHp(MathUtil.min(PlayerUnit.getCurrent().getHp(), PlayerUnit.getCurrent().getMaxHp()));
            PlayerUnit.getCurrent().loadLevel();
        }
        addChild(compareView = new ComparePanel(beforeStats, afterStats) );
        compareView.setPosition(30, 74);
        setTitles("确定", null);
        pinTitlesToCorners(true);
    }

    /**
     * While shown, every key of type 1 is swallowed here; other types, and any key before state 1,
     * go to the superclass.
     */
    public boolean handleKey( int type, int keyCode ){
        // only while the screen is fully shown
        if( getState() == 1 ) {
            switch( type ){
                case 1:
                    switch( keyCode ){
                        // confirm
                        case 16:
                        case 32:
                        case 16384:
                            startClosing();
                            return false;
                        default:
                            return false;
                    }
                default:
                    break;
            }
        }
        return super.handleKey(type,keyCode);
    }
}
