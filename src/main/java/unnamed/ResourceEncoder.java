package unnamed;

/**
 * Writes a decoded resource to a cache.
 */
public interface ResourceEncoder<T> {
}
