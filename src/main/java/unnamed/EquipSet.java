/*
 * Field-only record; ids stays null until a caller assigns an array.
 */
package unnamed;

public final class EquipSet {

	public byte kind;
    public short[] ids;

}
