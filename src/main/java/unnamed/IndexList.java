/*
 * Holds one short array, null by default, with no methods or checks.
 */
package unnamed;

public final class IndexList {
	public short[] indices;
}
