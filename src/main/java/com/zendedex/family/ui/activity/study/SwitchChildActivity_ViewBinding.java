/*
 * Binds SwitchChildActivity's views to the activity's fields: the title bar, an add/combine row,
 * and three parallel sets of child-row views. The sets are an unsuffixed one, one suffixed First
 * and one suffixed One. The constructor resolves each id under a root view and casts it to the
 * field type. Six views get listeners that forward the clicked view to target.onViewClicked:
 * tv_left, the unsuffixed and First content and delete views, and rl_combine. Each of the six is
 * also saved in a matching field. unbind() runs once: it nulls all twenty-four fields, then clears
 * the six listeners.
 */
package com.zendedex.family.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.RoundImageView;
import com.zendedex.family.ui.widget.view.SwipeMenuLayout;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class SwitchChildActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind() sets this to null, and a second unbind() throws when it
   * finds null.
   */
  private SwitchChildActivity target;

  /**
   * Each of the six stored views pairs with one listener set in the constructor. unbind() uses
   * these copies because the activity's fields are nulled first.
   */
  private View viewTvLeft;

  private View viewContentView;

  private View viewTvDelete;

  private View viewContentViewFirst;

  private View viewTvDeleteFirst;

  private View viewRlCombine;

  @UiThread
  public SwitchChildActivity_ViewBinding(SwitchChildActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's layout to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchChildActivity_ViewBinding(final SwitchChildActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reassigned for each clickable id. Its value is saved to a field before the
    // next lookup replaces it.
    view = ViewBinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ViewBinder.castView(view, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // All six listeners call this one onViewClicked, so the activity must tell the title,
        // content, delete and combine views apart by the View argument.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = ViewBinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    target.tvRight = ViewBinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.rivHead = ViewBinder.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundImageView.class);
    target.tvName = ViewBinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", XMWTextView.class);
    target.ivChildSelected = ViewBinder.findRequiredViewAsType(source, R.id.iv_child_selected, "field 'ivChildSelected'", XMWImageView.class);
    // The unsuffixed row is wired on both its content view and its delete view. Each gets its own
    // listener.
    view = ViewBinder.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'onViewClicked'");
    target.contentView = ViewBinder.castView(view, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    viewContentView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete view reports clicks through the same onViewClicked as the content view beside it,
    // so the handler must separate them.
    view = ViewBinder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = ViewBinder.castView(view, R.id.tv_delete, "field 'tvDelete'", XMWTextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The swipe layout is only assigned. It gets no listener here, so gestures on it do not pass
    // through onViewClicked.
    target.swipeMenuLayout = ViewBinder.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.rivHeadFirst = ViewBinder.findRequiredViewAsType(source, R.id.riv_head_first, "field 'rivHeadFirst'", RoundImageView.class);
    target.tvNameFirst = ViewBinder.findRequiredViewAsType(source, R.id.tv_name_first, "field 'tvNameFirst'", XMWTextView.class);
    target.ivChildSelectedFirst = ViewBinder.findRequiredViewAsType(source, R.id.iv_child_selected_first, "field 'ivChildSelectedFirst'", XMWImageView.class);
    // The First set repeats the wiring of the unsuffixed set, with its own content and delete
    // listeners.
    view = ViewBinder.findRequiredView(source, R.id.content_view_first, "field 'contentViewFirst' and method 'onViewClicked'");
    target.contentViewFirst = ViewBinder.castView(view, R.id.content_view_first, "field 'contentViewFirst'", RelativeLayout.class);
    viewContentViewFirst = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ids with the _first suffix must exist in the layout alongside the unsuffixed ones, since
    // every lookup here is a required one.
    view = ViewBinder.findRequiredView(source, R.id.tv_delete_first, "field 'tvDeleteFirst' and method 'onViewClicked'");
    target.tvDeleteFirst = ViewBinder.castView(view, R.id.tv_delete_first, "field 'tvDeleteFirst'", XMWTextView.class);
    viewTvDeleteFirst = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeMenuLayoutFirst = ViewBinder.findRequiredViewAsType(source, R.id.swipeMenuLayout_first, "field 'swipeMenuLayoutFirst'", SwipeMenuLayout.class);
    target.llContent = ViewBinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rivHeadOne = ViewBinder.findRequiredViewAsType(source, R.id.riv_head_one, "field 'rivHeadOne'", RoundImageView.class);
    target.tvNameOne = ViewBinder.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", XMWTextView.class);
    target.ivChildSelectedOne = ViewBinder.findRequiredViewAsType(source, R.id.iv_child_selected_one, "field 'ivChildSelectedOne'", XMWImageView.class);
    // Unlike the other two content views, contentViewOne gets no click listener. Taps on it never
    // reach onViewClicked through this binding.
    target.contentViewOne = ViewBinder.findRequiredViewAsType(source, R.id.content_view_one, "field 'contentViewOne'", RelativeLayout.class);
    target.rivAdd = ViewBinder.findRequiredViewAsType(source, R.id.riv_add, "field 'rivAdd'", XMWImageView.class);
    target.tvAddTag = ViewBinder.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", XMWTextView.class);
    // rl_combine is the last clickable view. It is bound after the add icon and label, which only
    // receive plain lookups.
    view = ViewBinder.findRequiredView(source, R.id.rl_combine, "field 'rlCombine' and method 'onViewClicked'");
    target.rlCombine = ViewBinder.castView(view, R.id.rl_combine, "field 'rlCombine'", RelativeLayout.class);
    viewRlCombine = view;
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
    SwitchChildActivity target = this.target;
    // Reading and then nulling this.target makes unbind() single-use. A repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including views that had no listener.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.rivHead = null;
    target.tvName = null;
    target.ivChildSelected = null;
    target.contentView = null;
    target.tvDelete = null;
    target.swipeMenuLayout = null;
    target.rivHeadFirst = null;
    target.tvNameFirst = null;
    target.ivChildSelectedFirst = null;
    target.contentViewFirst = null;
    target.tvDeleteFirst = null;
    target.swipeMenuLayoutFirst = null;
    target.llContent = null;
    target.rivHeadOne = null;
    target.tvNameOne = null;
    target.ivChildSelectedOne = null;
    target.contentViewOne = null;
    target.rivAdd = null;
    target.tvAddTag = null;
    target.rlCombine = null;

    // The six listeners are removed through the stored copies, so the views stop calling into the
    // activity after its fields are cleared.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewContentView.setOnClickListener(null);
    viewContentView = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewContentViewFirst.setOnClickListener(null);
    viewContentViewFirst = null;
    viewTvDeleteFirst.setOnClickListener(null);
    viewTvDeleteFirst = null;
    viewRlCombine.setOnClickListener(null);
    viewRlCombine = null;
  }
}
