package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the pull-to-refresh library's layout. Its first child is the content. A pull
 * down from the content's top starts the handler's onRefreshBegin when checkCanDoRefresh
 * allows, a pull up at its end starts onLoadMore, each only when no refresh is showing;
 * refreshComplete() ends the refresh that is showing.
 */
public class PtrFrameLayout extends FrameLayout {
    private static final float PULL_DP = 40f;
    private PtrHandler handler;
    private boolean refreshing;
    private float downY;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    /**
     * Ends the refresh that is showing.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            pulled(event.getY() - downY);
        }
        return super.dispatchTouchEvent(event);
    }

    private void pulled(float distance) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        float threshold = PULL_DP * getResources().getDisplayMetrics().density;
        if (handler == null || content == null || refreshing || Math.abs(distance) < threshold) {
            return;
        }
        boolean down = distance > 0;
        if (down ? content.canScrollVertically(-1) : content.canScrollVertically(1)) {
            return;
        }
        // The header argument is always null here, where the library passes its header view.
        if (!down || handler.checkCanDoRefresh(this, content, null)) {
            refreshing = true;
            if (down) {
                handler.onRefreshBegin(this);
            } else {
                handler.onLoadMore(this);
            }
        }
    }
}
