package unnamed;

/**
 * Names a set of transformations.
 */
public interface TransformKey {
}
