/*
 * Gives fragments empty initView and initEmptyView hooks to override, and routes showLoading and
 * hideLoading to the host's loading dialog. If the host is not a BaseActivity, or the fragment is
 * detached so getActivity returns null, both calls do nothing.
 */
package com.zendedex.family.ui.base.fragment;

import android.support.v4.app.Fragment;

import com.zendedex.family.ui.base.activity.BaseActivity;

/**
 * <p>Description: [BaseFragment 管理Fragment的通用功能: views, the empty view and the host's loading
 * dialog]</p>
 */
public class BaseFragment extends Fragment {

    public void initView() {
    }

    public void initEmptyView() {
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }
}
