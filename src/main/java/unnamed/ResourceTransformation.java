/*
 * Adapts a Bitmap transformation to DecodedResource: each call transforms the wrapped bitmap and
 * returns a new DecodedResource around the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Applies a bitmap transformation to a decoded resource.
 */
public class ResourceTransformation implements Transformation<DecodedResource> {
    private final Transformation<Bitmap> bitmapTransformation;

    public ResourceTransformation(LruCache<String, Bitmap> bitmapPool, Transformation<Bitmap> bitmapTransformation) {
        this.bitmapTransformation = bitmapTransformation;
    }

    @Override
    public DecodedResource transform(DecodedResource resource, int width, int height) {
        // Width and height are passed through unchanged, including 0 for an unknown size, and the
        // result is always a new wrapper.
        return new DecodedResource(bitmapTransformation.transform(resource.bitmap, width, height));
    }
}
