/*
 * Sets up a ViewPager with tabs for an activity when it reaches the CREATE state, using an adapter
 * the activity supplies through ViewPagerActionListener. Activities that do not implement the
 * interface, or that return a null adapter, are left untouched. The pager and tab layout are kept
 * for later use by getViewPager and setText.
 */
package com.is.android.views.base.behaviour;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.BaseActivityBehaviour;
import com.is.android.views.base.BaseActivityState;

import java.lang.ref.WeakReference;

public class ViewPagerActivityBehaviour implements BaseActivityBehaviour {

    /**
     * Held weakly so this behaviour does not keep the activity from being garbage-collected.
     */
    private WeakReference<BaseActivity> activity;
    private FragmentStatePagerAdapter navigationAdapter;
    private ViewPager viewPager;
    private TabLayout slidingTabLayout;

    public ViewPagerActivityBehaviour(BaseActivity realActivity) {
        this.activity = new WeakReference<>(realActivity);
    }

    @Override
    public void onActivityEvent(BaseActivityState state) {
        // Only CREATE triggers set-up; other states are ignored.
        switch (state) {
            case CREATE:
                setPagerBehaviour();
                break;
            default:
                break;
        }
    }

    private void setPagerBehaviour() {
        BaseActivity realActivity = activity.get();
        if (realActivity == null) {
            return;
        }
        // Reset first so an activity without the listener ends with no adapter from an earlier
        // call.
        navigationAdapter = null;
        if (realActivity instanceof ViewPagerActionListener) {
            navigationAdapter = ((ViewPagerActionListener) realActivity).buildAdapter();
        }
        if (navigationAdapter == null) {
            return;
        }
        viewPager = realActivity.findViewById(R.id.pager);

        slidingTabLayout = realActivity.findViewById(R.id.sliding_tabs);
        // Set colors
        slidingTabLayout.setBackgroundColor(Tools.color(R.color.networkPrimaryColor));
        slidingTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        viewPager.setAdapter(navigationAdapter);
        // Hide if only 1 page
        if (navigationAdapter.getCount() == 1) {
            slidingTabLayout.setVisibility(View.GONE);
        } else {
            // Tabs are built from the pager's adapter before setupTabIcons is called, so the
            // activity decorates tabs that already exist. The cast holds because a non-null
            // adapter here means the activity implements the listener.
            slidingTabLayout.setupWithViewPager(viewPager);
            ((ViewPagerActionListener) realActivity).setupTabIcons();
        }
    }

    /**
     * Null until set-up has run with a non-null adapter.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Does nothing before set-up, or when position has no tab.
     */
    public void setText(SpannableString text, int position) {
        if (slidingTabLayout != null) {
            TabLayout.Tab tabAt = slidingTabLayout.getTabAt(position);
            if (tabAt != null) {
                tabAt.setText(text);
            }
        }
    }

    /**
     * Activity implements this interface to set up the tab pager (ViewPager)
     *
     */
    public interface ViewPagerActionListener {
        FragmentStatePagerAdapter buildAdapter();

        void setupTabIcons();
    }

}
