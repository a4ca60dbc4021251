package unnamed;

/**
 * Decodes the fetched data of a request.
 */
public interface SourceDecoder<T> {
}
