/*
 * Holds one animation and a duration; build sets that duration on the same animation object every
 * time it is called. Successive builds therefore return the same instance, and the given duration
 * overrides any the animation carried.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Fades a loaded image in: by default over 300 ms, or with the given duration, animation or
 * animation resource.
 */
public class FadeAnimationFactory implements Transition.Factory {
    private static final int DEFAULT_DURATION = 300;
    private Animation animation;
    private int duration;

    public FadeAnimationFactory() {
        this(DEFAULT_DURATION);
    }

    public FadeAnimationFactory(int duration) {
        this(new AlphaAnimation(0f, 1f), duration);
    }

    public FadeAnimationFactory(Animation animation, int duration) {
        this.animation = animation;
        this.duration = duration;
    }

    public FadeAnimationFactory(Context context, int animationId, int duration) {
        // The animation resource is loaded when the factory is made.
        this(AnimationUtils.loadAnimation(context, animationId), duration);
    }

    @Override
    public Animation build() {
        animation.setDuration(duration);
        return animation;
    }
}
