package unnamed;

/**
 * Writes the fetched data of a request to a cache.
 */
public interface SourceEncoder {
}
