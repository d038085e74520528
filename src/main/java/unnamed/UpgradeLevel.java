package unnamed;

import game.Drawable;

public final class UpgradeLevel implements Drawable {

    private byte level;
    private Gem info;

    public UpgradeLevel(int level) {
        setLevel(-1);
    }

    public final void setLevel(int level) {
        this.level = (byte) level;
        // A negative level gives id -1, which UpgradePanel treats as no bonus. Any other level
        // indexes GameTables.equipSets after being narrowed to a byte.
        info = new Gem((this.level >= 0) ? GameTables.equipSets[this.level].kind : -1, 0);
    }

    public final Gem getInfo() {
        return info;
    }
}
