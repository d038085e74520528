/*
 * Fills seven public fields with sprite display settings, chosen by index through applySpriteInfo,
 * in the same overwrite-by-switch style as the monster stats table. Each of the twelve cases, 0 to
 * 11, assigns all seven fields; any other index leaves the object as it was. From row 1 onward
 * only the path and the two offsets vary between rows.
 */
package unnamed;

public final class MonsterSpriteTable {

	/**
	 * Begins with '/' and ends in .sprite in every row. The file number does not follow the case
	 * index: case 3 names npc6_1, while cases 4 and 5 name npc4_1 and npc5_1.
	 */
	public String spritePath;
    /**
     * Byte fields, so frame values above 127 would not fit; rows use 17 and 20 here.
     */
    public byte frameWidth;
    public byte frameHeight;
    public byte frameSpacing;
    public byte direction;
    /**
     * Signed byte offsets; rows use -19 to 32 for x and -84 to -26 for y.
     */
    public byte offsetX;
    public byte offsetY;

	/**
	 * Returns nothing; the caller reads the fields after the call.
	 */
	public final void applySpriteInfo(int index) {
        switch (index) {

            // The only row whose frame values differ from the rest: 17, 5 and 21 against 20, 5 and
            // 32.
            case 0:
                this.spritePath = "/npc1_1.sprite";
                this.frameWidth = 17;
                this.frameHeight = 5;
                this.frameSpacing = 21;
                this.direction = 0;
                this.offsetX = -8;
                this.offsetY = -36;
                break;

            case 1:
                this.spritePath = "/npc2_1.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = -15;
                this.offsetY = -66;
                break;

            case 2:
                this.spritePath = "/npc3_1.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                // The only row with a positive offsetX, 32.
                this.offsetX = 32;
                this.offsetY = -26;
                break;

            case 3:
                this.spritePath = "/npc6_1.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = 0;
                this.offsetY = -66;
                break;

            case 4:
                this.spritePath = "/npc4_1.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = 6;
                this.offsetY = -72;
                break;

            case 5:
                this.spritePath = "/npc5_1.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = 0;
                this.offsetY = -84;
                break;

            // Cases 6 to 11 share every value except the path, including offsets -19 and -66.
            case 6:
                this.spritePath = "/shuboss.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = -19;
                this.offsetY = -66;
                break;

            case 7:
                this.spritePath = "/shuiboss.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = -19;
                this.offsetY = -66;
                break;

            case 8:
                this.spritePath = "/huofenghuang1.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = -19;
                this.offsetY = -66;
                break;

            case 9:
                this.spritePath = "/jinlingwang.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = -19;
                this.offsetY = -66;
                break;

            case 10:
                this.spritePath = "/dianboss1.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = -19;
                this.offsetY = -66;
                break;

            case 11:
                this.spritePath = "/deathboss.sprite";
                this.frameWidth = 20;
                this.frameHeight = 5;
                this.frameSpacing = 32;
                this.direction = 0;
                this.offsetX = -19;
                this.offsetY = -66;
                break;
        }
    }
}
