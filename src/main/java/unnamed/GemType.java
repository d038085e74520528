package unnamed;

/**
 * Plain gem type record. offsetX and offsetY are signed bytes limited to -128..127.
 */
public final class GemType {

	public String name;
    public short width;
    public short height;

    public String path;

    public byte offsetX;
    public byte offsetY;
    public byte shieldIndex;

}
