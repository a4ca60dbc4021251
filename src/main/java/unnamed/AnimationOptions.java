/*
 * A one-method interface with which an image request turns off its load animation.
 */
package unnamed;

/**
 * How a request animates its image into the view.
 */
public interface AnimationOptions {
    AnimationOptions dontAnimate();
}
