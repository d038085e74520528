package unnamed;

// 全局静态数据表
public final class GameTables {
	/**
	 * Shared static tables. Each field holds an array of the type shown. Field names do not
	 * describe the element types.
	 */
	public static MapEntry[] weapons;
	public static NpcInfo[] armors;
	public static ItemTemplate[] potions;
	public static UnitStats[] rings;
	public static TileGroup[] shields;
	public static IndexList[] boots;
	public static ItemRecord[] helms;
	public static FrameRange[] scrolls;
	public static MonsterSpriteTable[] belts;
	public static MonsterData[] gems;
	public static PositionTable[] charms;
	public static DialogueLine[] rods;
	public static SkillProfile[] tools;
}
