/*
 * Base of the guide pages: each subclass names its layout through layoutId, onCreateView inflates
 * and binds it, and onDestroyView releases that binding. onViewClicked tells the host
 * GuideActivity to enterApp.
 */
package com.zendedex.family.ui.activity.enter.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of the guide; its skip (or try-it-now) button leaves the guide.
 */
public abstract class GuidePageFragment extends Fragment {
    Unbinder unbinder;

    protected abstract int layoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to its container itself.
        View rootView = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a later onCreateView binds afresh and replaces
        // unbinder.
        unbinder.unbind();
    }

    /**
     * The host is taken to be GuideActivity, the only screen here that shows these pages.
     */
    public void onViewClicked(View v) {
        ((GuideActivity) getActivity()).enterApp();
    }
}
