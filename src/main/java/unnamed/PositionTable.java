/*
 * Fills x and y with a preset point chosen by index. Indices 0 to 3 and anything outside 4 to 35
 * give (-1, -1).
 */
package unnamed;

public final class PositionTable {
    /**
     * Public and overwritten by every setPointByIndex call, so readers see only the latest lookup.
     */
    public short x;
    public short y;

    /**
     * Indices 4 to 35 come in groups of four sharing two values a and b. The group starting at 4k
     * gives (a, b), then (c, b), then (a, c), then (300, b). Example: 4 to 7 give (210, 200),
     * (560, 200), (210, 560) and (300, 200). Every group follows this pattern, so a new group only
     * needs a, b and c.
     */
    public final void setPointByIndex(int index) {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                // These four indices share the same no-point result as the default case.
                this.x = -1;
                this.y = -1;
                return;
            case 4:
                this.x = 210;
                this.y = 200;
                return;
            case 5:
                this.x = 560;
                this.y = 200;
                return;
            case 6:
                this.x = 210;
                this.y = 560;
                return;
            case 7:
                this.x = 300;
                this.y = 200;
                return;
            case 8:
                this.x = 130;
                this.y = 160;
                return;
            case 9:
                this.x = 430;
                this.y = 160;
                return;
            case 10:
                this.x = 130;
                this.y = 430;
                return;
            case 11:
                this.x = 300;
                this.y = 160;
                return;
            // Group 12 to 15 has the smallest x at 96.
            case 12:
                this.x = 96;
                this.y = 190;
                return;
            case 13:
                this.x = 445;
                this.y = 190;
                return;
            case 14:
                this.x = 96;
                this.y = 445;
                return;
            case 15:
                this.x = 300;
                this.y = 190;
                return;
            case 16:
                this.x = 180;
                this.y = 205;
                return;
            case 17:
                this.x = 440;
                this.y = 205;
                return;
            case 18:
                this.x = 180;
                this.y = 440;
                return;
            case 19:
                this.x = 300;
                this.y = 205;
                return;
            case 20:
                this.x = 140;
                this.y = 165;
                return;
            case 21:
                this.x = 455;
                this.y = 165;
                return;
            case 22:
                this.x = 140;
                this.y = 455;
                return;
            case 23:
                this.x = 300;
                this.y = 165;
                return;
            // This group and the one at 20 share y 165 and the (300, 165) fourth entry; only a and
            // c differ.
            case 24:
                this.x = 135;
                this.y = 165;
                return;
            case 25:
                this.x = 500;
                this.y = 165;
                return;
            case 26:
                this.x = 135;
                this.y = 500;
                return;
            case 27:
                this.x = 300;
                this.y = 165;
                return;
            case 28:
                this.x = 235;
                this.y = 190;
                return;
            case 29:
                this.x = 430;
                this.y = 190;
                return;
            case 30:
                this.x = 235;
                this.y = 430;
                return;
            case 31:
                this.x = 300;
                this.y = 190;
                return;
            case 32:
                this.x = 210;
                this.y = 210;
                return;
            case 33:
                this.x = 510;
                this.y = 210;
                return;
            case 34:
                this.x = 210;
                this.y = 510;
                return;
            case 35:
                this.x = 300;
                this.y = 210;
                return;
            // Negative and large indices land here, so a lookup never throws.
            default:
                this.x = -1;
                this.y = -1;
                return;
        }
    }
}
