/*
 * Holds one attack's hit box and damage figures, tied to the BattleUnit that made it. The
 * constructor turns a centre and half-sizes into a low corner and full sizes, and collidesWith
 * tests that box against a target unit's box built the same way. rollCrit and rollEvade compare a
 * MathUtil.randomBelow(10000) roll against the source unit's crit chance and magic resist.
 */
package unnamed;

import game.Drawable;

public final class CombatStats implements Drawable {

    private BattleUnit unit;
    public int knockback;
    public int lift;
    public int stunTime;
    public int hitStun;
    public int typeBonusB;
    public int typeBonusA;

    private int offsetX;
    private int offsetY;
    private int offsetZ;
    private int doubleWidth;
    private int doubleHeight;
    private int doubleDepth;

    public long damageA;
    public long damageB;
    public long damageC;
    public long damageD;
    public long damageE;
    public long damageF;

    /**
     * Each origin is a centre and each size a half-extent: origin 100 with width 10 gives offsetX
     * 90 and doubleWidth 20, so the box spans x 90 to 110.
     */
    public CombatStats(BattleUnit src,
            int originX,
            int originY,
            int originZ,
            int width,
            int height,
            int depth,
            long damageA,
            long damageB,
            long damageC,
            long damageD,
            long damageE,
            long damageF,
            int typeBonusB,
            int typeBonusA,
            int knockback,
            int lift,
            int hitStun,
            int stunTime) {
        this.unit = src;

        this.offsetX = originX - width;
        this.offsetY = originY - height;
        this.offsetZ = originZ - depth;
        this.doubleWidth = width * 2;
        this.doubleHeight = height * 2;
        this.doubleDepth = depth * 2;

        this.damageA = damageA;
        this.damageB = damageB;
        this.damageC = damageC;
        this.damageD = damageD;
        this.damageE = damageE;
        this.damageF = damageF;
        this.typeBonusB = typeBonusB;
        this.typeBonusA = typeBonusA;
        this.knockback = knockback;
        this.lift = lift;
        this.hitStun = hitStun;
        this.stunTime = stunTime;
    }

    /**
     * Returns true when the roll is at most the unit's crit chance.
     */
    public final boolean rollCrit() {
        int critCheck = MathUtil.randomBelow(10000);
        boolean critical = false;

        // The roll is inclusive (<=), so a crit chance of 0 still succeeds on a roll of 0.
        if (critCheck <= this.unit.getCritChance()) {
            critical = true;
        }
        return critical;
    }

    public final boolean rollEvade() {
        long magicResist = this.unit.getMagicResist();
        boolean evaded = false;

        // A resist of zero or less skips the roll and never evades. The compare is strict (<),
        // unlike rollCrit.
        if (magicResist > 0L) {
            int evadeRollCheck = MathUtil.randomBelow(10000);

            if (evadeRollCheck < magicResist) {
                evaded = true;
            }
        }
        return evaded;
    }

    // Box overlap test; boxes with an empty side never collide.
    public final boolean collidesWith(BattleUnit target) {
        // The target box uses getRadius as its z centre and getBodyHalfHeight as its half depth,
        // with x and y taken from its position and half sizes.
        int tx = target.getX() - target.getHalfWidth();
        int ty = target.getY() - target.getHalfHeight();
        int tz = target.getRadius() - target.getBodyHalfHeight();
        int tw = target.getHalfWidth() * 2;
        int th = target.getHalfHeight() * 2;
        int td = target.getBodyHalfHeight() * 2;
        int dw = this.doubleWidth;
        int dh = this.doubleHeight;
        int dd = this.doubleDepth;
        int result;

        if (tw <= 0 || th <= 0 || dw <= 0 || dh <= 0 || td <= 0 || dd <= 0) {
            result = 0;
        } else {
            int ox = this.offsetX;
            int oy = this.offsetY;
            int oz = this.offsetZ;

            int tz2 = tz + td;
            int oz2 = oz + dd;
            int tx2 = tx + tw;
            int ty2 = ty + th;
            int ox2 = ox + dw;
            int oy2 = oy + dh;

            // The boxes are apart when, on any axis, one box's far edge is at or before the
            // other's near edge, so boxes that only touch do not collide. For example, a target
            // spanning x 0..10 and this box spanning x 10..20 give tx2 10 <= ox 10, so there is no
            // hit.
            if (tz2 >= tz && tz2 <= oz
                    || oz2 >= oz && oz2 <= tz
                    || tx2 >= tx && tx2 <= ox
                    || ty2 >= ty && ty2 <= oy
                    || ox2 >= ox && ox2 <= tx
                    || oy2 >= oy && oy2 <= ty) {
                result = 0;
            } else {
                result = 1;
            }
        }
        return result != 0;
    }

    public final BattleUnit getUnit() {
        return this.unit;
    }
}
