/*
 * Binds FeedBackActivity's title bar, four category text views, the suggestion and phone/email
 * edit texts, a word text view and a submit view onto the activity's fields. Clicks on the left
 * title view, the four categories and submit all go to onViewClicked(View), which receives the
 * clicked view. The six clickable views are also kept in this binder so unbind() can remove their
 * listeners. The constructor and unbind() are marked for the UI thread, and unbind() throws on a
 * second call.
 */
package com.zendedex.family.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * There are six raw-view fields, one for each view that gets a listener; they exist only so
   * unbind() can reach those views later.
   */
  private View tvLeftView;

  private View tvDysfunctionView;

  private View tvRegisterBeerView;

  private View tvProductAdviceView;

  private View tvOtherView;

  private View tvSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Passes the decor view, so the activity's layout must already be installed before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = ViewBinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ViewBinder.castView(view, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = ViewBinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    target.tvRight = ViewBinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    // The four category views share the same handler, each passing itself as v, so
    // onViewClicked(View) alone distinguishes which category was tapped.
    view = ViewBinder.findRequiredView(source, R.id.tv_dysfunction, "field 'tvDysfunction' and method 'onViewClicked'");
    target.tvDysfunction = ViewBinder.castView(view, R.id.tv_dysfunction, "field 'tvDysfunction'", XMWTextView.class);
    tvDysfunctionView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.tv_registerBeer, "field 'tvRegisterBeer' and method 'onViewClicked'");
    target.tvRegisterBeer = ViewBinder.castView(view, R.id.tv_registerBeer, "field 'tvRegisterBeer'", XMWTextView.class);
    tvRegisterBeerView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.tv_productAdvice, "field 'tvProductAdvice' and method 'onViewClicked'");
    target.tvProductAdvice = ViewBinder.castView(view, R.id.tv_productAdvice, "field 'tvProductAdvice'", XMWTextView.class);
    tvProductAdviceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = ViewBinder.castView(view, R.id.tv_other, "field 'tvOther'", XMWTextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two edit texts and tvWord get only typed lookups and no listeners, so clicks on them
    // never reach onViewClicked.
    target.etSuggestion = ViewBinder.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", XMWEditText.class);
    target.tvWord = ViewBinder.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", XMWTextView.class);
    target.etPhoneEmail = ViewBinder.findRequiredViewAsType(source, R.id.et_phone_email, "field 'etPhoneEmail'", XMWEditText.class);
    // Submit is bound last, but its listener works the same way as the category listeners and
    // passes the submit view as v.
    view = ViewBinder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = ViewBinder.castView(view, R.id.tv_submit, "field 'tvSubmit'", XMWTextView.class);
    tvSubmitView = view;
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
    FeedBackActivity target = this.target;
    // Because this.target is nulled just below, this check makes unbind() a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve activity fields are cleared, including those without listeners, so none of them
    // keeps a view alive after unbinding.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.tvDysfunction = null;
    target.tvRegisterBeer = null;
    target.tvProductAdvice = null;
    target.tvOther = null;
    target.etSuggestion = null;
    target.tvWord = null;
    target.etPhoneEmail = null;
    target.tvSubmit = null;

    // Listeners are detached through the binder's own fields, since the activity's copies were
    // nulled above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvDysfunctionView.setOnClickListener(null);
    tvDysfunctionView = null;
    tvRegisterBeerView.setOnClickListener(null);
    tvRegisterBeerView = null;
    tvProductAdviceView.setOnClickListener(null);
    tvProductAdviceView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
