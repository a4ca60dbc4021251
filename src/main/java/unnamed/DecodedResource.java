/*
 * Carries the bitmap that ImageLoader's decode builds and its transcode unwraps.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded image of an image request.
 */
public final class DecodedResource {
    final Bitmap bitmap;

    DecodedResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
