/*
 * Collects an image request through chained setters that each return the same builder, then runs
 * it in into. There the placeholder goes up first, and a new thread has the load provider fetch
 * the model; the result is decoded, passed through the transformations in order and transcoded.
 * The builder's own decoder or transcoder is used in place of the provider's when set. The result
 * is posted to the main thread, where show sets the bitmap, starts the transition, calls the
 * subclass's center-crop or fit-center hook and tells the listener. The thread reads the builder's
 * fields when it runs, not when into is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.File;

/**
 * An image request: what to load, how to decode and transform it, and what to show meanwhile.
 * into(ImageView) shows the placeholder at once, then fetches and decodes the model off the main
 * thread and shows the result; a failed load leaves the placeholder.
 */
public abstract class BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> implements Cloneable {
    protected final Context context;
    protected final ImageLoader imageLoader;
    private final LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider;
    /**
     * Bound to the main looper, so show runs where views may be touched, whichever thread posts to
     * it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ModelType model;
    /**
     * An empty array means no transformation; the loop in into then leaves the decoded resource as
     * it is.
     */
    private Transformation<ResourceType>[] transformations = new Transformation[0];
    /**
     * When null, the load provider's own decode is used; likewise a null transcoder falls back to
     * the provider's transcode.
     */
    private ResourceDecoder<DataType, ResourceType> resourceDecoder;
    private ResourceTranscoder<ResourceType, TranscodeType> transcoder;
    private Transition.Factory transitionFactory;
    private RequestListener<? super ModelType, TranscodeType> requestListener;
    /**
     * 0 means no placeholder resource; placeholderDrawable wins when both are set.
     */
    private int placeholderId;
    private Drawable placeholderDrawable;
    /**
     * Shown in place of a failed result; when null, a failure leaves whatever the view already
     * showed, normally the placeholder.
     */
    private Drawable errorDrawable;

    BaseRequestBuilder(Context context, Class<ModelType> modelClass, LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
                       Class<TranscodeType> transcodeClass, ImageLoader imageLoader, RequestTracker requestTracker, RequestLifecycle lifecycle) {
        this.context = context;
        this.loadProvider = loadProvider;
        this.imageLoader = imageLoader;
    }

    /**
     * Told whether a request's resource was shown.
     */
    public interface RequestListener<T, R> {
        void onResult(T model, R resource, boolean shown);
    }

    /**
     * Copies only the placeholders, the error drawable and the transition; model, decoder,
     * transcoder, transformations and listener keep this builder's values.
     */
    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> mergeFrom(BaseRequestBuilder<?, ?, ?, TranscodeType> builder) {
        placeholderId = builder.placeholderId;
        placeholderDrawable = builder.placeholderDrawable;
        errorDrawable = builder.errorDrawable;
        transitionFactory = builder.transitionFactory;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> sizeMultiplierOther(float f) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> resourceDecoder(ResourceDecoder<DataType, ResourceType> decoder) {
        resourceDecoder = decoder;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> fileDecoder(ResourceDecoder<File, ResourceType> decoder) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> encoder(ResourceEncoder<ResourceType> encoder) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> priority(Priority priority) {
        return this;
    }

    /**
     * Replaces the earlier list rather than adding to it; the items run in the order given.
     */
    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> transformations(Transformation<ResourceType>... transformations) {
        this.transformations = transformations;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> transcoder(ResourceTranscoder<ResourceType, TranscodeType> transcoder) {
        this.transcoder = transcoder;
        return this;
    }

    public abstract BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> fade();

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> fade(int duration) {
        // A fresh AlphaAnimation from 0 to 1 over duration.
        return animate(new FadeAnimationFactory(duration));
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> fade(Animation animation, int duration) {
        return animate(new FadeAnimationFactory(animation, duration));
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> fade(int animationId, int duration) {
        // The animation resource is loaded now, on the calling thread, not when the image is
        // shown.
        return animate(new FadeAnimationFactory(context, animationId, duration));
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> dontTransform() {
        return clearTransformations();
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> thumbnailSizeValue(int i) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> animation(Animation animation) {
        // The animation's own duration is passed on, so FadeAnimationFactory.build sets it back
        // unchanged.
        return animate(new FadeAnimationFactory(animation, (int) animation.getDuration()));
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> sizeResource(int i) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> fallback(Drawable drawable) {
        // Uses the same slot as errorDrawable, so whichever of fallback, error or errorDrawable is
        // called last wins.
        return errorDrawable(drawable);
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> errorDrawable(Drawable drawable) {
        errorDrawable = drawable;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> error(int resourceId) {
        // The resource is resolved at once through the context's resources.
        return errorDrawable(context.getResources().getDrawable(resourceId));
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> placeholderDrawable(Drawable drawable) {
        placeholderDrawable = drawable;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> requestListener(RequestListener<? super ModelType, TranscodeType> listener) {
        requestListener = listener;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> bitmapTransform(TransformKey key) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> skipCache(boolean skip) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> sizeOverride(int width, int height) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> decoder(SourceDecoder<DataType> decoder) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> dontAnimate() {
        // With no factory, show sets the bitmap without starting an animation.
        transitionFactory = null;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> animate(Transition.Factory factory) {
        transitionFactory = factory;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> sourceEncoder(SourceEncoder encoder) {
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> load(ModelType model) {
        // Read by the loading thread, and again by show when it calls the listener.
        this.model = model;
        return this;
    }

    public BaseRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> clearTransformations() {
        transformations = new Transformation[0];
        return this;
    }

    /**
     * Shows the placeholder, then loads the model off the main thread and shows it in imageView.
     */
    public FileHandler<TranscodeType> into(final ImageView imageView) {
        // A drawable placeholder takes precedence over a resource id.
        if (placeholderDrawable != null) {
            imageView.setImageDrawable(placeholderDrawable);
        } else if (placeholderId != 0) {
            imageView.setImageResource(placeholderId);
        }
        // Read on the calling thread before loading starts; before layout both are 0, and
        // ImageLoader's transformations then return the bitmap unscaled.
        final int width = imageView.getWidth();
        final int height = imageView.getHeight();
        // Each call starts its own thread, and nothing here cancels an earlier load into the same
        // view, so whichever load finishes last is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TranscodeType result = null;
                try {
                    DataType data = loadProvider.fetch(model);
                    // A decoder set through resourceDecoder replaces the provider's decode; its
                    // input is whatever fetch returned.
                    ResourceType resource = resourceDecoder != null ? resourceDecoder.decode(data) : loadProvider.decode(data);
                    // Each transformation receives the previous one's output together with the
                    // view size read above.
                    for (Transformation<ResourceType> transformation : transformations) {
                        resource = transformation.transform(resource, width, height);
                    }
                    result = transcoder != null ? transcoder.transcode(resource) : loadProvider.transcode(resource);
                } catch (Exception e) {
                    LogUtil.warn("ImageLoader", "failed to load " + model + ": " + e);
                }
                // A final copy is needed because the anonymous Runnable can capture only
                // effectively final locals, and result is reassigned.
                final TranscodeType loaded = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(imageView, loaded);
                    }
                });
            }
        }).start();
        // Returned at once, before the load has finished.
        return new FileHandler<>();
    }

    private void show(ImageView imageView, TranscodeType loaded) {
        // A null result fails this test, so failures take the error branch.
        if (loaded instanceof TranscodedResource) {
            imageView.setImageBitmap(((TranscodedResource) loaded).bitmap);
            // The animation starts after the bitmap is set, so it animates the loaded image.
            if (transitionFactory != null) {
                imageView.startAnimation(transitionFactory.build());
            }
            applyCenterCrop();
        } else {
            if (errorDrawable != null) {
                imageView.setImageDrawable(errorDrawable);
            }
            applyFitCenter();
        }
        if (requestListener != null) {
            // shown is true whenever a result exists and false on failure; the listener runs on
            // the main thread after the view has been updated.
            requestListener.onResult(model, loaded, loaded != null);
        }
    }

    abstract void applyCenterCrop();

    abstract void applyFitCenter();
}
