package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the pull-to-refresh library's classic layout: the same pull handling.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    /**
     * No header view is added here, unlike the library's class, which puts up its default classic
     * header.
     */
    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
