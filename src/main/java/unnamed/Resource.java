package unnamed;

/**
 * A loaded resource set: background sheets, grid layouts and sprite sets.
 */
public interface Resource {
}
