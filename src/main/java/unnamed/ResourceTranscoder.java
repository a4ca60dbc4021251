/*
 * Converts resource type Z to display type R; unlike decoding, it declares no checked exception.
 */
package unnamed;

/**
 * Turns a decoded resource into the form a view shows.
 */
public interface ResourceTranscoder<Z, R> {
    R transcode(Z resource);
}
