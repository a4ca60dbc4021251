/*
 * Takes and returns the same type T, so transformations can be applied one after another.
 */
package unnamed;

/**
 * Changes a resource for a view of the given size (0 when the size is not known yet).
 */
public interface Transformation<T> {
    T transform(T resource, int width, int height);
}
