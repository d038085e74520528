/*
 * Mutable integer rectangle with a point-containment test and a right-edge getter.
 */
package unnamed;

public final class Rect {
    public int x;
    public int y;
    public int width;
    public int height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Half-open test: a rectangle at x 0 with width 10 contains x 0 through 9 but not 10.
     */
    public final boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public final int getRight() {
        return x + width;
    }
}
