package unnamed;

// 全局静态数据表
public final class GameTables {
	/**
	 * Shared static tables. Each field holds an array of the type shown.
	 */
	public static HeroClass[] heroClasses;
	public static GemType[] gemTypes;
	public static ItemTemplate[] itemTemplates;
	public static EquipStats[] equipStats;
	public static EquipSet[] equipSets;
	public static IndexList[] skillValues;
	public static SkillInfo[] skillData;
	public static FrameRange[] levelRanges;
	public static MonsterSpriteTable[] monsterSprites;
	public static MonsterData[] monsters;
	public static PositionTable[] doorPositions;
	public static DialogueLine[] questLines;
	public static StageProfile[] stageProfiles;
}
