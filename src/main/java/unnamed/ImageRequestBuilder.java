/*
 * Configures an image load request through a fluent chain in which every setter returns
 * ImageRequestBuilder, so callers can keep chaining image-specific options after calls inherited
 * from BaseRequestBuilder. Most overrides forward to the base builder and return this. The ones
 * with logic wrap bitmap transformations as resource transformations, choose the loader's
 * fit-center or center-crop transformation, and build fade animation factories. The class has no
 * fields of its own: all settings live in the base builder until into(ImageView) passes them on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.File;

public class ImageRequestBuilder<ModelType> extends BaseRequestBuilder<ModelType, ModelData, DecodedResource, TranscodedResource> implements ScaleOptions, AnimationOptions {
    /**
     * Package-private, so instances are created by code in this package; the load provider fixes
     * the model, data, decoded and transcoded types for the whole chain.
     */
    ImageRequestBuilder(Context context, Class<ModelType> cls, LoadProvider<ModelType, ModelData, DecodedResource, TranscodedResource> loadProvider, ImageLoader imageLoader, RequestTracker requestTracker, RequestLifecycle lifecycle) {
        super(context, cls, loadProvider, TranscodedResource.class, imageLoader, requestTracker, lifecycle);
        // Every new builder starts with the default fade, which is set through the same animate()
        // path that the other fade variants use.
        fade();
    }

    /**
     * Not an override: this overload accepts another ImageRequestBuilder of any model type and
     * only narrows the return type of the base merge.
     */
    public ImageRequestBuilder<ModelType> mergeFrom(ImageRequestBuilder<?> imageRequestBuilder) {
        super.mergeFrom(imageRequestBuilder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> mergeFrom(BaseRequestBuilder<?, ?, ?, TranscodedResource> builder) {
        super.mergeFrom(builder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> sizeMultiplier(float sizeMultiplier) {
        super.sizeMultiplier(sizeMultiplier);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> sizeMultiplierOther(float f) {
        super.sizeMultiplierOther(f);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> resourceDecoder(ResourceDecoder<ModelData, DecodedResource> decoder) {
        super.resourceDecoder(decoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> fileDecoder(ResourceDecoder<File, DecodedResource> decoder) {
        super.fileDecoder(decoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> encoder(ResourceEncoder<DecodedResource> encoder) {
        super.encoder(encoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> priority(Priority priority) {
        super.priority(priority);
        return this;
    }

    /**
     * Each BitmapTransformation is a Transformation<Bitmap>, so this goes straight to
     * transformBitmaps for wrapping; a call with no arguments passes on an empty array.
     */
    public ImageRequestBuilder<ModelType> transform(BitmapTransformation... bitmapTransformations) {
        return transformBitmaps(bitmapTransformations);
    }

    @Override
    public ImageRequestBuilder<ModelType> fitCenter() {
        // Sets a one-element transformation array holding the loader's fit-center transformation,
        // going through transformations() like any caller-supplied list.
        return transformations(new Transformation[]{imageLoader.getFitCenterTransformation()});
    }

    @Override
    public ImageRequestBuilder<ModelType> centerCrop() {
        return transformations(new Transformation[]{imageLoader.getCenterCropTransformation()});
    }

    public ImageRequestBuilder<ModelType> transformBitmaps(Transformation<Bitmap>... bitmapTransformations) {
        // Wrap each bitmap transformation so it applies to the decoded resource type
        ResourceTransformation[] resourceTransformations = new ResourceTransformation[bitmapTransformations.length];
        for (int i = 0; i < bitmapTransformations.length; i++) {
            // Every wrapper gets the loader's bitmap pool; two inputs give a two-element array in
            // the same order.
            resourceTransformations[i] = new ResourceTransformation(imageLoader.getBitmapPool(), bitmapTransformations[i]);
        }
        // The raw cast lets the ResourceTransformation array pass as the generic varargs
        // parameter; the result is this builder, returned by transformations().
        return transformations((Transformation[]) resourceTransformations);
    }

    @Override
    public ImageRequestBuilder<ModelType> transformations(Transformation<DecodedResource>... transformations) {
        super.transformations(transformations);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> transcoder(ResourceTranscoder<DecodedResource, TranscodedResource> transcoder) {
        super.transcoder(transcoder);
        return this;
    }

    @Override
    public final ImageRequestBuilder<ModelType> fade() {
        super.animate(new FadeAnimationFactory());
        return this;
    }

    /**
     * Builds a FadeAnimationFactory from duration and passes it to animate(), the same path the
     * constructor's default uses.
     */
    @Override
    public ImageRequestBuilder<ModelType> fade(int duration) {
        super.animate(new FadeAnimationFactory(duration));
        return this;
    }

    @Deprecated
    @Override
    public ImageRequestBuilder<ModelType> fade(Animation animation, int duration) {
        // Deprecated variant that wraps an Android Animation and a duration in a
        // FadeAnimationFactory.
        super.animate(new FadeAnimationFactory(animation, duration));
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> fade(int animationId, int duration) {
        // The animation is loaded by resource id, so the factory needs the builder's context along
        // with the id and the duration.
        super.animate(new FadeAnimationFactory(context, animationId, duration));
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> dontTransform() {
        super.dontTransform();
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> animate(Transition.Factory factory) {
        super.animate(factory);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> thumbnailSizeValue(int i) {
        super.thumbnailSizeValue(i);
        return this;
    }

    @Deprecated
    @Override
    public ImageRequestBuilder<ModelType> animation(Animation animation) {
        super.animation(animation);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> sizeResource(int i) {
        super.sizeResource(i);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> fallback(Drawable drawable) {
        super.fallback(drawable);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> errorDrawable(Drawable drawable) {
        super.errorDrawable(drawable);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> error(int resourceId) {
        super.error(resourceId);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> placeholderDrawable(Drawable drawable) {
        super.placeholderDrawable(drawable);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> requestListener(RequestListener<? super ModelType, TranscodedResource> listener) {
        super.requestListener(listener);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> bitmapTransform(TransformKey key) {
        super.bitmapTransform(key);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> skipCache(boolean skip) {
        super.skipCache(skip);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> sizeOverride(int width, int height) {
        super.sizeOverride(width, height);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> decoder(SourceDecoder<ModelData> decoder) {
        super.decoder(decoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> dontAnimate() {
        super.dontAnimate();
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> sourceEncoder(SourceEncoder encoder) {
        super.sourceEncoder(encoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> load(ModelType model) {
        super.load(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType> clearTransformations() {
        // The base method is typed as the base builder, so its result is cast back; a base result
        // of any other type would throw ClassCastException here.
        return (ImageRequestBuilder) super.clearTransformations();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return clearTransformations();
    }

    @Override
    public FileHandler<TranscodedResource> into(ImageView imageView) {
        // Starting the load into the ImageView is left entirely to the base builder; the returned
        // handler is typed by the transcoded resource.
        return super.into(imageView);
    }

    @Override
    void applyCenterCrop() {
        // Override of the base builder's package-private hook; routing it to centerCrop() applies
        // the loader's center-crop transformation through the normal chain.
        centerCrop();
    }

    @Override
    void applyFitCenter() {
        // Same routing as applyCenterCrop, here to the loader's fit-center transformation.
        fitCenter();
    }
}
