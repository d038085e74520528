package unnamed;

import game.Drawable;

public final class UpgradeLevel implements Drawable {

    private byte level;
    private Item info;

    public UpgradeLevel(int level) {
        setLevel(-1);
    }

    public final void setLevel(int level) {
        this.level = (byte) level;
        // A negative level gives id -1, which UpgradePanel treats as no bonus. Any other level
        // indexes GameTables.shields after being narrowed to a byte.
        info = new Item((this.level >= 0) ? GameTables.shields[this.level].id : -1, 0);
    }

    public final Item getInfo() {
        return info;
    }
}
