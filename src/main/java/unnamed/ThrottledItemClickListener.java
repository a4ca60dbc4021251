package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

/**
 * Like DebouncedItemClickListener, but each instance has its own gap, which setInterval can
 * change. A single lastClickTime is shared by all rows.
 */
@NBSInstrumented
public abstract class ThrottledItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 点击间隔时间
     */
    public int interval = 1000;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    private long lastClickTime = 0;

    /**
     * Implement this in your subclass instead of {@link AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int, long)}
     *
     * @param parent   The AdapterView where the Click happened.
     * @param view     The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    protected abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        long currentClickTime = Calendar.getInstance().getTimeInMillis();

        // interval is read on every click, so setInterval takes effect on the next one. With 0,
        // any click at least 1 ms after the last handled one passes.
        if (currentClickTime - lastClickTime > interval) {
            lastClickTime = currentClickTime;
            onItemClicked(parent, view, position, id);
        }

        // Runs whether or not onItemClicked was called.
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
