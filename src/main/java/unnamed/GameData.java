/*
 * Keeps every piece of saved game state in static fields: two hero slots held in parallel per-slot
 * arrays, plus system-wide flags, counters, totals and a shared storage of 32 items. init must run
 * first because it allocates every array and the objects that the load methods later read into.
 * Most accessors read or write the entry chosen by currentSlot, so setCurrentSlot decides which
 * hero they affect. Persistence uses two MIDP record stores, each holding its whole payload in
 * record 1. saveSystem and loadSystem handle the system-wide fields, and saveHeroes and loadHeroes
 * handle both slots. Each load method must read fields in exactly the order its save method writes
 * them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class GameData
{
    /**
     * Indexes every per-slot array and is not range-checked, so only 0 and 1 are usable; any other
     * value makes the slot accessors throw.
     */
    private static int currentSlot; // Currently selected slot
    private static Party[] parties; // Party per slot
    private static Equipment[][] equipment; // Equipped items per slot (5 each)
    private static byte[][] equipSlots; // Skill ids in the 4 skill slots per slot, -1 when empty
    private static Skill[][] skills; // Skills per slot (12 each)
    private static byte[] grades; // Grade per slot
    private static boolean[] stageOpened; // Set once the slot has been saved
    private static boolean[] tutorialDone; // Set per slot once the tutorial has ended
    private static int[] points; // Points per slot
    private static int playerIndex; // Player index used by StoryProgress

    private static ItemState[][] abilities; // Item states per slot (8 each); each gates a group of 24 cards
    private static Equipment[][] cards; // Cards per slot, 8 groups of 24
    private static int[] gold; // Gold per slot
    private static StoryProgress[] storyProgress; // Story progress per slot
    private static PlayerData[] purses; // Player data per slot
    private static byte[] energy; // Energy per slot
    private static byte[] maxEnergy; // Max energy per slot (15 in hard mode, else 10)
    private static int[] lives; // Lives per slot
    private static int[] totalDamage; // Total damage per slot
    private static WarehouseLevel systemState; // System-wide state
    private static Equipment[] storage; // Shared storage of 32 items
    /**
     * Only the low 8 bits survive a save: writeByte drops the rest and readByte sign-extends, so a
     * counter of 200 reloads as -56.
     */
    private static int[] counters = new int[ 11 ]; // Counters, saved as bytes
    private static boolean endingSeen = false;
    private static boolean extraSeen = false;
    private static boolean secretSeen = false;
    private static boolean helpSeen = false;
    private static boolean hintOn = true;
    private static boolean hardMode = false; // Hard mode selected (affects item states and max energy)
    private static boolean fastMode = true;
    private static boolean bonusClaimed = false;
    private static boolean medalEarned = false;
    private static boolean rareFound = false;
    private static boolean questDone = false;
    private static boolean challengeDone = false;
    private static int score = 0;
    private static int battles = 0;
    /**
     * Starts at 1000, the same as each slot's starting gold, and only addGold changes it, so
     * spendGold never lowers it.
     */
    private static int totalGold = 1000; // Sum of all gold ever added

    /**
     * Allocates all state for exactly two slots and 32 storage entries. It must run before any
     * load method, because loadSystem and loadHeroes fill the objects created here rather than
     * creating new ones. Grades, points, tutorial flags and total damage are left at Java's zero
     * and false defaults.
     */
    public static void init()
    {
        systemState = new WarehouseLevel( 0 );
        storage = new Equipment[ 32 ];
        for (int i = 0; i < 32; i++)
        {
            storage[ i ] = new Equipment();
        }
        tutorialDone = new boolean[ 2 ];
        stageOpened = new boolean[ 2 ];
        parties = new Party[ 2 ];
        grades = new byte[ 2 ];
        points = new int[ 2 ];
        gold = new int[ 2 ];
        storyProgress = new StoryProgress[ 2 ];
        purses = new PlayerData[ 2 ];
        equipment = new Equipment[ 2 ][ 5 ];
        equipSlots = new byte[ 2 ][ 4 ];
        skills = new Skill[ 2 ][ 12 ];
        abilities = new ItemState[ 2 ][ 8 ];
        cards = new Equipment[ 2 ][ 192 ];
        energy = new byte[ 2 ];
        maxEnergy = new byte[ 2 ];
        lives = new int[ 2 ];
        totalDamage = new int[ 2 ];
        for (int slot = 0; slot < 2; slot++)
        {
            stageOpened[ slot ] = false;
            gold[ slot ] = 1000;
            storyProgress[ slot ] = new StoryProgress();
            purses[ slot ] = new PlayerData();
            for (int i = 0; i < 5; i++)
            {
                // The slot number doubles as the index into GameTables.heroClasses, so slot 0 and
                // slot 1 each start with their own class's five items.
                equipment[ slot ][ i ] = new Equipment( GameTables.heroClasses[ slot ].startEquipment[ i ], false );
            }
            for (int i = 0; i < 5; i++)
            {
                // Each starting item's slot index is unlocked in the slot's PlayerData, so
                // starting gear counts as already owned.
                purses[ slot ].unlock( equipment[ slot ][ i ].getSlotIndex(), true );
            }
            for (int i = 0; i < 12; i++)
            {
                skills[ slot ][ i ] = new Skill( slot * 12 + i, 0 );
            }
            for (int i = 0; i < 4; i++)
            {
                equipSlots[ slot ][ i ] = -1;
            }
            for (int i = 0; i < 8; i++)
            {
                // The template row is chosen by hardMode at call time, row 1 when set and row 0
                // otherwise. Before loadSystem runs, hardMode is still its default false, so init
                // uses row 0.
                abilities[ slot ][ i ] = new ItemState( Party.abilityTemplates[ hardMode ? 1 : 0 ][ i ] );
            }
            for (int i = 0; i < 192; i++)
            {
                cards[ slot ][ i ] = new Equipment();
            }
            energy[ slot ] = 0;
            maxEnergy[ slot ] = (byte)(hardMode ? 15 : 10);
            lives[ slot ] = 3;
            parties[ slot ] = new Party( slot );
        }
    }

    /**
     * Returns one slot to the same starting gear, skills, cards, gold and lives that init gives
     * it, then saves at once. Unlike init, energy restarts at 10, and totalDamage is left as it
     * was.
     */
    public static void resetSlot( int slot )
    {
        stageOpened[ slot ] = false;
        points[ slot ] = 0;
        tutorialDone[ slot ] = false;
        for (int i = 0; i < 5; i++)
        {
            equipment[ slot ][ i ] = new Equipment( GameTables.heroClasses[ slot ].startEquipment[ i ], false );
        }
        for (int i = 0; i < 8; i++)
        {
            abilities[ slot ][ i ] = new ItemState( Party.abilityTemplates[ hardMode ? 1 : 0 ][ i ] );
        }
        for (int i = 0; i < 192; i++)
        {
            cards[ slot ][ i ] = new Equipment();
        }
        for (int i = 0; i < 12; i++)
        {
            skills[ slot ][ i ] = new Skill( slot * 12 + i, 0 );
        }
        for (int i = 0; i < 4; i++)
        {
            equipSlots[ slot ][ i ] = -1;
        }
        parties[ slot ] = new Party( slot );
        gold[ slot ] = 1000;
        storyProgress[ slot ] = new StoryProgress();
        purses[ slot ] = new PlayerData();
        for (int i = 0; i < 5; i++)
        {
            purses[ slot ].unlock( equipment[ slot ][ i ].getSlotIndex(), true );
        }
        energy[ slot ] = 10;
        maxEnergy[ slot ] = (byte)(hardMode ? 15 : 10);
        grades[ slot ] = 0;
        lives[ slot ] = 3;
        // saveHeroes writes both slots and sets stageOpened for currentSlot, so resetting the
        // current slot leaves it marked opened after this call.
        saveHeroes();
    }

    /**
     * Writes the system-wide state into record 1 of its own store. Any exception is printed and
     * swallowed, so a caller gets no sign of failure; the inner try also swallows errors while
     * closing.
     */
    public static void saveSystem()
    {
        RecordStore rs = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        try
        {
            rs = RecordStore.openRecordStore( "GLORY System TX", true );
            // A new store has no records, and setRecord needs record 1 to exist, so a one-byte
            // placeholder is added first and then overwritten below.
            if (rs.getNumRecords() <= 0)
            {
                rs.addRecord( new byte[ 1 ], 0, 1 );
            }
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream( baos );
            // loadSystem reads these fields in exactly this order, so adding, removing or
            // reordering a write here needs the same change there.
            systemState.save( dos );
            for (int i = 0; i < 32; i++)
            {
                storage[ i ].writeTo( dos );
            }
            dos.writeBoolean( endingSeen );
            dos.writeBoolean( extraSeen );
            dos.writeBoolean( secretSeen );
            dos.writeBoolean( helpSeen );
            dos.writeBoolean( fastMode );
            dos.writeBoolean( hardMode );
            dos.writeBoolean( hintOn );
            dos.writeBoolean( bonusClaimed );
            dos.writeBoolean( medalEarned );
            dos.writeBoolean( rareFound );
            dos.writeBoolean( questDone );
            dos.writeBoolean( challengeDone );
            dos.writeInt( score );
            dos.writeInt( battles );
            dos.writeInt( totalGold );
            for (int i = 0; i < counters.length; i++)
            {
                dos.writeByte( counters[ i ] );
            }
            byte[] data = baos.toByteArray();
            rs.setRecord( 1, data, 0, data.length );
            rs.closeRecordStore();
            dos.close();
            dos = null;
            rs = null;
            System.gc();
        }
        catch (Exception e)
        {
            try
            {
                if (dos != null)
                {
                    dos.close();
                }
                rs.closeRecordStore();
                System.gc();
            }
            catch (Exception se) {}
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for a level of zero or below, and otherwise half the square of the level, rounded
     * down, compared with 1 by MathUtil.max.
     */
    public final static int calcCost( int lv )
    {
        if (lv <= 0)
        {
            return 0;
        }
        // Multiplication binds tighter than the shift, so this is (lv*lv)>>1: lv 5 gives 25>>1 =
        // 12, and lv 1 gives 0 before the comparison with 1. lv*lv overflows int above 46340.
        return MathUtil.max( 1, lv * lv >> 1 );
    }

    /**
     * Writes both slots, one after the other, into record 1 of the hero store, using a placeholder
     * record and exception handling the same way saveSystem does.
     */
    public static void saveHeroes()
    {
        RecordStore rs = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        // Set before the try, so the current slot is marked opened in memory even if the write
        // then fails.
        stageOpened[ currentSlot ] = true;
        try
        {
            rs = RecordStore.openRecordStore( "GLORY Hero TX", true );
            if (rs.getNumRecords() <= 0)
            {
                rs.addRecord( new byte[ 1 ], 0, 1 );
            }
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream( baos );
            // Per-slot layout: opened flag, points, tutorial flag, gold, story progress, player
            // data, 8 item states, 192 cards, 5 equipped items, 12 skills, 4 skill-slot bytes,
            // party, energy, max energy, grade, lives, total damage. loadHeroes must match this
            // order.
            for (int slot = 0; slot < 2; slot++)
            {
                dos.writeBoolean( stageOpened[ slot ] );
                dos.writeInt( points[ slot ] );
                dos.writeBoolean( tutorialDone[ slot ] );
                dos.writeInt( gold[ slot ] );
                storyProgress[ slot ].save( dos );
                purses[ slot ].save( dos );
                for (int j = 0; j < 8; j++)
                {
                    abilities[ slot ][ j ].writeTo( dos );
                }
                for (int j = 0; j < 192; j++)
                {
                    cards[ slot ][ j ].writeTo( dos );
                }
                for (int j = 0; j < 5; j++)
                {
                    equipment[ slot ][ j ].writeTo( dos );
                }
                for (int j = 0; j < 12; j++)
                {
                    skills[ slot ][ j ].save( dos );
                }
                for (int j = 0; j < 4; j++)
                {
                    dos.writeByte( equipSlots[ slot ][ j ] );
                }
                parties[ slot ].save( dos );
                dos.writeByte( energy[ slot ] );
                dos.writeByte( maxEnergy[ slot ] );
                dos.writeByte( grades[ slot ] );
                dos.writeInt( lives[ slot ] );
                dos.writeInt( totalDamage[ slot ] );
            }
            byte[] data = baos.toByteArray();
            rs.setRecord( 1, data, 0, data.length );
            rs.closeRecordStore();
            dos.close();
            dos = null;
            rs = null;
            System.gc();
        }
        catch (Exception e)
        {
            try
            {
                if (dos != null)
                {
                    dos.close();
                }
                rs.closeRecordStore();
                System.gc();
            }
            catch (Exception se) {}
            e.printStackTrace();
        }
    }

    /**
     * Holds 100 ascending entries indexed by level, from 0 at level 0 to 9 at level 1 up to index
     * 99.
     */
    private static final int[] expTable =
    {
        0, 9, 34, 84, 172, 309, 506, 776, 1131, 1585, 2150, 2840, 3670, 4652, 5801,
        7132, 8658, 10396, 12360, 14565, 17026, 19758, 22779, 26102, 29745, 33722, 38051, 42747, 47827, 53307,
        59205, 65536, 72318, 79567, 87301, 95536, 104291, 113581, 123426, 133842, 144847, 156458, 168694, 181572, 195110,
        209327, 224240, 239868, 256229, 273341, 291222, 309892, 329369, 349671, 370818, 392827, 415719, 439511, 464223, 489874,
        516482, 544068, 572651, 602249, 632882, 664570, 697332, 731187, 766156, 802257, 839512, 877938, 917557, 958388, 1000452,
        1043767, 1088354, 1134234, 1181426, 1229951, 1279829, 1331081, 1383725, 1437784, 1493278, 1550226, 1608650, 1668570, 1730008, 1792982,
        1857516, 1923628, 1991340, 2060673, 2131648, 2204286, 2278608, 2354634, 2432387, 2511886
    };

    /**
     * Looks the level up directly with no clamping, so a level below 0 or above 99 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final static int getExpNeeded( int lv )
    {
        return expTable[ lv ];
    }

    public static StoryProgress getStoryProgress()
    {
        return storyProgress[ currentSlot ];
    }

    public static int getPoints()
    {
        return points[ currentSlot ];
    }

    public static byte getGrade()
    {
        return grades[ currentSlot ];
    }

    public static int getCurrentSlot()
    {
        return currentSlot;
    }

    public static Party getParty( int slot )
    {
        return parties[ slot ];
    }

    public static int getEquipPower()
    {
        return Equipment.findMatchingSet( equipment[ currentSlot ] );
    }

    /**
     * A stored value below zero means the skill slot is empty and gives Skill.NONE. Otherwise the
     * class offset from Skill.skillIdOffsets for the current party's class is subtracted from the
     * stored id to get an index into this slot's skills.
     */
    public static Skill getEquipSkill( int slot )
    {
        if (equipSlots[ currentSlot ][ slot ] < 0)
        {
            return Skill.NONE;
        }
        return getSkillAt( equipSlots[ currentSlot ][ slot ] - Skill.skillIdOffsets[ parties[ currentSlot ].getClassId() ] );
    }

    /**
     * Raises both the slot's gold and the lifetime total; a negative amount lowers both.
     */
    public static void addGold( int amount )
    {
        gold[ currentSlot ] += amount;
        totalGold += amount;
    }

    public static void setHelpSeen()
    {
        helpSeen = true;
    }

    public static void setCurrentSlot( int slot )
    {
        currentSlot = slot;
    }

    public static void setCounter( int slot, int value )
    {
        counters[ slot ] = value;
    }

    public static boolean isStageOpened( int slot )
    {
        return stageOpened[ slot ];
    }

    public static boolean isTutorialDone()
    {
        return tutorialDone[ currentSlot ];
    }

    public static void setPlayerIndex( int index )
    {
        playerIndex = index;
    }

    public static int getScore()
    {
        return score;
    }

    public static void addScore( int amount )
    {
        score += amount;
    }

    public static void incrementBattles()
    {
        battles++;
    }

    public static int getBattles()
    {
        return battles;
    }

    public static int getTotalGold()
    {
        return totalGold;
    }

    /**
     * The grade is cast to byte, so values above 127 wrap to negative.
     */
    public static void setGrade( int grade )
    {
        grades[ currentSlot ] = (byte)grade;
    }

    public static boolean isRareFound()
    {
        return rareFound;
    }

    /**
     * Cast to byte like setGrade: 130 is stored as -126.
     */
    public static void setEnergy( int eVal )
    {
        energy[ currentSlot ] = (byte)eVal;
    }

    public static void setSecretSeen()
    {
        secretSeen = true;
    }

    public static void setPoints( int value )
    {
        points[ currentSlot ] = value;
    }

    public static byte getEnergy()
    {
        return energy[ currentSlot ];
    }

    /**
     * Empties all four skill slots and clears skills on the live PlayerUnit if one exists. The
     * party is refreshed either way so its values reflect the empty slots.
     */
    public static void resetParty()
    {
        for (int i = 0; i < equipSlots[ currentSlot ].length; i++)
        {
            equipSlots[ currentSlot ][ i ] = -1;
        }
        if (PlayerUnit.getCurrent() != null)
        {
            PlayerUnit.getCurrent().clearSkills();
        }
        parties[ currentSlot ].refresh();
    }

    /**
     * Replaces whatever occupies a skill slot, taking the old skill off the live unit before
     * storing the new id. The live unit gets the new skill, and the party is refreshed, only when
     * a PlayerUnit exists.
     */
    public static void setSkillSlot( Skill skill, int slot )
    {
        byte prevSkill;
        if ((prevSkill = equipSlots[ currentSlot ][ slot ]) >= 0)
        {
            // The old skill's index is its stored id minus currentSlot*12: id 15 in slot 1 maps to
            // skills[1][3].
            Skill s = skills[ currentSlot ][ prevSkill - currentSlot * 12 ];
            if (PlayerUnit.getCurrent() != null)
            {
                PlayerUnit.getCurrent().unequipSkill( s );
            }
        }
        equipSlots[ currentSlot ][ slot ] = (byte)skill.getId();
        if (PlayerUnit.getCurrent() != null)
        {
            PlayerUnit.getCurrent().equipSkill( skill );
            parties[ currentSlot ].refresh();
        }
    }

    public static int getCounter( int slot )
    {
        return counters[ slot ];
    }

    public static Equipment getStorage( int slot )
    {
        return storage[ slot ];
    }

    /**
     * Returns false when the store has no records yet, for example before the first save, or when
     * any read fails; true means every system field was replaced. It needs init first because it
     * reads into the existing systemState and storage objects.
     */
    public static boolean loadSystem()
    {
        RecordStore rs = null;
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        try
        {
            rs = RecordStore.openRecordStore( "GLORY System TX", true );
            System.out.println( "getNumRecords == " + rs.getNumRecords() );
            if (rs.getNumRecords() <= 0)
            {
                bais = null;
                rs.closeRecordStore();
                rs = null;
                System.gc();
                return false;
            }
            byte[] data = rs.getRecord( 1 );
            bais = new ByteArrayInputStream( data );
            dis = new DataInputStream( bais );
            systemState.load( dis );
            for (int i = 0; i < 32; i++)
            {
                storage[ i ].readFrom( dis );
            }
            endingSeen = dis.readBoolean();
            extraSeen = dis.readBoolean();
            secretSeen = dis.readBoolean();
            helpSeen = dis.readBoolean();
            fastMode = dis.readBoolean();
            // hardMode is restored here, after init has already built the item states and max
            // energy from the default value.
            hardMode = dis.readBoolean();
            hintOn = dis.readBoolean();
            bonusClaimed = dis.readBoolean();
            medalEarned = dis.readBoolean();
            rareFound = dis.readBoolean();
            questDone = dis.readBoolean();
            challengeDone = dis.readBoolean();
            score = dis.readInt();
            battles = dis.readInt();
            totalGold = dis.readInt();
            for (int i = 0; i < counters.length; i++)
            {
                // readByte sign-extends, so only counter values from -128 to 127 survive a save
                // and reload unchanged.
                counters[ i ] = dis.readByte();
            }
            bais.close();
            bais = null;
            rs.closeRecordStore();
            rs = null;
            System.gc();
        }
        catch (Exception e)
        {
            try
            {
                if (bais != null)
                {
                    bais.close();
                }
                rs.closeRecordStore();
                System.gc();
            }
            catch (Exception se) {}
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Mirrors saveHeroes field by field for both slots, returning false when there is no record
     * yet or when any read fails. A failure part-way through leaves the slots before it already
     * overwritten.
     */
    public static boolean loadHeroes()
    {
        RecordStore rs = null;
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        try
        {
            rs = RecordStore.openRecordStore( "GLORY Hero TX", true );
            if (rs.getNumRecords() <= 0)
            {
                bais = null;
                rs.closeRecordStore();
                rs = null;
                System.gc();
                return false;
            }
            byte[] data = rs.getRecord( 1 );
            bais = new ByteArrayInputStream( data );
            dis = new DataInputStream( bais );
            for (int slot = 0; slot < 2; slot++)
            {
                stageOpened[ slot ] = dis.readBoolean();
                points[ slot ] = dis.readInt();
                tutorialDone[ slot ] = dis.readBoolean();
                gold[ slot ] = dis.readInt();
                storyProgress[ slot ].load( dis );
                purses[ slot ].load( dis );
                for (int j = 0; j < 8; j++)
                {
                    abilities[ slot ][ j ].readFrom( dis );
                }
                for (int j = 0; j < 192; j++)
                {
                    cards[ slot ][ j ].readFrom( dis );
                }
                for (int j = 0; j < 5; j++)
                {
                    equipment[ slot ][ j ].readFrom( dis );
                }
                for (int j = 0; j < 12; j++)
                {
                    skills[ slot ][ j ].load( dis );
                }
                for (int j = 0; j < 4; j++)
                {
                    equipSlots[ slot ][ j ] = dis.readByte();
                }
                parties[ slot ].load( dis );
                energy[ slot ] = dis.readByte();
                maxEnergy[ slot ] = dis.readByte();
                grades[ slot ] = dis.readByte();
                lives[ slot ] = dis.readInt();
                totalDamage[ slot ] = dis.readInt();
            }
            bais.close();
            bais = null;
            rs.closeRecordStore();
            rs = null;
            System.gc();
        }
        catch (Exception e)
        {
            try
            {
                if (bais != null)
                {
                    bais.close();
                }
                rs.closeRecordStore();
                System.gc();
            }
            catch (Exception se) {}
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static int getPlayerIndex()
    {
        return playerIndex;
    }

    public static boolean isHintOn()
    {
        return hintOn;
    }

    public static boolean isBonusClaimed()
    {
        return bonusClaimed;
    }

    public static void setBonusClaimed()
    {
        bonusClaimed = true;
    }

    public static boolean isMedalEarned()
    {
        return medalEarned;
    }

    public static void setMedalEarned()
    {
        medalEarned = true;
    }

    public static boolean isFastMode()
    {
        return fastMode;
    }

    public static void setFastMode()
    {
        fastMode = true;
    }

    public static void setRareFound()
    {
        rareFound = true;
    }

    public static void setEndingSeen()
    {
        endingSeen = true;
    }

    public static void setExtraSeen()
    {
        extraSeen = true;
    }

    public static void setHintOn()
    {
        hintOn = true;
    }

    public static boolean isQuestDone()
    {
        return questDone;
    }

    public static void setQuestDone()
    {
        questDone = true;
    }

    public static boolean isChallengeDone()
    {
        return challengeDone;
    }

    public static void setChallengeDone()
    {
        challengeDone = true;
    }

    public static int getGold()
    {
        return gold[ currentSlot ];
    }

    public static int getTotalDamage()
    {
        return totalDamage[ currentSlot ];
    }

    public static byte getMaxEnergy()
    {
        return maxEnergy[ currentSlot ];
    }

    public static void setTutorialDone( boolean value )
    {
        tutorialDone[ currentSlot ] = value;
    }

    public static Skill getSkillAt( int slot )
    {
        return skills[ currentSlot ][ slot ];
    }

    public static Equipment getEquip( int slot )
    {
        return equipment[ currentSlot ][ slot ];
    }

    public static PlayerData getPurse()
    {
        return purses[ currentSlot ];
    }

    public static ItemState getAbility( int index )
    {
        return abilities[ currentSlot ][ index ];
    }

    /**
     * Only the slot's gold drops, with no check against going below zero; totalGold is untouched.
     */
    public static void spendGold( int amount )
    {
        gold[ currentSlot ] -= amount;
    }

    /**
     * Compares stored ids with the skill's id and returns the first matching skill slot, or -1
     * when the skill is not equipped.
     */
    public static int findSkillSlot( Skill skill )
    {
        for (int i = 0; i < equipSlots[ currentSlot ].length; i++)
        {
            if (equipSlots[ currentSlot][i ] == skill.getId())
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Does nothing for a skill that is not equipped. Otherwise it clears the slot, removes the
     * skill from the live unit if one exists, and always refreshes the party.
     */
    public static void removeSkill( Skill skill )
    {
        int slot;
        if ((slot = findSkillSlot( skill )) >= 0)
        {
            equipSlots[ currentSlot ][ slot ] = -1;
            if (PlayerUnit.getCurrent() != null)
            {
                PlayerUnit.getCurrent().unequipSkill( skill );
            }
            parties[ currentSlot ].refresh();
        }
    }

    /**
     * Cards are stored flat, 24 per group: group 2, entry 5 is index 2*24+5 = 53.
     */
    public static Equipment getCard( int idx, int subIdx )
    {
        return cards[ currentSlot ][ idx * 24 + subIdx ];
    }

    /**
     * Fills the first empty entry by copyFrom, so the array keeps its own object; returns false
     * when all 32 are taken.
     */
    public static boolean addToStorage( Equipment item )
    {
        for (int i = 0; i < 32; i++)
        {
            if (storage[ i ].isEmpty())
            {
                storage[ i ].copyFrom( item );
                return true;
            }
        }
        return false;
    }

    /**
     * Scans cards in order and fills the first empty one, unlocking its slot index in the current
     * PlayerData first. Returns false when every reachable card is full.
     */
    public static boolean addToCards( Equipment item )
    {
        for (int i = 0; i < 192; i++)
        {
            int ab = i / 24;
            // The scan stops at the first group whose item state has no item, so groups after a
            // locked group are never filled, even if that later group is unlocked.
            if (!abilities[ currentSlot ][ ab ].hasItem())
            {
                return false;
            }
            if (cards[ currentSlot ][ i ].isEmpty())
            {
                if (!item.isTemplate())
                {
                    purses[ currentSlot ].unlock( item.getSlotIndex(), true );
                }
                else
                {
                    // Template items unlock a shifted index, slot index minus 150 plus 450: a
                    // template at 160 unlocks 460.
                    purses[ currentSlot ].unlock( item.getSlotIndex() - 150 + 450, true );
                }
                cards[ currentSlot ][ i ].copyFrom( item );
                return true;
            }
        }
        return false;
    }

    /**
     * Uses reference equality, so only the exact objects held in the slot's equipment count; an
     * equal copy does not.
     */
    public static boolean isEquipped( Equipment item )
    {
        for (int i = 0; i < equipment[ currentSlot ].length; i++)
        {
            if (item == equipment[ currentSlot ][ i ])
            {
                return true;
            }
        }
        return false;
    }

    public static Party getCurrentParty()
    {
        return parties[ currentSlot ];
    }
}
