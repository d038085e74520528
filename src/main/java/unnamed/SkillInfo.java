package unnamed;

/**
 * Plain skill record: public fields only, with no checks and no defaults beyond Java's.
 */
public final class SkillInfo {
	public String name;
    public String description;
    public String icon;
    public byte type;                
    public byte quality;             
    public byte level;               
    public String effect;             
    public boolean stackable;        
    public boolean tradable;  
    public byte minLevel;             
    public byte maxLevel;       
}
