/*
 * Loads one stage row into five public fields through applyPreset, using a switch over indices 0
 * to 28. An index outside that range matches no case, so the object keeps its earlier values or,
 * when fresh, zero bytes and a null array. In every row group equals the index, values has five
 * entries, and minValue is at most maxValue. Callers read the fields directly after the call.
 */
package unnamed;

/**
 * Fixed table of 29 stage presets. applyPreset overwrites all five fields from a single row, so no
 * field keeps a value from an earlier call.
 */
public final class StageProfile {

	/**
	 * Equals the index passed to applyPreset in all 29 rows.
	 */
	public byte group;
    /**
     * Takes values 1 to 8 and does not rise steadily: cases 14 and 15 drop back to 1, and case 25
     * to 2.
     */
    public byte level;

    /**
     * A new five-entry array is stored on each matching call. An array a caller took from an
     * earlier call keeps its old contents, because the field is repointed rather than written
     * into.
     */
    public byte[] values;

    /**
     * Never decreases from one case to the next, and cases 23 to 28 all share 47.
     */
    public byte minValue;
    /**
     * Always one to three above minValue; for example, case 22 gives 47 - 44 = 3.
     */
    public byte maxValue;

    /**
     * The fifth entry of values is 24 plus the index in every row except 7 and 14, which hold 38
     * and 31. The first four entries lie between 0 and 17.
     */
    public final void applyPreset(int index) {
        switch (index) {
            // Example: index 0 stores group 0, level 1, fifth entry 24 + 0 = 24 and bounds 1 to 2.
            case 0:
                this.group = 0;
                this.level = 1;
                this.values = new byte[]{0, 0, 1, 2, 24};
                this.minValue = 1;
                this.maxValue = 2;
                break;

            case 1:
                this.group = 1;
                this.level = 2;
                this.values = new byte[]{3, 4, 1, 2, 25};
                this.minValue = 2;
                this.maxValue = 3;
                break;

            case 2:
                this.group = 2;
                this.level = 2;
                this.values = new byte[]{1, 3, 4, 5, 26};
                this.minValue = 3;
                this.maxValue = 4;
                break;

            case 3:
                this.group = 3;
                this.level = 2;
                this.values = new byte[]{0, 1, 2, 3, 27};
                this.minValue = 4;
                this.maxValue = 5;
                break;

            case 4:
                this.group = 4;
                this.level = 2;
                this.values = new byte[]{0, 1, 3, 4, 28};
                this.minValue = 6;
                this.maxValue = 8;
                break;

            case 5:
                this.group = 5;
                this.level = 2;
                this.values = new byte[]{1, 3, 4, 5, 29};
                this.minValue = 8;
                this.maxValue = 10;
                break;

            case 6:
                this.group = 6;
                this.level = 3;
                this.values = new byte[]{0, 1, 3, 4, 30};
                this.minValue = 10;
                this.maxValue = 11;
                break;

            // The fifth entry is 38 rather than 24 + 7 = 31; case 14 carries the 31.
            case 7:
                this.group = 7;
                this.level = 3;
                this.values = new byte[]{1, 3, 4, 5, 38};
                this.minValue = 11;
                this.maxValue = 12;
                break;

            case 8:
                this.group = 8;
                this.level = 3;
                this.values = new byte[]{0, 3, 4, 5, 32};
                this.minValue = 12;
                this.maxValue = 14;
                break;

            case 9:
                this.group = 9;
                this.level = 3;
                this.values = new byte[]{2, 3, 4, 5, 33};
                this.minValue = 15;
                this.maxValue = 16;
                break;

            case 10:
                this.group = 10;
                this.level = 3;
                this.values = new byte[]{1, 3, 4, 5, 34};
                this.minValue = 16;
                this.maxValue = 17;
                break;

            case 11:
                this.group = 11;
                this.level = 4;
                this.values = new byte[]{3, 6, 7, 8, 35};
                this.minValue = 17;
                this.maxValue = 19;
                break;

            case 12:
                this.group = 12;
                this.level = 4;
                this.values = new byte[]{4, 6, 7, 8, 36};
                this.minValue = 20;
                this.maxValue = 21;
                break;

            case 13:
                this.group = 13;
                this.level = 4;
                this.values = new byte[]{5, 6, 7, 8, 37};
                this.minValue = 22;
                this.maxValue = 23;
                break;

            // Level drops back to 1, and the fifth entry is 31 rather than 24 + 14 = 38.
            case 14:
                this.group = 14;
                this.level = 1;
                this.values = new byte[]{2, 5, 7, 8, 31};
                this.minValue = 24;
                this.maxValue = 26;
                break;

            // The only row whose first four entries are all equal, each 10.
            case 15:
                this.group = 15;
                this.level = 1;
                this.values = new byte[]{10, 10, 10, 10, 39};
                this.minValue = 27;
                this.maxValue = 28;
                break;

            // Cases 16 to 18 share level 5. In cases 16 and 17 the fourth entry (6, 7) is below
            // the third, making them the only rows whose first four entries do not rise or stay
            // level.
            case 16:
                this.group = 16;
                this.level = 5;
                this.values = new byte[]{9, 10, 11, 6, 40};
                this.minValue = 29;
                this.maxValue = 30;
                break;

            case 17:
                this.group = 17;
                this.level = 5;
                this.values = new byte[]{9, 10, 11, 7, 41};
                this.minValue = 31;
                this.maxValue = 32;
                break;

            case 18:
                this.group = 18;
                this.level = 5;
                this.values = new byte[]{8, 9, 10, 11, 42};
                this.minValue = 34;
                this.maxValue = 35;
                break;

            case 19:
                this.group = 19;
                this.level = 6;
                this.values = new byte[]{9, 12, 13, 14, 43};
                this.minValue = 35;
                this.maxValue = 37;
                break;

            case 20:
                this.group = 20;
                this.level = 6;
                this.values = new byte[]{10, 12, 13, 14, 44};
                this.minValue = 38;
                this.maxValue = 40;
                break;

            case 21:
                this.group = 21;
                this.level = 6;
                this.values = new byte[]{11, 12, 13, 14, 45};
                this.minValue = 41;
                this.maxValue = 43;
                break;

            case 22:
                this.group = 22;
                this.level = 8;
                this.values = new byte[]{12, 15, 16, 17, 46};
                this.minValue = 44;
                this.maxValue = 47;
                break;

            // Cases 23 to 28 all use bounds 47 and 50, so only group, level and values tell those
            // rows apart.
            case 23:
                this.group = 23;
                this.level = 8;
                this.values = new byte[]{13, 15, 16, 17, 47};
                this.minValue = 47;
                this.maxValue = 50;
                break;

            case 24:
                this.group = 24;
                this.level = 8;
                this.values = new byte[]{14, 15, 16, 17, 48};
                this.minValue = 47;
                this.maxValue = 50;
                break;

            case 25:
                this.group = 25;
                this.level = 2;
                this.values = new byte[]{1, 2, 7, 8, 49};
                this.minValue = 47;
                this.maxValue = 50;
                break;

            case 26:
                this.group = 26;
                this.level = 7;
                this.values = new byte[]{1, 2, 4, 5, 50};
                this.minValue = 47;
                this.maxValue = 50;
                break;

            case 27:
                this.group = 27;
                this.level = 7;
                this.values = new byte[]{7, 8, 10, 11, 51};
                this.minValue = 47;
                this.maxValue = 50;
                break;

            // Last row; its fifth entry, 52 = 24 + 28, is the highest in the table.
            case 28:
                this.group = 28;
                this.level = 7;
                this.values = new byte[]{13, 14, 16, 17, 52};
                this.minValue = 47;
                this.maxValue = 50;
                break;
        }
    }
}
