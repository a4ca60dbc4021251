package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

/**
 * One lastClickTime covers the whole AdapterView. If two different rows are tapped within 1000 ms,
 * only the first is handled.
 */
@NBSInstrumented
public abstract class DebouncedItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The minimum time between handled clicks, in milliseconds.
     */
    public static final int CLICK_INTERVAL_MS = 1000;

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

        // Strictly greater: a click exactly 1000 ms after the last handled one is still ignored.
        // The first click passes because lastClickTime starts at 0.
        if (currentClickTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentClickTime;
            onItemClicked(parent, view, position, id);
        }

        // The exit hook and list tracking run for every item click, including those not passed to
        // onItemClicked.
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
