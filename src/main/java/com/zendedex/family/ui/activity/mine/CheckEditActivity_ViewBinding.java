/*
 * Binds CheckEditActivity's title bar, head image and six text-and-row pairs (nickname, phone
 * number, sex, birthday, job, education) onto the activity's fields. Clicks on the left title view
 * and on the seven rows all go to the single onViewClicked(View). Each clickable view is also
 * stored in this binder, so unbind() can still detach its listener after the activity's references
 * are nulled. The constructor and unbind() are marked for the UI thread, and unbind() works only
 * once.
 */
package com.zendedex.family.ui.activity.mine;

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

public class CheckEditActivity_ViewBinding implements Unbinder {
  private CheckEditActivity target;

  /**
   * One raw-view field exists for each clickable view, eight in all, and each is used only to
   * remove its listener in unbind().
   */
  private View tvLeftView;

  private View rlHeadImgView;

  private View rlNickNameView;

  private View rlRegisterNumberView;

  private View rlSexView;

  private View rlBirthdayView;

  private View rlJobView;

  private View rlEducationView;

  @UiThread
  public CheckEditActivity_ViewBinding(CheckEditActivity target) {
    // Uses the activity window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckEditActivity_ViewBinding(final CheckEditActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, because the plain View is needed for the listener
    // and the field here, and castView then gives the activity its typed reference. The
    // description string names both the field and the method that depend on this id.
    view = ViewBinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ViewBinder.castView(view, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
    tvLeftView = view;
    // Every listener in this class passes the clicked view v, so the one onViewClicked(View)
    // handler receives which of the eight views fired.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = ViewBinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    target.tvRight = ViewBinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    // The round head image is bound without a listener; only its rl_head_img row below is
    // clickable.
    target.ivHeadPortrait = ViewBinder.findRequiredViewAsType(source, R.id.riv_head_img, "field 'ivHeadPortrait'", RoundImageView.class);
    view = ViewBinder.findRequiredView(source, R.id.rl_head_img, "field 'rlHeadImg' and method 'onViewClicked'");
    target.rlHeadImg = ViewBinder.castView(view, R.id.rl_head_img, "field 'rlHeadImg'", RelativeLayout.class);
    rlHeadImgView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each text field is bound with the typed lookup alone because it gets no listener, unlike the
    // row that follows it.
    target.tvNickName = ViewBinder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", XMWTextView.class);
    view = ViewBinder.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onViewClicked'");
    target.rlNickName = ViewBinder.castView(view, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
    rlNickNameView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneNumber = ViewBinder.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", XMWTextView.class);
    view = ViewBinder.findRequiredView(source, R.id.rl_register_number, "field 'rlRegisterNumber' and method 'onViewClicked'");
    target.rlRegisterNumber = ViewBinder.castView(view, R.id.rl_register_number, "field 'rlRegisterNumber'", RelativeLayout.class);
    rlRegisterNumberView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSex = ViewBinder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", XMWTextView.class);
    view = ViewBinder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = ViewBinder.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBirthdayDate = ViewBinder.findRequiredViewAsType(source, R.id.tv_birthday_date, "field 'tvBirthdayDate'", XMWTextView.class);
    view = ViewBinder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = ViewBinder.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJob = ViewBinder.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", XMWTextView.class);
    view = ViewBinder.findRequiredView(source, R.id.rl_job, "field 'rlJob' and method 'onViewClicked'");
    target.rlJob = ViewBinder.castView(view, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    rlJobView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEducation = ViewBinder.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", XMWTextView.class);
    view = ViewBinder.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = ViewBinder.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    rlEducationView = view;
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
    // A local copy is used so that this.target can be cleared first while the activity's fields
    // are still reachable.
    CheckEditActivity target = this.target;
    // A second unbind() finds target already null and throws instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity sees null in every bound field, so any code that runs
    // after unbind() must check for null before using them.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.ivHeadPortrait = null;
    target.rlHeadImg = null;
    target.tvNickName = null;
    target.rlNickName = null;
    target.tvPhoneNumber = null;
    target.rlRegisterNumber = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvBirthdayDate = null;
    target.rlBirthday = null;
    target.tvJob = null;
    target.rlJob = null;
    target.tvEducation = null;
    target.rlEducation = null;

    // Setting each listener to null drops the view's hold on the captured activity, in the same
    // order the views were bound.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    rlHeadImgView.setOnClickListener(null);
    rlHeadImgView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlRegisterNumberView.setOnClickListener(null);
    rlRegisterNumberView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlJobView.setOnClickListener(null);
    rlJobView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
  }
}
