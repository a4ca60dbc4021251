package unnamed;

import android.graphics.Bitmap;

/**
 * A transformation of a bitmap.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {
}
