/*
 * Its nested Factory builds the Android Animation that plays when a loaded image appears.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * How a loaded image comes into view.
 */
public interface Transition {
    interface Factory {
        Animation build();
    }
}
