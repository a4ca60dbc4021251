/*
 * Holds fetched bytes by reference; the constructor stores the given array and does not copy it.
 */
package unnamed;

/**
 * The bytes fetched for an image request, before they are decoded.
 */
public final class ModelData {
    final byte[] bytes;

    ModelData(byte[] bytes) {
        this.bytes = bytes;
    }
}
