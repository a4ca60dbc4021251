package unnamed;

/**
 * The lifecycle an image request belongs to.
 */
public interface RequestLifecycle {
}
