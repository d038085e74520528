package unnamed;

/**
 * Listener handed to NetService.connect.
 */
public interface Callback {
}
