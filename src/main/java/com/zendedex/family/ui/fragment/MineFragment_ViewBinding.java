/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id and
 * stores it, cast to the expected type, in the fragment's field. Each of the five clickable rows
 * gets a debounced listener that forwards to onViewClicked. unbind reverses this by clearing the
 * fragment's fields and removing the listeners, and it may run only once.
 */
package com.zendedex.family.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.RoundImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MineFragment target;

    /**
     * These rows are kept here only so unbind can remove their listeners after the fragment's own
     * fields have been cleared.
     */
    private View editPersonView;
    private View editChildView;
    private View adviceView;
    private View introduceView;
    private View settingView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The title bar and header views get no listener, so they are only looked up and cast.
        target.tvLeft = ViewBinder.findViewAsType(source, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
        target.tvTitle = ViewBinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
        target.tvRight = ViewBinder.findViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
        target.layoutTitleBar = ViewBinder.findViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
        target.ivRound = ViewBinder.findViewAsType(source, R.id.iv_round, "field 'ivRound'", RoundImageView.class);
        target.tvName = ViewBinder.findViewAsType(source, R.id.tv_name, "field 'tvName'", XMWTextView.class);
        // Each clickable row is fetched as a plain View first, so the same reference can be cast
        // into the field, saved for unbind and given the listener.
        view = ViewBinder.findView(source, R.id.rl_edit_person, "field 'rlEditPerson' and method 'onViewClicked'");
        target.rlEditPerson = ViewBinder.castView(view, R.id.rl_edit_person, "field 'rlEditPerson'", RelativeLayout.class);
        editPersonView = view;
        // Every row forwards to the single onViewClicked, which branches on the view id; clicks
        // pass through DebouncedClickListener, and only its onDebouncedClick calls reach the
        // fragment.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findView(source, R.id.rl_edit_child, "field 'rlEditChild' and method 'onViewClicked'");
        target.rlEditChild = ViewBinder.castView(view, R.id.rl_edit_child, "field 'rlEditChild'", RelativeLayout.class);
        editChildView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findView(source, R.id.rl_advice, "field 'rlAdvice' and method 'onViewClicked'");
        target.rlAdvice = ViewBinder.castView(view, R.id.rl_advice, "field 'rlAdvice'", RelativeLayout.class);
        adviceView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'onViewClicked'");
        target.rlIntroduce = ViewBinder.castView(view, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
        introduceView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
        target.rlSetting = ViewBinder.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        settingView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Guards against a second unbind; MineFragment.onDestroyView reaches this through its
        // unbinder field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its view without holding the destroyed
        // hierarchy, and the fragment's null checks on tvName and ivRound rely on this.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.layoutTitleBar = null;
        target.ivRound = null;
        target.tvName = null;
        target.rlEditPerson = null;
        target.rlEditChild = null;
        target.rlAdvice = null;
        target.rlIntroduce = null;
        target.rlSetting = null;

        // Clearing each listener drops that row's reference to the anonymous listener, which
        // captures the fragment as target.
        editPersonView.setOnClickListener(null);
        editPersonView = null;
        editChildView.setOnClickListener(null);
        editChildView = null;
        adviceView.setOnClickListener(null);
        adviceView = null;
        introduceView.setOnClickListener(null);
        introduceView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
