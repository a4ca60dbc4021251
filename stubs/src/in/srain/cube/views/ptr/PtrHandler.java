package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Stand-in for the pull-to-refresh library's handler: asked whether a pull may start, then told
 * that a refresh (pull down) or a load of more (pull up) began.
 */
public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);

    /**
     * The library's PtrHandler has no such method; it only refreshes on pulls down.
     */
    void onLoadMore(PtrFrameLayout frame);
}
