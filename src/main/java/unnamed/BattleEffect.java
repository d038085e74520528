/*
 * Creates a one-off owned sprite whose animation is picked by type from a fixed path table and
 * placed at x, y with z.
 */
package unnamed;

public final class BattleEffect extends OwnedSprite {
    private static final String[] effectPaths = {"/battle_effect_blade_hit.sprite", "/baozha_huo.sprite", "/bingxidaji.sprite", "ThunderHit.xma"};

    public BattleEffect(BattleUnit owner, int type, int x, int y, int z) {
        // type indexes effectPaths, so it must be 0 to 3; any other value throws
        // ArrayIndexOutOfBoundsException.
        super(owner, effectPaths[type]);
        setPosition(x, y);
        setRadius(z);
    }
}
