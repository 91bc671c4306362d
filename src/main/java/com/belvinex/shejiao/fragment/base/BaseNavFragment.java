/*
 * Gives fragments a toolbar set up from rootView: the title view is looked up lazily, the toolbar
 * becomes the activity's support action bar, and the title text goes into that custom view while
 * the default action-bar title is hidden. rootView must be assigned before either method is
 * called.
 */
package com.belvinex.shejiao.fragment.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvinex.shejiao.R;

public class BaseNavFragment extends Fragment {

    public View rootView;
    public TextView titleView;
    public MaterialToolbar toolbar;

    /**
     * Looks up the title view once and caches it; rootView must not be null here.
     */
    public TextView getTitleView() {
        if (titleView == null) {
            titleView = rootView.findViewById(R.id.toolbar_title);
        }
        return titleView;
    }

    public void initToolbar(int stringRes, int id) {
        try {
            // Runs only while toolbar is null, so once a toolbar is found, later calls do nothing;
            // if the lookup finds nothing, the next call tries again.
            if (toolbar == null) {
                getTitleView();
                toolbar = rootView.findViewById(id);
                if (null != toolbar) {
                    // The cast assumes an AppCompatActivity; any other activity throws
                    // ClassCastException, which the catch below prints.
                    if (getActivity() != null) {
                        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                    }
                }
                if (titleView != null) {
                    titleView.setText(stringRes);
                    ActionBar mActionBar = null;
                    if (((AppCompatActivity) getActivity()) != null) {
                        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                    }
                    if (mActionBar != null) {
                        // Hides the action bar's own title so only titleView shows the text.
                        mActionBar.setDisplayShowTitleEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
