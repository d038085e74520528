/*
 * Models one equipment piece as an index into the shared game tables, plus a rolled base value, an
 * enhance level, four gems with matching slot levels and five bonus bytes. Static factories pick
 * pieces at random or by filter, by scanning blocks of GameTables.equipStats or the template range
 * 150 to 219 of itemTemplates. Stat getters combine baseValue, rank times enhanceLevel and gem
 * percentages, all scaled by 10000. copyFrom and readFrom both end by recomputing colorIndex
 * through refreshSlotCount. The drawing methods read the same fields to render cards, icons and
 * gem slots through Graphics2 and the Assets images.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import game.Assets;
import game.Drawable;

/**
 * A piece of gear identified by slotIndex: an index into GameTables.equipStats for ordinary pieces, or
 * into GameTables.itemTemplates for templates. A negative index marks an empty piece.
 */
public final class Equipment implements Drawable {
    /**
     * One shared instance built by the no-argument constructor, so its slotIndex is -1 and isEmpty
     * is true. Calling copyFrom, readFrom or a setter on it changes it for every holder.
     */
    public static final Equipment EMPTY = new Equipment();
    /**
     * Indexed by enhanceLevel, so its 21 entries allow levels 0 to 20; enhance and setEnhanceToMax
     * stop at length - 1. For example, level 0 costs 9750 and level 20 costs 0.
     */
    public static final short[] upgradeCosts = {9750, 9500, 9250, 9000, 8750, 8000, 7500, 7000, 6500, 6000, 5500, 5000, 4000, 3500, 3000, 2600, 2200, 1400, 900, 500, 0};
    /**
     * Negative means empty. isEmpty, getItemType and getBaseAmount check for this, but most other
     * getters index the tables with it directly.
     */
    private short slotIndex;
    /**
     * False until rollBonuses runs. While false, getSlotBonus returns 0 and drawNameTag skips
     * drawSlots.
     */
    private boolean revealed;
    /**
     * Five bytes that are saved and copied with the piece. They are read back only through
     * getSlotBonus.
     */
    private byte[] bonuses;
    /**
     * Stays between 0 and 20 through enhance; degradeEnhance lowers it only once it reaches 10.
     */
    private byte enhanceLevel;
    /**
     * Rolled once in the constructor from the equipStats entry. It is saved and copied, never
     * recomputed.
     */
    private short baseValue;
    private Gem[] gems;
    /**
     * Derived by refreshSlotCount and not serialized. It selects the colors entry and the
     * itemFrames column.
     */
    private byte colorIndex;
    /**
     * One entry per gem position: 0 means closed, 1 means open with no gem, and above 1 means a
     * gem is set (gemId + 2).
     */
    private short[] slotLevels;
    /**
     * Set only by the 80% branch of rollBonuses. drawSlots draws nothing while it is false.
     */
    private boolean hasBonus;
    /**
     * When true, getKind, getName and the unlock checks index itemTemplates directly with
     * slotIndex instead of going through equipStats.
     */
    private boolean template;
    /**
     * Indexed by getItemType() and tested against GemType.offsetY, one bit per type 0 to 4. Type
     * -1 or 5 and above would go past the array.
     */
    private static byte[] rarityMask = {0x01, 0x02, 0x04, 0x08, 0x10};
    /**
     * Indexed by getItemType(): entry 0 goes with type 0 (attack), and entries 1 to 4 hold the
     * same text for the defence types.
     */
    private static String[] attrNames = {"攻击力", "防御力", "防御力", "防御力", "防御力"};
    /**
     * Six colours indexed by colorIndex, which refreshSlotCount keeps at 0 to 4 for the shown
     * paths.
     */
    public static final int[] colors = {5985877, 2118959, 2305893, 8003688, 11094272, 13737991};
    /**
     * Indexed by getKind() - 50 for templates, so template tiers must lie between 50 and 67.
     */
    public static final int[] templateColors = {15958031, 593797, 16712495, 7181353, 5987899, 8847542, 5723991, 5126200, 8979717, 12189840, 4408211, 10515773, 1389603, 2893651, 0, 2916096, 13859584, 926316};

    /**
     * Type 5 lists the template entries 150 to 219 of itemTemplates directly. Other types scan the
     * current player's 150-entry block of equipStats; for example, player 1 scans 150 to 299.
     */
    public static final Vector listOfType(int i) {
        Vector<Equipment> v = new Vector<>();
        if (i != 5) {
            // The block is 150 wide here, unlike the 220 stride used by createRandomItem and
            // pickRandomItem.
            int start = GameData.getPlayerIndex() * 150;
            int end = 150 + start;
            for (int j = start; j < end; j++) {
                // Ordinary entries reach their template through the variant field, and the
                // template's category is the item type.
                if (GameTables.itemTemplates[GameTables.equipStats[j].variant].category == i) {
                    v.addElement(new Equipment(j, false));
                }
            }
        } else {
            for (int j = 150; j < 220; j++) {
                if (GameTables.itemTemplates[j].category == i) {
                    v.addElement(new Equipment(j, true));
                }
            }
        }
        return v;
    }

    /**
     * Passing -1 skips the baseValue roll and leaves every gem empty.
     */
    public Equipment() {
        this(-1, false);
    }

    /**
     * Both branches allocate four empty gems, five bonuses and four slot levels. For non-negative
     * indexes, baseValue is rolled between power and power + rank of the equipStats entry.
     */
    public Equipment(int index, boolean isSpecial) {
        this.template = isSpecial;
        int scaled;
        if (isSpecial) {
            slotIndex = (short) index;
            gems = new Gem[4];
            for (int i = 0; i < gems.length; i++) {
                gems[i] = new Gem();
            }
            revealed = false;
            bonuses = new byte[5];
            slotLevels = new short[gems.length];
            // Guards the roll, so a negative index leaves baseValue at 0.
            if (slotIndex >= 0) {
                baseValue = (short) MathUtil.randomRange(GameTables.equipStats[slotIndex].power, GameTables.equipStats[slotIndex].power + GameTables.equipStats[slotIndex].rank);
            }
            // For a template index 150 to 219, scaled equals the index itself, so the branch at
            // the else-if is the one taken.
            scaled = slotIndex % 220;
            if (scaled >= 150 && scaled < 150) {
                revealed = true;
                gems[0].setId(scaled - 150 + 70);
                refreshSlotCount();
                return;
            } else if (scaled >= 150) {
                // The template's position within the range becomes gem 0's id. For example,
                // template 160 gives gem id 10. A negative index gives -1 % 220 = -1 and takes the
                // plain return.
                gems[0].setId(scaled - 150);
                gems[0].refreshCount();
                return;
            } else {
                return;
            }
        }
        // The ordinary path starts with all four gems empty and every slot level 0. colorIndex
        // keeps its default 0 until something calls refreshSlotCount.
        slotIndex = (short) index;
        gems = new Gem[4];
        for (int i = 0; i < gems.length; i++) {
            gems[i] = new Gem();
        }
        revealed = false;
        bonuses = new byte[5];
        slotLevels = new short[gems.length];
        if (slotIndex >= 0) {
            baseValue = (short) MathUtil.randomRange(GameTables.equipStats[slotIndex].power, GameTables.equipStats[slotIndex].power + GameTables.equipStats[slotIndex].rank);
        }
        if ((scaled = slotIndex % 150) >= 150 && scaled < 150) {
            revealed = true;
            gems[0].setId(scaled - 150 + 70);
            refreshSlotCount();
        }
    }

    /**
     * position is the gem position (0 to 3). The level becomes gemId + 2, so
     * any id of 0 or more gives a level above 1; isSlotAbove and drawSlots treat that as filled.
     * For example, gemId 5 stores level 7.
     */
    public final void setGemSlot(int position, int gemId, int slot, int value) {
        slotLevels[position] = (short) (gemId + 2);
        gems[position].setId(gemId);
        gems[position].setCount(value);
        gems[position].setSlot(slot);

        // Debug output of all four gem ids after the change.
        for (int i = 0; i < 4; i++) {
            System.out.println(new StringBuffer("Gid == ").append(gems[i].getId()).toString());
        }

        // Asks the current party to refresh after a gem change. clearGemSlot does not make this
        // call.
        GameData.getCurrentParty().refresh();
    }

    /**
     * The parameter hides the slotIndex field and is a gem position from 0 to 3. Level 1 leaves
     * the slot open but empty, so isSlotExact turns true and isSlotAbove turns false.
     */
    public final void clearGemSlot(int slotIndex) {
        System.out.println(new StringBuffer("Gid == ").append(slotIndex).toString());
        slotLevels[slotIndex] = 1;
        gems[slotIndex].setId(-1);
    }

    public final byte getSlotBonus(int slotIndex) {
        // Bonuses read as 0 until rollBonuses has set revealed.
        return revealed ? bonuses[slotIndex] : 0;
    }

    /**
     * Only type 0 has a base attack. For example, baseValue 12, statRange 3 and enhanceLevel 2 give
     * 18 * 10000 = 180000.
     */
    public final int getBaseAttack() {
        if (getItemType() == 0) {
            return getScaledValue(enhanceLevel) * 10000;
        } else {
            return 0;
        }
    }

    /**
     * Only types above 0 have a base defence; empty (-1) and type 0 give 0.
     */
    public final int getBaseDefense() {
        if (getItemType() > 0) {
            return getScaledValue(enhanceLevel) * 10000;
        } else {
            return 0;
        }
    }

    public final long getAttack() {
        // Uses bonus 0 and the stored level; getAttrValueAt lets a caller pass any other level.
        return computeAttack(0, enhanceLevel);
    }

    public final long getDefense() {
        return computeDefense(0, enhanceLevel);
    }

    public final int sumGemAttackPower() {
        // Adds every one of the four gems, empty positions included; what an empty gem contributes
        // is up to Gem.
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getAttackPower();
        }
        return sum;
    }

    // Only invokes the static getter once per gem; the result is always 0.
    public final int sumGemAttackBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getAttackBonus();
        }
        return 0;
    }

    public final int sumGemDefensePower() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getDefensePower();
        }
        return sum;
    }

    /**
     * As with sumGemAttackBonus, the static getter's result is discarded and 0 is returned.
     */
    public final int sumGemDefenseBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getDefenseBonus();
        }
        return 0;
    }

    public final int sumGemSpeed() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getSpeed();
        }
        return sum;
    }

    public final int sumGemSpeedBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getSpeedBonus();
        }
        return 0;
    }

    public final int sumGemHealthPower() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getHealthPower();
        }
        return sum;
    }

    public final int sumGemHealthBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getHealthBonus();
        }
        return 0;
    }

    public final int sumGemSpiritPower() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getSpiritPower();
        }
        return sum;
    }

    public final int sumGemSpiritBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getSpiritBonus();
        }
        return 0;
    }

    public final int sumGemPriceBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getPriceBonus();
        }
        return 0;
    }

    /**
     * The fire, ice and thunder resist sums return 0 whatever gems are set, just like the bonus
     * sums.
     */
    public final int sumGemFireResist() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getFireResist();
        }
        return 0;
    }

    public final int sumGemIceResist() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getIceResist();
        }
        return 0;
    }

    public final int sumGemThunderResist() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getThunderResist();
        }
        return 0;
    }

    public final int sumGemCritDamage() {
        // Crit damage, crit rate and the sums below it add the per-gem getter over all four
        // positions.
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getCritDamage();
        }
        return sum;
    }

    public final int sumGemCritRate() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getCritRate();
        }
        return sum;
    }

    public final int sumGemDrainRate() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getDrainRate();
        }
        return sum;
    }

    public final int sumGemMoveBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getMoveBonus();
        }
        return 0;
    }

    public final int sumGemRangeBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getRangeBonus();
        }
        return 0;
    }

    public final int sumGemHpBonus() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getHpBonus();
        }
        return sum;
    }

    public final int sumGemHitBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getHitBonus();
        }
        return 0;
    }

    public final int sumGemLuckPower() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getLuckPower();
        }
        return sum;
    }

    public final int sumGemResistPower() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getResistPower();
        }
        return sum;
    }

    public final int sumGemRecoverPower() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getRecoverPower();
        }
        return sum;
    }

    public final int sumGemBlockPower() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getBlockPower();
        }
        return sum;
    }

    public final int sumGemStunPower() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getStunPower();
        }
        return sum;
    }

    public final int sumGemManaBonus() {
        for (int i = 0; i < gems.length; i++) {
            Gem.getManaBonus();
        }
        return 0;
    }

    public final int sumGemFirstSkillBonus() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getFirstSkillBonus();
        }
        return sum;
    }

    public final int sumGemSecondSkillBonus() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getSecondSkillBonus();
        }
        return sum;
    }

    public final int sumGemDodgeRate() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getDodgeRate();
        }
        return sum;
    }

    public final int sumGemHitRate() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getHitRate();
        }
        return sum;
    }

    public final int sumGemLuck() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getLuck();
        }
        return sum;
    }

    public final int sumGemBonusE() {
        int sum = 0;
        for (int i = 0; i < gems.length; i++) {
            sum += gems[i].getBonusE();
        }
        return sum;
    }

    public final int getSlotIndex() {
        // Holds its own range rules: equipStats index for ordinary pieces, 150 to 219 for
        // templates, negative when empty.
        return slotIndex;
    }

    /**
     * Returns the first equipment set whose five ids all equal items[j].slotIndex % 220, where -1
     * in a group matches anything. items needs at least five non-null entries. An empty piece
     * gives -1 % 220 = -1, so it fits only wildcard positions.
     */
    public static int findMatchingSet(Equipment[] items) {
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < GameTables.equipSets.length; i++) {
            EquipSet group = GameTables.equipSets[i];
            boolean match;
            if (items != null) {
                match = true;
                for (int j = 0; j < 5; j++) {
                    // Comparing modulo 220 lets any player's block match the same set. For
                    // example, index 375 gives 155.
                    if (group.ids[j] != -1 && (items[j].slotIndex % 220) != group.ids[j]) {
                        match = false;
                        break;
                    }
                }
            } else {
                match = false;
            }
            if (match) {
                return i;
            }
        }
        return -1;
    }

    public static Equipment createFromTemplate(int itemId) {
        // Scales the id by 15 and builds an ordinary piece. For example, id 3 gives equipStats
        // index 45.
        return new Equipment(itemId * 15, false);
    }

    /**
     * The index lies in the first 150 entries of the current player's 220-wide block; player 2
     * gets 440 to 589. The gem pool is every gemTypes entry 0 to 69 whose typeMask has this piece's
     * type bit.
     */
    public static Equipment createRandomItem() {
        Equipment eq = new Equipment(220 * GameData.getPlayerIndex() + MathUtil.randomBelow(150), false);
        byte comp = rarityMask[eq.getItemType()];
        // A cap of 999 lets every gem type whose offsetX is at most 999 into the pool.
        int maxLv = 999;
        Vector gems = new Vector();
        for (int i = 0; i < 70; i++) {
            if (maxLv >= GameTables.gemTypes[i].offsetX) {
                GemType gemObj = GameTables.gemTypes[i];
                byte index = comp;
                boolean bit = (gemObj.offsetY & index) != 0;
                if (bit) {
                    gems.addElement(Gem.create(i));
                }
            }
        }

        for (int i = 0; i < eq.gems.length; i++) {
            // Each of the four positions receives a gem only when the draw is below 5000 of 10000
            // and the pool is not yet empty.
            if (gems.size() > 0 && MathUtil.randomBelow(10000) < 5000) {
                Gem gem = (Gem) gems.elementAt(MathUtil.randomBelow(gems.size()));
                eq.gems[i].copyFrom(gem);

                byte value = eq.gems[i].getId();
                // Removes every pool gem for which isInGroup holds for the chosen id, so later
                // positions cannot draw it. The j-- keeps the loop on the element that slides into
                // the freed index.
                for (int j = 0; j < gems.size(); j++) {
                    Gem g = (Gem) gems.elementAt(j);

                    if (g.isInGroup(value)) {
                        gems.removeElementAt(j);
                        j--;
                    }
                }
            }
        }

        return eq;
    }

    /**
     * Scans the 150-wide block slot*150 to slot*150+149; slot 2 scans 300 to 449. It keeps entries
     * whose grade's levelRanges contains level at both ends. It returns null when nothing matches.
     * Only the chosen piece gets refreshSlotCount.
     */
    public static Equipment pickRandomInSlot(int level, int slot) {
        Vector compatible = new Vector();

        int startIndex = slot * 150;

        int endIndex = startIndex + 150;

        for (int i = startIndex; i < endIndex; i++) {
            // Both bounds are inclusive, so a level equal to start or end qualifies.
            if (level >= GameTables.levelRanges[GameTables.equipStats[i].grade].start && level <= GameTables.levelRanges[GameTables.equipStats[i].grade].end) {
                compatible.addElement(new Equipment(i, false));
            }
        }

        Equipment equip = null;
        if (compatible.size() > 0) {
            equip = (Equipment) compatible.elementAt(MathUtil.randomBelow(compatible.size()));

            equip.refreshSlotCount();
        }

        return equip;
    }

    /**
     * Builds all 70 templates, each with its own baseValue roll, before choosing one. A player
     * value of 100 or more returns null.
     */
    public static Equipment pickRandomSpecial(int player) {
        Equipment result = null;
        Vector list = new Vector();

        for (int i = 150; i < 220; i++) {
            list.addElement(new Equipment(i, true));
        }

        if (player < 100) {
            int slotSeed = MathUtil.randomBelow(70);

            result = (Equipment) list.elementAt(slotSeed);
        }

        return result;
    }

    /**
     * Uses the 220 stride but only the first 150 entries of the block; base 1 scans 220 to 369. It
     * returns null when no grade range contains level.
     */
    public static Equipment pickRandomItem(int level, int base) {
        Vector candidates = new Vector();

        int startIndex = base * 220;
        int endIndex = startIndex + 150;

        for (int i = startIndex; i < endIndex; i++) {
            if (level >= GameTables.levelRanges[GameTables.equipStats[i].grade].start && level <= GameTables.levelRanges[GameTables.equipStats[i].grade].end) {
                candidates.addElement(new Equipment(i, false));
            }
        }

        if (candidates.size() > 0) {
            return (Equipment) candidates.elementAt(MathUtil.randomBelow(candidates.size()));
        }

        return null;
    }

    /**
     * For types 18 to 23, gathers fixed offsets within the variant's 220-wide block and picks one
     * at random. Type 18 yields 6 candidates and types 19 to 23 yield 9. Any other type leaves the
     * list empty and returns null.
     */
    public static Equipment pickRandomSetItem(int type, int variant) {
        int base = variant * 220;
        Vector matches = new Vector();
        // Offsets 153 to 179 lie in the template part of the block, but these pieces are still
        // built with template false.
        switch (type) {
            case 18:
                matches.addElement(new Equipment(base + 153, false));
                matches.addElement(new Equipment(base + 162, false));
                matches.addElement(new Equipment(base + 171, false));
                break;

            case 19:
                matches.addElement(new Equipment(base + 154, false));
                matches.addElement(new Equipment(base + 156, false));
                matches.addElement(new Equipment(base + 163, false));
                matches.addElement(new Equipment(base + 165, false));
                matches.addElement(new Equipment(base + 172, false));
                matches.addElement(new Equipment(base + 174, false));
                break;

            case 20:
                matches.addElement(new Equipment(base + 156, false));
                matches.addElement(new Equipment(base + 157, false));
                matches.addElement(new Equipment(base + 165, false));
                matches.addElement(new Equipment(base + 166, false));
                matches.addElement(new Equipment(base + 174, false));
                matches.addElement(new Equipment(base + 175, false));
                break;

            case 21:
                matches.addElement(new Equipment(base + 158, false));
                matches.addElement(new Equipment(base + 155, false));
                matches.addElement(new Equipment(base + 167, false));
                matches.addElement(new Equipment(base + 164, false));
                matches.addElement(new Equipment(base + 176, false));
                matches.addElement(new Equipment(base + 173, false));
                break;

            case 22:
                matches.addElement(new Equipment(base + 160, false));
                matches.addElement(new Equipment(base + 161, false));
                matches.addElement(new Equipment(base + 169, false));
                matches.addElement(new Equipment(base + 170, false));
                matches.addElement(new Equipment(base + 178, false));
                matches.addElement(new Equipment(base + 179, false));
                break;

            case 23:
                matches.addElement(new Equipment(base + 159, false));
                matches.addElement(new Equipment(base + 160, false));
                matches.addElement(new Equipment(base + 168, false));
                matches.addElement(new Equipment(base + 169, false));
                matches.addElement(new Equipment(base + 177, false));
                matches.addElement(new Equipment(base + 178, false));
                break;
        }
        // Adds ordinary pieces: the type minus 18 plus 0, 6 and 12; type 20 gives base + 2, + 8
        // and + 14.
        switch (type) {
            case 18:
                matches.addElement(new Equipment(base, false));
                matches.addElement(new Equipment(base + 6, false));
                matches.addElement(new Equipment(base + 12, false));
                break;

            case 19:
                matches.addElement(new Equipment(base + 1, false));
                matches.addElement(new Equipment(base + 7, false));
                matches.addElement(new Equipment(base + 13, false));
                break;

            case 20:
                matches.addElement(new Equipment(base + 2, false));
                matches.addElement(new Equipment(base + 8, false));
                matches.addElement(new Equipment(base + 14, false));
                break;

            case 21:
                matches.addElement(new Equipment(base + 3, false));
                matches.addElement(new Equipment(base + 9, false));
                matches.addElement(new Equipment(base + 15, false));
                break;

            case 22:
                matches.addElement(new Equipment(base + 4, false));
                matches.addElement(new Equipment(base + 10, false));
                matches.addElement(new Equipment(base + 16, false));
                break;

            case 23:
                matches.addElement(new Equipment(base + 5, false));
                matches.addElement(new Equipment(base + 11, false));
                matches.addElement(new Equipment(base + 17, false));
                break;
        }
        if (matches.size() > 0) {
            int choice = MathUtil.randomBelow(matches.size());
            return (Equipment) matches.elementAt(choice);
        } else {
            return null;
        }
    }

    public static final Vector collectItemsInRange(int min, int max, int category, int player) {
        Vector vec = new Vector();

        // The block is player * 150 to player * 150 + 149; player 1 scans 150 to 299.
        int start = player * 150;
        int end = start + 150;

        for (int i = start; i < end; i++) {
            // Debug output of every index scanned.
            System.out.println(new StringBuffer("i == ").append(i).toString());
            // cooldown is the same field getLevelRequirement returns, so min and max bound the
            // level requirement, both inclusive.
            if (GameTables.itemTemplates[GameTables.equipStats[i].variant].kind == category && GameTables.equipStats[i].cooldown >= min && GameTables.equipStats[i].cooldown <= max) {
                vec.addElement(new Equipment(i, false));
            }

        }

        return vec;
    }

    public static final Vector collectSetPieces(int player, int variant) {
        // For example, player 1 and variant 2 give firstBase 162 and secondBase 174. With variant
        // 0 both bases are equal, so the two guaranteed pieces share an index.
        int firstBase = 0 + variant * 6 + player * 150;
        int secondBase = 0 + variant * 12 + player * 150;

        Vector result = new Vector();
        // These two pieces are always added. Each positive record below adds one more, up to 18
        // pieces in all.
        result.addElement(new Equipment(firstBase, false));
        result.addElement(new Equipment(secondBase, false));

        PlayerData data = GameData.getPurse();
        // Each getRecord number unlocks one fixed offset: firstBase + 1 to + 5 or secondBase + 1
        // to + 11.
        if (data.getRecord(24) > 0) {
            result.addElement(new Equipment(secondBase + 2, false));
        }

        if (data.getRecord(26) > 0) {
            result.addElement(new Equipment(secondBase + 3, false));
        }

        if (data.getRecord(28) > 0) {
            result.addElement(new Equipment(secondBase + 1, false));
        }

        if (data.getRecord(29) > 0) {
            result.addElement(new Equipment(firstBase + 1, false));
        }

        if (data.getRecord(32) > 0) {
            result.addElement(new Equipment(firstBase + 2, false));
        }

        if (data.getRecord(33) > 0) {
            result.addElement(new Equipment(secondBase + 7, false));
        }

        if (data.getRecord(35) > 0) {
            result.addElement(new Equipment(firstBase + 3, false));
        }

        if (data.getRecord(36) > 0) {
            result.addElement(new Equipment(secondBase + 6, false));
        }

        if (data.getRecord(37) > 0) {
            result.addElement(new Equipment(secondBase + 4, false));
        }

        if (data.getRecord(39) > 0) {
            result.addElement(new Equipment(secondBase + 5, false));
        }

        if (data.getRecord(40) > 0) {
            result.addElement(new Equipment(firstBase + 4, false));
        }

        if (data.getRecord(41) > 0) {
            result.addElement(new Equipment(secondBase + 11, false));
        }

        if (data.getRecord(42) > 0) {
            result.addElement(new Equipment(secondBase + 8, false));
        }

        if (data.getRecord(43) > 0) {
            result.addElement(new Equipment(secondBase + 9, false));
        }

        if (data.getRecord(44) > 0) {
            result.addElement(new Equipment(secondBase + 10, false));
        }

        if (data.getRecord(46) > 0) {
            result.addElement(new Equipment(firstBase + 5, false));
        }

        return result;
    }

    public Equipment(Equipment other) {
        // All arrays are still null here, so copyFrom allocates gems, bonuses and slotLevels.
        copyFrom(other);
    }

    /**
     * Copies another piece into this one. The gems get their own copies, so changing a gem on
     * either piece leaves the other alone. Bonuses and slot levels are copied by value, into
     * arrays allocated here if this piece has none yet.
     */
    public final void copyFrom(Equipment other) {
        slotIndex = other.slotIndex;
        baseValue = other.baseValue;
        enhanceLevel = other.enhanceLevel;
        // This copy is overwritten at the end by refreshSlotCount, which recomputes colorIndex
        // from the copied slot levels.
        colorIndex = other.colorIndex;

        if (gems == null) {
            gems = new Gem[4];
        }
        for (int i = 0; i < 4; i++) {
            // Builds a new Gem from the id and count, and sets the slot separately, because the
            // two-argument constructor takes no slot.
            gems[i] = new Gem(other.gems[i].getId(), other.gems[i].getCount());
            gems[i].setSlot(other.gems[i].getSlot());
        }

        revealed = other.revealed;
        hasBonus = other.hasBonus;
        template = other.template;
        if (bonuses == null) {
            bonuses = new byte[5];
        }
        for (int i = 0; i < 5; i++) {
            bonuses[i] = other.bonuses[i];
        }

        if (slotLevels == null) {
            slotLevels = new short[4];
        }
        for (int i = 0; i < 4; i++) {
            slotLevels[i] = other.slotLevels[i];
        }

        refreshSlotCount();
    }

    public final void clearItem() {
        // Only the index is reset; gems, levels and bonuses stay, but isEmpty now returns true.
        slotIndex = -1;
    }

    public final String getAttrName() {
        // Needs an item type from 0 to 4; an empty piece would index -1.
        return attrNames[getItemType()];
    }

    /**
     * Type 0 uses the attack formula; every other type, including empty, uses the defence formula, which
     * yields 0 for types 0 and below.
     */
    public final long getAttrValue(int bonus) {
        return getAttrValueAt(bonus, enhanceLevel);
    }

    public final long getAttrValueAt(int bonus, int level) {
        // Passing a level other than enhanceLevel lets a caller preview a stat, such as the value
        // after the next enhance.
        switch (getItemType()) {
            case 0:
                return computeAttack(bonus, level);

            default:
                return computeDefense(bonus, level);
        }
    }

    public final int getBuyPrice() {
        return getBaseAmount();
    }

    public final int getDisplayColor() {
        if (template) {
            // Templates take their colour from their tier; ordinary pieces take it from the
            // derived colorIndex.
            return templateColors[getKind() - 50];
        }
        return colors[colorIndex];
    }

    public final int getQuarterAmount() {
        // Integer division truncates; price 1003 gives 250.
        return getBaseAmount() / 4;
    }

    /**
     * Needs a non-empty piece; slotIndex -1 would index equipStats at -1.
     */
    public final byte getCategory() {
        return GameTables.itemTemplates[GameTables.equipStats[slotIndex].variant].kind;
    }

    public final byte getLevelRequirement() {
        // The requirement comes from the cooldown field of the equipStats entry.
        return GameTables.equipStats[slotIndex].cooldown;
    }

    /**
     * Templates are still resolved through equipStats[slotIndex] here, unlike getKind and getName.
     */
    public final byte getItemType() {
        if (slotIndex >= 0) {
            return GameTables.itemTemplates[GameTables.equipStats[slotIndex].variant].category;
        }
        return -1;
    }

    public final Gem getGem(int index) {
        return gems[index];
    }

    public final int getSlotLevel(int slotIndex) {
        return slotLevels[slotIndex];
    }

    public final byte getKind() {
        if (template) {
            // Used as the icon column (shifted left by 4, so 16 pixels each) and by
            // getSlotIndexByKind.
            return GameTables.itemTemplates[slotIndex].tier;
        }
        return GameTables.itemTemplates[GameTables.equipStats[slotIndex].variant].tier;
    }

    public final int getHalfAmount() {
        return getBaseAmount() / 2;
    }

    public final int getUpgradeCost() {
        // At level 20 this reads the last entry, 0.
        return upgradeCosts[enhanceLevel];
    }

    public final int getDisplayValue() {
        // Indexes below 150 within a 220-wide block show half price. For example, 300 % 220 = 80
        // gives half, and 370 % 220 = 150 gives the full price.
        if (slotIndex % 220 < 150) {
            return getBaseAmount() / 2;
        }
        return getBaseAmount();
    }

    public final byte getEnhanceLevel() {
        return enhanceLevel;
    }

    public final String getName() {
        if (template) {
            return GameTables.itemTemplates[slotIndex].name;
        }
        return GameTables.itemTemplates[GameTables.equipStats[slotIndex].variant].name;
    }

    private int getBaseAmount() {
        // Empty pieces are worth 0, so every price helper returns 0 for them.
        if (slotIndex >= 0) {
            return GameTables.equipStats[slotIndex].price;
        }
        return 0;
    }

    /**
     * With no gem bonus and bonus 0, the first two arguments to MathUtil.scale are both
     * 10000.
     */
    private long computeDefense(int bonus, int enhanceLvl) {
        if (getItemType() > 0) {
            // Also scaled by 10000, like getBaseDefense. The gem defence percentages and bonus are
            // added to 10000 to form the first argument to MathUtil.scale.
            long base = getScaledValue(enhanceLvl) * 10000;
            int sum = 0;
            for (int i = 0; i < gems.length; i++) {
                sum += gems[i].getDefensePercent();
            }
            return MathUtil.scale(10000 + sum + bonus, 10000L, base);
        } else {
            return 0;
        }
    }

    private long computeAttack(int bonus, int enhanceLvl) {
        // Same structure as computeDefense but uses the attack percentages, and applies only to
        // type 0.
        if (getItemType() == 0) {
            long base = getScaledValue(enhanceLvl) * 10000;
            int sum = 0;
            for (int i = 0; i < gems.length; i++) {
                sum += gems[i].getAttackPercent();
            }
            return MathUtil.scale(10000 + sum + bonus, 10000L, base);
        } else {
            return 0;
        }
    }

    public final int getReforgeCost() {
        return getBaseAmount() / 4;
    }

    public final int getSellPrice() {
        // Templates always sell for 100. Otherwise the price is shifted right by 2, the same as
        // dividing by 4 for a non-negative price; 1000 gives 250.
        if (template) {
            return 100;
        }
        return getBaseAmount() >> 2;
    }

    private int getScaledValue(int enhanceLvl) {
        // For example, baseValue 40, rank 5 and level 10 give 90. It needs a non-negative
        // slotIndex, which the callers ensure through their item-type checks.
        return baseValue + GameTables.equipStats[slotIndex].rank * enhanceLvl;
    }

    public final int getSlotIndexByKind() {
        // Kinds 0 to 4 and 25 to 29 fold onto slots 0 to 4, so kind 27 gives 2. Any other kind
        // gives -1.
        switch (getKind()) {
            case 0:
            case 25:
                return 0;

            case 1:
            case 26:
                return 1;

            case 2:
            case 27:
                return 2;

            case 3:
            case 28:
                return 3;

            case 4:
            case 29:
                return 4;
        }

        return -1;
    }

    public final boolean isSlotActive(int index) {
        // Any level above 0 counts, whether or not the slot holds a gem.
        if (slotLevels[index] > 0) {
            return true;
        } else {
            return false;
        }
    }

    public final void rollBonuses() {
        if (!revealed) {
            revealed = true;
            if (MathUtil.randomBelow(100) < 80) {
                // Draws below 80 open slots 0 and 1 and set hasBonus, the flag drawSlots needs.
                slotLevels[0] = 1;
                slotLevels[1] = 1;
                hasBonus = true;
            } else {
                slotLevels[2] = 0;
                slotLevels[3] = 0;
            }
            // Each later slot is tried only if the one before it is open. If the draws fall below
            // 80, 60 and 40, all four open; otherwise the chain stops at the first miss.
            if (slotLevels[1] == 1) {
                if (MathUtil.randomBelow(100) < 60) {
                    slotLevels[2] = 1;
                } else {
                    slotLevels[3] = 0;
                }
            }
            if (slotLevels[2] == 1 && MathUtil.randomBelow(100) < 40) {
                slotLevels[3] = 1;
            }
            // colorIndex becomes the number of open slots among positions 1 to 3, so 0 to 3.
            refreshSlotCount();
        }
    }

    public final void degradeEnhance() {
        if (enhanceLevel >= 10) {
            // For example, level 12 falls by whatever randomRange(1, 3) returns. Levels below 10
            // never drop.
            int amount = MathUtil.randomRange(1, 3);
            enhanceLevel -= amount;
        }
    }

    public final boolean isEmpty() {
        if (slotIndex < 0) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean hasFirstSlot() {
        if (slotLevels[0] > 0) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isSlotExact(int index) {
        // Exactly 1 means open but empty.
        if (slotLevels[index] == 1) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isTemplate() {
        return template;
    }

    public final boolean isSlotAbove(int index) {
        // Above 1 means a gem is set, because setGemSlot stores gemId + 2.
        if (slotLevels[index] > 1) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isIdentified() {
        return revealed;
    }

    public final void enhance() {
        // Stops at 20, the last index of upgradeCosts.
        if (enhanceLevel < upgradeCosts.length - 1) {
            enhanceLevel = (byte) (enhanceLevel + 1);
        }
    }

    public final void readFrom(DataInputStream in) throws IOException {
        // Reads fields in the exact order writeTo writes them. gems, bonuses and slotLevels must
        // already exist; bonuses and slotLevels are filled in place, and the four gems are
        // replaced.
        slotIndex = in.readShort();
        baseValue = in.readShort();
        enhanceLevel = in.readByte();
        for (int i = 0; i < 4; i++) {
            gems[i] = new Gem(in.readByte(), in.readInt());
            gems[i].setSlot(in.readInt());
        }
        revealed = in.readBoolean();
        hasBonus = in.readBoolean();
        template = in.readBoolean();
        for (int i = 0; i < 5; i++) {
            bonuses[i] = in.readByte();
        }
        for (int i = 0; i < 4; i++) {
            slotLevels[i] = in.readShort();
        }
        // colorIndex is not in the stream, so it is rebuilt from the loaded slot levels.
        refreshSlotCount();
    }

    public final void drawCard(Graphics2 g, int x, int y, int w) {
        if (isEmpty()) {
            return;
        } else {
            int i;
            if (!template) {
                if (GameData.getPurse().isUnlocked(slotIndex)) {
                    // The portrait column is slotIndex / 150. For example, index 320 gives column
                    // 2, at x 136 in classPortraits.
                    i = slotIndex / 150;
                    g.drawRegion(Assets.getInstance().classPortraits, i * 68, 0, 68, 66, 0, (x + w) - 68 - 8, y + 2, 0);
                    g.drawRegion(Assets.getInstance().itemIcons, getKind() << 4, 0, 16, 16, 0, x + 2, y + 2, 0);
                    g.drawString(getName(), x + 22, y, 20, 0x93690C, 0xF8F8F8);
                    g.drawString((new StringBuffer()).append("\u9700\u6c42:").append(GameTables.heroClasses[getCategory()].subtitle).append(" \u7b49\u7ea7:").append(getLevelRequirement()).toString(), x, y + 24, 20, 0x93690C, 0xF8F8F8);
                    // This line shows the raw power from equipStats, not the scaled value that
                    // drawStatLine uses.
                    g.drawString((new StringBuffer()).append(getAttrName()).append(":").append(GameTables.equipStats[slotIndex].power).toString(), x, y + 46, 0, 0x93690C, 0xF8F8F8);
                }
            } else if (GameData.getPurse().isUnlocked((slotIndex - 150) + 450)) {
                g.drawRegion(Assets.getInstance().itemIcons, getKind() << 4, 0, 16, 16, 0, x + 2, y + 2, 0);
                g.drawString(getName(), x + 22, y, 20, 0x93690C, 0xF8F8F8);
                for (i = 0; i < 3; i++) {
                    if (!gems[i].isEmpty()) {
                        g.drawString(gems[0].getPlainDescription(), x + 2, y + 24, 20, 0x93690C, 0xF8F8F8);
                    }
                }

            }
            return;
        }
    }

    public final void drawNameLabel(Graphics2 g, int x, int y, int w) {
        if (!isEmpty()) {
            if (!template) {
                if (GameData.getPurse().isUnlocked(slotIndex)) {
                    // Unlocked pieces show their name; locked ones show a placeholder in grey
                    // 0x646464. Templates use the same 450-based unlock ids as drawCard.
                    g.setColor(0xF8F8F8);
                    g.drawString(getName(), x, y, 6);
                } else {
                    g.setColor(0x646464);
                    g.drawString("\uff1f\uff1f\uff1f\uff1f\uff1f", x, y, 6);
                }
            } else if (GameData.getPurse().isUnlocked((slotIndex - 150) + 450)) {
                g.setColor(0xF8F8F8);
                g.drawString(getName(), x, y, 6);
            } else {
                g.setColor(0x646464);
                g.drawString("\uff1f\uff1f\uff1f\uff1f\uff1f", x, y, 6);
            }
        }
    }

    public final void drawCompact(Graphics2 g, int x, int y) {
        if (!isEmpty()) {
            drawIcon(g, x, y);
            drawTitle(g, x + 24, y + 10, 6);
            // Templates show only the icon and the title, because requirements and stats read
            // equipStats.
            if (!template) {
                drawRequirements(g, x, y + 24);
                drawStatLine(g, x, y + 46);
            }
        }
    }

    public final void drawSlots(Graphics2 g, int x, int y, int offset, boolean showNames) {
        int lastSlot = 0;
        int drawX = x;

        // Only non-template pieces whose rollBonuses drew the 80% branch get slots drawn.
        if (template || slotIndex % 150 >= 150 || !hasBonus) {
            return;
        }

        // Walks the slots from 3 down to 0, drawing one frame per open slot and moving x by offset
        // each time. lastSlot ends on the lowest open index.
        for (int j = 3; j >= 0; j--) {
            if (slotLevels[j] > 0 && isSlotActive(j)) {
                lastSlot = j;
                g.drawRegion(Assets.getInstance().slotFrame, 0, 0, 26, 22, 0, x, y + 2, 0);
                x += offset;
            }
        }

        g.drawRegion(Assets.getInstance().slotFrame, 0, 0, 26, 22, 0, x + (lastSlot - 1) * offset, y + 2, 0);

        // Second pass from the original x: every open slot advances drawX, but only filled slots
        // (level above 1) get an icon.
        for (int j = 3; j >= 0; j--) {
            if (slotLevels[j] > 0 && isSlotActive(j)) {

                if (slotLevels[j] > 1) {
                    g.drawRegion(Assets.getInstance().itemIcons, gems[j].getSlot() << 4, 0, 16, 16, 0, drawX + 5, y + 5, 0);

                    if (showNames) {
                        // One-character gem names move 5 pixels right.
                        if (gems[j].getName().length() == 1) {
                            g.drawString(gems[j].getName(), drawX + 5, y + 36, 6, gems[j].getIconIndex(), 0xFFFFFF);
                        } else {
                            g.drawString(gems[j].getName(), drawX, y + 36, 6, gems[j].getIconIndex(), 0xFFFFFF);
                        }

                    }
                }

                drawX += offset;
            }
        }
    }

    public final void drawPrice(Graphics2 g, int x, int y, boolean buying) {
        if (!isEmpty()) {
            // Draws only the label text, which depends on buying; the amount is drawn elsewhere.
            if (buying) {
                g.drawString("购买价格:", x, y, 20, 0x93690C, 0xF8F8F8);
            } else {
                g.drawString("卖出价格:", x, y, 20, 0x93690C, 0xF8F8F8);
            }
        }
    }

    public final void drawIcon(Graphics2 g, int x, int y) {
        if (!isEmpty()) {
            Assets.getInstance();
            Image frames = Assets.getInstance().itemFrames;
            // Frame column (colorIndex + 1) * 20, so column 0 is the frame for empty pieces;
            // colorIndex 2 gives x 60.
            g.drawRegion(frames, (colorIndex + 1) * 20, 0, 20, 20, 0, x, y, 0);
            if (getKind() >= 0) {
                g.drawRegion(Assets.getInstance().itemIcons, getKind() << 4, 0, 16, 16, 0, x + 2, y + 2, 0);
            }
        } else {
            g.drawRegion(Assets.getInstance().itemFrames, 0, 0, 20, 20, 0, x, y, 0);
        }
    }

    private void drawRequirements(Graphics2 g, int x, int y) {
        g.setColor(0xFFFFFF);
        g.drawString("\u9700\u6c42:", x, y, 20);

        // The class name turns red when the piece's category differs from the current party's
        // class id.
        if (getCategory() == GameData.getCurrentParty().getClassId()) {
            g.setColor(0xFFFFFF);
        } else {
            g.setColor(0xFF0000);
        }

        g.drawString(GameTables.heroClasses[getCategory()].subtitle, x + 50, y, 20);
        g.setColor(0xFFFFFF);
        g.drawString("\u7b49\u7ea7:", x + 112, y, 20);

        // The level turns red only when the requirement is above the party's level.
        if (getLevelRequirement() <= GameData.getCurrentParty().getLevel()) {
            g.setColor(0xFFFFFF);
        } else {
            g.setColor(0xFF0000);
        }

        g.drawString(String.valueOf(getLevelRequirement()), x + 152, y, 20);
    }

    public final void drawTitle(Graphics2 g, int x, int y, int anchor) {
        // A "+N" suffix appears only for enhanced pieces, such as "+5" at level 5.
        String title = (new StringBuffer()).append(getName()).append(enhanceLevel > 0 ? (new StringBuffer()).append("+").append(enhanceLevel).toString() : "").toString();

        g.drawString(title, x, y, 6, getDisplayColor(), 0xFFFFFF);
    }

    private void drawStatLine(Graphics2 g, int x, int y) {
        g.setColor(0xFFFFFF);
        String line = (new StringBuffer()).append(getAttrName()).append(":").toString();
        // Dividing by 10000 undoes the stat scaling, so 180000 prints as 18.
        g.drawString((new StringBuffer()).append(line).append(getAttrValue(0) / 10000L).toString(), x, y, 0);
    }

    public static void drawUpgradeLabel(Graphics2 g, int x, int y) {
        g.drawString("强化费用:", x, y, 20, 0x93690C, 0xF8F8F8);
    }

    public final void drawNameTag(Graphics2 g, int x, int y, int w) {
        if (isEmpty()) {
            return;
        }

        // Same portrait column rule as drawCard: slotIndex / 150.
        int category = slotIndex / 150;

        if (template) {
            int iconY = y + 24;
            int iconX = x;
            // Templates show only their non-empty gems among the first three, with no portrait,
            // requirements or stats.
            for (int i = 0; i < 3; i++) {
                if (!gems[i].isEmpty()) {
                    gems[i].render(g, iconX + 16, iconY);
                }
            }

        } else {
            g.drawRegion(Assets.getInstance().classPortraits, category * 68, 0, 68, 66, 0, (x + w) - 68 - 8, y + 2, 0);

            drawRequirements(g, x, y + 24);
            drawStatLine(g, x, y + 46);
            if (revealed) {
                drawSlots(g, x + 26, y + 66, 33, false);
            }
        }

        // The icon and title are drawn last in both branches, on top of anything that overlaps
        // them.
        drawIcon(g, x, y);
        drawTitle(g, x + 24, y + 10, 6);
    }

    public final void writeTo(DataOutputStream out) throws IOException {
        // The layout is two shorts, a byte, four groups of (byte id, int count, int slot), three
        // booleans, five bytes, then four shorts. colorIndex is left out.
        out.writeShort((short) slotIndex);
        out.writeShort((short) baseValue);
        out.writeByte(enhanceLevel);
        for (int i = 0; i < 4; i++) {
            // The gem id is narrowed to a byte, so ids must fit in -128 to 127 to read back
            // unchanged.
            out.writeByte((byte) gems[i].getId());
            out.writeInt(gems[i].getCount());
            out.writeInt(gems[i].getSlot());
        }
        out.writeBoolean(revealed);
        out.writeBoolean(hasBonus);
        out.writeBoolean(template);
        for (int i = 0; i < 5; i++) {
            out.writeByte(bonuses[i]);
        }
        for (int i = 0; i < 4; i++) {
            out.writeShort((short) slotLevels[i]);
        }
    }

    public final void setEnhanceToMax() {
        // Sets level 20, where getUpgradeCost returns 0 and enhance has no further effect.
        enhanceLevel = (byte) (upgradeCosts.length - 1);
    }

    private void refreshSlotCount() {
        colorIndex = 0;
        // Templates always use colour 0 (and templateColors in getDisplayColor).
        if (template) {
            colorIndex = 0;
            return;
        }
        int i;
        if ((i = slotIndex % 150) < 150) {
            // Slot 0 is not counted. For example, levels {1, 1, 3, 0} give colorIndex 2.
            for (int j = 1; j < slotLevels.length; j++) {
                if (slotLevels[j] > 0) {
                    colorIndex = (byte) (colorIndex + 1);
                }
            }

        } else {
            colorIndex = 4;
        }
    }
}
