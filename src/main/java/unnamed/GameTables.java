package unnamed;

// 全局静态数据表
public final class GameTables {
	/**
	 * Shared static tables. Each field holds an array of the type shown.
	 */
	public static MapEntry[] heroClasses;
	public static NpcInfo[] gemTypes;
	public static ItemTemplate[] itemTemplates;
	public static UnitStats[] equipStats;
	public static TileGroup[] equipSets;
	public static IndexList[] skillValues;
	public static ItemRecord[] skillData;
	public static FrameRange[] levelRanges;
	public static MonsterSpriteTable[] monsterSprites;
	public static MonsterData[] monsters;
	public static PositionTable[] doorPositions;
	public static DialogueLine[] questLines;
	public static SkillProfile[] stageProfiles;
}
