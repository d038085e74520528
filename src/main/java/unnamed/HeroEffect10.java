package unnamed;

/**
 * Effect sprite placed at x, y; the caller supplies its radius and anchor.
 */
public final class HeroEffect10 extends ContainerSprite {
    public HeroEffect10(final BattleUnit source, final int x, final int y, final int radius, final int anchor) {
        super(source, "/nvzhujuetexiao10.sprite");
        this.setPosition(x, y);
        this.setRadius(radius);
        this.setAnchor(anchor);
    }
}
