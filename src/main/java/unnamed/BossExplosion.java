/*
 * Provides three owned sprites that differ only in animation file and placement: one at x, y with
 * a z value, one one unit below its owner, and one at x, y with no z set.
 */
package unnamed;

public class BossExplosion extends OwnedSprite {
    public BossExplosion(BattleUnit owner, int x, int y, int z) {
        super(owner, "/bossbaozhai.sprite");
        setPosition(x, y);
        setRadius(z);
    }

    public BossExplosion(BattleUnit owner) {
        super(owner, "/shuaguai.sprite");
        setPosition(owner.getX(), owner.getY() + 1);
    }

    public BossExplosion(BattleUnit owner, int x, int y) {
        super(owner, "/npcxuli.sprite");
        setPosition(x, y);
    }
}
