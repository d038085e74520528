package unnamed;

/**
 * Plain data holder with no logic. Strings and arrays stay null until assigned.
 */
public final class HeroClass {

	public String title;
    public String subtitle;

    public String label;
    public short[] points;

    public byte[] data;  
    public byte flagA;   
    public byte flagB;   

}
