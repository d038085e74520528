/*
 * Implements the player's battle unit. Most combat stats are read from the current Party, while
 * MP, the stun countdown, the walk flag and an optional movement rectangle are kept here. gainExp
 * drives levelling through reset(), which raises the level, refreshes stats, refills HP, shows the
 * level-up sprite and notifies the battle. At level 99 gainExp may run LevelUpCheckTask on a
 * thread and display its reply. buildStats assembles CombatStats, adding fresh random bonus rolls
 * that share one formula.
 */
package unnamed;

import java.util.Vector;

public class PlayerUnit extends BattleUnit {

    public PlayerUnit(World scene, String name) {
        super(scene, name);
        setStepSize(4);
        // stats is assigned before refillMp, which reads the party's maximum MP.
        stats = GameData.getCurrentParty();
        resetHp();
        refillMp();
    }

    public static final PlayerUnit create(World runtimeInstance) {
        return createByType(runtimeInstance, GameData.getCurrentParty().getClassId());
    }

    public void useSkill(Skill skill) {
    }

    public final boolean isHittable() {
        // A unit still counting down stun ticks does not report as hittable here.
        return super.isHittable() && stunTicks <= 0;
    }

    /**
     * The unit counts as active once getRemaining() has run down to 0 or below.
     */
    public final boolean isActive() {
        return getRemaining() <= 0;
    }

    /**
     * Gates, pickups and the tutorial waits act only in state 0. Nothing sets another value;
     * a room change sets 0 again.
     */
    public final int getState() {
        return state;
    }

    public final void setState(final int state) {
        this.state = state;
    }

    public final Party getStats() {
        return stats;
    }

    public static final PlayerUnit getCurrent() {
        return current;
    }

    public static final void setCurrent(final PlayerUnit unit) {
        current = unit;
    }

    public final int getExp() {
        return stats.getExp();
    }

    /**
     * Class id 0 gives PaladinHero and 1 gives WizardHero. Any other id falls back to PaladinHero.
     */
    public static final PlayerUnit createByType(final World scene, final int type) {
        switch (type) {
            case 0:
                return new PaladinHero(scene);
            case 1:
                return new WizardHero(scene);
            default:
                return new PaladinHero(scene);
        }
    }

    public final void refillMp() {
        mp = stats.getMaxMp();
    }

    public final int getLevel() {
        return stats.getLevel();
    }

    public final int getNextLevelExp() {
        return stats.getNextLevelExp();
    }

    public final long healByPotion() {
        // Restores 30 of every 100 points of max HP, so a max HP of 840 heals 252. The amount is
        // also returned to the caller.
        long hp = MathUtil.scale(30L, 100L, stats.getMaxHp());
        addHp(hp);
        return hp;
    }

    public final long getMaxMp() {
        return stats.getMaxMp();
    }

    public final void spendMp(long d) {
        // MP never drops below 0, and addMp never lets it exceed the party's maximum.
        mp = MathUtil.max(0L, mp - d);
    }

    public final void addMp(int amt) {
        mp += amt;
        mp = MathUtil.min(mp, stats.getMaxMp());
    }

    public final long getMp() {
        return mp;
    }

    public final long getHp() {
        return super.getHp();
    }

    /**
     * 按怪物类型减免受到的伤害
     */
    public long calcDamageWithBonuses(CombatStats hit) {
        // Type bonuses are in units of 1/10000. Against a monster with behavior code 0, bonus A of
        // 2500 keeps 7500/10000 of the damage, so 400 becomes 300. Only codes 0 and 1 are reduced,
        // each by its own bonus. Non-monster attackers, and bonuses of 0 or less, leave the
        // inherited value unchanged.
        long modifier = super.calcDamageWithBonuses(hit);

        if (hit.getUnit() instanceof Monster) {
            final Monster monster = (Monster) hit.getUnit();

            if (stats.getTypeBonusA() > 0 && monster.getBehaviorCode() == 0) {
                modifier = MathUtil.scale(10000 - stats.getTypeBonusA(), 10000L, modifier);
            }

            if (stats.getTypeBonusB() > 0 && monster.getBehaviorCode() == 1) {
                modifier = MathUtil.scale(10000 - stats.getTypeBonusB(), 10000L, modifier);
            }
        }

        return modifier;
    }

    public final long getDodgeRate() {
        return stats.getDodgeRate();
    }

    public long getIceResist() {
        return stats.getIceResist();
    }

    public final long getAccuracy() {
        return stats.getHitRate();
    }

    public final long getMaxHp() {
        return stats.getMaxHp();
    }

    public long getAttack() {
        return stats.getAttack();
    }

    public final int getMaxX() {
        // A rect set through setMoveBounds replaces all four bounds. With null the inherited bounds
        // apply.
        return moveBounds == null ? super.getMaxX() : moveBounds.width;
    }

    public final int getMaxY() {
        return moveBounds == null ? super.getMaxY() : moveBounds.height;
    }

    public final int getMinX() {
        return moveBounds == null ? super.getMinX() : moveBounds.x;
    }

    public final int getMinY() {
        return moveBounds == null ? super.getMinY() : moveBounds.y;
    }

    public int getExtra() {
        return 0;
    }

    public final void onAttacked(CombatStats combat) {
        // The same combat data is passed to resolveHit once for each unit in the battle's enemy
        // list. Each element must be a Monster for the cast to succeed.
        final Vector enemies = getBattle().getEnemies();

        for (int i = 0; i < enemies.size(); i++) {
            final Monster enemy = (Monster) enemies.elementAt(i);
            resolveHit(combat, enemy);
        }
    }

    public final long getCritChance() {
        return stats.getCritRate();
    }

    public final long getCritDamage() {
        return stats.getMaxDamageCap();
    }

    public final long getMagicResist() {
        return stats.getMagicResist();
    }

    public final long getMinDamageCap() {
        return stats.getMaxDamageCap();
    }

    public final int getSpriteOffsetY() {
        return -66;
    }

    public final int getPosition() {
        return getX();
    }

    public void paint(final Graphics2 g2d) {
        super.paint(g2d);
    }

    public void onLevelChanged(final int level) {
    }

    /**
     * 等级提升
     */
    public void reset() {
        // The level rises before recalculating, and HP is refilled after, so it fills to the
        // new maximum.
        stats.levelUp();
        stats.refresh();
        resetHp();

        // The level-up sprite is added only when the battle has an effect layer.
        if (getBattle().getEffectLayer() != null) {
            getBattle().getEffectLayer().addChild(new ShengjiSprite(this));
        }

        // The battle is notified after the stats and HP are already updated.
        getBattle().onMenuAction(this);

        // Without fast mode, 35 is the level cap, and a dialog explains it once that level is
        // reached.
        if (stats.getLevel() >= 35 && !GameData.isFastMode()) {
            getRoot().addChild((Widget) new ConfirmDialog("您已经升至35级。如果想继续提升等级，请激活99级等级上限。", 6));
        }
    }

    /**
     * 获得经验并处理升级
     */
    public final void gainExp(final int exp) {
        // At level 35 or above, experience is dropped entirely unless fast mode is on.
        if (stats.getLevel() < 35 || GameData.isFastMode()) {
            stats.addExp(exp);

            // Levels up when getExp() reaches getNextLevelExp(). Points restart at 0, so any
            // surplus is dropped.
            if (stats.getExp() >= stats.getNextLevelExp()) {
                reset();
                stats.setExp(0);

                // Reaching level 99 without the rare flag starts the network check. When offline,
                // a prompt screen is added and no message box is shown.
                if (stats.getLevel() == 99 && !GameData.isRareFound()) {
                    if (!NetService.isOnline()) {
                        getRoot().addChild((Widget) new NetworkPromptScreen(6));
                        return;
                    }

                    // LevelUpCheckTask fills serverReply on its own thread. It is joined before
                    // serverReply[1] is read below.
                    final LevelUpCheckTask levelUpTask = new LevelUpCheckTask(this);
                    final Thread thread = new Thread(levelUpTask);
                    thread.start();

                    try {
                        thread.join();
                    } catch (final InterruptedException ex) {
                        ex.printStackTrace();
                    }

                    // Replies longer than 8 characters are split into two lines at index 8, so a
                    // 12-character reply gives lines of 8 and 4.
                    final String[] text = serverReply[1].length() > 8 ? new String[]{serverReply[1].substring(0, 8), serverReply[1].substring(8, serverReply[1].length())}
                            : new String[]{serverReply[1]};
                    final MessageBox messageBox = new MessageBox(text);
                    messageBox.resetTimer(1000);
                    getRoot().addChild(messageBox);
                }
            }
        }
    }

    public final void setMoveBounds(final Rect rect) {
        moveBounds = rect;
    }

    private boolean walked;
    private Rect moveBounds;
    /**
     * Written by LevelUpCheckTask. Index 0 is checked there and index 1 is shown by gainExp.
     */
    String[] serverReply;

    public void setParent(final Container container) {
        super.setParent(container);
    }

    public long takeHit(final BattleUnit battleUnit, final CombatStats combatStats) {
        // The scene counts the hit before the inherited hit handling runs.
        getBattle().countHitTaken();
        return super.takeHit(battleUnit, combatStats);
    }

    public boolean onHitLanded(final BattleUnit target, final long damage) {
        if (stats.getDrainRate() > 0) {
            // Drain rate is in units of 1/100000 of the damage dealt: a rate of 5000 on 2000
            // damage heals 100. The method returns false in every case.
            addHp(MathUtil.scale(stats.getDrainRate(), 100000L, damage));
        }
        return false;
    }

    public void clearSkills() {
    }

    public void update() {
        // While stunned the unit blinks, toggling visibility each update. The update that brings
        // stunTicks to 0 leaves it visible.
        if (stunTicks > 0) {
            stunTicks--;
            setVisible(stunTicks % 2 == 0);
        }

        super.update();

        // walked is cleared only in sequence 1. Each movement frame must set it again, or the
        // unit returns to sequence 0 on the next update.
        switch (getSequence()) {
            case 0:
                if (walked) {
                    setSequence(1);
                }
                break;

            case 1:
                if (!walked) {
                    setSequence(0);
                }
                walked = false;
                break;
        }
    }

    public void equipSkill(final Skill skill) {
    }

    public void unequipSkill(final Skill skill) {
    }

    public final long getFireResist() {
        return stats.getFireResist();
    }

    public long getPoisonResist() {
        return stats.getPoisonResist();
    }

    public long getStunResist() {
        return stats.getStunResist();
    }

    public final long getSlowResist() {
        return stats.getSlowResist();
    }

    public final long getCurseResist() {
        return stats.getCurseResist();
    }

    /**
     * 命中计算
     */
    private long rollHit() {
        // The bonus is getHitRaw()/10000 of attack, plus one full attack when randomBelow(10000)
        // is under getHitChance(). With raw 2000 and attack 500 it gives 100, or 600 when the roll
        // succeeds. The dodge, extra, heal and range rollers below follow the same shape with
        // their own stat pair.
        long bonus = MathUtil.scale(stats.getHitRaw(), 10000L, stats.getAttack());
        long statRate = MathUtil.randomBelow(10000);
        if (statRate < stats.getHitChance()) {
            bonus += MathUtil.scale(10000L, 10000L, stats.getAttack());
        }
        return bonus;
    }

    /**
     * 闪避计算
     */
    private long rollDodge() {
        // Chance values here are also in units of 1/10000, the same as the raw share.
        long bonus = MathUtil.scale(stats.getDodgeRaw(), 10000L, stats.getAttack());
        long statRate = MathUtil.randomBelow(10000);
        if (statRate < stats.getDodgeChance()) {
            bonus += MathUtil.scale(10000L, 10000L, stats.getAttack());
        }
        return bonus;
    }

    /**
     * 额外伤害计算
     */
    public final long getExtraDamage() {
        // Every call rolls again, so each CombatStats built gets a fresh result.
        long bonus = MathUtil.scale(stats.getExtraRaw(), 10000L, stats.getAttack());
        long statRate = MathUtil.randomBelow(10000);
        if (statRate < stats.getExtraChance()) {
            bonus += MathUtil.scale(10000L, 10000L, stats.getAttack());
        }
        return bonus;
    }

    /**
     * 治疗加成计算
     */
    public final long getHealBonus() {
        long bonus = MathUtil.scale(stats.getHealRaw(), 10000L, stats.getAttack());
        long statRate = MathUtil.randomBelow(10000);
        if (statRate < stats.getHealChance()) {
            bonus += MathUtil.scale(10000L, 10000L, stats.getAttack());
        }
        return bonus;
    }

    /**
     * 距离加成计算
     */
    public final long getExtraRange() {
        long bonus = MathUtil.scale(stats.getRangeRaw(), 10000L, stats.getAttack());
        long statRate = MathUtil.randomBelow(10000);
        if (statRate < stats.getRangeChance()) {
            bonus += MathUtil.scale(10000L, 10000L, stats.getAttack());
        }
        return bonus;
    }

    /**
     * 构建战斗数据
     */
    public final CombatStats buildStats(int x, int y, int z, int width, int height, int depth, long damageA, long damageB, long damageC, long damageD, long damageE, long damageF, int knockback, int lift, int hitStun, int stunTime) {
        // damageB, damageC and damageD each get a fresh roll added: heal, extra damage and range
        // in that order. The rollDodge and rollHit results fill the next two slots, and the final
        // argument is 0.
        return new CombatStats(this, x, y, z, width, height, depth, damageA, getHealBonus() + damageB, getExtraDamage() + damageC, getExtraRange() + damageD, rollDodge(), rollHit(), stats.getRangeBase(), stats.getSpeedBase(), knockback, lift, hitStun, 0);
    }

    /**
     * 构建战斗数据，附加命中加成
     */
    public final CombatStats buildStats(int x, int y, int z, int width, int height, int depth, long damageB, long damageC, long damageD, long damageE, long damageF, int knockback, int lift, int hitStun, int stunTime) {
        // Same as the overload above, but damageA is 0, damageF is added to the hit roll, and
        // stunTime is passed last.
        return new CombatStats(this, x, y, z, width, height, depth, 0L, getHealBonus() + damageB, getExtraDamage() + damageC, getExtraRange() + damageD, rollDodge(), rollHit() + damageF, stats.getRangeBase(), stats.getSpeedBase(), knockback, lift, hitStun, stunTime);
    }

    /**
     * 扣除生命值；能量大于0且生命低于一半时反复刷新场景状态
     */
    public final void takeDamage(final long damage) {
        setHp(super.getHp() - damage);
        long hp = super.getHp();

        // percent is HP in units of 1/10000 of max HP: 400 of 1000 gives 4000, below the 5000
        // threshold. The loop exits only once refreshStatus brings HP to half or more, or energy
        // drops to 0.
        long percent = MathUtil.scale(hp, stats.getMaxHp(), 10000L);
        while (GameData.getEnergy() > 0 && percent < 5000L) {
            getBattle().refreshStatus();
            hp = super.getHp();
            percent = MathUtil.scale(hp, stats.getMaxHp(), 10000L);
        }
    }

    public final int getBodyHalfHeight() {
        return 30;
    }

    public final int getHalfWidth() {
        return 16;
    }

    public final int getHalfHeight() {
        return 4;
    }

    public final void walk(int moveX, int moveY) {
        // Positive moveX sets anchor 0 and negative sets anchor 2. A vertical-only move keeps the
        // anchor. Setting walked makes update() switch to sequence 1.
        if (canMove()) {
            walked = true;
            if (moveX != 0) {
                if (moveX > 0) {
                    setAnchor(0);
                } else {
                    setAnchor(2);
                }
            }
            move(moveX, moveY);
        }
    }

    public final void onEndAction() {
        // The death sequence is set only if it is not already playing. The battle is told of the
        // defeat on every call.
        if (getSequence() != 4) {
            setSequence(4);
        }
        getBattle().onPlayerDefeated();
    }

    public final void loadLevel() {
        // level is read from GameData's equipment 0 and passed to onLevelChanged, which does
        // nothing in this class.
        level = GameData.getEquip(0).getSlotIndexByKind();
        onLevelChanged(level);
    }

    private Party stats;
    private static PlayerUnit current = null;
    private long mp;
    private int level;

    private int stunTicks;
    private int state;
}
