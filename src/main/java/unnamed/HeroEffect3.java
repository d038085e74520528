package unnamed;

/**
 * Effect sprite placed at x, y; the caller supplies its radius and anchor.
 */
public final class HeroEffect3 extends ContainerSprite {
    public HeroEffect3(final BattleUnit source, final int x, final int y, final int radius, final int anchor) {
        super(source, "/nvzhujuetexiao3.sprite");
        this.setPosition(x, y);
        this.setRadius(radius);
        this.setAnchor(anchor);
    }
}
