/*
 * A single decode step from source type T to resource type Z, which may fail with IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Decodes a source into a resource.
 */
public interface ResourceDecoder<T, Z> {
    Z decode(T source) throws IOException;
}
