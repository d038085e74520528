/*
 * Fills one object's nine public fields with a fixed monster row, chosen by index through
 * applyMonsterStats. Each matching case overwrites every field, so after a call the object
 * reflects only that row. Indices 19 to 23, negatives and anything above 52 match no case and
 * leave all fields as they were, including null and zero on a fresh object. Callers read the
 * fields directly after the call, and one instance can be reused by calling again with another
 * index.
 */
package unnamed;

public final class MonsterData {

    /**
     * Set from a string literal in every case; stays null on a fresh object until a matching index
     * is applied.
     */
    public String name;
    /**
     * Values 0 through 11 appear. Tiers 6, 8, 9, 10 and 11 each occur in one row only (cases 34,
     * 42, 45, 48, 52), and tier 7 only in cases 18 and 37.
     */
    public byte tier;   
    /**
     * A short holds up to 32767; rows run from 500 (case 0) to 6500 (case 52), well inside that
     * range.
     */
    public short hp;    
    /**
     * A byte holds -128..127 and the largest row value is 117 (case 52); a literal above 127 will
     * not compile into this field without a cast, and a cast would wrap it negative.
     */
    public byte attack;
    /**
     * Case 52 stores 127, already the top of the byte range, so no row can go higher in this
     * field.
     */
    public byte defense;
    /**
     * Short; rows span 55 (case 8) to 650 (case 52).
     */
    public short exp;
    /**
     * Rows 0 through 18 all use 3; later rows range from 3 to 8.
     */
    public byte attackSpeed;
    /**
     * Ranges from 3 to 8 across the table.
     */
    public byte moveSpeed;
    /**
     * Only 0, 1 and 2 occur; 0 appears only in cases 0 and 18.
     */
    public byte element; 

	/**
	 * Rows live in switch cases rather than an array, so adding a monster means adding a case that
	 * assigns all nine fields. A case that left one field out would keep the previous row's value
	 * for that field. Nothing is returned.
	 */
	public final void applyMonsterStats(int index) {
        switch (index) {
            // First of three tier-0 rows (0 to 2) that share attackSpeed 3 and moveSpeed 4 and
            // step up together.
            case 0:
                this.name = "矮人";
                this.tier = 0;
                this.hp = 500;
                this.attack = 14;
                this.defense = 20;
                this.exp = 65;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 0;
                break;

            // Adds 40 hp, 4 attack, 5 defense and 5 exp over case 0, and uses element 2 where case
            // 0 uses 0.
            case 1:
                this.name = "投石矮人";
                this.tier = 0;
                this.hp = 540;
                this.attack = 18;
                this.defense = 25;
                this.exp = 70;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 2;
                break;

            // Another step of +40 hp, +4 attack, +5 defense and +5 exp over case 1, giving
            // 580/22/30/75, with element 1.
            case 2:
                this.name = "战斧矮人";
                this.tier = 0;
                this.hp = 580;
                this.attack = 22;
                this.defense = 30;
                this.exp = 75;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 1;
                break;

            // Tier-1 rows 3 to 5 move at 3 rather than 4, and their hp climbs 600, 640, 700.
            case 3:
                this.name = "树精";
                this.tier = 1;
                this.hp = 600;
                this.attack = 10;
                this.defense = 15;
                this.exp = 60;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 1;
                break;

            // Lies between cases 3 and 5 on attack, defense and exp (10/16/22, 15/20/25,
            // 60/65/75).
            case 4:
                this.name = "枯树卫士";
                this.tier = 1;
                this.hp = 640;
                this.attack = 16;
                this.defense = 20;
                this.exp = 65;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 1;
                break;

            case 5:
                this.name = "树精首领";
                this.tier = 1;
                this.hp = 700;
                this.attack = 22;
                this.defense = 25;
                this.exp = 75;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 1;
                break;

            // Cases 5, 6 and 7 share hp 700, attack 22, defense 25 and exp 75; cases 6 and 7
            // differ only in name.
            case 6:
                this.name = "蛇妖";
                this.tier = 2;
                this.hp = 700;
                this.attack = 22;
                this.defense = 25;
                this.exp = 75;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 1;
                break;

            case 7:
                this.name = "蛇妖领主";
                this.tier = 2;
                this.hp = 700;
                this.attack = 22;
                this.defense = 25;
                this.exp = 75;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 1;
                break;

            // Has less hp (660) and exp (55) than case 7 but higher attack 32 and defense 35.
            case 8:
                this.name = "美杜莎女王";
                this.tier = 2;
                this.hp = 660;
                this.attack = 32;
                this.defense = 35;
                this.exp = 55;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 1;
                break;

            // Tier-3 rows 9 to 11 return to moveSpeed 4; hp rises 600, 700, 800 and attack 30, 35,
            // 42.
            case 9:
                this.name = "火精灵";
                this.tier = 3;
                this.hp = 600;
                this.attack = 30;
                this.defense = 30;
                this.exp = 60;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 1;
                break;

            case 10:
                this.name = "烈火精灵";
                this.tier = 3;
                this.hp = 700;
                this.attack = 35;
                this.defense = 35;
                this.exp = 65;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 1;
                break;

            case 11:
                this.name = "邪火王";
                this.tier = 3;
                this.hp = 800;
                this.attack = 42;
                this.defense = 40;
                this.exp = 70;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 1;
                break;

            // Tier-4 rows 12 to 14 use element 2 and moveSpeed 3, with attack climbing by 20 per
            // row: 50, 70, 90.
            case 12:
                this.name = "风精灵";
                this.tier = 4;
                this.hp = 600;
                this.attack = 50;
                this.defense = 35;
                this.exp = 65;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 2;
                break;

            case 13:
                this.name = "精灵弓箭手";
                this.tier = 4;
                this.hp = 650;
                this.attack = 70;
                this.defense = 45;
                this.exp = 70;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 2;
                break;

            case 14:
                this.name = "精灵神射手";
                this.tier = 4;
                this.hp = 700;
                this.attack = 90;
                this.defense = 55;
                this.exp = 80;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 2;
                break;

            // Tier-5 rows 15 to 17 step hp by 50 and attack and defense by 10, from 800/55/60 to
            // 900/75/80.
            case 15:
                this.name = "雷元素";
                this.tier = 5;
                this.hp = 800;
                this.attack = 55;
                this.defense = 60;
                this.exp = 65;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 1;
                break;

            case 16:
                this.name = "暴风元素";
                this.tier = 5;
                this.hp = 850;
                this.attack = 65;
                this.defense = 70;
                this.exp = 70;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 1;
                break;

            case 17:
                this.name = "风暴之灵";
                this.tier = 5;
                this.hp = 900;
                this.attack = 75;
                this.defense = 80;
                this.exp = 80;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 1;
                break;

            // Last of the contiguous block 0 to 18, and with case 0 the only row using element 0.
            // The next case label is 24, so indices 19 to 23 fall through the switch and change
            // nothing.
            case 18:
                this.name = "小蜘蛛";
                this.tier = 7;
                this.hp = 900;
                this.attack = 55;
                this.defense = 60;
                this.exp = 65;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 0;
                break;

            // From here on hp is 1500 or more and exp 80 or more, while rows 0 to 18 top out at
            // 900 hp and 80 exp.
            case 24:
                this.name = "穆拉丁";
                this.tier = 0;
                this.hp = 2000;
                this.attack = 25;
                this.defense = 30;
                this.exp = 200;
                this.attackSpeed = 3;
                this.moveSpeed = 3;
                this.element = 2;
                break;

            // First row with an attackSpeed above 3, namely 4.
            case 25:
                this.name = "维拉";
                this.tier = 1;
                this.hp = 2000;
                this.attack = 50;
                this.defense = 40;
                this.exp = 300;
                this.attackSpeed = 4;
                this.moveSpeed = 3;
                this.element = 1;
                break;

            // Same attack, defense and speeds as case 25 (50/40/4/3), but tier 0, element 2 and 50
            // more exp.
            case 26:
                this.name = "蛮锤";
                this.tier = 0;
                this.hp = 2000;
                this.attack = 50;
                this.defense = 40;
                this.exp = 350;
                this.attackSpeed = 4;
                this.moveSpeed = 3;
                this.element = 2;
                break;

            case 27:
                this.name = "洞穴领主";
                this.tier = 0;
                this.hp = 2400;
                this.attack = 30;
                this.defense = 25;
                this.exp = 200;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 2;
                break;

            case 28:
                this.name = "碎木者";
                this.tier = 1;
                this.hp = 2500;
                this.attack = 35;
                this.defense = 20;
                this.exp = 200;
                this.attackSpeed = 3;
                this.moveSpeed = 4;
                this.element = 1;
                break;

            // Raises both speeds to 5 and 7; case 30 keeps those speeds with lower hp (1500) and
            // higher defense (70).
            case 29:
                this.name = "铜须";
                this.tier = 0;
                this.hp = 2600;
                this.attack = 40;
                this.defense = 60;
                this.exp = 300;
                this.attackSpeed = 5;
                this.moveSpeed = 7;
                this.element = 2;
                break;

            case 30:
                this.name = "掠夺者";
                this.tier = 0;
                this.hp = 1500;
                this.attack = 30;
                this.defense = 70;
                this.exp = 300;
                this.attackSpeed = 5;
                this.moveSpeed = 7;
                this.element = 2;
                break;

            // Cases 31 and 32 hold identical values in all eight fields other than name, so
            // changing one leaves the other as it was.
            case 31:
                this.name = "狂怒者";
                this.tier = 1;
                this.hp = 1800;
                this.attack = 35;
                this.defense = 70;
                this.exp = 300;
                this.attackSpeed = 3;
                this.moveSpeed = 5;
                this.element = 1;
                break;

            case 32:
                this.name = "树精长老";
                this.tier = 1;
                this.hp = 1800;
                this.attack = 35;
                this.defense = 70;
                this.exp = 300;
                this.attackSpeed = 3;
                this.moveSpeed = 5;
                this.element = 1;
                break;

            case 33:
                this.name = "践踏者";
                this.tier = 1;
                this.hp = 2100;
                this.attack = 50;
                this.defense = 60;
                this.exp = 200;
                this.attackSpeed = 5;
                this.moveSpeed = 7;
                this.element = 1;
                break;

            // The only tier-6 row. Cases 34 and 35 share hp, attack, defense, exp and both speeds
            // (2400/55/50/250/6/6) and differ only in name, tier and element.
            case 34:
                this.name = "拉特斯";
                this.tier = 6;
                this.hp = 2400;
                this.attack = 55;
                this.defense = 50;
                this.exp = 250;
                this.attackSpeed = 6;
                this.moveSpeed = 6;
                this.element = 1;
                break;

            case 35:
                this.name = "沼地领主";
                this.tier = 2;
                this.hp = 2400;
                this.attack = 55;
                this.defense = 50;
                this.exp = 250;
                this.attackSpeed = 6;
                this.moveSpeed = 6;
                this.element = 2;
                break;

            // Shares attack 90 and defense 60 with case 38, which has 200 more hp, 70 more exp and
            // speeds 5/5 instead of 4/4.
            case 36:
                this.name = "沼泽之王";
                this.tier = 2;
                this.hp = 2000;
                this.attack = 90;
                this.defense = 60;
                this.exp = 80;
                this.attackSpeed = 4;
                this.moveSpeed = 4;
                this.element = 2;
                break;

            case 37:
                this.name = "水兽卡迪";
                this.tier = 7;
                this.hp = 2100;
                this.attack = 85;
                this.defense = 65;
                this.exp = 80;
                this.attackSpeed = 4;
                this.moveSpeed = 5;
                this.element = 2;
                break;

            case 38:
                this.name = "洛克霍拉";
                this.tier = 2;
                this.hp = 2200;
                this.attack = 90;
                this.defense = 60;
                this.exp = 150;
                this.attackSpeed = 5;
                this.moveSpeed = 5;
                this.element = 2;
                break;

            // Same numbers as case 38 (2200/90/60/150/5/5), but tier 3 and element 1 instead of 2
            // and 2.
            case 39:
                this.name = "火魔普夫";
                this.tier = 3;
                this.hp = 2200;
                this.attack = 90;
                this.defense = 60;
                this.exp = 150;
                this.attackSpeed = 5;
                this.moveSpeed = 5;
                this.element = 1;
                break;

            // First row with attackSpeed 7; only cases 47 and 50 use that value again.
            case 40:
                this.name = "火焰卫士";
                this.tier = 3;
                this.hp = 3000;
                this.attack = 90;
                this.defense = 60;
                this.exp = 450;
                this.attackSpeed = 7;
                this.moveSpeed = 7;
                this.element = 1;
                break;

            // First row with attack 100; cases 46, 47 and 48 reuse that value.
            case 41:
                this.name = "炎魔之王";
                this.tier = 3;
                this.hp = 2500;
                this.attack = 100;
                this.defense = 70;
                this.exp = 400;
                this.attackSpeed = 6;
                this.moveSpeed = 7;
                this.element = 1;
                break;

            // The only tier-8 row; its attack of 40 is far below neighbouring cases 41 and 43 (100
            // and 80).
            case 42:
                this.name = "菲尼克斯";
                this.tier = 8;
                this.hp = 3000;
                this.attack = 40;
                this.defense = 80;
                this.exp = 400;
                this.attackSpeed = 5;
                this.moveSpeed = 6;
                this.element = 2;
                break;

            case 43:
                this.name = "妖精射手";
                this.tier = 4;
                this.hp = 3000;
                this.attack = 80;
                this.defense = 80;
                this.exp = 400;
                this.attackSpeed = 5;
                this.moveSpeed = 6;
                this.element = 2;
                break;

            case 44:
                this.name = "精灵勇士";
                this.tier = 3;
                this.hp = 3500;
                this.attack = 90;
                this.defense = 80;
                this.exp = 400;
                this.attackSpeed = 6;
                this.moveSpeed = 6;
                this.element = 1;
                break;

            // Cases 45 and 46 share hp 4000, defense 70, exp 400 and speeds 6/7; they differ in
            // name, tier, attack and element.
            case 45:
                this.name = "崔斯特";
                this.tier = 9;
                this.hp = 4000;
                this.attack = 90;
                this.defense = 70;
                this.exp = 400;
                this.attackSpeed = 6;
                this.moveSpeed = 7;
                this.element = 2;
                break;

            case 46:
                this.name = "流放者";
                this.tier = 5;
                this.hp = 4000;
                this.attack = 100;
                this.defense = 70;
                this.exp = 400;
                this.attackSpeed = 6;
                this.moveSpeed = 7;
                this.element = 1;
                break;

            // First row at 5000 hp; the rows after it run from 5500 to 6500.
            case 47:
                this.name = "风暴领主";
                this.tier = 5;
                this.hp = 5000;
                this.attack = 100;
                this.defense = 90;
                this.exp = 450;
                this.attackSpeed = 7;
                this.moveSpeed = 7;
                this.element = 1;
                break;

            case 48:
                this.name = "斯忒罗";
                this.tier = 10;
                this.hp = 5500;
                this.attack = 100;
                this.defense = 90;
                this.exp = 550;
                this.attackSpeed = 6;
                this.moveSpeed = 7;
                this.element = 2;
                break;

            // Cases 48, 49 and 50 all have hp 5500, so hp alone does not order these rows.
            case 49:
                this.name = "熔火魔像";
                this.tier = 3;
                this.hp = 5500;
                this.attack = 110;
                this.defense = 120;
                this.exp = 450;
                this.attackSpeed = 6;
                this.moveSpeed = 7;
                this.element = 1;
                break;

            case 50:
                this.name = "劫毁者";
                this.tier = 0;
                this.hp = 5500;
                this.attack = 112;
                this.defense = 120;
                this.exp = 550;
                this.attackSpeed = 7;
                this.moveSpeed = 8;
                this.element = 2;
                break;

            case 51:
                this.name = "\u98ce\u568e\u8005";
                this.tier = 2;
                this.hp = 6000;
                this.attack = 115;
                this.defense = 120;
                this.exp = 600;
                this.attackSpeed = 8;
                this.moveSpeed = 8;
                this.element = 2;
                break;

            // Last row. Its tier 11, hp 6500, attack 117, defense 127 and exp 650 are each the
            // largest value in the table for that field.
            case 52:
                this.name = "阿库麦尔";
                this.tier = 11;
                this.hp = 6500;
                this.attack = 117;
                this.defense = 127;
                this.exp = 650;
                this.attackSpeed = 8;
                this.moveSpeed = 8;
                this.element = 2;
                break;
        }
    }
}
