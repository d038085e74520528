package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The hero of one save slot. The slot is also the class index (0 the warrior, 1 the mage) of the
 * two-entry class tables. Level, experience and points are saved; everything else is derived by
 * refresh() and, unless noted, in the 1/10000 fixed point of the battle code.
 */
public final class Party {
    /**
     * Initial ItemState byte of the 8 bag tabs, row 0 normal and row 1 hard mode: 2 active, 1
     * ready, 0 locked. A locked tab leads to the purchase prompt, and addToCards stops at it.
     */
    public static final byte[][] abilityTemplates = {
        {2, 1, 1, 1, 0, 0, 0, 0},
        {2, 1, 1, 1, 0, 0, 0, 0}
    };
    /** Per class, the 20 px column of Assets.iconSheet for each of the 5 main menu entries. */
    public static final byte[][] iconIndex = {
        {0, 1, 2, 3, 4},
        {0, 1, 2, 3, 4}
    };

    private int slot;
    private int level = 1;
    private int exp;
    private int freePoints;
    private int skillPoints;
    /** Own value of strength, agility, wisdom, endurance and vitality: base plus spent points. */
    private int[] stats = new int[5];

    // Derived by refresh()
    private int[] attributes = new int[5];
    private long maxHp;
    private long maxMp;
    private long attack;
    private long defense;
    private long critRate;
    private long hitRate;
    private long dodgeRate;
    private long critDamage;
    private long drainRate;
    private int luck;
    private int firstBonus;
    private int secondBonus;
    // Element rolls of PlayerUnit: share of the attack, and chance of one more full attack
    private long healRaw;
    private long healChance;
    private long extraRaw;
    private long extraChance;
    private long rangeRaw;
    private long rangeChance;
    private long dodgeRaw;
    private long dodgeChance;
    private long hitRaw;
    private long hitChance;
    private UpgradeLevel upgradeLevel = new UpgradeLevel(-1);

    /** A level 1 hero with the class's base attributes (GameTables.heroClasses[slot].baseStats). */
    public Party(int slot) {
        this.slot = slot;
        for (int i = 0; i < 5; i++) {
            stats[i] = GameTables.heroClasses[slot].baseStats[i];
        }
        refresh();
    }

    public int getClassId() { return slot; }

    public int getLevel() { return level; }

    /** Experience gathered towards the next level. */
    public int getExp() { return exp; }

    /** Experience the next level needs. */
    public int getNextLevelExp() { return GameData.getExpNeeded(level); }

    /** Adds experience; PlayerUnit.gainExp levels up when it reaches getNextLevelExp(). */
    public void addExp(int amount) { exp += amount; }

    public void setExp(int value) { exp = value; }

    /** One level more, up to 99, with 3 attribute points and 1 skill point. Callers refresh. */
    public void levelUp() {
        if (level < 99) {
            level++;
            freePoints += 3;
            skillPoints++;
        }
    }

    public int getSkillPoints() { return skillPoints; }

    public void setSkillPoints(int value) { skillPoints = value; }

    /** Unspent attribute points. */
    public int getFreePoints() { return freePoints; }

    /** Own value of attribute i, without the worn pieces; capped at 500. */
    public int getStatValue(int i) { return stats[i]; }

    /** Spends free points on attribute i; false when too few are free or it would pass 500. */
    public boolean addStatPoints(int i, int amount) {
        if (freePoints < amount || stats[i] + amount > 500) {
            return false;
        }
        stats[i] += amount;
        freePoints -= amount;
        return true;
    }

    /** Returns the spent attribute points and the learned skill levels as free points. */
    public void resetStats() {
        for (int i = 0; i < 5; i++) {
            freePoints += stats[i] - GameTables.heroClasses[slot].baseStats[i];
            stats[i] = GameTables.heroClasses[slot].baseStats[i];
        }
        for (int i = 0; i < 12; i++) {
            skillPoints += GameData.getSkillAt(i).getLevel();
            GameData.getSkillAt(i).unlearn();
        }
        // Empties the skill keys and refreshes this party.
        GameData.resetParty();
    }

    // Attributes with the worn pieces' bonuses
    public int getStrength() { return attributes[0]; }

    public int getAgility() { return attributes[1]; }

    public int getWisdom() { return attributes[2]; }

    public int getEndurance() { return attributes[3]; }

    public int getVitality() { return attributes[4]; }

    public long getMaxHp() { return maxHp; }

    /** The rage (warrior) or mana (mage) pool. */
    public long getMaxMp() { return maxMp; }

    public long getAttack() { return attack; }

    public long getDefense() { return defense; }

    /** Share of physical damage kept off, from the defence as Monster does (BattleUnit.toRatio). */
    public long getFireResist() { return BattleUnit.toRatio(defense); }

    public long getCritRate() { return critRate; }

    /** Critical damage multiplier, 15000 = 150 %. */
    public long getMaxDamageCap() { return critDamage; }

    public long getHitRate() { return hitRate; }

    public long getDodgeRate() { return dodgeRate; }

    /** Share of the damage dealt that heals, in 1/100000 as PlayerUnit.onHitLanded reads it. */
    public long getDrainRate() { return drainRate; }

    /** Whole percent more drops, gold and experience (World). */
    public int getLuck() { return luck; }

    /** Extra skill levels for the warrior's and the mage's skills. */
    public int getFirstBonus() { return firstBonus; }

    public int getSecondBonus() { return secondBonus; }

    public long getHealRaw() { return healRaw; }

    public long getHealChance() { return healChance; }

    public long getExtraRaw() { return extraRaw; }

    public long getExtraChance() { return extraChance; }

    public long getRangeRaw() { return rangeRaw; }

    public long getRangeChance() { return rangeChance; }

    public long getDodgeRaw() { return dodgeRaw; }

    public long getDodgeChance() { return dodgeChance; }

    public long getHitRaw() { return hitRaw; }

    public long getHitChance() { return hitChance; }

    // No level, attribute, piece, gem or skill in the tree gives these; they stay 0.
    public long getParryRate() { return 0; }

    public long getBlockRate() { return 0; }

    public long getCounterRate() { return 0; }

    public long getMagicResist() { return 0; }

    public long getIceResist() { return 0; }

    public long getPoisonResist() { return 0; }

    public long getStunResist() { return 0; }

    public long getSlowResist() { return 0; }

    public long getCurseResist() { return 0; }

    public long getTypeBonusA() { return 0; }

    public long getTypeBonusB() { return 0; }

    public int getRangeBase() { return 0; }

    public int getSpeedBase() { return 0; }

    /** The set bonus of the worn pieces; its Gem id is -1 without a full set. */
    public UpgradeLevel getUpgradeLevel() { return upgradeLevel; }

    /**
     * Recomputes the derived values. GameData hands out the pieces and skills of the current
     * slot only, so this slot is made current meanwhile; a party built or loaded while the other
     * slot is current still gets its own values.
     */
    public void refresh() {
        int current = GameData.getCurrentSlot();
        GameData.setCurrentSlot(slot);
        try {
            compute();
        } finally {
            GameData.setCurrentSlot(current);
        }
    }

    private void compute() {
        upgradeLevel.setLevel(GameData.getEquipPower());
        Gem set = upgradeLevel.getInfo();
        // Gem values: the set's own first, then the four gems of each worn piece
        int hpBonus = set.getHpBonus();
        critRate = set.getCritRate();
        hitRate = set.getHitRate();
        dodgeRate = set.getDodgeRate();
        critDamage = 15000 + set.getCritDamage();
        drainRate = set.getDrainRate();
        luck = set.getLuck();
        firstBonus = set.getFirstSkillBonus();
        secondBonus = set.getSecondSkillBonus();
        healRaw = set.getAttackPower();
        healChance = set.getStunPower();
        extraRaw = set.getDefensePower();
        extraChance = set.getLuckPower();
        rangeRaw = set.getSpeed();
        rangeChance = set.getBlockPower();
        dodgeRaw = set.getHealthPower();
        dodgeChance = set.getResistPower();
        hitRaw = set.getSpiritPower();
        hitChance = set.getRecoverPower();
        attack = 0;
        defense = 0;
        for (int i = 0; i < 5; i++) {
            attributes[i] = stats[i];
        }
        for (int i = 0; i < 5; i++) {
            Equipment piece = GameData.getEquip(i);
            for (int j = 0; j < 5; j++) {
                attributes[j] += piece.getSlotBonus(j);
            }
            // The weapon gives attack and the other pieces defence, with the set's percentage
            // as UpgradePanel shows it.
            if (piece.getItemType() == 0) {
                attack += piece.getAttrValue(set.getAttackPercent());
            } else {
                defense += piece.getAttrValue(set.getDefensePercent());
            }
            hpBonus += piece.sumGemHpBonus();
            critRate += piece.sumGemCritRate();
            hitRate += piece.sumGemHitRate();
            dodgeRate += piece.sumGemDodgeRate();
            critDamage += piece.sumGemCritDamage();
            drainRate += piece.sumGemDrainRate();
            luck += piece.sumGemLuck();
            firstBonus += piece.sumGemFirstSkillBonus();
            secondBonus += piece.sumGemSecondSkillBonus();
            healRaw += piece.sumGemAttackPower();
            healChance += piece.sumGemStunPower();
            extraRaw += piece.sumGemDefensePower();
            extraChance += piece.sumGemLuckPower();
            rangeRaw += piece.sumGemSpeed();
            rangeChance += piece.sumGemBlockPower();
            dodgeRaw += piece.sumGemHealthPower();
            dodgeChance += piece.sumGemResistPower();
            hitRaw += piece.sumGemSpiritPower();
            hitChance += piece.sumGemRecoverPower();
        }
        // A gem shows count / 100 as a percent: 1000 is 10 %.
        drainRate *= 10;
        luck /= 100;
        // Level and attributes: HP from vitality, the pool from wisdom, attack from strength
        // (the mage's from wisdom), defence from endurance, 0.1 % per agility point for crit, hit
        // and dodge. baseHp and basePool are the class's base HP and pool.
        HeroClass entry = GameTables.heroClasses[slot];
        maxHp = (entry.baseHp + level * 10 + getVitality() * 10) * 10000L;
        maxHp += MathUtil.scale(hpBonus, 10000L, maxHp);
        maxMp = (entry.basePool + level + getWisdom()) * 10000L;
        attack += ((slot == 0 ? getStrength() : getWisdom()) / 2 + level) * 10000L;
        defense += (getEndurance() / 2 + level) * 10000L;
        critRate += getAgility() * 10;
        hitRate += getAgility() * 10;
        dodgeRate += getAgility() * 10;
        // Passive skills, in percent (Skill reads the bonuses above)
        if (slot == 0) {
            defense += MathUtil.scale(passive(6, 0), 100L, defense);
            dodgeRate += passive(7, 0) * 100;
            critRate += passive(7, 1) * 100;
            attack += MathUtil.scale(passive(10, 0), 100L, attack);
        } else {
            attack += MathUtil.scale(passive(6, 0), 100L, attack);
        }
    }

    /** Value of a learned skill, else 0. An unlearned one is not read: no party may be current yet. */
    private static int passive(int skill, int index) {
        Skill s = GameData.getSkillAt(skill);
        return s.getLevel() > 0 ? s.getValue(index) : 0;
    }

    /** A detached copy of this hero, for before/after comparisons. */
    public Party snapshot() {
        Party copy = new Party(slot);
        copy.level = level;
        copy.exp = exp;
        copy.freePoints = freePoints;
        copy.skillPoints = skillPoints;
        System.arraycopy(stats, 0, copy.stats, 0, 5);
        copy.refresh();
        return copy;
    }

    public void save(DataOutputStream out) throws IOException {
        out.writeInt(level);
        out.writeInt(exp);
        out.writeInt(freePoints);
        out.writeInt(skillPoints);
        for (int i = 0; i < 5; i++) {
            out.writeInt(stats[i]);
        }
    }

    /** Reads what save wrote, in place, then refreshes. */
    public void load(DataInputStream in) throws IOException {
        level = in.readInt();
        exp = in.readInt();
        freePoints = in.readInt();
        skillPoints = in.readInt();
        for (int i = 0; i < 5; i++) {
            stats[i] = in.readInt();
        }
        refresh();
    }

    /** Colour of a value that changes from before to after: green up, red down, white same. */
    public static int compareText(long before, long after) {
        if (after > before) {
            return 0x00FF00;
        }
        if (after < before) {
            return 0xFF0000;
        }
        return 0xF8F8F8;
    }
}
