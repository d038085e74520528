package unnamed;

/**
 * Plain item record: public fields only, with no checks and no defaults beyond Java's.
 */
public final class ItemRecord {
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
