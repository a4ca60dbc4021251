/*
 * Adapts the PtrFrameLayout pull-to-refresh callbacks for list screens; subclasses supply the
 * refresh and load-more actions and may override the start check.
 */
package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull handler for the list screens: pull down refreshes, pull up loads more. By default a pull
 * down may start only while the content is scrolled to its top.
 */
public abstract class RefreshHandler implements PtrHandler {

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    public abstract void onLoadMore(PtrFrameLayout frame);

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // canScrollVertically(-1) is true while the content can still scroll up, so it is negated
        // to allow a refresh only at the top.
        return !content.canScrollVertically(-1);
    }
}
