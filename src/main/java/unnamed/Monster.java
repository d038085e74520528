package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Enemy unit driven by the state machine in onStart. State -2 is pre-spawn, -1 spawn, 0/1/2
 * idle/move/attack, 3 dying and 4 respawning.
 */
public class Monster extends BattleUnit {

    /**
     * Rows are indexed by the unit type from GameTables.monsters. Columns 0-1 bound the horizontal
     * wander radius, 2-3 the vertical one, and 4-5 the horizontal and vertical attack reach. Type
     * 0, for example, attacks within 40 px across and 8 px up or down.
     */
    private static final short[][] statTable = {
        {64, 0, 10, 0, 40, 8}, {64, 0, 10, 0, 56, 8},
        {128, 64, 10, 0, 128, 10}, {1000, 0, 32, 0, 128, 32},
        {128, 0, 16, 0, 128, 12},
    };
    /**
     * Indexed by tier 0..3. This is the percent chance that chooseAction considers attacking.
     */
    private static int[] attackThresholds = {75, 80, 85, 90};
    /**
     * Indexed by tier. This is the percent chance of moving rather than idling whenever no attack
     * starts.
     */
    private static int[] moveThresholds = {85, 90, 95, 100};
    /**
     * Indexed by sprite id, so sprite ids must stay below 12. The getters read only the first pair
     * of each row.
     */
    private static final int[][][] offsets = {
        {{-50, -50}}, {{-40, -50}}, {{-30, -80}}, {{33, -48}}, {{20, -55}}, {{2, -68}}, {{22, -71}}, {{-38, -68}},
        {{-60, -46}, {27, -58}}, {{-23, 147}, {38, -66}}, {{-78, -79}, {-62, -125}}, {{-30, -50}, {-54, -46}, {50, -66}},
    };
    private static final long[] timeDivisors = {20, 40, 60};
    /**
     * Min and max cooldown ticks per tier 0..3. Tier 0 waits 30-40 ticks and tier 3 only 15-20, so
     * higher tiers act more often.
     */
    private static final byte[][] cooldownRanges = {{30, 40}, {25, 30}, {20, 25}, {15, 20}};
    private int tier;
    private int monsterId;
    private int variant;
    private int cooldown;
    private Image face;
    /**
     * Starts in pre-spawn so the first onStart tick only delays spawning by one frame.
     */
    private int state = -2;
    /**
     * Cleared to keep the story boss idle. isHittable then reports false.
     */
    private boolean active = true;
    private int targetX;
    private int targetY;
    private long baseHp;
    private long attack;
    private long fireResist;
    private int timer;
    /**
     * Tutorial march mode, read only while inactive: 1 walks right by the step, 0 stands.
     */
    private int mode;
    private HaloEffect trail;
    /**
     * Remaining respawns. Only tier 0 monsters use them.
     */
    private int respawns;
    /**
     * Written by ServerCheckTask on its own thread and read after the wait in the death branch of
     * onStart.
     */
    String[] serverReply;

    /**
     * Factory that creates the correct Monster subclass for the given id.
     * Unknown ids get a plain Monster of tier 3.
     */
    public static Monster create(World scene, int id, int spriteSheet) {
        // Ids 18 to 23 and anything above 52 fall through to the default plain Monster.
        switch (id) {
            case  0: return new ArcherUnit(scene, id, 0, spriteSheet, 0);
            case  1: return new ArcherUnit(scene, id, 1, spriteSheet, 0);
            case  2: return new ArcherUnit(scene, id, 2, spriteSheet, 0);
            case  3: return new ArrowTower(scene, id, 0, spriteSheet, 0);
            case  4: return new ArrowTower(scene, id, 1, spriteSheet, 0);
            case  5: return new ArrowTower(scene, id, 2, spriteSheet, 0);
            case  6: return new BowUnit(scene, id, 0, spriteSheet, 0);
            case  7: return new BowUnit(scene, id, 1, spriteSheet, 0);
            case  8: return new BowUnit(scene, id, 2, spriteSheet, 0);
            case  9: return new CavalryUnit(scene, id, 0, spriteSheet, 0);
            case 10: return new CavalryUnit(scene, id, 1, spriteSheet, 0);
            case 11: return new CavalryUnit(scene, id, 2, spriteSheet, 0);
            case 12: return new MageUnit(scene, id, 0, spriteSheet, 0);
            case 13: return new MageUnit(scene, id, 1, spriteSheet, 0);
            case 14: return new MageUnit(scene, id, 2, spriteSheet, 0);
            case 15: return new SpearUnit(scene, id, 0, spriteSheet, 0);
            case 16: return new SpearUnit(scene, id, 1, spriteSheet, 0);
            case 17: return new SpearUnit(scene, id, 2, spriteSheet, 0);
            // Ids from 24 up reuse the basic classes with last argument 2. onStart also gives
            // every id of 24 or more a halo.
            case 24: return new ArcherUnit(scene, id, 2, spriteSheet, 2);
            case 25: return new ArrowTower(scene, id, 2, spriteSheet, 2);
            case 26: return new ArcherUnit(scene, id, 2, spriteSheet, 2);
            case 27: return new ArcherUnit(scene, id, 2, spriteSheet, 2);
            case 28: return new ArcherUnit(scene, id, 2, spriteSheet, 2);
            case 29: return new ArcherUnit(scene, id, 2, spriteSheet, 2);
            case 30: return new ArcherUnit(scene, id, 2, spriteSheet, 2);
            case 31: return new ArrowTower(scene, id, 2, spriteSheet, 2);
            case 32: return new ArrowTower(scene, id, 2, spriteSheet, 2);
            case 33: return new ArrowTower(scene, id, 2, spriteSheet, 2);
            case 34: return new FlameTower(scene,  spriteSheet);
            case 35: return new BowUnit(scene, id, 2, spriteSheet, 2);
            case 36: return new BowUnit(scene, id, 2, spriteSheet, 2);
            case 37: return new IceTower(scene, spriteSheet);
            case 38: return new BowUnit(scene, id, 2, spriteSheet, 2);
            case 39: return new CavalryUnit(scene, id, 2, spriteSheet, 2);
            case 40: return new CavalryUnit(scene, id, 2, spriteSheet, 2);
            case 41: return new CavalryUnit(scene, id, 2, spriteSheet, 2);
            case 42: return new BossUnit(scene, spriteSheet);
            case 43: return new MageUnit(scene, id, 1, spriteSheet, 2);
            case 44: return new CavalryUnit(scene, id, 2, spriteSheet, 2);
            case 45: return new CatapultUnit(scene, spriteSheet);
            case 46: return new SpearUnit(scene, id, 2, spriteSheet, 2);
            case 47: return new SpearUnit(scene, id, 2, spriteSheet, 2);
            case 48: return new GiantUnit(scene, spriteSheet);
            case 49: return new CavalryUnit(scene, id, 2, spriteSheet, 2);
            case 50: return new ArcherUnit(scene, id, 2, spriteSheet, 2);
            case 51: return new BowUnit(scene, id, 2, spriteSheet, 2);
            case 52: return new ScoutUnit(scene, spriteSheet);
            default: return new Monster(scene, id, spriteSheet, 3);
        }
    }

    /** Base constructor used by subclasses. */
    public Monster(World scene, int id, int variant, int tier, byte aiExt) {
        // id must index GameTables.monsters, and its spriteId must index GameTables.monsterSprites.
        super(scene, GameTables.monsterSprites[GameTables.monsters[id].tier].spritePath);
        // Speed depends on the player index read from GameData at construction time.
        setStepSize(2 + GameData.getPlayerIndex());
        // tier must be set before the cooldown roll below, which indexes cooldownRanges by it. Valid
        // values are 0..3.
        this.tier = tier;
        monsterId = id;
        this.variant = variant;
        cooldown = MathUtil.randomRange(cooldownRanges[this.tier][0], cooldownRanges[this.tier][1]);
        face = ResourceCache.loadImage("monster_face_" + GameTables.monsters[monsterId].tier + ".png");
        // Hidden until the spawn state makes it visible.
        setVisible(false);
    }

    /** Constructor for plain monsters: variant 0, tier 3. */
    public Monster(World scene, int id, int spriteSheet, int faceIdx) {
        // spriteSheet and faceIdx do not affect the result. This always builds variant 0 at tier
        // 3.
        this(scene, id, 0, 3, (byte) 0);
    }

    /** Always reports behaviour code 0. */
    public final byte getBehaviorCode() {
        getSpriteId();
        // With 0 fixed here, calcDamageWithBonuses applies only the defense branch.
        return 0;
    }

    public final Image getFace() { return face; }

    public final int getCooldown() { return cooldown; }

    public final String getDescription() { return GameTables.monsters[monsterId].name; }

    /** Returns the tier. */
    public final int getTier() { return tier; }

    /** Returns the sprite ID. */
    public final int getSpriteId() { return GameTables.monsters[monsterId].tier; }

    /** Returns the variant, which selects a 5-frame group of the sprite sheet. */
    public final int getVariant() { return variant; }

    /** Checks that the monster can move. */
    public final boolean canMove() {
        if (!super.canMove()) {
            return false;
        }
        // A frozen monster stays put even when the base class allows movement.
        if (getFreezeTime() > 0) {
            return false;
        }
        return true;
    }

    /** Returns whether this monster can recoil (only normal monsters). */
    public final boolean canRecoil() {
        if (tier == 0) {
            return true;
        }
        return false;
    }

    /** Returns whether this monster can be stunned (normal monsters always, others only while standing or walking). */
    public final boolean canHitStun() {
        if (tier == 0) {
            return true;
        }
        // Sequences 0 and 1 are standing and walking, as walk switches between them.
        // Higher tiers therefore resist stuns during any other sequence.
        if (getSequence() == 0 || getSequence() == 1) {
            return true;
        }
        return false;
    }

    /** Returns whether this monster type can receive status effects (first 18 types only). */
    public final boolean canGainStatus() {
        // Ids 0..17 are the basic types built by create. Every other id is immune.
        if (monsterId <= 17) {
            return true;
        }
        return false;
    }

    /** Returns whether this monster type can be frozen (first 18 types only). */
    public final boolean canBeFrozen() {
        if (monsterId <= 17) {
            return true;
        }
        return false;
    }

    /** Returns whether this monster can be knocked back (normal monsters always, others only while standing or walking). */
    public final boolean canKnockBack() {
        if (tier == 0) {
            return true;
        }
        if (getSequence() == 0 || getSequence() == 1) {
            return true;
        }
        return false;
    }

    /** Returns whether this monster can be hit: base check, visible, spawned, and active in battle. */
    public final boolean isHittable() {
        // Excluding state -2 hides the one-frame pre-spawn. Excluding inactive monsters covers the
        // story boss.
        return super.isHittable() && isVisible() && state != -2 && active;
    }

    /** Picks the next action: attack when the target is close, otherwise move or wait. */
    private void chooseAction() {
        int roll = MathUtil.randomBelow(100);
        int fieldX = getBattle().getField().getX();
        int fieldY = getBattle().getField().getY();
        boolean inRange = Math.abs(getX() - fieldX) <= getStat(4) && Math.abs(getY() - fieldY) <= getStat(5);

        // Worked example for tier 0. In range, it attacks 75% of the time, moves 21.25% (25% ×
        // 85%) and idles 3.75%. Out of range, it moves 85% and idles 15%.
        if (roll < attackThresholds[tier]) {
            if (inRange) {
                setState(2);
            } else if (MathUtil.randomBelow(100) < moveThresholds[tier]) {
                setState(1);
            } else {
                setState(0);
            }
        } else if (MathUtil.randomBelow(100) < moveThresholds[tier]) {
            setState(1);
        } else {
            setState(0);
        }
    }

    /**
     * Sets the current state.
     * Handles: 0=idle (wait with random cooldown), 1=move (random target near the field unit),
     * 2=attack (face toward the field unit and attack).
     */
    public final void setState(int newState) {
        // The state is stored before the switch. Values 3, 4 and -1 only set it and roll nothing.
        state = newState;
        switch (newState) {
            case 0:
                cooldown = MathUtil.randomRange(cooldownRanges[tier][0], cooldownRanges[tier][1]);
                break;
            case 1:
                int tx;
                int ty;
                // 75% of moves head near the field unit. The rest go anywhere in the parent.
                if (MathUtil.randomBelow(100) < 75) {
                    int rx = MathUtil.randomRange(getStat(0), getStat(1));
                    int ry = MathUtil.randomRange(getStat(2), getStat(3));
                    int fx = getBattle().getField().getX();
                    int fy = getBattle().getField().getY();
                    // Standing exactly on the field unit, the target may fall anywhere within ±rx
                    // and ±ry of it.
                    if (getX() == fx && getY() == fy) {
                        tx = fx + MathUtil.randomRange(-rx, rx);
                        ty = fy + MathUtil.randomRange(-ry, ry);
                    } else {
                        // Otherwise the target lands on the far side of the field unit, up to rx
                        // or ry past it. An aligned axis keeps this monster's x or the field
                        // unit's y.
                        tx = getX();
                        ty = fy;
                        if (getX() != fx) {
                            if (getX() > fx) {
                                tx = fx - MathUtil.randomBelow(rx);
                            } else {
                                tx = fx + MathUtil.randomBelow(rx);
                            }
                        }
                        if (getY() != fy) {
                            if (getY() > fy) {
                                ty = fy - MathUtil.randomBelow(ry);
                            } else {
                                ty = fy + MathUtil.randomBelow(ry);
                            }
                        }
                    }
                    setTarget(tx, ty);
                } else {
                    // Keeps 10 px from the parent's edges. setTarget clamps further.
                    setTarget(MathUtil.randomRange(10, getParent().getWidth() - 10), MathUtil.randomRange(10, getParent().getHeight() - 10));
                }
                // In state 1, the cooldown also caps how long the walk lasts before onStart stops
                // it.
                cooldown = MathUtil.randomRange(cooldownRanges[tier][0], cooldownRanges[tier][1]);
                break;
            case 2:
                // Anchor 2 faces left, toward a field unit on the left. This matches
                // walk.
                if (getX() > getBattle().getField().getX()) {
                    setAnchor(2);
                } else {
                    setAnchor(0);
                }
                onIdle();
                cooldown = MathUtil.randomRange(cooldownRanges[tier][0], cooldownRanges[tier][1]);
                break;
        }
    }

    /** Sets a target position, clamped to the map and to 64 pixels around the previous target horizontally. */
    private void setTarget(int x, int y) {
        int ex = targetX;
        int ey = targetY;
        // x moves at most 64 px from the previous target, then stays 10 px inside the width. With
        // a previous target of 100, a request for 300 becomes 164. targetX starts at 0.
        targetX = MathUtil.clamp(MathUtil.clamp(x, ex - 64, ex + 64), 10, getParent().getWidth() - 10);
        // The vertical target is clamped only to the parent height, with no step limit.
        targetY = MathUtil.clamp(y, 0, getParent().getHeight());
    }

    /** Returns a movement stat of this monster's unit type by column index. */
    private short getStat(int col) {
        // unitType must be 0..4, the rows of statTable.
        return statTable[GameTables.monsters[monsterId].element][col];
    }

    /** Returns the horizontal offset, mirrored by facing direction. */
    public final int getOffsetX(int col) {
        // col is ignored. The offset is mirrored when the direction is not 0.
        if (getAnchor() == 0) {
            return offsets[getSpriteId()][0][0];
        }
        return -offsets[getSpriteId()][0][0];
    }

    /** Returns the vertical offset. */
    public final int getOffsetY(int index) { return offsets[getSpriteId()][0][1]; }

    public final int getBodyHalfHeight() { return GameTables.monsterSprites[getSpriteId()].frameSpacing; }

    public final int getHalfWidth() { return GameTables.monsterSprites[getSpriteId()].frameWidth; }

    public final int getHalfHeight() { return GameTables.monsterSprites[getSpriteId()].frameHeight; }

    /**
     * Calculates outgoing damage with the stat bonuses for the behaviour code
     * and a random 95-105% multiplier.
     */
    public final long calcDamageWithBonuses(CombatStats stats) {
        long base = super.calcDamageWithBonuses(stats);
        if (stats.typeBonusA > 0 && getBehaviorCode() == 0) {
            // The bonus is expressed against 10000, so a typeBonusA of 500 raises the base by 5%.
            base = MathUtil.scale(10000 + stats.typeBonusA, 10000L, base);
        }
        if (stats.typeBonusB > 0 && getBehaviorCode() == 1) {
            base = MathUtil.scale(10000 + stats.typeBonusB, 10000L, base);
        }
        return MathUtil.scale(MathUtil.randomRange(95, 105), 100L, base);
    }

    /** Base 500, raised when the given level is below this monster's level (capped at 99). */
    public final long getMissChance(int level) {
        // The own level is capped at 99. At own level 30, a given level of 25 gives a diff of -5
        // and returns 500 + 1000 = 1500.
        int levelDiff = level - MathUtil.min(getLevel(), 99);
        if (levelDiff < 0) {
            return 500 - levelDiff * 200;
        }
        return 500;
    }

    /** Returns max HP. */
    public final long getMaxHp() {
        if (tier == 1) {
            // Elites get triple hit points: a base of 200 becomes 600.
            return baseHp * 3L;
        }
        return baseHp;
    }

    /** Returns the attack value. */
    public final long getAttack() { return attack; }

    /** Returns the fire resistance value. */
    public final long getFireResist() { return fireResist; }

    /** Rolls loot based on level. */
    public final int rollDrop() {
        // Level 20 rolls between 200 and 220.
        return MathUtil.randomRange(getLevel() * 10, getLevel() * 11);
    }

    public final int getMonsterId() { return monsterId; }

    /** Returns the max X bound. */
    public final int getMaxX() { return getParent().getWidth() - 12; }

    /** Returns the max Y bound. */
    public final int getMaxY() { return getParent().getHeight() - 2; }

    /** Returns the min X bound. */
    public final int getMinX() { return 12; }

    /** Returns the min Y bound. */
    public final int getMinY() { return 2; }

    /** Returns the sprite X offset. */
    public final int getSpriteOffsetX() {
        int offset = GameTables.monsterSprites[getSpriteId()].offsetX;
        if (getAnchor() == 0) {
            return offset;
        }
        return -offset;
    }

    /** Returns the sprite Y offset. */
    public final int getSpriteOffsetY() {
        return GameTables.monsterSprites[getSpriteId()].offsetY;
    }

    /** Returns the experience this monster gives at its level. */
    public final int getExp() { return GameData.calcCost(getLevel()); }

    /** Returns whether this is an elite monster. */
    public final boolean isElite() {
        if (tier == 1) {
            return true;
        }
        return false;
    }

    /** Returns whether this is a boss monster. */
    public final boolean isBoss() {
        if (tier >= 2) {
            return true;
        }
        return false;
    }

    /** Paints this monster at a coordinate. */
    public final void paintAt(Graphics2 g, int x, int y, int anchor) {
        if (!isVisible()) {
            return;
        }
        if (getSprite() != null) {
            // Each of the three variants owns 5 consecutive sequences, so variant 2 sequence 1
            // draws row 11. Sequences from 15 up are shared.
            if (getSequence() < 15) {
                getSprite().draw(g, variant * 5 + getSequence(), getFrame(), x, y, anchor);
            } else {
                getSprite().draw(g, getSequence(), getFrame(), x, y, anchor);
            }
        }
    }

    /** Starts the death sequence. A dying boss also kills every other enemy in the battle. */
    public final void onEndAction() {
        // Runs when hit points reach 0 and when a dying boss ends the other enemies.
        switch (state) {
                case -2:
                case -1:
                    // A monster that has not spawned yet is removed at once.
                    setAlive(false);
                    break;
                case 0:
                case 1:
                case 2:
                    // The death flicker lasts 32 ticks for bosses and 16 for others.
                    timer = tier >= 2 ? 32 : 16;
                    // The state changes before the loop, so a callback into this monster finds
                    // state 3, which matches no case.
                    setState(3);
                    if (tier >= 2) {
                        Vector enemies = getBattle().getEnemies();
                        for (int i = 0; i < enemies.size(); i++) {
                            Monster other = (Monster) enemies.elementAt(i);
                            if (other != this) {
                                // Clearing respawns first means these enemies die for good.
                                other.respawns = 0;
                                other.setHp(0L);
                                other.onEndAction();
                            }
                        }
                        if (trail != null) {
                            getBattle().getHeroLayer().removeChild(trail);
                        }
                        getBattle().setBusy();
                    }
                    break;
                case 4:
                    // State 4 removes the monster only when it is tier 0 with no respawns left.
                    if (tier == 0 && respawns <= 0) {
                        setAlive(false);
                    }
                    break;
        }
    }

    /** Steps toward the given position. */
    public void walk(int targetX, int targetY) {
        if (canMove()) {
            // Standing switches to walking before the step.
            if (getSequence() == 0) {
                setSequence(1);
            }
            if (getX() != targetX) {
                if (getX() > targetX) {
                    // The step stops at the target: x 100, target 97 and speed 5 give 97.
                    setPosition(Math.max(getX() - getStepSize(), targetX), getY());
                    setAnchor(2);
                } else {
                    setPosition(Math.min(getX() + getStepSize(), targetX), getY());
                    setAnchor(0);
                }
            }
            // The vertical step runs in the same call, so movement is diagonal.
            if (getY() != targetY) {
                if (getY() > targetY) {
                    setPosition(getX(), Math.max(getY() - getStepSize(), targetY));
                } else {
                    setPosition(getX(), Math.min(getY() + getStepSize(), targetY));
                }
            }
            // The monster returns to standing only on arrival and only if it is still walking.
            if (getX() == targetX && getY() == targetY && getSequence() == 1) {
                setSequence(0);
            }
        }
    }

    /** Restarts the current sequence. */
    public void restart() {
        switch (getSequence()) {
            // When sequence 2 or 15 ends, the monster stands and re-enters idle with a fresh
            // cooldown.
            case 2:
            case 15:
                setSequence(0);
                setState(0);
                break;
            default:
                super.restart();
                break;
        }
    }

    /** Attacks the field unit with the given stats. */
    public final void onAttacked(CombatStats stats) {
        resolveHit(stats, getBattle().getField());
    }

    /** Handles touching another unit: spawns its effect and sets the hit state. */
    public final boolean onHitLanded(BattleUnit target, long damage) {
        target.spawnEffect(0);
        setWaitFrames(2);
        getRoot().setShake(2, 1);
        return true;
    }

    /** Tracks movement for the trail. */
    protected final void onMoved(int x, int y) {
        super.onMoved(x, y);
        if (trail != null) {
            trail.setPosition(x, y);
        }
    }

    /** Cleanup: removes trail from hero layer. */
    protected final void clearParent(Container parent) {
        super.clearParent(parent);
        // The halo lives on the hero layer, not in this monster's parent, so it is removed
        // separately.
        if (trail != null) {
            getBattle().getHeroLayer().removeChild(trail);
        }
    }

    /** Intercepts hit reception to update battle UI state. */
    public final long takeHit(BattleUnit attacker, CombatStats stats) {
        // The HUD is updated before the base class applies the hit.
        getBattle().addToHud(this);
        getBattle().updateHeroPanel();
        return super.takeHit(attacker, stats);
    }

    /** Per-frame logic.
     *
     *  State values:
     *    -2           pre-spawn (one frame delay before spawning)
     *    -1           spawn
     *     0/1/2       active gameplay (idle / move / attack)
     *     3           death
     *     4           respawn */
    public final void onStart() {
        switch (state) {
            case -2:
                state = -1;
                return;
            case -1:
                // Spawning with no hit points removes the monster without showing it.
                if (getHp() > 0L) {
                    switch (monsterId) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 24:
                            // While the battle is paused, these ids keep their current position.
                            if (!getBattle().isPaused()) {
                                // The spawn is placed away from the screen around the field unit.
                                // With a screen width of 240 and a group width of 1200, a field
                                // unit near the left puts the spawn at x 360..840.
                                if (getBattle().getField().getX() < Engine.getInstance().getWidth()) {
                                    setPosition(MathUtil.randomRange(Engine.getInstance().getWidth() + 120, getBattle().getBattleGroup().getWidth() -  Engine.getInstance().getWidth() - 120), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                                } else if (getBattle().getField().getX() > getBattle().getBattleGroup().getWidth() - Engine.getInstance().getWidth()) {
                                    setPosition(MathUtil.randomRange(0, getBattle().getBattleGroup().getWidth() -  Engine.getInstance().getWidth() - 120), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                                } else if (MathUtil.randomBelow(2) == 0) {
                                    setPosition(MathUtil.randomRange(0, getBattle().getField().getPosition() - 120), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                                } else {
                                    setPosition(MathUtil.randomRange(getBattle().getField().getPosition() + Engine.getInstance().getWidth(), getBattle().getBattleGroup().getWidth()), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                                }
                            }
                            break;
                        default:
                            // Bosses keep their preset position. Every id here also gets a spawn
                            // explosion and attack and hit state 6.
                            if (!isBoss()) {
                                setPosition(MathUtil.randomRange(100, getBattle().getBattleGroup().getWidth() - 100), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                            }
                            getParent().addChild(new BossExplosion(this));
                            setStunFrames(6);
                            setWaitFrames(6);
                            break;
                    }
                    setVisible(true);
                    setSequence(0);
                    // Spawning always enters idle. The next tick runs the active states.
                    setState(0);
                    cooldown = MathUtil.randomRange(cooldownRanges[tier][0], cooldownRanges[tier][1]);
                    // exalted monsters (24+) have a halo that follows them
                    if ((monsterId >= 24) && (trail == null)) {
                        getBattle().getHeroLayer().addChild((trail = new HaloEffect(this)));
                    }
                    // at story step 77 the stage 23 boss stays inactive in the middle of the map
                    if (GameData.getStoryProgress().getStoryState() == 77 && getBattle().getStageId() == 23 && isBoss()) {
                        active = false;
                        setPosition((getBattle().getBattleGroup().getWidth() >> 1) - 40, (getBattle().getBattleGroup().getHeight() >> 1) - 20);
                        return;
                    }
                    break;
                } else {
                    setAlive(false);
                    return;
                }
            case 0:
            case 1:
            case 2:
                // The AI steps only while this monster is active, both sides have hit points, it
                // is not stunned and isActive holds.
                if (active && getBattle().getField().getHp() > 0L && getHp() > 0L && getStunTime() <= 0 && isActive()) {
                    switch (state) {
                        case 0:
                            if (cooldown <= 0) {
                                chooseAction();
                            } else {
                                cooldown--;
                            }
                            break;
                        case 1:
                            // Arriving before time runs out picks the next action at once.
                            if (cooldown > 0) {
                                if (getX() != targetX || getY() != targetY) {
                                    walk(targetX, targetY);
                                } else {
                                    chooseAction();
                                }
                                cooldown--;
                            } else {
                                // On timeout, the monster stops and makes its own spot the target.
                                setSequence(0);
                                setTarget(getX(), getY());
                                chooseAction();
                            }
                            break;
                        default:
                            // The attack state waits until the monster stands ready, then for the
                            // cooldown, then moves or idles with even odds.
                            if (isIdleReady()) {
                                if (cooldown <= 0) {
                                    if (MathUtil.randomBelow(100) < 50) {
                                        setState(1);
                                    } else {
                                        setState(0);
                                    }
                                } else {
                                    cooldown--;
                                }
                            }
                            break;
                    }
                }
                // The tutorial march: an inactive monster walks right by its step while mode is 1
                // and stands once mode is 0 again. setX skips the bounds clamp, so the monsters
                // walk in from beyond the left edge and keep their formation.
                if (!active) {
                    if (mode == 1) {
                        if (getSequence() == 0) {
                            setSequence(1);
                        }
                        setX(getX() + getStepSize());
                    } else if (getSequence() == 1) {
                        setSequence(0);
                    }
                }
                // This runs outside the AI guard, so bosses keep facing the field unit and
                // checking story steps even while inactive.
                if (isBoss() && getBattle().getField().getSequence() != 4) {
                    int dx = MathUtil.abs(getBattle().getField().getX() - getX());
                    // 100px activation radius for story events
                    if (dx <= 100) {
                        if (getBattle().getField().getX() < getX()) {
                            setAnchor(2);
                        } else {
                            setAnchor(0);
                        }
                        // Quest screens pair story step with stage: 16 with 5, 28 with 10, 48 with
                        // 15 and 78 with 28.
                        switch (GameData.getStoryProgress().getStoryState()) {
                            case 16:
                                if (getBattle().getStageId() == 5) {
                                    getRoot().addChild(new QuestScreen(GameData.getStoryProgress().getStoryState()));
                                }
                                break;
                            case 28:
                                if (getBattle().getStageId() == 10) {
                                    getRoot().addChild(new QuestScreen(GameData.getStoryProgress().getStoryState()));
                                }
                                break;
                            case 48:
                                if (getBattle().getStageId() == 15) {
                                    getRoot().addChild(new QuestScreen(GameData.getStoryProgress().getStoryState()));
                                }
                                break;
                            case 78:
                                if (getBattle().getStageId() == 28) {
                                    getRoot().addChild(new QuestScreen(GameData.getStoryProgress().getStoryState()));
                                }
                                break;
                        }
                    }
                }
                // no hit points left: start dying
                if (getHp() == 0L) {
                    onEndAction();
                }
                break;
            case 3:
                // The timer counts down one per tick.
                if (timer > 0) {
                    timer--;
                    if (tier >= 2) {
                        // A boss's last 6 ticks keep whatever visibility it had.
                        if (timer <= 6) {
                            break;
                        }
                        // bosses flicker out with explosions
                        if (timer % 2 == 1) {
                            // spawn explosion at random offset
                            int cx = getX(); int cy = getY();
                            int hw = getHalfWidth(); int hh = getBodyHalfHeight();
                            BossExplosion explosion = new BossExplosion(this, (cx + MathUtil.randomRange(-hw, hw)), (cy + MathUtil.randomRange(-4, 4)), MathUtil.randomRange(0, hh << 1));
                            getParent().addChild(explosion);
                        } else {
                            setVisible(false);
                        }
                        break;
                    }
                    // Non-bosses blink: 16 ticks give 8 visible and 8 hidden frames.
                    if (timer % 2 == 1) {
                        setVisible(true);
                        break;
                    } else {
                        setVisible(false);
                        break;
                    }
                }
                // Drops are rolled once the timer reaches 0.
                setVisible(false);
                getBattle().rollDrops(this);
                // A boss death ends the battle. Other deaths respawn only at tier 0 with respawns
                // left, so elites never return.
                if (tier >= 2) {
                    setAlive(false);
                    getBattle().onBattleEnd();
                } else {
                    if (respawns > 0 && tier == 0) {
                        setState(4);
                    } else {
                        setAlive(false);
                    }
                    getBattle().onMonsterKilled(this);
                }
                // Kill and stage statistics count every death, including monsters that respawn.
                GameData.getPurse().incrementRecord(monsterId);
                GameData.getPurse().incrementTally(getBattle().getStageId());
                GameData.incrementBattles();
                // After 1000 battles, each death asks again until the bonus is marked claimed.
                if (GameData.getBattles() >= 1000 && !GameData.isBonusClaimed()) {
                    if (!NetService.isOnline()) {
                        getRoot().addChild(new NetworkPromptScreen(4));
                        break;
                    }
                    ServerCheckTask task = new ServerCheckTask(this);
                    (new Thread(task)).start();
                    // This thread waits 2000 ms so the request can fill serverReply.
                    try { Thread.sleep(2000L); } catch (InterruptedException e) { e.printStackTrace(); }
                    // the reply may not have arrived yet
                    if (serverReply == null) {
                        break;
                    }
                    // split long text into two lines
                    String texts[] = serverReply[1].length() > 8 ? (new String[] { serverReply[1].substring(0, 8), serverReply[1].substring(8, serverReply[1].length()) }) : (new String[] { serverReply[1] });
                    MessageBox msg = new MessageBox(texts);
                    msg.resetTimer(1000);
                    getRoot().addChild(msg);
                }
                break;
            case 4:
                // Each respawn consumes one and reuses the off-screen placement from spawning.
                respawns--;
                if (getBattle().getField().getX() < Engine.getInstance().getWidth()) {
                    setPosition(MathUtil.randomRange(Engine.getInstance().getWidth() + 120, getBattle().getBattleGroup().getWidth() -  Engine.getInstance().getWidth() - 120), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                } else if (getBattle().getField().getX() > getBattle().getBattleGroup().getWidth() - Engine.getInstance().getWidth()) {
                    setPosition(MathUtil.randomRange(0, getBattle().getBattleGroup().getWidth() -  Engine.getInstance().getWidth() - 120), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                } else if (MathUtil.randomBelow(2) == 0) {
                    setPosition(MathUtil.randomRange(0, getBattle().getField().getPosition() - 120), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                } else {
                    setPosition(MathUtil.randomRange(getBattle().getField().getPosition() + Engine.getInstance().getWidth(), getBattle().getBattleGroup().getWidth()), MathUtil.randomRange(20, getBattle().getBattleGroup().getHeight() - 20));
                }
                // Hit points are restored here, so the spawn check on the next tick passes.
                setState(-1);
                resetHp();
                clearMotion();
                setTimer(0);
                resetAll();
                break;
        }
    }

    /** Sets the active flag for this monster. */
    public final void setActive(boolean active) { this.active = active; }

    /** Sets all stats of this monster at spawn time. */
    public final void setStats(int level, long hp, long attack, long fireResist) {
        setLevel(level);
        baseHp = hp;
        this.attack = attack;
        // fireResist is stored after conversion by toRatio.
        this.fireResist = BattleUnit.toRatio(fireResist);
        // This runs last so the new base value takes effect.
        resetHp();
    }

    /** Sets the number of remaining respawns. */
    public final void setRespawns(int value) {
        respawns = value;
    }

    /** Returns the tutorial march mode: 1 walks an inactive monster right, 0 stops it. */
    public final int getMode() { return mode; }

    /** Sets the tutorial march mode. */
    public final void setMode(int value) { mode = value; }

    /** Starts this monster's tutorial march at once. */
    public final void begin() { mode = 1; }

    /** Sets the death flicker timer. */
    private void setTimer(int value) { timer = value; }

    /** Returns the trail effect. */
    public final HaloEffect getTrail() { return trail; }

    /** Promotes a normal monster to elite and gives it a halo effect. */
    public final void promote() {
        // Only tier 0 can be promoted. The higher tier triples max hit points before resetHp runs.
        if (tier == 0) {
            tier = 1;
            if (trail == null) {
                getBattle().getHeroLayer().addChild((trail = new HaloEffect(this)));
            }
            resetHp();
        }
    }

    /** Divides hit points and attack by the given factor. */
    public final void divideStats(int divisor) {
        // Integer division: 1000 divided by 3 gives 333. A divisor of 0 throws
        // ArithmeticException.
        baseHp /= divisor;
        setHp(baseHp);
        attack /= divisor;
    }

    /** Calculates a cumulative stat curve for level progression (step divided by 90). */
    public static final long[] expCurve(long base, long step, int startIdx, int endIdx) {
        // Covers startIdx..endIdx inclusive, and endIdx below startIdx - 1 throws. Steps before
        // startIdx still accumulate.
        long[] result = new long[endIdx - startIdx + 1];
        long stat = base;
        for (int i = 0; i <= endIdx; i++) {
            // Each step truncates. With base 100 and step 90, indices 0..2 give 100, 101 and 103.
            stat += (step * i / 90L);
            if (i >= startIdx && i <= endIdx) {
                result[i - startIdx] = stat;
            }
        }
        return result;
    }

    /** Calculates a cumulative stat curve for level progression (step divided by 100). */
    public static final long[] linearCurve(long base, long step, int startIdx, int endIdx) {
        long[] result = new long[endIdx - startIdx + 1];
        long stat = base;
        for (int i = 0; i <= endIdx; i++) {
            // With base 0 and step 100, indices 2..3 give 3 and 6.
            stat += (step * i / 100L);
            if (i >= startIdx && i <= endIdx) {
                result[i - startIdx] = stat;
            }
        }
        return result;
    }

    /** Calculates a time-weighted stat curve (three sections). */
    public static final long[] timedCurve(long base, long step, int startIdx, int endIdx) {
        long[] result = new long[endIdx - startIdx + 1];
        long stat = base;
        for (int i = 0; i <= endIdx; i++) {
            // Index 60 itself falls to the last divisor. With step 20, i 59 adds 59, i 60 adds 20
            // and i 61 adds 30.
            if (i < 60) {
                stat += (step * i / timeDivisors[0]);
            } else if (i > 60 && i < 120) {
                stat += (step * i / timeDivisors[1]);
            } else {
                stat += (step * i / timeDivisors[2]);
            }
            if (i >= startIdx && i <= endIdx) {
                result[i - startIdx] = stat;
            }
        }
        return result;
    }

}
