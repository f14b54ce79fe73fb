package app.task.data;

/**
 * Collection sizing helpers.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * Initial capacity for a hash map that should hold expectedSize entries without rehashing at
     * the default load factor of 0.75.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
