/*
 * Throttles clicks for subclasses, which implement onViewClicked. onClick passes a click on only
 * when enough time has passed, while the instrumentation and tracking hooks around it run for
 * every click.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

/**
 * Ignores clicks that arrive within CLICK_INTERVAL_MS of the last handled one. The gap is measured
 * from that handled click, not from ignored ones.
 */
@NBSInstrumented
public abstract class FixedIntervalClickListener implements View.OnClickListener {
    /**
     * The minimum time between handled clicks, in milliseconds.
     */
    public static final int CLICK_INTERVAL_MS = 1000;

    /**
     * Starts at 0, so the first click is always handled; it is kept per instance, so one listener
     * shared by several views throttles them together.
     */
    private long lastClickTime = 0;

    /**
     * Implement this in your subclass instead of {@link View.OnClickListener#onClick(View)}
     *
     * @param v The view that was clicked.
     */
    public abstract void onViewClicked(View v);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter hook runs before the interval check and pairs with the exit hook below.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        long currentClickTime = Calendar.getInstance().getTimeInMillis();

        // Strictly greater: if the last click was handled at 5000 ms, a click at 6000 is ignored
        // and one at 6001 is handled.
        if (currentClickTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentClickTime;
            onViewClicked(v);
        }
        // The exit hook and click tracking run for every click, handled or not.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
