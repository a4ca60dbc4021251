/*
 * Keeps one instance, made by the first with call, that holds the application context, a bitmap
 * cache and one load provider shared by every request. load hands a URL to a new
 * ImageRequestBuilder built on that provider. The provider's fetch downloads the whole body,
 * decode turns it into a bitmap, and transcode wraps it for display. The fit-center and
 * center-crop transformations scale the bitmap to the view size and are wrapped together with the
 * cache in ResourceTransformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads images from URLs into views: ImageLoader.with(context).load(url).into(imageView).
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;
    /**
     * LruCache counts each entry as 1 unless sizeOf is overridden, so this cache holds at most 32
     * bitmaps.
     */
    private final LruCache<String, Bitmap> bitmapPool = new LruCache<>(32);
    private final RequestTracker requestTracker = new RequestTracker();
    private final LoadProvider<String, ModelData, DecodedResource, TranscodedResource> loadProvider =
            new LoadProvider<String, ModelData, DecodedResource, TranscodedResource>() {
                @Override
                public ModelData fetch(String url) throws IOException {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // getInputStream throws IOException for error statuses, which the request
                    // builder catches as a failed load.
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                        return new ModelData(out.toByteArray());
                    } finally {
                        // Runs whether reading succeeded or not.
                        connection.disconnect();
                    }
                }

                @Override
                public DecodedResource decode(ModelData data) throws IOException {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data.bytes, 0, data.bytes.length);
                    // decodeByteArray returns null for bytes it cannot read; throwing makes the
                    // builder treat them as a failure instead of showing nothing.
                    if (bitmap == null) {
                        throw new IOException("not an image");
                    }
                    return new DecodedResource(bitmap);
                }

                @Override
                public TranscodedResource transcode(DecodedResource resource) {
                    return new TranscodedResource(resource.bitmap);
                }
            };

    private ImageLoader(Context context) {
        // The application context is kept, so the lasting instance holds on to no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader with(Context context) {
        // Contexts passed after the first call are ignored.
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public ImageRequestBuilder<String> load(String url) {
        return new ImageRequestBuilder<>(context, String.class, loadProvider, this, requestTracker, null).load(url);
    }

    LruCache<String, Bitmap> getBitmapPool() {
        return bitmapPool;
    }

    /**
     * Scales the whole image to fit inside the view.
     */
    Transformation<DecodedResource> getFitCenterTransformation() {
        return new ResourceTransformation(bitmapPool, new BitmapTransformation() {
            @Override
            public Bitmap transform(Bitmap bitmap, int width, int height) {
                if (width <= 0 || height <= 0) {
                    return bitmap;
                }
                // Example: a 400x200 bitmap in a 100x100 view gives scale min(0.25, 0.5) = 0.25
                // and a 100x50 result; Math.max keeps each side at least 1 pixel.
                float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        });
    }

    /**
     * Scales the image to fill the view and cuts off what stands out.
     */
    Transformation<DecodedResource> getCenterCropTransformation() {
        return new ResourceTransformation(bitmapPool, new BitmapTransformation() {
            @Override
            public Bitmap transform(Bitmap bitmap, int width, int height) {
                if (width <= 0 || height <= 0) {
                    return bitmap;
                }
                // Example: 400x200 into 100x100 gives scale max(0.25, 0.5) = 0.5 and a 200x100
                // bitmap; Math.max keeps it at least the view size after rounding, and the crop
                // starts at ((200 - 100) / 2, 0) = (50, 0).
                float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(width, Math.round(bitmap.getWidth() * scale)),
                        Math.max(height, Math.round(bitmap.getHeight() * scale)), true);
                return Bitmap.createBitmap(scaled, (scaled.getWidth() - width) / 2, (scaled.getHeight() - height) / 2, width, height);
            }
        });
    }
}
