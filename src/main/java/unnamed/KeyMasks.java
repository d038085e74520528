package unnamed;

/**
 * Every key bit GameCanvas.mapKey produces, in the order the engine dispatches them.
 */
public final class KeyMasks {
    public static final int[] all = {1, 2, 4, 8, 16, 32, 64, 1024, 2048, 4096, 8192, 16384, 32768, 65536,
        131072, 262144, 524288, 1048576, 2097152};
}
