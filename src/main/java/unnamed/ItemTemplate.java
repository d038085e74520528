/*
 * Maps a numeric item id from 0 to 219 onto a display name and three small byte codes, tier, kind
 * and category, by filling the public fields of an ItemTemplate in place. A caller creates or
 * reuses an instance, calls loadItem with an id and then reads the four fields. A later call
 * overwrites them, so the object holds one item at a time. Ids 0 to 149 form ten blocks of
 * fifteen, one for each pairing of category 0 to 4 with kind 0 or 1, and ids 150 to 219 all have
 * category 5 with kind 0, 1 or 2.
 */
package unnamed;

/**
 * Holds no state besides the four public fields, which stay null and zero until loadItem matches
 * an id; there is no declared constructor, so the default one applies.
 */
public final class ItemTemplate {
    /**
     * Display string for the loaded id, taken as a literal from the matched case; it stays null on
     * a fresh instance until a matching id is loaded.
     */
    public String name;
    /**
     * Ranges from 0 to 67 in the shown cases, which fits in a signed byte. For ids 0 to 149 it
     * equals base plus (id minus block start) mod 5, where base is 5 times category for kind 0 and
     * 25 plus 5 times category for kind 1. For example, id 113 sits in block 105 to 119 of
     * category 2, kind 1, so 35 plus 8 mod 5 gives 38. Each value from 0 to 49 therefore belongs
     * to exactly one category and kind pair.
     */
    public byte tier;
    /**
     * Takes the value 0, 1 or 2, and 2 occurs only for ids 186 to 219, all of category 5. For ids
     * 0 to 149, each category's lower-numbered block of fifteen uses 0 and its higher-numbered
     * block uses 1.
     */
    public byte kind;
    /**
     * Ranges from 0 to 5. Ids 0 to 29 give 0, and categories 1 to 4 each own two separate id
     * blocks: a kind 0 block within 30 to 89 and a kind 1 block within 90 to 149. All ids from 150
     * to 219 give 5.
     */
    public byte category;

    /**
     * Sets all four fields for any id from 0 to 219, each of which is covered by exactly one case.
     * Any other value, including negatives, matches no case and returns without touching the
     * fields, so a reused instance keeps the previous item's values and a fresh one keeps null and
     * zeros.
     */
    public final void loadItem(int n) {
        // Case labels are not in numeric order: the kind 1 armour ids 90 to 149 are written
        // directly after the kind 0 block of the same category. The switch dispatches by value, so
        // moving a case changes nothing, but changing a label changes which id maps to which item.
        switch (n) {
            //剑
            case 0: this.name = "短剑"; this.tier = 0; this.kind = 0; this.category = 0; break;
            // Every case ends with break, so no case falls into the next one; a new case needs its
            // own break, or it would also run the assignments below it and end with that later
            // case's values.
            case 1: this.name = "劣质长剑"; this.tier = 1; this.kind = 0; this.category = 0; break;
            case 2: this.name = "龙牙尖刺"; this.tier = 2; this.kind = 0; this.category = 0; break;
            case 3: this.name = "先知剑"; this.tier = 3; this.kind = 0; this.category = 0; break;
            case 4: this.name = "暮光之牙"; this.tier = 4; this.kind = 0; this.category = 0; break;
            // Tier restarts at 0 here rather than going to 5, because tier cycles through five
            // values within the block: id 5 is offset 5 in block 0 to 14, and 5 mod 5 gives 0, so
            // ids 0, 5 and 10 share tier 0.
            case 5: this.name = "黑魔剑"; this.tier = 0; this.kind = 0; this.category = 0; break;
            case 6: this.name = "泰坦之剑"; this.tier = 1; this.kind = 0; this.category = 0; break;
            case 7: this.name = "火神利刃"; this.tier = 2; this.kind = 0; this.category = 0; break;
            case 8: this.name = "火棘削心刃"; this.tier = 3; this.kind = 0; this.category = 0; break;
            case 9: this.name = "灵魂撕裂者"; this.tier = 4; this.kind = 0; this.category = 0; break;
            // This is the third cycle of the block: id 10 has offset 10, and 10 mod 5 is 0, so
            // tier returns to 0 and ids 10 to 14 repeat tiers 0 to 4.
            case 10: this.name = "龙眼勇士大剑"; this.tier = 0; this.kind = 0; this.category = 0; break;
            case 11: this.name = "天使联盟神剑"; this.tier = 1; this.kind = 0; this.category = 0; break;
            case 12: this.name = "末日之刃"; this.tier = 2; this.kind = 0; this.category = 0; break;
            case 13: this.name = "恶魔召唤之剑"; this.tier = 3; this.kind = 0; this.category = 0; break;
            case 14: this.name = "元素符文之锋"; this.tier = 4; this.kind = 0; this.category = 0; break;
            //法杖
            case 15: this.name = "魔杖"; this.tier = 25; this.kind = 1; this.category = 0; break;
            // Kind 1 block of category 0, covering ids 15 to 29 with tier base 25, so tiers run
            // from 25 to 29; id 16 has offset 1 and gets 26.
            case 16: this.name = "钢火法杖"; this.tier = 26; this.kind = 1; this.category = 0; break;
            case 17: this.name = "亡灵之杖"; this.tier = 27; this.kind = 1; this.category = 0; break;
            case 18: this.name = "巨魔之杖"; this.tier = 28; this.kind = 1; this.category = 0; break;
            case 19: this.name = "荣耀之杖"; this.tier = 29; this.kind = 1; this.category = 0; break;
            // Id 20 is offset 5 of this block and wraps back to tier 25, the same as ids 15 and
            // 25.
            case 20: this.name = "远古哀痛法杖"; this.tier = 25; this.kind = 1; this.category = 0; break;
            case 21: this.name = "灵魂释放者"; this.tier = 26; this.kind = 1; this.category = 0; break;
            case 22: this.name = "枯萎梦境之尖"; this.tier = 27; this.kind = 1; this.category = 0; break;
            case 23: this.name = "毁灭魔杖"; this.tier = 28; this.kind = 1; this.category = 0; break;
            case 24: this.name = "雷霆神杖"; this.tier = 29; this.kind = 1; this.category = 0; break;
            case 25: this.name = "狂野怒火法杖"; this.tier = 25; this.kind = 1; this.category = 0; break;
            case 26: this.name = "奥核巨杖"; this.tier = 26; this.kind = 1; this.category = 0; break;
            case 27: this.name = "黑暗笼罩法杖"; this.tier = 27; this.kind = 1; this.category = 0; break;
            case 28: this.name = "瘟疫猎犬法杖"; this.tier = 28; this.kind = 1; this.category = 0; break;
            case 29: this.name = "天地苍穹法杖"; this.tier = 29; this.kind = 1; this.category = 0; break;
            //头
            case 30: this.name = "古旧防护头盔"; this.tier = 5; this.kind = 0; this.category = 1; break;
            // Category 1 kind 0 uses ids 30 to 44 with base 5 times 1, so id 31 at offset 1 takes
            // tier 6, and tiers 5 to 9 repeat three times across the block.
            case 31: this.name = "狂怒巨人面甲"; this.tier = 6; this.kind = 0; this.category = 1; break;
            case 32: this.name = "庄严力量巨盔"; this.tier = 7; this.kind = 0; this.category = 1; break;
            case 33: this.name = "炎祭盔帽"; this.tier = 8; this.kind = 0; this.category = 1; break;
            case 34: this.name = "闪霜战盔"; this.tier = 9; this.kind = 0; this.category = 1; break;
            case 35: this.name = "雷霆之壁战盔"; this.tier = 5; this.kind = 0; this.category = 1; break;
            case 36: this.name = "逐天者面甲"; this.tier = 6; this.kind = 0; this.category = 1; break;
            case 37: this.name = "龙骨战盔"; this.tier = 7; this.kind = 0; this.category = 1; break;
            case 38: this.name = "凶蛮痛击头盔"; this.tier = 8; this.kind = 0; this.category = 1; break;
            case 39: this.name = "弑龙者战盔"; this.tier = 9; this.kind = 0; this.category = 1; break;
            case 40: this.name = "神武头冠"; this.tier = 5; this.kind = 0; this.category = 1; break;
            case 41: this.name = "遗忘深渊战盔"; this.tier = 6; this.kind = 0; this.category = 1; break;
            case 42: this.name = "风暴守护战盔"; this.tier = 7; this.kind = 0; this.category = 1; break;
            case 43: this.name = "沐圣影刃头盔"; this.tier = 8; this.kind = 0; this.category = 1; break;
            case 44: this.name = "凤凰燃夷之盔"; this.tier = 9; this.kind = 0; this.category = 1; break;
            // Category 1 kind 1 items use ids 90 to 104 rather than 45 onward, since ids 45 to 89
            // hold the kind 0 blocks of categories 2 to 4. The base is 25 plus 5, which is 30, so
            // id 90 has tier 30 and id 99 at offset 9 has 30 plus 4, which is 34.
            case 90: this.name = "古旧学徒发带"; this.tier = 30; this.kind = 1; this.category = 1; break;
            case 91: this.name = "女巫头带"; this.tier = 31; this.kind = 1; this.category = 1; break;
            case 92: this.name = "祈祷头冠"; this.tier = 32; this.kind = 1; this.category = 1; break;
            case 93: this.name = "自然微风法冠"; this.tier = 33; this.kind = 1; this.category = 1; break;
            case 94: this.name = "顺流头盔"; this.tier = 34; this.kind = 1; this.category = 1; break;
            case 95: this.name = "幻变之冠"; this.tier = 30; this.kind = 1; this.category = 1; break;
            case 96: this.name = "燃水之冠"; this.tier = 31; this.kind = 1; this.category = 1; break;
            case 97: this.name = "云爆兜帽"; this.tier = 32; this.kind = 1; this.category = 1; break;
            case 98: this.name = "飞升流动兜帽"; this.tier = 33; this.kind = 1; this.category = 1; break;
            case 99: this.name = "过往亡魂面具"; this.tier = 34; this.kind = 1; this.category = 1; break;
            case 100: this.name = "上古魔法头冠"; this.tier = 30; this.kind = 1; this.category = 1; break;
            case 101: this.name = "暮光女王之冠"; this.tier = 31; this.kind = 1; this.category = 1; break;
            case 102: this.name = "黑暗祝福发冠"; this.tier = 32; this.kind = 1; this.category = 1; break;
            case 103: this.name = "白银魔导师帽"; this.tier = 33; this.kind = 1; this.category = 1; break;
            case 104: this.name = "星辰征服之冠"; this.tier = 34; this.kind = 1; this.category = 1; break;
            //胸
            case 45: this.name = "突击骑士战甲"; this.tier = 10; this.kind = 0; this.category = 2; break;
            // Category 2 kind 0 uses ids 45 to 59 with base 10, so id 46 at offset 1 has tier 11
            // and id 55 at offset 10 wraps to 10.
            case 46: this.name = "铁星胸甲"; this.tier = 11; this.kind = 0; this.category = 2; break;
            case 47: this.name = "尖啸护甲"; this.tier = 12; this.kind = 0; this.category = 2; break;
            case 48: this.name = "仇恨战甲"; this.tier = 13; this.kind = 0; this.category = 2; break;
            case 49: this.name = "生命祷言战甲"; this.tier = 14; this.kind = 0; this.category = 2; break;
            case 50: this.name = "意志束缚战甲"; this.tier = 10; this.kind = 0; this.category = 2; break;
            case 51: this.name = "风巡者胸甲"; this.tier = 11; this.kind = 0; this.category = 2; break;
            case 52: this.name = "土灵战甲"; this.tier = 12; this.kind = 0; this.category = 2; break;
            case 53: this.name = "复仇火焰胸甲"; this.tier = 13; this.kind = 0; this.category = 2; break;
            case 54: this.name = "熔岩铠甲战甲"; this.tier = 14; this.kind = 0; this.category = 2; break;
            case 55: this.name = "天启战甲"; this.tier = 10; this.kind = 0; this.category = 2; break;
            case 56: this.name = "防护鼓胀铠甲"; this.tier = 11; this.kind = 0; this.category = 2; break;
            case 57: this.name = "远古诸王战甲"; this.tier = 12; this.kind = 0; this.category = 2; break;
            case 58: this.name = "刺骨之寒战甲"; this.tier = 13; this.kind = 0; this.category = 2; break;
            case 59: this.name = "卓越暴袭铠甲"; this.tier = 14; this.kind = 0; this.category = 2; break;
            // Category 2 kind 1 uses ids 105 to 119 with base 35. These ids follow the category 1
            // kind 1 block that ends at 104, so each category's kind 1 block starts fifteen ids
            // after the previous one.
            case 105: this.name = "日曜外衣"; this.tier = 35; this.kind = 1; this.category = 2; break;
            case 106: this.name = "节制外衣"; this.tier = 36; this.kind = 1; this.category = 2; break;
            case 107: this.name = "灾难长袍"; this.tier = 37; this.kind = 1; this.category = 2; break;
            case 108: this.name = "精灵贵族长袍"; this.tier = 38; this.kind = 1; this.category = 2; break;
            case 109: this.name = "阳炎长袍"; this.tier = 39; this.kind = 1; this.category = 2; break;
            case 110: this.name = "衰退之光长袍"; this.tier = 35; this.kind = 1; this.category = 2; break;
            case 111: this.name = "凤凰之心法袍"; this.tier = 36; this.kind = 1; this.category = 2; break;
            case 112: this.name = "辉煌光明长袍"; this.tier = 37; this.kind = 1; this.category = 2; break;
            case 113: this.name = "虚空暗影外套"; this.tier = 38; this.kind = 1; this.category = 2; break;
            case 114: this.name = "影焰长袍"; this.tier = 39; this.kind = 1; this.category = 2; break;
            case 115: this.name = "翡翠孕育战袍"; this.tier = 35; this.kind = 1; this.category = 2; break;
            case 116: this.name = "命运使者法袍"; this.tier = 36; this.kind = 1; this.category = 2; break;
            case 117: this.name = "烈焰之柱胸甲"; this.tier = 37; this.kind = 1; this.category = 2; break;
            case 118: this.name = "秘法暴风战袍"; this.tier = 38; this.kind = 1; this.category = 2; break;
            case 119: this.name = "燃烧诗僧长袍"; this.tier = 39; this.kind = 1; this.category = 2; break;
            //手
            case 60: this.name = "赤红护腕"; this.tier = 15; this.kind = 0; this.category = 3; break;
            // Category 3 kind 0 uses ids 60 to 74 with base 15, so id 61 at offset 1 gives tier
            // 16.
            case 61: this.name = "掠夺护手"; this.tier = 16; this.kind = 0; this.category = 3; break;
            case 62: this.name = "杀戮者手套"; this.tier = 17; this.kind = 0; this.category = 3; break;
            case 63: this.name = "旅途护手"; this.tier = 18; this.kind = 0; this.category = 3; break;
            case 64: this.name = "沙漠卫士护腕"; this.tier = 19; this.kind = 0; this.category = 3; break;
            case 65: this.name = "强制护手"; this.tier = 15; this.kind = 0; this.category = 3; break;
            case 66: this.name = "暗影强风护手"; this.tier = 16; this.kind = 0; this.category = 3; break;
            case 67: this.name = "吞噬烈焰护手"; this.tier = 17; this.kind = 0; this.category = 3; break;
            case 68: this.name = "混沌野兽护腕"; this.tier = 18; this.kind = 0; this.category = 3; break;
            case 69: this.name = "灵魂荆棘护手"; this.tier = 19; this.kind = 0; this.category = 3; break;
            case 70: this.name = "强风激发护手"; this.tier = 15; this.kind = 0; this.category = 3; break;
            case 71: this.name = "世界末日护手"; this.tier = 16; this.kind = 0; this.category = 3; break;
            case 72: this.name = "挑衅铠甲手套"; this.tier = 17; this.kind = 0; this.category = 3; break;
            case 73: this.name = "致命武力护臂"; this.tier = 18; this.kind = 0; this.category = 3; break;
            case 74: this.name = "冷酷背叛束腕"; this.tier = 19; this.kind = 0; this.category = 3; break;
            // Category 3 kind 1 uses ids 120 to 134 with base 40; the last id, 134, has offset 14,
            // and 14 mod 5 is 4, giving tier 44.
            case 120: this.name = "平静护手"; this.tier = 40; this.kind = 1; this.category = 3; break;
            case 121: this.name = "哀歌护腕"; this.tier = 41; this.kind = 1; this.category = 3; break;
            case 122: this.name = "永恒光芒之手"; this.tier = 42; this.kind = 1; this.category = 3; break;
            case 123: this.name = "追星者护手"; this.tier = 43; this.kind = 1; this.category = 3; break;
            case 124: this.name = "法力集中护腕"; this.tier = 44; this.kind = 1; this.category = 3; break;
            case 125: this.name = "灵机护腕"; this.tier = 40; this.kind = 1; this.category = 3; break;
            case 126: this.name = "炎魔手套"; this.tier = 41; this.kind = 1; this.category = 3; break;
            case 127: this.name = "无穷信心手套"; this.tier = 42; this.kind = 1; this.category = 3; break;
            case 128: this.name = "神圣权利腕环"; this.tier = 43; this.kind = 1; this.category = 3; break;
            case 129: this.name = "炽夜护腕"; this.tier = 44; this.kind = 1; this.category = 3; break;
            case 130: this.name = "永冻护臂"; this.tier = 40; this.kind = 1; this.category = 3; break;
            case 131: this.name = "魔魇护手"; this.tier = 41; this.kind = 1; this.category = 3; break;
            case 132: this.name = "燃眼护腕"; this.tier = 42; this.kind = 1; this.category = 3; break;
            case 133: this.name = "暗影之焰裹手"; this.tier = 43; this.kind = 1; this.category = 3; break;
            case 134: this.name = "黑暗之母护腕"; this.tier = 44; this.kind = 1; this.category = 3; break;
            //脚
            case 75: this.name = "守卫长靴"; this.tier = 20; this.kind = 0; this.category = 4; break;
            // Category 4 kind 0 uses ids 75 to 89 with base 20 and is the last kind 0 block of
            // fifteen; its tiers top out at 24, just below the kind 1 range that starts at 25.
            case 76: this.name = "荒野护足"; this.tier = 21; this.kind = 0; this.category = 4; break;
            case 77: this.name = "红鳞长靴"; this.tier = 22; this.kind = 0; this.category = 4; break;
            case 78: this.name = "钢铁炼甲长靴"; this.tier = 23; this.kind = 0; this.category = 4; break;
            case 79: this.name = "风暴骑士长靴"; this.tier = 24; this.kind = 0; this.category = 4; break;
            case 80: this.name = "信仰守卫铁靴"; this.tier = 20; this.kind = 0; this.category = 4; break;
            case 81: this.name = "斗神之怒战靴"; this.tier = 21; this.kind = 0; this.category = 4; break;
            case 82: this.name = "凄凉保卫战靴"; this.tier = 22; this.kind = 0; this.category = 4; break;
            case 83: this.name = "无暇造物足靴"; this.tier = 23; this.kind = 0; this.category = 4; break;
            case 84: this.name = "哀痛起因长靴"; this.tier = 24; this.kind = 0; this.category = 4; break;
            case 85: this.name = "岩沟长靴"; this.tier = 20; this.kind = 0; this.category = 4; break;
            case 86: this.name = "永恒寻路长靴"; this.tier = 21; this.kind = 0; this.category = 4; break;
            case 87: this.name = "残杀足靴"; this.tier = 22; this.kind = 0; this.category = 4; break;
            case 88: this.name = "军团恐惧之靴"; this.tier = 23; this.kind = 0; this.category = 4; break;
            case 89: this.name = "战火摧残战靴"; this.tier = 24; this.kind = 0; this.category = 4; break;
            // Category 4 kind 1 uses ids 135 to 149 with base 45 and is the last block of fifteen;
            // its tiers, 45 to 49, are the highest the block rule produces.
            case 135: this.name = "圣洁长靴"; this.tier = 45; this.kind = 1; this.category = 4; break;
            case 136: this.name = "悔改战靴"; this.tier = 46; this.kind = 1; this.category = 4; break;
            case 137: this.name = "冥想足靴"; this.tier = 47; this.kind = 1; this.category = 4; break;
            case 138: this.name = "移水软靴"; this.tier = 48; this.kind = 1; this.category = 4; break;
            case 139: this.name = "黎明长靴"; this.tier = 49; this.kind = 1; this.category = 4; break;
            case 140: this.name = "上古影月长靴"; this.tier = 45; this.kind = 1; this.category = 4; break;
            case 141: this.name = "黑暗咒术长靴"; this.tier = 46; this.kind = 1; this.category = 4; break;
            case 142: this.name = "风暴前夕足靴"; this.tier = 47; this.kind = 1; this.category = 4; break;
            case 143: this.name = "海洋愤怒之靴"; this.tier = 48; this.kind = 1; this.category = 4; break;
            case 144: this.name = "灵魂行者长靴"; this.tier = 49; this.kind = 1; this.category = 4; break;
            case 145: this.name = "自然守护足靴"; this.tier = 45; this.kind = 1; this.category = 4; break;
            case 146: this.name = "暗影大师之靴"; this.tier = 46; this.kind = 1; this.category = 4; break;
            case 147: this.name = "生命力充能靴"; this.tier = 47; this.kind = 1; this.category = 4; break;
            case 148: this.name = "液态冰足靴"; this.tier = 48; this.kind = 1; this.category = 4; break;
            case 149: this.name = "黑暗之池战靴"; this.tier = 49; this.kind = 1; this.category = 4; break;
            // Category 5 starts here and runs to id 219 with no group heading. Its tiers follow a
            // different rule: 50 plus (id minus 150) divided by 4, using integer division. For
            // example, id 161 gives 50 plus 11 div 4, which is 52. The rule matches every id
            // through 216.
            case 150: this.name = "岩块"; this.tier = 50; this.kind = 0; this.category = 5; break;
            case 151: this.name = "陨石"; this.tier = 50; this.kind = 0; this.category = 5; break;
            case 152: this.name = "崩山"; this.tier = 50; this.kind = 0; this.category = 5; break;
            case 153: this.name = "裂地"; this.tier = 50; this.kind = 0; this.category = 5; break;
            case 154: this.name = "水旋"; this.tier = 51; this.kind = 0; this.category = 5; break;
            case 155: this.name = "潮汐"; this.tier = 51; this.kind = 0; this.category = 5; break;
            // Tier 51 is the only tier split across kinds: ids 154 and 155 carry kind 0, while ids
            // 156 and 157 carry kind 1, so within category 5 tier alone does not determine kind.
            case 156: this.name = "寒冰"; this.tier = 51; this.kind = 1; this.category = 5; break;
            case 157: this.name = "暴雪"; this.tier = 51; this.kind = 1; this.category = 5; break;
            // Tier 52 covers ids 158 to 161, all of kind 1; the next three tiers, 53 to 55 for ids
            // 162 to 173, go back to kind 0.
            case 158: this.name = "火焰"; this.tier = 52; this.kind = 1; this.category = 5; break;
            case 159: this.name = "赤炎"; this.tier = 52; this.kind = 1; this.category = 5; break;
            case 160: this.name = "熔岩"; this.tier = 52; this.kind = 1; this.category = 5; break;
            case 161: this.name = "焚天"; this.tier = 52; this.kind = 1; this.category = 5; break;
            case 162: this.name = "疾风"; this.tier = 53; this.kind = 0; this.category = 5; break;
            case 163: this.name = "啸风"; this.tier = 53; this.kind = 0; this.category = 5; break;
            case 164: this.name = "风暴"; this.tier = 53; this.kind = 0; this.category = 5; break;
            case 165: this.name = "飓风"; this.tier = 53; this.kind = 0; this.category = 5; break;
            case 166: this.name = "闪电"; this.tier = 54; this.kind = 0; this.category = 5; break;
            case 167: this.name = "雷霆"; this.tier = 54; this.kind = 0; this.category = 5; break;
            case 168: this.name = "电爆"; this.tier = 54; this.kind = 0; this.category = 5; break;
            case 169: this.name = "天雷"; this.tier = 54; this.kind = 0; this.category = 5; break;
            case 170: this.name = "全能"; this.tier = 55; this.kind = 0; this.category = 5; break;
            case 171: this.name = "洗礼"; this.tier = 55; this.kind = 0; this.category = 5; break;
            case 172: this.name = "精华"; this.tier = 55; this.kind = 0; this.category = 5; break;
            case 173: this.name = "永恒"; this.tier = 55; this.kind = 0; this.category = 5; break;
            // Tiers 56 to 58 cover ids 174 to 185, all of kind 1; id 174 gives 50 plus 24 div 4,
            // which is 56.
            case 174: this.name = "精通"; this.tier = 56; this.kind = 1; this.category = 5; break;
            case 175: this.name = "强击"; this.tier = 56; this.kind = 1; this.category = 5; break;
            case 176: this.name = "狂野"; this.tier = 56; this.kind = 1; this.category = 5; break;
            case 177: this.name = "毁灭"; this.tier = 56; this.kind = 1; this.category = 5; break;
            case 178: this.name = "重击"; this.tier = 57; this.kind = 1; this.category = 5; break;
            case 179: this.name = "勇猛"; this.tier = 57; this.kind = 1; this.category = 5; break;
            case 180: this.name = "破甲"; this.tier = 57; this.kind = 1; this.category = 5; break;
            case 181: this.name = "神力"; this.tier = 57; this.kind = 1; this.category = 5; break;
            case 182: this.name = "血祭"; this.tier = 58; this.kind = 1; this.category = 5; break;
            case 183: this.name = "嗜血"; this.tier = 58; this.kind = 1; this.category = 5; break;
            case 184: this.name = "狂乱"; this.tier = 58; this.kind = 1; this.category = 5; break;
            case 185: this.name = "噬魂"; this.tier = 58; this.kind = 1; this.category = 5; break;
            // From id 186 to the end, every case has kind 2, the only place that value appears;
            // tiers 59 to 67 cover these ids.
            case 186: this.name = "突刺"; this.tier = 59; this.kind = 2; this.category = 5; break;
            case 187: this.name = "挥击"; this.tier = 59; this.kind = 2; this.category = 5; break;
            case 188: this.name = "消逝"; this.tier = 59; this.kind = 2; this.category = 5; break;
            case 189: this.name = "幻灭"; this.tier = 59; this.kind = 2; this.category = 5; break;
            case 190: this.name = "守护"; this.tier = 60; this.kind = 2; this.category = 5; break;
            case 191: this.name = "固化"; this.tier = 60; this.kind = 2; this.category = 5; break;
            case 192: this.name = "强固"; this.tier = 60; this.kind = 2; this.category = 5; break;
            case 193: this.name = "坚韧"; this.tier = 60; this.kind = 2; this.category = 5; break;
            case 194: this.name = "体魄"; this.tier = 61; this.kind = 2; this.category = 5; break;
            case 195: this.name = "强健"; this.tier = 61; this.kind = 2; this.category = 5; break;
            case 196: this.name = "壮硕"; this.tier = 61; this.kind = 2; this.category = 5; break;
            case 197: this.name = "神恩"; this.tier = 61; this.kind = 2; this.category = 5; break;
            case 198: this.name = "降灵"; this.tier = 62; this.kind = 2; this.category = 5; break;
            case 199: this.name = "幸运"; this.tier = 62; this.kind = 2; this.category = 5; break;
            case 200: this.name = "祝福"; this.tier = 62; this.kind = 2; this.category = 5; break;
            case 201: this.name = "神赐"; this.tier = 62; this.kind = 2; this.category = 5; break;
            case 202: this.name = "清心"; this.tier = 63; this.kind = 2; this.category = 5; break;
            case 203: this.name = "娴熟"; this.tier = 63; this.kind = 2; this.category = 5; break;
            case 204: this.name = "新星"; this.tier = 63; this.kind = 2; this.category = 5; break;
            case 205: this.name = "幽冥"; this.tier = 63; this.kind = 2; this.category = 5; break;
            case 206: this.name = "庇护"; this.tier = 64; this.kind = 2; this.category = 5; break;
            case 207: this.name = "灵活"; this.tier = 64; this.kind = 2; this.category = 5; break;
            case 208: this.name = "闪躲"; this.tier = 64; this.kind = 2; this.category = 5; break;
            case 209: this.name = "祈福"; this.tier = 64; this.kind = 2; this.category = 5; break;
            case 210: this.name = "梦境"; this.tier = 65; this.kind = 2; this.category = 5; break;
            case 211: this.name = "恩赐"; this.tier = 65; this.kind = 2; this.category = 5; break;
            case 212: this.name = "幻化"; this.tier = 65; this.kind = 2; this.category = 5; break;
            case 213: this.name = "挽歌"; this.tier = 65; this.kind = 2; this.category = 5; break;
            // Tier 66 has only three ids, 214 to 216, yet the division rule still holds for them,
            // since 216 gives 50 plus 66 div 4, which is 66.
            case 214: this.name = "复仇"; this.tier = 66; this.kind = 2; this.category = 5; break;
            case 215: this.name = "清算"; this.tier = 66; this.kind = 2; this.category = 5; break;
            case 216: this.name = "狂暴"; this.tier = 66; this.kind = 2; this.category = 5; break;
            // Id 217 starts tier 67, where the division rule no longer matches: 67 div 4 is 16,
            // which would give 66, but the cases set 67 for ids 217 to 219, so tiers here must be
            // read from the cases.
            case 217: this.name = "纯净"; this.tier = 67; this.kind = 2; this.category = 5; break;
            case 218: this.name = "净化"; this.tier = 67; this.kind = 2; this.category = 5; break;
            // Id 219 is the highest case; any larger id matches nothing and leaves the fields as
            // they were.
            case 219: this.name = "虚空"; this.tier = 67; this.kind = 2; this.category = 5; break;
        }
    }
}
