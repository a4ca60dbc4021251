package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

/**
 * Behaves like FixedIntervalClickListener, but each instance has its own gap, which setInterval can
 * change.
 */
@NBSInstrumented
public abstract class ThrottledClickListener implements View.OnClickListener {
    public int interval = 1000;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    private long lastClickTime = 0;

    /**
     * Implement this in your subclass instead of {@link View.OnClickListener#onClick(View)}
     *
     * @param v The view that was clicked.
     */

    protected abstract void onViewClicked(View v);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        long currentClickTime = Calendar.getInstance().getTimeInMillis();

        // interval is read on every click, so setInterval takes effect on the next one. With 0,
        // any click at least 1 ms after the last handled one passes.
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime;
            onViewClicked(v);
        }
        // Runs whether or not onViewClicked was called.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
