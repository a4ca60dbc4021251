package unnamed;

/**
 * The handle of an image request that into() started.
 */
public class FileHandler<T> {
}
