/*
 * Turns an id from 0 to 449 into six stats through one literal switch in loadEntry, which writes
 * the chosen entry into this object's public fields for callers to read directly. Nothing is
 * computed at run time: every number, including the repeating grade and cooldown sequences, is
 * spelled out per case. Changing a pattern therefore means editing each affected case by hand.
 * Because results live in fields rather than being returned, a caller must read them before anyone
 * calls loadEntry again on the same instance.
 */
package unnamed;

/**
 * Holds the six values of one stats table entry. loadEntry overwrites them in place, so one
 * instance can be reused for many ids. A fresh instance holds Java's default zeros until an entry
 * is loaded.
 */
public final class EquipStats {
    /**
     * Table values run from 0 to 149. That is above a byte's limit of 127, so a short is needed.
     * The value repeats across the three blocks of 150 ids: ids 0, 150 and 300 all set 0, and ids
     * 15 and 165 both set 15.
     */
    public short variant;
    /**
     * Table values run from 0 to 43. Inside each run of 15 ids, grade counts up by one per id. The
     * start of the run depends on the block: block 0 (ids 0-149) starts at 0, block 1 (150-299) at
     * 14, block 2 (300-449) at 29. For id 167: 167 - 150 = 17, 17 % 15 = 2, so grade is 14 + 2 =
     * 16. Grade 14 occurs in both block 0 and block 1, so grade alone does not tell which block an
     * entry came from.
     */
    public byte grade;
    /**
     * Table values run from 4 to 900, which is above a byte's range, so a short is used. No entry
     * stores 0. A zero here on a fresh instance therefore means no entry has been loaded yet.
     */
    public short power;
    /**
     * Table values run from 1 to 99 and depend only on the block and on the position inside a run
     * of 15. Block 0 uses 1, 5, 9 ... 37, then 42, 47, 52, then 56, 60. Block 1 continues with 64,
     * 68 ... 96, then stays at 99. Every entry in block 2 stores 99. The table assigns int
     * literals to this byte. Java accepts them only while each constant fits in -128 to 127, so an
     * entry of 128 or more fails to compile instead of wrapping.
     */
    public byte cooldown;
    /**
     * Table values run from 50 to 750000, far above a short's limit of 32767, so an int is needed.
     * The largest price, 750000 (ids 329 and 419), fits an int about 2863 times. A sum of more
     * top-price entries than that overflows an int.
     */
    public int price;
    /**
     * Table values run from 1 to 19, well inside a byte's range.
     */
    public byte rank;

    // Sets all fields from the stats table entry for the given id; ids outside the table leave the fields unchanged.
    public final void loadEntry(int id) {
        // The ids run from 0 to 449: three blocks of 150, each made of ten runs of 15 consecutive
        // ids. Within a run, grade and cooldown follow the run's position, and the other fields
        // are listed per entry. For id 347: 347 - 300 = 47 puts it in block 2, and 47 % 15 = 2
        // gives slot 2. It loads variant 47, grade 31 and cooldown 99. Every case assigns all six
        // fields before its break. A loaded instance therefore never mixes fields from two
        // entries. An id outside the table leaves the previous entry intact, and the fields alone
        // cannot show that the call had no effect.
        switch (id) {
            // First run of block 0: grade starts at 0 and cooldown at 1. The next nine runs of
            // this block repeat the same grade and cooldown sequence with their own power and
            // price.
            case 0: variant = 0; grade = 0; power = 17; cooldown = 1; price = 100; rank = 1; break;
            // Slots 0 to 9 of every block 0 run set cooldown to 1 + 4 × slot: slot 1 gives 5, and
            // slot 9 gives 1 + 36 = 37. Power here rises only 6 from slot 0. That is the only step
            // below 18 among slots 0 to 9 of this run.
            case 1: variant = 1; grade = 1; power = 23; cooldown = 5; price = 250; rank = 1; break;
            // From slot 1 to slot 9, power climbs exactly 18 per id, so id 9 has 23 + 18 × 8 =
            // 167. After that the steps are 22, 23, 22, 18 and 23, which lead to 275 at id 14.
            case 2: variant = 2; grade = 2; power = 41; cooldown = 9; price = 600; rank = 2; break;
            // For slots 0 to 13 of this run, rank is slot / 2 + 1 with integer division: slot 3
            // gives 3 / 2 + 1 = 2, and slot 13 gives 7. Slot 14 stays at 7 rather than stepping to
            // 8.
            case 3: variant = 3; grade = 3; power = 59; cooldown = 13; price = 1000; rank = 2; break;
            case 4: variant = 4; grade = 4; power = 77; cooldown = 17; price = 1900; rank = 3; break;
            // Prices in this run rise by large steps early (1000, 1900, 3000, 5000, 7600, 10000)
            // and by small ones from slot 8: +500, +600, +600, +700, +800 and +900, ending at
            // 14100. Ids 150 to 164 hold five times each of these prices, and ids 300 to 314 hold
            // fifty times each.
            case 5: variant = 5; grade = 5; power = 95; cooldown = 21; price = 3000; rank = 3; break;
            case 6: variant = 6; grade = 6; power = 113; cooldown = 25; price = 5000; rank = 4; break;
            case 7: variant = 7; grade = 7; power = 131; cooldown = 29; price = 7600; rank = 4; break;
            case 8: variant = 8; grade = 8; power = 149; cooldown = 33; price = 10000; rank = 5; break;
            // Slot 9 is the last id of this run whose cooldown still fits 1 + 4 × slot (1 + 36 =
            // 37) and whose power still fits 23 + 18 × (slot − 1) (23 + 144 = 167).
            case 9: variant = 9; grade = 9; power = 167; cooldown = 37; price = 10500; rank = 5; break;
            // Slot 10 of each block 0 run. From here the cooldown steps by 5 (37, 42, 47, 52)
            // where earlier slots step by 4. Slots 13 and 14 return to steps of 4 (56, 60).
            case 10: variant = 10; grade = 10; power = 189; cooldown = 42; price = 11100; rank = 6; break;
            // From here cooldown no longer equals 1 + 4 × slot. Slot 11 would give 1 + 44 = 45,
            // but 47 is stored, and slot 14 ends at 60 rather than 57. These values cannot be
            // rebuilt from the slot with that formula.
            case 11: variant = 11; grade = 11; power = 212; cooldown = 47; price = 11700; rank = 6; break;
            case 12: variant = 12; grade = 12; power = 234; cooldown = 52; price = 12400; rank = 7; break;
            case 13: variant = 13; grade = 13; power = 252; cooldown = 56; price = 13200; rank = 7; break;
            case 14: variant = 14; grade = 14; power = 275; cooldown = 60; price = 14100; rank = 7; break;
            // Second run: variant keeps counting (15) while grade and cooldown restart at 0 and 1.
            case 15: variant = 15; grade = 0; power = 20; cooldown = 1; price = 100; rank = 1; break;
            // Power in this run goes 20, then 25, then up 20 per id to 185 at slot 9 (25 + 20 ×
            // 8). The later steps are 25, 25, 25, 20 and 25, reaching 305 at id 29.
            case 16: variant = 16; grade = 1; power = 25; cooldown = 5; price = 280; rank = 1; break;
            case 17: variant = 17; grade = 2; power = 45; cooldown = 9; price = 500; rank = 1; break;
            case 18: variant = 18; grade = 3; power = 65; cooldown = 13; price = 820; rank = 2; break;
            case 19: variant = 19; grade = 4; power = 85; cooldown = 17; price = 1460; rank = 2; break;
            // Each price in ids 15 to 29 times 5 is the price at the same slot of ids 165 to 179,
            // and times 50 the price at ids 315 to 329. Here 1460 becomes 7300 at id 169 and 73000
            // at id 319.
            case 20: variant = 20; grade = 5; power = 105; cooldown = 21; price = 1900; rank = 3; break;
            case 21: variant = 21; grade = 6; power = 125; cooldown = 25; price = 2860; rank = 3; break;
            case 22: variant = 22; grade = 7; power = 145; cooldown = 29; price = 4000; rank = 4; break;
            case 23: variant = 23; grade = 8; power = 165; cooldown = 33; price = 5280; rank = 4; break;
            case 24: variant = 24; grade = 9; power = 185; cooldown = 37; price = 6500; rank = 5; break;
            case 25: variant = 25; grade = 10; power = 210; cooldown = 42; price = 7600; rank = 5; break;
            case 26: variant = 26; grade = 11; power = 235; cooldown = 47; price = 8900; rank = 6; break;
            case 27: variant = 27; grade = 12; power = 260; cooldown = 52; price = 9500; rank = 6; break;
            case 28: variant = 28; grade = 13; power = 280; cooldown = 56; price = 12000; rank = 7; break;
            // Power 305 is the highest in block 0, and price 15000 ties id 119 for block 0's
            // highest price. Both ends of this run follow the block factors: 100 and 15000 become
            // 500 and 75000 at ids 165 and 179.
            case 29: variant = 29; grade = 14; power = 305; cooldown = 60; price = 15000; rank = 7; break;
            // Power here is exactly 11 + 4 × slot through the whole run, so id 44 (slot 14) holds
            // 11 + 56 = 67. No other block 0 run keeps one power step for all 15 slots.
            case 30: variant = 30; grade = 0; power = 11; cooldown = 1; price = 70; rank = 1; break;
            case 31: variant = 31; grade = 1; power = 15; cooldown = 5; price = 196; rank = 1; break;
            case 32: variant = 32; grade = 2; power = 19; cooldown = 9; price = 380; rank = 2; break;
            case 33: variant = 33; grade = 3; power = 23; cooldown = 13; price = 700; rank = 2; break;
            case 34: variant = 34; grade = 4; power = 27; cooldown = 17; price = 1100; rank = 3; break;
            case 35: variant = 35; grade = 5; power = 31; cooldown = 21; price = 1800; rank = 3; break;
            case 36: variant = 36; grade = 6; power = 35; cooldown = 25; price = 2500; rank = 4; break;
            case 37: variant = 37; grade = 7; power = 39; cooldown = 29; price = 3100; rank = 4; break;
            case 38: variant = 38; grade = 8; power = 43; cooldown = 33; price = 3900; rank = 5; break;
            // Every price from id 30 to 44 is one fifth of the same slot at ids 180 to 194 and one
            // fiftieth of the same slot at ids 330 to 344. Here 4600 becomes 23000 at id 189 and
            // 230000 at id 339.
            case 39: variant = 39; grade = 9; power = 47; cooldown = 37; price = 4600; rank = 5; break;
            case 40: variant = 40; grade = 10; power = 51; cooldown = 42; price = 5100; rank = 6; break;
            case 41: variant = 41; grade = 11; power = 55; cooldown = 47; price = 6000; rank = 6; break;
            case 42: variant = 42; grade = 12; power = 59; cooldown = 52; price = 6500; rank = 7; break;
            case 43: variant = 43; grade = 13; power = 63; cooldown = 56; price = 7000; rank = 7; break;
            // Rank 8 is block 0's highest rank, and only ids 44 and 59 reach it. Every other run
            // in this block ends at rank 7.
            case 44: variant = 44; grade = 14; power = 67; cooldown = 60; price = 7500; rank = 8; break;
            // Power steps by 7 from 22 to 113 at slot 13 (22 + 7 × 13), then jumps 18 to 131. The
            // runs at ids 195 and 345 keep this exact shape, 120 and 240 higher at every slot.
            case 45: variant = 45; grade = 0; power = 22; cooldown = 1; price = 80; rank = 1; break;
            case 46: variant = 46; grade = 1; power = 29; cooldown = 5; price = 150; rank = 1; break;
            case 47: variant = 47; grade = 2; power = 36; cooldown = 9; price = 224; rank = 2; break;
            case 48: variant = 48; grade = 3; power = 43; cooldown = 13; price = 380; rank = 2; break;
            case 49: variant = 49; grade = 4; power = 50; cooldown = 17; price = 480; rank = 3; break;
            case 50: variant = 50; grade = 5; power = 57; cooldown = 21; price = 600; rank = 3; break;
            case 51: variant = 51; grade = 6; power = 64; cooldown = 25; price = 800; rank = 4; break;
            case 52: variant = 52; grade = 7; power = 71; cooldown = 29; price = 1320; rank = 4; break;
            case 53: variant = 53; grade = 8; power = 78; cooldown = 33; price = 2000; rank = 5; break;
            // Each price in ids 45 to 59 times 5 gives the same slot at ids 195 to 209, and times
            // 50 gives ids 345 to 359. Here 3100 becomes 15500 at id 204 and 155000 at id 354.
            case 54: variant = 54; grade = 9; power = 85; cooldown = 37; price = 3100; rank = 5; break;
            case 55: variant = 55; grade = 10; power = 92; cooldown = 42; price = 4000; rank = 6; break;
            case 56: variant = 56; grade = 11; power = 99; cooldown = 47; price = 5250; rank = 6; break;
            case 57: variant = 57; grade = 12; power = 106; cooldown = 52; price = 6080; rank = 7; break;
            case 58: variant = 58; grade = 13; power = 113; cooldown = 56; price = 7160; rank = 7; break;
            case 59: variant = 59; grade = 14; power = 131; cooldown = 60; price = 8000; rank = 8; break;
            // Power climbs by 2 from 7 to 29 at slot 11 (7 + 2 × 11), then by 3, 3 and 9 to 44.
            // Ids 210 and 360 repeat the whole curve with 40 and 80 added, so slot 0 reads 7, 47
            // and 87.
            case 60: variant = 60; grade = 0; power = 7; cooldown = 1; price = 60; rank = 1; break;
            case 61: variant = 61; grade = 1; power = 9; cooldown = 5; price = 120; rank = 1; break;
            case 62: variant = 62; grade = 2; power = 11; cooldown = 9; price = 200; rank = 2; break;
            case 63: variant = 63; grade = 3; power = 13; cooldown = 13; price = 350; rank = 2; break;
            case 64: variant = 64; grade = 4; power = 15; cooldown = 17; price = 580; rank = 3; break;
            case 65: variant = 65; grade = 5; power = 17; cooldown = 21; price = 840; rank = 3; break;
            case 66: variant = 66; grade = 6; power = 19; cooldown = 25; price = 1200; rank = 4; break;
            case 67: variant = 67; grade = 7; power = 21; cooldown = 29; price = 1800; rank = 4; break;
            case 68: variant = 68; grade = 8; power = 23; cooldown = 33; price = 2550; rank = 5; break;
            // Prices in ids 60 to 74 carry over with factors 5 and 50 at every slot. Here 3220
            // becomes 16100 at id 219 and 161000 at id 369.
            case 69: variant = 69; grade = 9; power = 25; cooldown = 37; price = 3220; rank = 5; break;
            case 70: variant = 70; grade = 10; power = 27; cooldown = 42; price = 4100; rank = 6; break;
            case 71: variant = 71; grade = 11; power = 29; cooldown = 47; price = 5160; rank = 6; break;
            case 72: variant = 72; grade = 12; power = 32; cooldown = 52; price = 6200; rank = 7; break;
            case 73: variant = 73; grade = 13; power = 35; cooldown = 56; price = 7080; rank = 7; break;
            case 74: variant = 74; grade = 14; power = 44; cooldown = 60; price = 8080; rank = 7; break;
            // Power steps by 2 over slots 0 to 5 (9 to 19) and by 3 over slots 6 to 12 (22 to 40),
            // then goes to 44 and 54. Ids 225 and 375 add 50 and 100 at every slot: 54 here, 104
            // at id 239, 154 at id 389.
            case 75: variant = 75; grade = 0; power = 9; cooldown = 1; price = 50; rank = 1; break;
            case 76: variant = 76; grade = 1; power = 11; cooldown = 5; price = 90; rank = 1; break;
            case 77: variant = 77; grade = 2; power = 13; cooldown = 9; price = 150; rank = 1; break;
            case 78: variant = 78; grade = 3; power = 15; cooldown = 13; price = 280; rank = 2; break;
            case 79: variant = 79; grade = 4; power = 17; cooldown = 17; price = 400; rank = 2; break;
            case 80: variant = 80; grade = 5; power = 19; cooldown = 21; price = 620; rank = 3; break;
            case 81: variant = 81; grade = 6; power = 22; cooldown = 25; price = 950; rank = 3; break;
            case 82: variant = 82; grade = 7; power = 25; cooldown = 29; price = 1360; rank = 4; break;
            case 83: variant = 83; grade = 8; power = 28; cooldown = 33; price = 1700; rank = 4; break;
            case 84: variant = 84; grade = 9; power = 31; cooldown = 37; price = 2260; rank = 5; break;
            case 85: variant = 85; grade = 10; power = 34; cooldown = 42; price = 2800; rank = 5; break;
            case 86: variant = 86; grade = 11; power = 37; cooldown = 47; price = 3560; rank = 6; break;
            case 87: variant = 87; grade = 12; power = 40; cooldown = 52; price = 4680; rank = 6; break;
            case 88: variant = 88; grade = 13; power = 44; cooldown = 56; price = 5800; rank = 7; break;
            case 89: variant = 89; grade = 14; power = 54; cooldown = 60; price = 7000; rank = 7; break;
            // Power rises by 1 over slots 0 to 5 (7 to 12), then by 3, 1, 2, 2, 2, 2, 4, 4 and 7
            // to reach 39. Prices start at 50, the lowest slot-0 price in block 0, which ids 75
            // and 135 share.
            case 90: variant = 90; grade = 0; power = 7; cooldown = 1; price = 50; rank = 1; break;
            case 91: variant = 91; grade = 1; power = 8; cooldown = 5; price = 90; rank = 1; break;
            case 92: variant = 92; grade = 2; power = 9; cooldown = 9; price = 140; rank = 2; break;
            case 93: variant = 93; grade = 3; power = 10; cooldown = 13; price = 220; rank = 2; break;
            case 94: variant = 94; grade = 4; power = 11; cooldown = 17; price = 300; rank = 3; break;
            case 95: variant = 95; grade = 5; power = 12; cooldown = 21; price = 430; rank = 3; break;
            case 96: variant = 96; grade = 6; power = 15; cooldown = 25; price = 620; rank = 3; break;
            case 97: variant = 97; grade = 7; power = 16; cooldown = 29; price = 880; rank = 4; break;
            case 98: variant = 98; grade = 8; power = 18; cooldown = 33; price = 1180; rank = 4; break;
            case 99: variant = 99; grade = 9; power = 20; cooldown = 37; price = 1760; rank = 5; break;
            case 100: variant = 100; grade = 10; power = 22; cooldown = 42; price = 2500; rank = 5; break;
            case 101: variant = 101; grade = 11; power = 24; cooldown = 47; price = 3500; rank = 6; break;
            case 102: variant = 102; grade = 12; power = 28; cooldown = 52; price = 4800; rank = 6; break;
            case 103: variant = 103; grade = 13; power = 32; cooldown = 56; price = 6000; rank = 7; break;
            // The last price here, 8000, becomes 40000 at id 254 and 400000 at id 404. The factors
            // of 5 and 10 between blocks hold for the last slot of every run, and for the first
            // slot as well.
            case 104: variant = 104; grade = 14; power = 39; cooldown = 60; price = 8000; rank = 7; break;
            // Power goes up 3 per id from 13 to 34 at slot 7 (13 + 3 × 7), then 36, 40, 44, 48,
            // 55, 62 and 77. Ids 255 and 405 hold every value plus 70 and plus 140, so slot 0
            // reads 13, 83 and 153.
            case 105: variant = 105; grade = 0; power = 13; cooldown = 1; price = 80; rank = 1; break;
            case 106: variant = 106; grade = 1; power = 16; cooldown = 5; price = 140; rank = 1; break;
            case 107: variant = 107; grade = 2; power = 19; cooldown = 9; price = 220; rank = 2; break;
            case 108: variant = 108; grade = 3; power = 22; cooldown = 13; price = 340; rank = 2; break;
            case 109: variant = 109; grade = 4; power = 25; cooldown = 17; price = 480; rank = 2; break;
            case 110: variant = 110; grade = 5; power = 28; cooldown = 21; price = 600; rank = 3; break;
            case 111: variant = 111; grade = 6; power = 31; cooldown = 25; price = 850; rank = 3; break;
            case 112: variant = 112; grade = 7; power = 34; cooldown = 29; price = 1200; rank = 4; break;
            case 113: variant = 113; grade = 8; power = 36; cooldown = 33; price = 1800; rank = 4; break;
            case 114: variant = 114; grade = 9; power = 40; cooldown = 37; price = 2680; rank = 5; break;
            case 115: variant = 115; grade = 10; power = 44; cooldown = 42; price = 3800; rank = 5; break;
            case 116: variant = 116; grade = 11; power = 48; cooldown = 47; price = 5800; rank = 6; break;
            case 117: variant = 117; grade = 12; power = 55; cooldown = 52; price = 8000; rank = 6; break;
            case 118: variant = 118; grade = 13; power = 62; cooldown = 56; price = 11800; rank = 7; break;
            // Price 15000 ties id 29 as block 0's highest. Ids 269 and 419 hold 75000 and 750000
            // at the same slot, five and fifty times this value.
            case 119: variant = 119; grade = 14; power = 77; cooldown = 60; price = 15000; rank = 7; break;
            // Power adds 1 per id from 4 to 11 at slot 7, then steps of 2, 1, 2, 2, 2, 2 and 4
            // reach 26. That is the lowest slot-14 power in block 0.
            case 120: variant = 120; grade = 0; power = 4; cooldown = 1; price = 60; rank = 1; break;
            case 121: variant = 121; grade = 1; power = 5; cooldown = 5; price = 90; rank = 1; break;
            case 122: variant = 122; grade = 2; power = 6; cooldown = 9; price = 168; rank = 2; break;
            case 123: variant = 123; grade = 3; power = 7; cooldown = 13; price = 228; rank = 2; break;
            case 124: variant = 124; grade = 4; power = 8; cooldown = 17; price = 320; rank = 3; break;
            case 125: variant = 125; grade = 5; power = 9; cooldown = 21; price = 440; rank = 3; break;
            case 126: variant = 126; grade = 6; power = 10; cooldown = 25; price = 600; rank = 3; break;
            case 127: variant = 127; grade = 7; power = 11; cooldown = 29; price = 800; rank = 4; break;
            case 128: variant = 128; grade = 8; power = 13; cooldown = 33; price = 1140; rank = 4; break;
            case 129: variant = 129; grade = 9; power = 14; cooldown = 37; price = 1580; rank = 5; break;
            case 130: variant = 130; grade = 10; power = 16; cooldown = 42; price = 2400; rank = 5; break;
            case 131: variant = 131; grade = 11; power = 18; cooldown = 47; price = 3600; rank = 6; break;
            case 132: variant = 132; grade = 12; power = 20; cooldown = 52; price = 5200; rank = 6; break;
            case 133: variant = 133; grade = 13; power = 22; cooldown = 56; price = 7000; rank = 7; break;
            case 134: variant = 134; grade = 14; power = 26; cooldown = 60; price = 9000; rank = 7; break;
            // Power adds 1 per id from 5 to 10 at slot 5, then 2 per id to 24 at slot 12, and ends
            // 27 and 31. Ids 285 and 435 add 30 and 60 at every slot, so slot 14 reads 31, 61 and
            // 91.
            case 135: variant = 135; grade = 0; power = 5; cooldown = 1; price = 50; rank = 1; break;
            case 136: variant = 136; grade = 1; power = 6; cooldown = 5; price = 80; rank = 1; break;
            case 137: variant = 137; grade = 2; power = 7; cooldown = 9; price = 140; rank = 2; break;
            case 138: variant = 138; grade = 3; power = 8; cooldown = 13; price = 200; rank = 2; break;
            case 139: variant = 139; grade = 4; power = 9; cooldown = 17; price = 300; rank = 3; break;
            case 140: variant = 140; grade = 5; power = 10; cooldown = 21; price = 450; rank = 3; break;
            case 141: variant = 141; grade = 6; power = 12; cooldown = 25; price = 680; rank = 4; break;
            case 142: variant = 142; grade = 7; power = 14; cooldown = 29; price = 960; rank = 4; break;
            case 143: variant = 143; grade = 8; power = 16; cooldown = 33; price = 1300; rank = 4; break;
            // Prices from id 135 to 149 carry to ids 285 to 299 times 5 and to ids 435 to 449
            // times 50 at every slot. Here 1800 becomes 9000 at id 294 and 90000 at id 444.
            case 144: variant = 144; grade = 9; power = 18; cooldown = 37; price = 1800; rank = 5; break;
            case 145: variant = 145; grade = 10; power = 20; cooldown = 42; price = 2600; rank = 5; break;
            case 146: variant = 146; grade = 11; power = 22; cooldown = 47; price = 3660; rank = 6; break;
            case 147: variant = 147; grade = 12; power = 24; cooldown = 52; price = 4800; rank = 6; break;
            case 148: variant = 148; grade = 13; power = 27; cooldown = 56; price = 6100; rank = 7; break;
            // This is the last id of block 0. With integer division, 149 / 150 = 0 and 149 % 150 =
            // 149, which matches variant 149. Id 150 gives block 1 and 150 % 150 = 0, which is why
            // the next case restarts variant at 0.
            case 149: variant = 149; grade = 14; power = 31; cooldown = 60; price = 8000; rank = 7; break;
            // Block 1 starts here. Variant restarts at 0, as for id 0, but grade starts at 14,
            // where block 0's runs end. The two grade-14 entries differ in cooldown: 60 at the end
            // of block 0, 64 here.
            case 150: variant = 0; grade = 14; power = 288; cooldown = 64; price = 500; rank = 5; break;
            // Block 1's first run holds exactly five times block 0's price at every slot: 250 at
            // id 1 becomes 1250 here. Power steps 18 per id from 288 to 432 at slot 8 (288 + 18 ×
            // 8), then goes to 446 and 468, and steps 18 per id again from 486 to 540.
            case 151: variant = 1; grade = 15; power = 306; cooldown = 68; price = 1250; rank = 5; break;
            case 152: variant = 2; grade = 16; power = 324; cooldown = 72; price = 3000; rank = 6; break;
            case 153: variant = 3; grade = 17; power = 342; cooldown = 76; price = 5000; rank = 6; break;
            case 154: variant = 4; grade = 18; power = 360; cooldown = 80; price = 9500; rank = 7; break;
            // Cooldown here is 64 + 4 × slot, so slot 5 gives 64 + 20 = 84. The formula holds
            // through slot 8 (96). Slot 9 would give 100, but the table stores 99 from there to
            // the end of the run.
            case 155: variant = 5; grade = 19; power = 378; cooldown = 84; price = 15000; rank = 7; break;
            case 156: variant = 6; grade = 20; power = 396; cooldown = 88; price = 25000; rank = 7; break;
            case 157: variant = 7; grade = 21; power = 414; cooldown = 92; price = 38000; rank = 8; break;
            // Price 50000 here is five times id 8's 10000. After it, the run's prices rise by
            // 2500, 3000, 3000, 3500, 4000 and 4500, ending at 70500.
            case 158: variant = 8; grade = 22; power = 432; cooldown = 96; price = 50000; rank = 9; break;
            // Slot 9 of block 1, grade 23. From here to the end of each block 1 run, cooldown is
            // 99 in every run.
            case 159: variant = 9; grade = 23; power = 446; cooldown = 99; price = 52500; rank = 9; break;
            case 160: variant = 10; grade = 24; power = 468; cooldown = 99; price = 55500; rank = 10; break;
            case 161: variant = 11; grade = 25; power = 486; cooldown = 99; price = 58500; rank = 10; break;
            case 162: variant = 12; grade = 26; power = 504; cooldown = 99; price = 62000; rank = 11; break;
            case 163: variant = 13; grade = 27; power = 522; cooldown = 99; price = 66000; rank = 11; break;
            // Power 540 ends this run and is below id 300's 558, so a run's power keeps climbing
            // across a block boundary. This holds for all ten runs at both boundaries: for
            // example, id 149 has 31 and id 285 has 35.
            case 164: variant = 14; grade = 28; power = 540; cooldown = 99; price = 70500; rank = 11; break;
            // Each block 1 run opens at five times the slot-0 price of the same run in block 0.
            // This run has 500 against 100 at id 15, id 180 has 350 against 70 at id 30, and id
            // 285 has 250 against 50 at id 135.
            case 165: variant = 15; grade = 14; power = 320; cooldown = 64; price = 500; rank = 6; break;
            // Power is 320 + 20 × slot up to 480 at slot 8, then steps of 15, 25, 20, 20, 25 and
            // 20 reach 605 at id 179, block 1's highest power. Every price in this run is five
            // times the same slot of ids 15 to 29.
            case 166: variant = 16; grade = 15; power = 340; cooldown = 68; price = 1400; rank = 6; break;
            case 167: variant = 17; grade = 16; power = 360; cooldown = 72; price = 2500; rank = 6; break;
            case 168: variant = 18; grade = 17; power = 380; cooldown = 76; price = 4100; rank = 6; break;
            case 169: variant = 19; grade = 18; power = 400; cooldown = 80; price = 7300; rank = 6; break;
            case 170: variant = 20; grade = 19; power = 420; cooldown = 84; price = 9500; rank = 7; break;
            case 171: variant = 21; grade = 20; power = 440; cooldown = 88; price = 14300; rank = 7; break;
            case 172: variant = 22; grade = 21; power = 460; cooldown = 92; price = 20000; rank = 8; break;
            case 173: variant = 23; grade = 22; power = 480; cooldown = 96; price = 26400; rank = 8; break;
            case 174: variant = 24; grade = 23; power = 495; cooldown = 99; price = 32500; rank = 9; break;
            case 175: variant = 25; grade = 24; power = 520; cooldown = 99; price = 38000; rank = 9; break;
            case 176: variant = 26; grade = 25; power = 540; cooldown = 99; price = 44500; rank = 10; break;
            case 177: variant = 27; grade = 26; power = 560; cooldown = 99; price = 47500; rank = 10; break;
            case 178: variant = 28; grade = 27; power = 585; cooldown = 99; price = 60000; rank = 11; break;
            // Price 75000 is five times id 29's 15000 and ties id 269 as block 1's top price. Ids
            // 329 and 419 hold ten times each of these.
            case 179: variant = 29; grade = 28; power = 605; cooldown = 99; price = 75000; rank = 11; break;
            // Power alternates steps of 4 and 3 from 71 to 117 at slot 13, then jumps 9 to 126.
            // The run at id 330 copies this with 60 added at every slot: 71 becomes 131, and 126
            // becomes 186.
            case 180: variant = 30; grade = 14; power = 71; cooldown = 64; price = 350; rank = 5; break;
            case 181: variant = 31; grade = 15; power = 75; cooldown = 68; price = 980; rank = 5; break;
            case 182: variant = 32; grade = 16; power = 78; cooldown = 72; price = 1900; rank = 6; break;
            case 183: variant = 33; grade = 17; power = 82; cooldown = 76; price = 3500; rank = 6; break;
            case 184: variant = 34; grade = 18; power = 85; cooldown = 80; price = 5500; rank = 7; break;
            case 185: variant = 35; grade = 19; power = 89; cooldown = 84; price = 9000; rank = 7; break;
            case 186: variant = 36; grade = 20; power = 92; cooldown = 88; price = 12500; rank = 8; break;
            case 187: variant = 37; grade = 21; power = 96; cooldown = 92; price = 15500; rank = 8; break;
            case 188: variant = 38; grade = 22; power = 99; cooldown = 96; price = 19500; rank = 9; break;
            case 189: variant = 39; grade = 23; power = 103; cooldown = 99; price = 23000; rank = 9; break;
            case 190: variant = 40; grade = 24; power = 106; cooldown = 99; price = 25500; rank = 10; break;
            case 191: variant = 41; grade = 25; power = 110; cooldown = 99; price = 30000; rank = 10; break;
            case 192: variant = 42; grade = 26; power = 113; cooldown = 99; price = 32500; rank = 11; break;
            case 193: variant = 43; grade = 27; power = 117; cooldown = 99; price = 35000; rank = 11; break;
            // Among the ten block 1 runs, only ids 194, 209, 224 and 299 end with rank 12 at slot
            // 14. The other runs end at 11.
            case 194: variant = 44; grade = 28; power = 126; cooldown = 99; price = 37500; rank = 12; break;
            // Power is 142 + 7 × slot up to 233 at slot 13 (142 + 91), then 251, which is ids 45
            // to 59 plus 120. Prices start at 400, five times id 45's 80, and end at 40000, five
            // times id 59's 8000.
            case 195: variant = 45; grade = 14; power = 142; cooldown = 64; price = 400; rank = 5; break;
            case 196: variant = 46; grade = 15; power = 149; cooldown = 68; price = 750; rank = 5; break;
            case 197: variant = 47; grade = 16; power = 156; cooldown = 72; price = 1120; rank = 6; break;
            case 198: variant = 48; grade = 17; power = 163; cooldown = 76; price = 1900; rank = 6; break;
            case 199: variant = 49; grade = 18; power = 170; cooldown = 80; price = 2400; rank = 7; break;
            case 200: variant = 50; grade = 19; power = 177; cooldown = 84; price = 3000; rank = 7; break;
            case 201: variant = 51; grade = 20; power = 184; cooldown = 88; price = 4000; rank = 8; break;
            case 202: variant = 52; grade = 21; power = 191; cooldown = 92; price = 6600; rank = 8; break;
            case 203: variant = 53; grade = 22; power = 198; cooldown = 96; price = 10000; rank = 9; break;
            case 204: variant = 54; grade = 23; power = 205; cooldown = 99; price = 15500; rank = 9; break;
            case 205: variant = 55; grade = 24; power = 212; cooldown = 99; price = 20000; rank = 10; break;
            case 206: variant = 56; grade = 25; power = 219; cooldown = 99; price = 26250; rank = 10; break;
            case 207: variant = 57; grade = 26; power = 226; cooldown = 99; price = 30400; rank = 11; break;
            case 208: variant = 58; grade = 27; power = 233; cooldown = 99; price = 35800; rank = 11; break;
            case 209: variant = 59; grade = 28; power = 251; cooldown = 99; price = 40000; rank = 12; break;
            // At every slot, power is 40 above the entry 150 ids earlier and 40 below the entry
            // 150 ids later. For slot 0 that gives 7 at id 60, 47 here and 87 at id 360.
            case 210: variant = 60; grade = 14; power = 47; cooldown = 64; price = 300; rank = 5; break;
            case 211: variant = 61; grade = 15; power = 49; cooldown = 68; price = 600; rank = 5; break;
            case 212: variant = 62; grade = 16; power = 51; cooldown = 72; price = 1000; rank = 6; break;
            case 213: variant = 63; grade = 17; power = 53; cooldown = 76; price = 1750; rank = 6; break;
            case 214: variant = 64; grade = 18; power = 55; cooldown = 80; price = 2900; rank = 7; break;
            case 215: variant = 65; grade = 19; power = 57; cooldown = 84; price = 4200; rank = 7; break;
            case 216: variant = 66; grade = 20; power = 59; cooldown = 88; price = 6000; rank = 8; break;
            case 217: variant = 67; grade = 21; power = 61; cooldown = 92; price = 9000; rank = 8; break;
            case 218: variant = 68; grade = 22; power = 63; cooldown = 96; price = 12750; rank = 9; break;
            case 219: variant = 69; grade = 23; power = 65; cooldown = 99; price = 16100; rank = 9; break;
            case 220: variant = 70; grade = 24; power = 67; cooldown = 99; price = 20500; rank = 10; break;
            case 221: variant = 71; grade = 25; power = 69; cooldown = 99; price = 25800; rank = 10; break;
            case 222: variant = 72; grade = 26; power = 72; cooldown = 99; price = 31000; rank = 11; break;
            case 223: variant = 73; grade = 27; power = 75; cooldown = 99; price = 35400; rank = 11; break;
            case 224: variant = 74; grade = 28; power = 84; cooldown = 99; price = 40400; rank = 12; break;
            // Every power here is 50 above the same slot of ids 75 to 89 and 50 below the same
            // slot of ids 375 to 389. Slot 6, for example, reads 22, 72 and 122.
            case 225: variant = 75; grade = 14; power = 59; cooldown = 64; price = 250; rank = 6; break;
            case 226: variant = 76; grade = 15; power = 61; cooldown = 68; price = 450; rank = 6; break;
            case 227: variant = 77; grade = 16; power = 63; cooldown = 72; price = 750; rank = 2; break;
            case 228: variant = 78; grade = 17; power = 65; cooldown = 76; price = 1400; rank = 7; break;
            case 229: variant = 79; grade = 18; power = 67; cooldown = 80; price = 2000; rank = 7; break;
            case 230: variant = 80; grade = 19; power = 69; cooldown = 84; price = 3100; rank = 7; break;
            case 231: variant = 81; grade = 20; power = 72; cooldown = 88; price = 4750; rank = 7; break;
            case 232: variant = 82; grade = 21; power = 75; cooldown = 92; price = 6800; rank = 8; break;
            case 233: variant = 83; grade = 22; power = 78; cooldown = 96; price = 8500; rank = 8; break;
            case 234: variant = 84; grade = 23; power = 81; cooldown = 99; price = 11300; rank = 9; break;
            case 235: variant = 85; grade = 24; power = 84; cooldown = 99; price = 14000; rank = 9; break;
            case 236: variant = 86; grade = 25; power = 87; cooldown = 99; price = 17800; rank = 10; break;
            case 237: variant = 87; grade = 26; power = 90; cooldown = 99; price = 23250; rank = 10; break;
            case 238: variant = 88; grade = 27; power = 94; cooldown = 99; price = 29000; rank = 11; break;
            case 239: variant = 89; grade = 28; power = 104; cooldown = 99; price = 35000; rank = 11; break;
            // Power rises by 1 from 47 to 52 at slot 5, by 2 from 54 to 64 at slot 11, then goes
            // to 68, 72 and 79. Adding 40 at every slot gives ids 390 to 404, which run from 87 to
            // 119.
            case 240: variant = 90; grade = 14; power = 47; cooldown = 64; price = 250; rank = 12; break;
            case 241: variant = 91; grade = 15; power = 48; cooldown = 68; price = 450; rank = 12; break;
            case 242: variant = 92; grade = 16; power = 49; cooldown = 72; price = 700; rank = 6; break;
            case 243: variant = 93; grade = 17; power = 50; cooldown = 76; price = 1100; rank = 6; break;
            case 244: variant = 94; grade = 18; power = 51; cooldown = 80; price = 1500; rank = 7; break;
            case 245: variant = 95; grade = 19; power = 52; cooldown = 84; price = 2150; rank = 7; break;
            case 246: variant = 96; grade = 20; power = 54; cooldown = 88; price = 3100; rank = 7; break;
            case 247: variant = 97; grade = 21; power = 56; cooldown = 92; price = 4400; rank = 8; break;
            case 248: variant = 98; grade = 22; power = 58; cooldown = 96; price = 5900; rank = 8; break;
            case 249: variant = 99; grade = 23; power = 60; cooldown = 99; price = 8800; rank = 9; break;
            case 250: variant = 100; grade = 24; power = 62; cooldown = 99; price = 15000; rank = 9; break;
            case 251: variant = 101; grade = 25; power = 64; cooldown = 99; price = 17500; rank = 10; break;
            case 252: variant = 102; grade = 26; power = 68; cooldown = 99; price = 24000; rank = 11; break;
            case 253: variant = 103; grade = 27; power = 72; cooldown = 99; price = 30000; rank = 11; break;
            case 254: variant = 104; grade = 28; power = 79; cooldown = 99; price = 40000; rank = 11; break;
            // Each power here is 70 above the same slot of ids 105 to 119 and 70 below ids 405 to
            // 419, so slot 14 reads 77, 147 and 217. The run opens at price 400, five times id
            // 105's 80.
            case 255: variant = 105; grade = 14; power = 83; cooldown = 64; price = 400; rank = 6; break;
            case 256: variant = 106; grade = 15; power = 86; cooldown = 68; price = 700; rank = 6; break;
            case 257: variant = 107; grade = 16; power = 89; cooldown = 72; price = 1100; rank = 6; break;
            case 258: variant = 108; grade = 17; power = 92; cooldown = 76; price = 1700; rank = 6; break;
            case 259: variant = 109; grade = 18; power = 95; cooldown = 80; price = 2400; rank = 6; break;
            case 260: variant = 110; grade = 19; power = 98; cooldown = 84; price = 3000; rank = 7; break;
            case 261: variant = 111; grade = 20; power = 101; cooldown = 88; price = 4100; rank = 7; break;
            case 262: variant = 112; grade = 21; power = 104; cooldown = 92; price = 6000; rank = 8; break;
            case 263: variant = 113; grade = 22; power = 106; cooldown = 96; price = 9000; rank = 8; break;
            case 264: variant = 114; grade = 23; power = 110; cooldown = 99; price = 13400; rank = 9; break;
            case 265: variant = 115; grade = 24; power = 114; cooldown = 99; price = 19000; rank = 9; break;
            case 266: variant = 116; grade = 25; power = 118; cooldown = 99; price = 29000; rank = 10; break;
            case 267: variant = 117; grade = 26; power = 125; cooldown = 99; price = 40000; rank = 10; break;
            case 268: variant = 118; grade = 27; power = 132; cooldown = 99; price = 59000; rank = 11; break;
            case 269: variant = 119; grade = 28; power = 147; cooldown = 99; price = 75000; rank = 11; break;
            // Power rises 1 per id from 29 to 37 at slot 8, then 2 per id to 47 at slot 13, and
            // ends at 51. Prices begin at 300, five times id 120's 60, and the run at id 420 opens
            // at 3000.
            case 270: variant = 120; grade = 14; power = 29; cooldown = 64; price = 300; rank = 5; break;
            case 271: variant = 121; grade = 15; power = 30; cooldown = 68; price = 450; rank = 5; break;
            case 272: variant = 122; grade = 16; power = 31; cooldown = 72; price = 840; rank = 6; break;
            case 273: variant = 123; grade = 17; power = 32; cooldown = 76; price = 1140; rank = 6; break;
            case 274: variant = 124; grade = 18; power = 33; cooldown = 80; price = 1600; rank = 7; break;
            case 275: variant = 125; grade = 19; power = 34; cooldown = 84; price = 2200; rank = 7; break;
            case 276: variant = 126; grade = 20; power = 35; cooldown = 88; price = 3000; rank = 7; break;
            case 277: variant = 127; grade = 21; power = 36; cooldown = 92; price = 4000; rank = 8; break;
            case 278: variant = 128; grade = 22; power = 37; cooldown = 96; price = 5700; rank = 8; break;
            case 279: variant = 129; grade = 23; power = 39; cooldown = 99; price = 7900; rank = 9; break;
            case 280: variant = 130; grade = 24; power = 41; cooldown = 99; price = 12000; rank = 9; break;
            case 281: variant = 131; grade = 25; power = 43; cooldown = 99; price = 18000; rank = 10; break;
            case 282: variant = 132; grade = 26; power = 45; cooldown = 99; price = 10400; rank = 10; break;
            case 283: variant = 133; grade = 27; power = 47; cooldown = 99; price = 35000; rank = 11; break;
            case 284: variant = 134; grade = 28; power = 51; cooldown = 99; price = 45000; rank = 11; break;
            // Power is 30 above ids 135 to 149 at every slot, from 35 at slot 0 to 61 at slot 14,
            // and 30 below ids 435 to 449. The run's first price, 250, is five times id 135's 50.
            case 285: variant = 135; grade = 14; power = 35; cooldown = 64; price = 250; rank = 5; break;
            case 286: variant = 136; grade = 15; power = 36; cooldown = 68; price = 400; rank = 5; break;
            case 287: variant = 137; grade = 16; power = 37; cooldown = 72; price = 700; rank = 6; break;
            case 288: variant = 138; grade = 17; power = 38; cooldown = 76; price = 1000; rank = 6; break;
            case 289: variant = 139; grade = 18; power = 39; cooldown = 80; price = 1500; rank = 7; break;
            case 290: variant = 140; grade = 19; power = 40; cooldown = 84; price = 2250; rank = 7; break;
            case 291: variant = 141; grade = 20; power = 42; cooldown = 88; price = 3400; rank = 8; break;
            case 292: variant = 142; grade = 21; power = 44; cooldown = 92; price = 4800; rank = 8; break;
            case 293: variant = 143; grade = 22; power = 46; cooldown = 96; price = 6500; rank = 8; break;
            case 294: variant = 144; grade = 23; power = 48; cooldown = 99; price = 9000; rank = 9; break;
            case 295: variant = 145; grade = 24; power = 50; cooldown = 99; price = 13000; rank = 9; break;
            case 296: variant = 146; grade = 25; power = 52; cooldown = 99; price = 18300; rank = 10; break;
            case 297: variant = 147; grade = 26; power = 54; cooldown = 99; price = 24000; rank = 10; break;
            case 298: variant = 148; grade = 27; power = 57; cooldown = 99; price = 30500; rank = 11; break;
            // This is the last id of block 1. Price 40000 is five times id 149's 8000 and one
            // tenth of id 449's 400000, the same factors every run shows at its first and last
            // slot.
            case 299: variant = 149; grade = 28; power = 61; cooldown = 99; price = 40000; rank = 12; break;
            // Block 2 starts here. Variant restarts at 0 again, and grade starts at 29, one past
            // block 1's last grade of 28. Every cooldown in this block is 99.
            case 300: variant = 0; grade = 29; power = 558; cooldown = 99; price = 5000; rank = 10; break;
            // Every price in this run is fifty times the same slot of ids 0 to 14 and ten times
            // that of ids 150 to 164. Slot 1, for example, gives 250 × 50 = 12500.
            case 301: variant = 1; grade = 30; power = 557; cooldown = 99; price = 12500; rank = 10; break;
            case 302: variant = 2; grade = 31; power = 576; cooldown = 99; price = 30000; rank = 12; break;
            // From slot 2, power rises by 18 per id, from 576 to 792 at slot 14 (576 + 18 × 12).
            // Ids 150 to 158 in block 1 use the same step.
            case 303: variant = 3; grade = 32; power = 594; cooldown = 99; price = 50000; rank = 12; break;
            case 304: variant = 4; grade = 33; power = 612; cooldown = 99; price = 95000; rank = 12; break;
            // The first entry of this run with a price above 100000. Later entries in the run
            // reach six figures, which a short could not hold.
            case 305: variant = 5; grade = 34; power = 630; cooldown = 99; price = 150000; rank = 13; break;
            case 306: variant = 6; grade = 35; power = 648; cooldown = 99; price = 250000; rank = 13; break;
            case 307: variant = 7; grade = 36; power = 666; cooldown = 99; price = 380000; rank = 13; break;
            case 308: variant = 8; grade = 37; power = 684; cooldown = 99; price = 500000; rank = 15; break;
            // After slot 8, prices step by 25000, 30000, 30000, 35000, 40000 and 45000. These are
            // fifty times the steps of 500, 600, 600, 700, 800 and 900 after id 8.
            case 309: variant = 9; grade = 38; power = 702; cooldown = 99; price = 525000; rank = 15; break;
            case 310: variant = 10; grade = 39; power = 720; cooldown = 99; price = 555000; rank = 16; break;
            case 311: variant = 11; grade = 40; power = 738; cooldown = 99; price = 585000; rank = 16; break;
            case 312: variant = 12; grade = 41; power = 756; cooldown = 99; price = 620000; rank = 17; break;
            case 313: variant = 13; grade = 42; power = 774; cooldown = 99; price = 660000; rank = 17; break;
            // Grade 43 is the largest in the table and ends each block 2 run. It equals 29 + 14,
            // block 2's starting grade plus the last slot.
            case 314: variant = 14; grade = 43; power = 792; cooldown = 99; price = 705000; rank = 17; break;
            // Block 2 runs open at ten times block 1's slot-0 price: 5000 here against 500 at id
            // 165. Power is 620 + 20 × slot through all 15 slots, so id 329 gives 620 + 280 = 900.
            case 315: variant = 15; grade = 29; power = 620; cooldown = 99; price = 5000; rank = 10; break;
            case 316: variant = 16; grade = 30; power = 640; cooldown = 99; price = 14000; rank = 10; break;
            case 317: variant = 17; grade = 31; power = 660; cooldown = 99; price = 25000; rank = 10; break;
            case 318: variant = 18; grade = 32; power = 680; cooldown = 99; price = 41000; rank = 12; break;
            case 319: variant = 19; grade = 33; power = 700; cooldown = 99; price = 73000; rank = 12; break;
            case 320: variant = 20; grade = 34; power = 720; cooldown = 99; price = 95000; rank = 13; break;
            case 321: variant = 21; grade = 35; power = 740; cooldown = 99; price = 143000; rank = 13; break;
            case 322: variant = 22; grade = 36; power = 760; cooldown = 99; price = 200000; rank = 14; break;
            case 323: variant = 23; grade = 37; power = 780; cooldown = 99; price = 264000; rank = 14; break;
            case 324: variant = 24; grade = 38; power = 800; cooldown = 99; price = 325000; rank = 15; break;
            case 325: variant = 25; grade = 39; power = 820; cooldown = 99; price = 380000; rank = 15; break;
            case 326: variant = 26; grade = 40; power = 840; cooldown = 99; price = 445000; rank = 16; break;
            case 327: variant = 27; grade = 41; power = 860; cooldown = 99; price = 475000; rank = 16; break;
            // Price 600000 is ten times id 178's 60000 and fifty times id 28's 12000. Every price
            // from id 315 to 329 keeps both factors.
            case 328: variant = 28; grade = 42; power = 880; cooldown = 99; price = 600000; rank = 17; break;
            // This entry has the largest power (900) and the largest price (750000) in the table.
            // These bound the ranges the short and int fields must hold.
            case 329: variant = 29; grade = 43; power = 900; cooldown = 99; price = 750000; rank = 17; break;
            // Each power here is 60 above the same slot of ids 180 to 194, from 131 to 186. Prices
            // open at 3500, ten times id 180's 350.
            case 330: variant = 30; grade = 29; power = 131; cooldown = 99; price = 3500; rank = 10; break;
            case 331: variant = 31; grade = 30; power = 135; cooldown = 99; price = 9800; rank = 10; break;
            case 332: variant = 32; grade = 31; power = 138; cooldown = 99; price = 19000; rank = 12; break;
            case 333: variant = 33; grade = 32; power = 142; cooldown = 99; price = 35000; rank = 12; break;
            case 334: variant = 34; grade = 33; power = 145; cooldown = 99; price = 55000; rank = 13; break;
            case 335: variant = 35; grade = 34; power = 149; cooldown = 99; price = 90000; rank = 13; break;
            case 336: variant = 36; grade = 35; power = 152; cooldown = 99; price = 125000; rank = 14; break;
            case 337: variant = 37; grade = 36; power = 156; cooldown = 99; price = 155000; rank = 14; break;
            case 338: variant = 38; grade = 37; power = 159; cooldown = 99; price = 195000; rank = 15; break;
            case 339: variant = 39; grade = 38; power = 163; cooldown = 99; price = 230000; rank = 15; break;
            case 340: variant = 40; grade = 39; power = 166; cooldown = 99; price = 255000; rank = 16; break;
            case 341: variant = 41; grade = 40; power = 170; cooldown = 99; price = 300000; rank = 16; break;
            case 342: variant = 42; grade = 41; power = 173; cooldown = 99; price = 325000; rank = 17; break;
            case 343: variant = 43; grade = 42; power = 177; cooldown = 99; price = 350000; rank = 18; break;
            // Rank 19, the table's highest, appears here and at ids 372, 373, 374 and 404. The
            // last price here, 375000, is ten times id 194's 37500.
            case 344: variant = 44; grade = 43; power = 186; cooldown = 99; price = 375000; rank = 19; break;
            // Power is 262 + 7 × slot up to 353 at slot 13 (262 + 91), then 371. That is ids 195
            // to 209 plus 120, and ids 45 to 59 plus 240.
            case 345: variant = 45; grade = 29; power = 262; cooldown = 99; price = 4000; rank = 10; break;
            case 346: variant = 46; grade = 30; power = 269; cooldown = 99; price = 7500; rank = 10; break;
            case 347: variant = 47; grade = 31; power = 276; cooldown = 99; price = 11200; rank = 12; break;
            case 348: variant = 48; grade = 32; power = 283; cooldown = 99; price = 19000; rank = 12; break;
            case 349: variant = 49; grade = 33; power = 290; cooldown = 99; price = 24000; rank = 13; break;
            case 350: variant = 50; grade = 34; power = 297; cooldown = 99; price = 30000; rank = 13; break;
            case 351: variant = 51; grade = 35; power = 304; cooldown = 99; price = 40000; rank = 14; break;
            case 352: variant = 52; grade = 36; power = 311; cooldown = 99; price = 66000; rank = 14; break;
            case 353: variant = 53; grade = 37; power = 318; cooldown = 99; price = 100000; rank = 15; break;
            case 354: variant = 54; grade = 38; power = 325; cooldown = 99; price = 155000; rank = 15; break;
            case 355: variant = 55; grade = 39; power = 332; cooldown = 99; price = 200000; rank = 16; break;
            case 356: variant = 56; grade = 40; power = 339; cooldown = 99; price = 262500; rank = 16; break;
            case 357: variant = 57; grade = 41; power = 346; cooldown = 99; price = 304000; rank = 16; break;
            case 358: variant = 58; grade = 42; power = 353; cooldown = 99; price = 358000; rank = 16; break;
            case 359: variant = 59; grade = 43; power = 371; cooldown = 99; price = 400000; rank = 18; break;
            // Power is 87 + 2 × slot up to 109 at slot 11, then 112, 115 and 124, which is the
            // curve of ids 60 to 74 raised by 80. The first price, 3000, is ten times id 210's
            // 300.
            case 360: variant = 60; grade = 29; power = 87; cooldown = 99; price = 3000; rank = 18; break;
            case 361: variant = 61; grade = 30; power = 89; cooldown = 99; price = 6000; rank = 11; break;
            case 362: variant = 62; grade = 31; power = 91; cooldown = 99; price = 10000; rank = 13; break;
            case 363: variant = 63; grade = 32; power = 93; cooldown = 99; price = 17500; rank = 13; break;
            case 364: variant = 64; grade = 33; power = 95; cooldown = 99; price = 29000; rank = 14; break;
            case 365: variant = 65; grade = 34; power = 97; cooldown = 99; price = 42000; rank = 14; break;
            case 366: variant = 66; grade = 35; power = 99; cooldown = 99; price = 60000; rank = 15; break;
            case 367: variant = 67; grade = 36; power = 101; cooldown = 99; price = 90000; rank = 15; break;
            case 368: variant = 68; grade = 37; power = 103; cooldown = 99; price = 127500; rank = 16; break;
            case 369: variant = 69; grade = 38; power = 105; cooldown = 99; price = 161000; rank = 16; break;
            case 370: variant = 70; grade = 39; power = 107; cooldown = 99; price = 205000; rank = 17; break;
            case 371: variant = 71; grade = 40; power = 109; cooldown = 99; price = 258000; rank = 17; break;
            case 372: variant = 72; grade = 41; power = 112; cooldown = 99; price = 310000; rank = 19; break;
            case 373: variant = 73; grade = 42; power = 115; cooldown = 99; price = 354000; rank = 19; break;
            case 374: variant = 74; grade = 43; power = 124; cooldown = 99; price = 404000; rank = 19; break;
            // Power is 100 above the same slot of ids 75 to 89, so 9 becomes 109 and 54 becomes
            // 154. Prices start at 2500, ten times id 225's 250.
            case 375: variant = 75; grade = 29; power = 109; cooldown = 99; price = 2500; rank = 10; break;
            case 376: variant = 76; grade = 30; power = 111; cooldown = 99; price = 4500; rank = 11; break;
            case 377: variant = 77; grade = 31; power = 113; cooldown = 99; price = 7500; rank = 11; break;
            case 378: variant = 78; grade = 32; power = 115; cooldown = 99; price = 14000; rank = 13; break;
            case 379: variant = 79; grade = 33; power = 117; cooldown = 99; price = 20000; rank = 13; break;
            case 380: variant = 80; grade = 34; power = 119; cooldown = 99; price = 31000; rank = 13; break;
            case 381: variant = 81; grade = 35; power = 122; cooldown = 99; price = 47500; rank = 14; break;
            case 382: variant = 82; grade = 36; power = 125; cooldown = 99; price = 68000; rank = 15; break;
            case 383: variant = 83; grade = 37; power = 128; cooldown = 99; price = 85000; rank = 15; break;
            case 384: variant = 84; grade = 38; power = 131; cooldown = 99; price = 113000; rank = 16; break;
            case 385: variant = 85; grade = 39; power = 134; cooldown = 99; price = 140000; rank = 16; break;
            case 386: variant = 86; grade = 40; power = 137; cooldown = 99; price = 178000; rank = 17; break;
            case 387: variant = 87; grade = 41; power = 140; cooldown = 99; price = 232500; rank = 17; break;
            case 388: variant = 88; grade = 42; power = 144; cooldown = 99; price = 290000; rank = 18; break;
            case 389: variant = 89; grade = 43; power = 154; cooldown = 99; price = 350000; rank = 18; break;
            // Every power here is 40 above the same slot of ids 240 to 254, from 87 at slot 0 to
            // 119 at slot 14. The last price, 400000, is ten times id 254's 40000.
            case 390: variant = 90; grade = 29; power = 87; cooldown = 99; price = 2500; rank = 10; break;
            case 391: variant = 91; grade = 30; power = 88; cooldown = 99; price = 4500; rank = 10; break;
            case 392: variant = 92; grade = 31; power = 89; cooldown = 99; price = 7000; rank = 11; break;
            case 393: variant = 93; grade = 32; power = 90; cooldown = 99; price = 11000; rank = 12; break;
            case 394: variant = 94; grade = 33; power = 91; cooldown = 99; price = 15000; rank = 13; break;
            case 395: variant = 95; grade = 34; power = 92; cooldown = 99; price = 21500; rank = 13; break;
            case 396: variant = 96; grade = 35; power = 94; cooldown = 99; price = 31000; rank = 14; break;
            case 397: variant = 97; grade = 36; power = 96; cooldown = 99; price = 44000; rank = 15; break;
            case 398: variant = 98; grade = 37; power = 98; cooldown = 99; price = 59000; rank = 15; break;
            case 399: variant = 99; grade = 38; power = 100; cooldown = 99; price = 88000; rank = 16; break;
            case 400: variant = 100; grade = 39; power = 102; cooldown = 99; price = 150000; rank = 16; break;
            case 401: variant = 101; grade = 40; power = 104; cooldown = 99; price = 175000; rank = 17; break;
            case 402: variant = 102; grade = 41; power = 108; cooldown = 99; price = 240000; rank = 17; break;
            case 403: variant = 103; grade = 42; power = 112; cooldown = 99; price = 300000; rank = 18; break;
            case 404: variant = 104; grade = 43; power = 119; cooldown = 99; price = 400000; rank = 19; break;
            // Power adds 3 per id from 153 to 174 at slot 7 (153 + 21), then goes to 176, 180,
            // 184, 188, 195, 202 and 217, which is ids 105 to 119 plus 140. The first price, 4000,
            // is ten times id 255's 400.
            case 405: variant = 105; grade = 29; power = 153; cooldown = 99; price = 4000; rank = 10; break;
            case 406: variant = 106; grade = 30; power = 156; cooldown = 99; price = 7000; rank = 10; break;
            case 407: variant = 107; grade = 31; power = 159; cooldown = 99; price = 11000; rank = 11; break;
            case 408: variant = 108; grade = 32; power = 162; cooldown = 99; price = 17000; rank = 12; break;
            case 409: variant = 109; grade = 33; power = 165; cooldown = 99; price = 24000; rank = 12; break;
            case 410: variant = 110; grade = 34; power = 168; cooldown = 99; price = 30000; rank = 13; break;
            case 411: variant = 111; grade = 35; power = 171; cooldown = 99; price = 41000; rank = 13; break;
            case 412: variant = 112; grade = 36; power = 174; cooldown = 99; price = 60000; rank = 14; break;
            case 413: variant = 113; grade = 37; power = 176; cooldown = 99; price = 90000; rank = 14; break;
            case 414: variant = 114; grade = 38; power = 180; cooldown = 99; price = 134000; rank = 15; break;
            case 415: variant = 115; grade = 39; power = 184; cooldown = 99; price = 190000; rank = 15; break;
            case 416: variant = 116; grade = 40; power = 188; cooldown = 99; price = 290000; rank = 16; break;
            case 417: variant = 117; grade = 41; power = 195; cooldown = 99; price = 400000; rank = 16; break;
            case 418: variant = 118; grade = 42; power = 202; cooldown = 99; price = 590000; rank = 17; break;
            case 419: variant = 119; grade = 43; power = 217; cooldown = 99; price = 750000; rank = 17; break;
            // Power rises 1 per id from 54 to 62 at slot 8 and 2 per id to 74 at slot 14. Prices
            // start at 3000, ten times id 270's 300, and end at 450000, ten times id 284's 45000.
            case 420: variant = 120; grade = 29; power = 54; cooldown = 99; price = 3000; rank = 10; break;
            case 421: variant = 121; grade = 30; power = 55; cooldown = 99; price = 4500; rank = 10; break;
            case 422: variant = 122; grade = 31; power = 56; cooldown = 99; price = 8400; rank = 11; break;
            case 423: variant = 123; grade = 32; power = 57; cooldown = 99; price = 11400; rank = 12; break;
            case 424: variant = 124; grade = 33; power = 58; cooldown = 99; price = 16000; rank = 13; break;
            case 425: variant = 125; grade = 34; power = 59; cooldown = 99; price = 22000; rank = 13; break;
            case 426: variant = 126; grade = 35; power = 60; cooldown = 99; price = 30000; rank = 13; break;
            case 427: variant = 127; grade = 36; power = 61; cooldown = 99; price = 40000; rank = 14; break;
            case 428: variant = 128; grade = 37; power = 62; cooldown = 99; price = 57000; rank = 14; break;
            case 429: variant = 129; grade = 38; power = 64; cooldown = 99; price = 79000; rank = 15; break;
            case 430: variant = 130; grade = 39; power = 66; cooldown = 99; price = 120000; rank = 15; break;
            case 431: variant = 131; grade = 40; power = 68; cooldown = 99; price = 180000; rank = 15; break;
            case 432: variant = 132; grade = 41; power = 70; cooldown = 99; price = 104000; rank = 16; break;
            case 433: variant = 133; grade = 42; power = 72; cooldown = 99; price = 350000; rank = 17; break;
            case 434: variant = 134; grade = 43; power = 74; cooldown = 99; price = 450000; rank = 17; break;
            // Power is 30 above the same slot of ids 285 to 299 and 60 above ids 135 to 149, so
            // slot 0 reads 5, 35 and 65. Prices start at 2500, ten times id 285's 250.
            case 435: variant = 135; grade = 29; power = 65; cooldown = 99; price = 2500; rank = 10; break;
            case 436: variant = 136; grade = 30; power = 66; cooldown = 99; price = 4000; rank = 11; break;
            case 437: variant = 137; grade = 31; power = 67; cooldown = 99; price = 7000; rank = 12; break;
            case 438: variant = 138; grade = 32; power = 68; cooldown = 99; price = 10000; rank = 13; break;
            case 439: variant = 139; grade = 33; power = 69; cooldown = 99; price = 15000; rank = 13; break;
            case 440: variant = 140; grade = 34; power = 70; cooldown = 99; price = 22500; rank = 13; break;
            case 441: variant = 141; grade = 35; power = 72; cooldown = 99; price = 34000; rank = 14; break;
            case 442: variant = 142; grade = 36; power = 74; cooldown = 99; price = 48000; rank = 14; break;
            case 443: variant = 143; grade = 37; power = 76; cooldown = 99; price = 65000; rank = 14; break;
            case 444: variant = 144; grade = 38; power = 78; cooldown = 99; price = 90000; rank = 15; break;
            case 445: variant = 145; grade = 39; power = 80; cooldown = 99; price = 130000; rank = 15; break;
            case 446: variant = 146; grade = 40; power = 82; cooldown = 99; price = 183000; rank = 16; break;
            case 447: variant = 147; grade = 41; power = 84; cooldown = 99; price = 240000; rank = 16; break;
            case 448: variant = 148; grade = 42; power = 87; cooldown = 99; price = 305000; rank = 17; break;
            // This is the last id matched. 449 % 150 = 149 and 149 % 15 = 14, so it is slot 14 of
            // the last run in block 2, with grade 29 + 14 = 43. Ids of 450 or more, and negative
            // ids, reach no case.
            case 449: variant = 149; grade = 43; power = 91; cooldown = 99; price = 400000; rank = 17; break;
        }
    }

}
