/*
 * Click listener that lets one click through, then ignores clicks until the view's message queue
 * runs the posted re-enable task; subclasses supply onDebouncedClick. Every click, passed or
 * ignored, goes to the analytics tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Static, so one lock is shared by every instance: a click on one view blocks clicks on all
     * others until the reset runs.
     */
    static boolean enabled = true;

    private static final Runnable reEnableRunnable = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(reEnableRunnable);
            onDebouncedClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onDebouncedClick(View v);

}
