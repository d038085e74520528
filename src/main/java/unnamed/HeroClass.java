/*
 * Plain record with three strings, two arrays and two bytes; no methods.
 */
package unnamed;

public final class HeroClass {

	public String title;
    public String subtitle;

    public String label;
    public short[] startEquipment;

    public byte[] baseStats;  
    public byte baseHp;   
    public byte basePool;   

}
