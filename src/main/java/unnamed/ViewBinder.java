/*
 * Static forwarding methods from the generated view bindings to ButterKnife's Utils; the class
 * holds no state, and its private constructor blocks instantiation.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the *_ViewBinding classes: the required forms throw with the binding's
 * description when the id is missing, the optional forms return null.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /**
     * Unlike the other lookups, this calls findViewById directly and ignores who, returning null
     * for a missing id without any cast.
     */
    public static View findView(View source, int id, String who) {
        return source.findViewById(id);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        // Forwards to the optional lookup, so a missing id gives null while a wrong type is still
        // checked by Utils.
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * Makes the same call as findRequiredViewAsType, so the two behave identically.
     */
    public static <T> T bindView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
