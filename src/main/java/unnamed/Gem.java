/*
 * Models one gem as an id plus a rolled count and maps it to stat amounts, a text colour and
 * description text. Most stat getters follow one pattern. A switch gives fixed amounts for certain
 * ids from 72 upward, a range of three or four low ids returns count, and every other id yields 0.
 * Counts are rolled from the gemTypes bounds scaled by valueDivisors, and descriptions divide by
 * the same divisor, so the table and the rolls must stay in step.
 */
package unnamed;

import game.Drawable;

/**
 * A gem identified by id, with a rolled value in count. Any negative id means empty. The id
 * indexes GameTables.gemTypes and valueDivisors, so a non-empty id must be 0..71.
 */
public final class Gem implements Drawable {

	// Per-id divisor between the stored value and the value shown in descriptions
	private static final byte valueDivisors[] = {
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 1, 1, 1, 1, 1, 1,
		100, 100
	};
	private int slot;
	/**
	 * Stored as a byte, so ids above 127 wrap negative and then read as empty.
	 */
	private byte id;
	private int count;

	public final void setSlot(int i) {
		slot = i;
	}

	public final int getSlot() {
		return slot;
	}

	public Gem() {
		// Id -1 and count 0 form the empty gem.
		this(-1, 0);
	}

	public Gem(int i, int j) {
		id = (byte) i;
		count = j;
	}

	public final byte getId() {
		return id;
	}

	public final int getCount() {
		return count;
	}

	public final boolean isEmpty() {
		return id < 0;
	}

	/**
	 * Copies id and count only; slot keeps its own value.
	 */
	public final void copyFrom(Gem gem1) {
		id = gem1.id;
		count = gem1.count;
	}

	public final void setId(int i) {
		id = (byte) i;
	}

	public final void refreshCount() {
		// The bounds are the type's width and height times the id's divisor. Width 5 and height 10
		// with divisor 100 roll within 500-1000, shown as 5-10 in descriptions.
		count = MathUtil.randomRange(GameTables.gemTypes[id].width * valueDivisors[id], GameTables.gemTypes[id].height * valueDivisors[id]);
	}

	public final void setCount(int i) {
		count = i;
	}

	/**
	 * Ids 74, 78 and 80 give fixed amounts, and ids 8-11 and 20-23 give count. Ids 20-23 also give
	 * count in the defense, speed, health and spirit getters.
	 */
	public final int getAttackPower() {
		switch (id) {
			case 74: // 'J'
				return 4600;
			case 78: // 'N'
				return 8000;
			case 80: // 'P'
				return 7000;
			case 20: // '\024'
				return count;
			case 21: // '\025'
				return count;
			case 22: // '\026'
				return count;
			case 23: // '\027'
				return count;
		}
		if (id >= 8 && id <= 11)
			return count;
		else
			return 0;
	}

	/**
	 * Constant 0, like the other static Bonus and Resist getters; no gem id changes these values.
	 */
	public static int getAttackBonus() {
		return 0;
	}

	public final int getDefensePower() {
		switch (id) {
			case 79: // 'O'
				return 3500;
			case 20: // '\024'
				return count;
			case 21: // '\025'
				return count;
			case 22: // '\026'
				return count;
			case 23: // '\027'
				return count;
		}
		if (id >= 4 && id <= 7)
			return count;
		else
			return 0;
	}

	public static int getDefenseBonus() {
		return 0;
	}

	/**
	 * Ids 81 and 82 return the same fixed amounts here as in getHealthPower and getSpiritPower.
	 */
	public final int getSpeed() {
		switch (id) {
			default:
				break;

			case 81: // 'Q'
				return 8500;

			case 82: // 'R'
				return 9000;

			case 20: // '\024'
				return count;

			case 21: // '\025'
				return count;

			case 22: // '\026'
				return count;

			case 23: // '\027'
				return count;
		}
		if (id >= 16 && id <= 19)
			return count;
		else
			return 0;
	}

	public static int getSpeedBonus() {
		return 0;
	}

	public final int getHealthPower() {
		switch (id) {
			case 81 : // 'Q'
				return 8500;

			case 82 : // 'R'
				return 9000;

			case 20 : // '\024'
				return count;

			case 21 : // '\025'
				return count;

			case 22 : // '\026'
				return count;

			case 23 : // '\027'
				return count;
		}
		if (id >= 0 && id <= 3)
			return count;
		else
			return 0;
	}

	public static int getHealthBonus() {
		return 0;
	}

	public final int getSpiritPower() {
		switch (id) {
			case 81 : // 'Q'
				return 8500;

			case 82 : // 'R'
				return 9000;

			case 20 : // '\024'
				return count;

			case 21 : // '\025'
				return count;

			case 22 : // '\026'
				return count;

			case 23 : // '\027'
				return count;
		}
		if (id >= 12 && id <= 15)
			return count;
		else
			return 0;
	}

	public static int getSpiritBonus() {
		return 0;
	}

	/**
	 * EnhancePanel reads this for item type 0. Only ids 24-27 return count; the listed higher ids
	 * return fixed amounts.
	 */
	public final int getAttackPercent() {
		switch (id) {
			case 74: // 'J'
				return 5000;
			case 75: // 'K'
				return 5500;
			case 76: // 'L'
				return 8000;
			case 77: // 'M'
				return 10000;
			case 79: // 'O'
				return 5000;
			case 80: // 'P'
				return 6000;
			case 81: // 'Q'
				return 6000;
			case 82: // 'R'
				return 7000;
			case 83: // 'S'
				return 8000;
			case 72: // 'H'
				return 5500;
			case 73: // 'I'
				return 6700;
			case 109: // 'm'
				return 10000;
		}
		if (id >= 24 && id <= 27)
			return count;
		else
			return 0;
	}

	public static int getPriceBonus() {
		return 0;
	}

	public static int getFireResist() {
		return 0;
	}

	public static int getIceResist() {
		return 0;
	}

	public static int getThunderResist() {
		return 0;
	}

	/**
	 * For ids 28-31 each call also prints the id to standard output before returning count.
	 */
	public final int getCritRate() {
		if (id >= 28 && id <= 31) {
			System.out.println(new StringBuffer("this.id == ").append(id).toString());
		}
		switch (id) {
			case 72: // 'H'
				return 600;
			case 76: // 'L'
				return 1200;
			case 77: // 'M'
				return 1000;
			case 83: // 'S'
				return 2000;
			case 87: // 'W'
				return 400;
			case 91: // '['
				return 700;
			case 95: // '_'
				return 1100;
			case 99: // 'c'
				return 600;
			case 107: // 'k'
				return 1500;
			case 110: // 'n'
				return 500;
			case 113: // 'q'
				return 200;
		}
		if (id >= 28 && id <= 31)
			return count;
		else
			return 0;
	}

	/**
	 * Ids 76, 77 and 83 also appear in getCritRate, so those gems raise both values.
	 */
	public final int getCritDamage() {
		switch (id) {
			case 77: // 'M'
				return 6500;
			case 83: // 'S'
				return 6500;
			case 76: // 'L'
				return 6000;
		}
		if (id >= 36 && id <= 39)
			return count;
		else
			return 0;
	}

	public final int getDrainRate() {
		switch (id) {
			case 75: // 'K'
				return 1000;
			case 77: // 'M'
				return 1500;
			case 72: // 'H'
				return 200;
			case 73: // 'I'
				return 500;
		}
		if (id >= 32 && id <= 35)
			return count;
		else
			return 0;
	}

	public final int getHpBonus() {
		switch (id) {
			default:
				break;

			case 85: // 'U'
				return 3000;

			case 86: // 'V'
				return 3500;

			case 89: // 'Y'
				return 5000;

			case 93: // ']'
				return 10000;

			case 97: // 'a'
				return 2500;

			case 101: // 'e'
				return 5000;

			case 105: // 'i'
				return 13500;

			case 112: // 'p'
				return 2000;
		}
		if (id >= 44 && id <= 47)
			return count;
		else
			return 0;
	}

	public static int getHitBonus() {
		return 0;
	}

	/**
	 * Its count range 4-7 matches getDefensePower's, so those gems add count to both.
	 */
	public final int getLuckPower() {
		switch (id) {
			default:
				break;

			case 87: // 'W'
				return 1000;

			case 89: // 'Y'
				return 2500;

			case 102: // 'f'
				return 2500;

			case 106: // 'j'
				return 4600;
		}
		if (id >= 4 && id <= 7)
			return count;
		else
			return 0;
	}

	/**
	 * Its count range 0-3 matches getHealthPower's.
	 */
	public final int getResistPower() {
		switch (id) {
			default:
				break;

			case 90: // 'Z'
				return 2500;

			case 95: // '_'
				return 4000;

			case 102: // 'f'
				return 2500;

			case 106: // 'j'
				return 4000;
		}
		if (id >= 0 && id <= 3)
			return count;
		else
			return 0;
	}

	/**
	 * getRecoverPower, getBlockPower and getStunPower share fixed amounts for ids 91, 94, 103 and
	 * 107. They differ only in their count ranges: 12-15, 16-19 and 8-11.
	 */
	public final int getRecoverPower() {
		switch (id) {
			default:
				break;

			case 91: // '['
				return 2500;

			case 94: // '^'
				return 4000;

			case 103: // 'g'
				return 2500;

			case 107: // 'k'
				return 4000;
		}
		if (id >= 12 && id <= 15)
			return count;
		else
			return 0;
	}

	public final int getBlockPower() {
		switch (id) {
			default:
				break;

			case 91: // '['
				return 2500;

			case 94: // '^'
				return 4000;

			case 103: // 'g'
				return 2500;

			case 107: // 'k'
				return 4000;
		}
		if (id >= 16 && id <= 19)
			return count;
		else
			return 0;
	}

	public final int getStunPower() {
		switch (id) {
			default:
				break;

			case 91: // '['
				return 2500;

			case 94: // '^'
				return 4000;

			case 103: // 'g'
				return 2500;

			case 107: // 'k'
				return 4000;
		}
		if (id >= 8 && id <= 11)
			return count;
		else
			return 0;
	}

	/**
	 * The listed fixed ids return 1, not an amount. Ids 64-66 have divisor 1, so their counts are
	 * unscaled table values.
	 */
	public final int getFirstSkillBonus() {
		switch (id) {
			case 74: // 'J'
			case 77: // 'M'
			case 88: // 'X'
			case 92: // '\\'
				return 1;
		}
		if (id >= 64 && id <= 66)
			return count;
		else
			return 0;
	}

	/**
	 * Same as getFirstSkillBonus, but for ids 67-69.
	 */
	public final int getSecondSkillBonus() {
		switch (id) {
			case 78: // 'N'
			case 79: // 'O'
			case 80: // 'P'
			case 81: // 'Q'
			case 82: // 'R'
			case 104: // 'h'
				return 1;
		}
		if (id >= 67 && id <= 69)
			return count;
		else
			return 0;
	}

	public final int getDodgeRate() {
		switch (id) {
			default:
				break;

			case 93: // ']'
				return 1500;

			case 89: // 'Y'
				return 1000;

			case 105: // 'i'
				return 1500;

			case 97: // 'a'
				return 500;

			case 113: // 'q'
				return 500;
		}
		if (id >= 56 && id <= 59)
			return count;
		else
			return 0;
	}

	public final int getHitRate() {
		switch (id) {
			default:
				break;

			case 85: // 'U'
				return 500;

			case 91: // '['
				return 500;

			case 93: // ']'
				return 1500;

			case 103: // 'g'
				return 2000;

			case 110: // 'n'
				return 500;
		}
		if (id >= 52 && id <= 55)
			return count;
		else
			return 0;
	}

	public final int getLuck() {
		switch (id) {
			default:
				break;

			case 84: // 'T'
				return 1400;

			case 90: // 'Z'
				return 3500;

			case 94: // '^'
				return 4000;

			case 96: // '`'
				return 2000;

			case 99: // 'c'
				return 4000;

			case 100: // 'd'
				return 3500;

			case 108: // 'l'
				return 3000;
		}
		if (id >= 48 && id <= 51)
			return count;
		else
			return 0;
	}

	/**
	 * Count comes only from ids 60-63.
	 */
	public final int getBonusE() {
		switch (id) {
			default:
				break;

			case 98: // 'b'
				return 1000;

			case 101: // 'e'
				return 2000;

			case 107: // 'k'
				return 2000;

			case 112: // 'p'
				return 500;
		}
		if (id >= 60 && id <= 63)
			return count;
		else
			return 0;
	}

	public static int getManaBonus() {
		return 0;
	}

	/**
	 * EnhancePanel reads this for every item type other than 0. Ids 40-43 return count.
	 */
	public final int getDefensePercent() {
		switch (id) {
			case 84: // 'T'
				return 5000;
			case 86: // 'V'
				return 2500;
			case 88: // 'X'
				return 10000;
			case 89: // 'Y'
				return 15000;
			case 92: // '\\'
				return 18000;
			case 93: // ']'
				return 20000;
			case 94: // '^'
				return 10000;
			case 96: // '`'
				return 3500;
			case 98: // 'b'
				return 3000;
			case 100: // 'd'
				return 10000;
			case 106: // 'j'
				return 10000;
			case 111: // 'o'
				return 500;
		}
		if (id >= 40 && id <= 43)
			return count;
		else
			return 0;
	}

	public static int getMoveBonus() {
		return 0;
	}

	public static int getRangeBonus() {
		return 0;
	}

	/**
	 * Needs a non-negative id; an empty gem's id would index gemTypes out of range.
	 */
	public final String getName() {
		return GameTables.gemTypes[id].name;
	}

	/**
	 * Picks an entry of Equipment.templateColors by groups of four ids (0-3 to entry 0, up to
	 * 60-63 to entry 15). Ids 64-66 map to entry 16. Every other id, including negatives, falls
	 * through to entry 17. render uses the result as the text colour.
	 */
	public final int getIconIndex() {
		switch (id) {
			case 0:
			case 1:
			case 2:
			case 3:
				return Equipment.templateColors[0];
			case 4:
			case 5:
			case 6:
			case 7:
				return Equipment.templateColors[1];
			case 8:
			case 9:
			case 10:
			case 11:
				return Equipment.templateColors[2];
			case 12:
			case 13:
			case 14:
			case 15:
				return Equipment.templateColors[3];
			case 16:
			case 17:
			case 18:
			case 19:
				return Equipment.templateColors[4];
			case 20:
			case 21:
			case 22:
			case 23:
				return Equipment.templateColors[5];
			case 24:
			case 25:
			case 26:
			case 27:
				return Equipment.templateColors[6];
			case 28:
			case 29:
			case 30:
			case 31:
				return Equipment.templateColors[7];
			case 32:
			case 33:
			case 34:
			case 35:
				return Equipment.templateColors[8];
			case 36:
			case 37:
			case 38:
			case 39:
				return Equipment.templateColors[9];
			case 40:
			case 41:
			case 42:
			case 43:
				return Equipment.templateColors[10];
			case 44:
			case 45:
			case 46:
			case 47:
				return Equipment.templateColors[11];
			case 48:
			case 49:
			case 50:
			case 51:
				return Equipment.templateColors[12];
			case 52:
			case 53:
			case 54:
			case 55:
				return Equipment.templateColors[13];
			case 56:
			case 57:
			case 58:
			case 59:
				return Equipment.templateColors[14];
			case 60:
			case 61:
			case 62:
			case 63:
				return Equipment.templateColors[15];
			case 64:
			case 65:
			case 66:
				return Equipment.templateColors[16];
			case 67:
			case 68:
			case 69:
			case 70:
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:
			case 82:
			case 83:
			case 84:
			case 85:
			case 86:
			case 87:
			case 88:
			case 89:
			case 90:
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			case 100:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 106:
			case 107:
			case 108:
			case 109:
			case 110:
			case 111:
			case 112:
			default:
				break;
		}

		return Equipment.templateColors[17];
	}

	/**
	 * With flag false, the raw path text is returned with its markers still in it. An empty gem
	 * gives an empty string in both modes.
	 */
	public final String getDescription(boolean flag) {
		if (isEmpty()) {
			return "";
		}
		if (flag) {
			StringBuffer s = new StringBuffer();
			char ac[] = GameTables.gemTypes[id].path.toCharArray();
			for (int i = 0; i < ac.length; i++) {
				// A '|' is dropped together with the character after it. Only "|v" inserts count
				// divided by the divisor. Count 1250 with divisor 100 inserts "12". The path must
				// not end in '|', because the scan reads one character past it.
				if (ac[i] == '|') {
					i++;
					if (ac[i] == 'v') {
						s.append(count / valueDivisors[id]);
					}
				} else {
					s.append(ac[i]);
				}
			}

			return s.toString();
		} else {
			return GameTables.gemTypes[id].path;
		}
	}

	/**
	 * Same scan as getDescription, but each "|v" becomes "??" instead of the value. There is no
	 * empty check before gemTypes[id].
	 */
	public final String getPlainDescription() {
		StringBuffer s = new StringBuffer();
		char ac[] = GameTables.gemTypes[id].path.toCharArray();
		for (int i = 0; i < ac.length; i++) {
			if (ac[i] == '|') {
				i++;
				if (ac[i] == 'v') {
					s.append("??");
				}
			} else {
				s.append(ac[i]);
			}
		}

		return s.toString();
	}

	/**
	 * Draws the filled-in description with white as the second colour; empty gems draw nothing.
	 */
	public final void render(Graphics2 graphics, int i, int j) {
		if (!isEmpty()) {
			graphics.drawString(getDescription(true), i, j, 20, getIconIndex(), 0xffffff);
		}
	}

	/**
	 * Rolls count the same way as refreshCount. i must be a valid gemTypes and valueDivisors index.
	 */
	public static final Gem create(int i) {
		return new Gem(i, MathUtil.randomRange(GameTables.gemTypes[i].width * valueDivisors[i], GameTables.gemTypes[i].height * valueDivisors[i]));
	}

	/**
	 * The group is the three ids starting at the multiple of 3 at or below i. For i = 7 the start
	 * is 6, so ids 6-8 match.
	 */
	public final boolean isInGroup(int i) {
		int j = i - i % 3;
		return id >= j && id <= j + 2;
	}
}
