/*
 * Sets a start and end pair of shorts from a fixed schedule, chosen by index through applyRange.
 * For indices 1 to 42 the pair follows start = 4 × index + 4 and end = start + 5, so each start is
 * one below the previous row's end. Indices 0, 43 and 44 break that pattern. Any index outside
 * 0..44 matches no case and leaves both fields unchanged.
 */
package unnamed;

public final class FrameRange {

	public short start;
    public short end;

    /**
     * Example: index 10 gives start 4 × 10 + 4 = 44 and end 44 + 5 = 49, which matches its case.
     */
    public final void applyRange(int index) {
        switch (index) {
            // Index 0 spans 1 to 9, wider than the five-step rows after it; index 1 then starts at
            // 8, one below this end.
            case 0: start = 1; end = 9; break;
            case 1: start = 8; end = 13; break;
            case 2: start = 12; end = 17; break;
            case 3: start = 16; end = 21; break;
            case 4: start = 20; end = 25; break;
            case 5: start = 24; end = 29; break;
            case 6: start = 28; end = 33; break;
            case 7: start = 32; end = 37; break;
            case 8: start = 36; end = 41; break;
            case 9: start = 40; end = 45; break;
            case 10: start = 44; end = 49; break;
            case 11: start = 48; end = 53; break;
            case 12: start = 52; end = 57; break;
            case 13: start = 56; end = 61; break;
            case 14: start = 60; end = 65; break;
            case 15: start = 64; end = 69; break;
            case 16: start = 68; end = 73; break;
            case 17: start = 72; end = 77; break;
            case 18: start = 76; end = 81; break;
            case 19: start = 80; end = 85; break;
            case 20: start = 84; end = 89; break;
            case 21: start = 88; end = 93; break;
            case 22: start = 92; end = 97; break;
            case 23: start = 96; end = 101; break;
            case 24: start = 100; end = 105; break;
            case 25: start = 104; end = 109; break;
            case 26: start = 108; end = 113; break;
            case 27: start = 112; end = 117; break;
            case 28: start = 116; end = 121; break;
            case 29: start = 120; end = 125; break;
            case 30: start = 124; end = 129; break;
            case 31: start = 128; end = 133; break;
            case 32: start = 132; end = 137; break;
            case 33: start = 136; end = 141; break;
            case 34: start = 140; end = 145; break;
            case 35: start = 144; end = 149; break;
            case 36: start = 148; end = 153; break;
            case 37: start = 152; end = 157; break;
            case 38: start = 156; end = 161; break;
            case 39: start = 160; end = 165; break;
            case 40: start = 164; end = 169; break;
            case 41: start = 168; end = 173; break;
            case 42: start = 172; end = 177; break;
            // The formula would give end 181 here, but this row stops at 180.
            case 43: start = 176; end = 180; break;
            // Start equals end, both 180, so this last row is a zero-length pair.
            case 44: start = 180; end = 180; break;
        }
    }
}
