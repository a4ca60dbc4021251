/*
 * An immutable holder of the bitmap a view displays; the reference is stored as given.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded image made ready for the view that shows it.
 */
public final class TranscodedResource {
    final Bitmap bitmap;

    TranscodedResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
