/*
 * Shows the user's journeys as a two-tab pager built on ViewPagerTabFragment: a calendar of the
 * user's own journeys and a list of offered ads. buildAdapter fills the tab list that both the
 * pager adapter and the position lookups read. The adapter then builds each page's fragment from
 * the tab type at that position. Switching pages hides the keyboard and refreshes the activity's
 * options menu.
 */
package com.is.android.views.userjourneys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calberio.core.util.FeatureHelperKt;
import com.calberio.core.utilities.fragment.ViewPagerTabFragment;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserJourneysTabFragment extends ViewPagerTabFragment  {

    /**
     * Limits annotated ints to the two tab types for lint checks; with SOURCE retention it is not
     * kept in class files.
     */
    @IntDef({TAB_TYPE_USER_JOURNEYS, TAB_TYPE_ADS})
    @Retention(RetentionPolicy.SOURCE)
    @interface TripTabType {

    }

    public static final int TAB_TYPE_USER_JOURNEYS = 0;
    public static final int TAB_TYPE_ADS = 1;


    private List<TabInfo> tabs;

    private class TabInfo {
        private int tabType;
        private String tabTitle;

        TabInfo(int tabType, String tabTitle) {
            this.tabType = tabType;
            this.tabTitle = tabTitle;
        }
    }

    public UserJourneysTabFragment() {
    }

    /**
     * Attaches an empty argument bundle, so getArguments does not return null for this fragment.
     */
    public static UserJourneysTabFragment newInstance() {
        Bundle args = new Bundle();
        UserJourneysTabFragment fragment = new UserJourneysTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);


        // On every page change, hides the keyboard and invalidates the options menu so it is
        // rebuilt for the newly selected tab. The menu call is skipped when the fragment has no
        // activity.
        getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tools.hideKeyboard(getActivity());
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                setHasSlided(true);
            }
        });
        return v;
    }

    @Override
    public ToolbarOptions hasToolbar() {

        return (new ToolbarOptions.Builder())
                .setTitle(getString(R.string.nav_userjourney))
                .build();
    }


    @Override
    protected NavigationAdapter buildAdapter() {
        // Rebuilds the tab list each time the adapter is built. getCount and the lookups below
        // read this field, so it must be filled before the adapter is returned.
        tabs = new ArrayList<>();
        tabs.add(new TabInfo(TAB_TYPE_USER_JOURNEYS,  getString(R.string.user_journeys_active_tab_title)));
        tabs.add(new TabInfo(TAB_TYPE_ADS, getString(R.string.user_journeys_offered_tab_title)));

        // Orders tabs by ascending type, so the journeys tab (0) comes before the ads tab (1)
        // whatever order they were added in.
        Collections.sort(tabs, (o1, o2) -> {
            int result = o1.tabType <= o2.tabType ? -1 : 1;
            return result;
        });
        return new ModePagerAdapter(getChildFragmentManager());
    }

    /**
     * Returns null before buildAdapter has run or when the position is past the last tab.
     */
    public TabInfo getTabInfoAtPosition(int position) {
        if (tabs == null || position >= tabs.size()) {
            return null;
        }
        return tabs.get(position);
    }

    public @TripTabType
    int getTabTypeAtPosition(int position) {
        TabInfo ti = getTabInfoAtPosition(position);
        // -1 marks an unknown position, and getItem returns no fragment for it.
        return ti == null ? -1 : ti.tabType;
    }

    public String getTabTitleAtPosition(int position) {
        TabInfo ti = getTabInfoAtPosition(position);
        return ti == null ? null : ti.tabTitle;
    }


    public class ModePagerAdapter extends NavigationAdapter {

        ModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            String tabTitle = getTabTitleAtPosition(position);
            // Falls back to a single space when the position has no title.
            return tabTitle == null ? " " : tabTitle;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment f = null;
            Class tClass = null;

            int tabType = getTabTypeAtPosition(position);
            if (tabType == -1) {
                return null;
            }

            switch (tabType) {
                case TAB_TYPE_USER_JOURNEYS:
                    f = UserJourneysCalendarFragment.newInstance();
                    break;
                case TAB_TYPE_ADS:
                    try {
                        // Looks up the ads fragment class by its full name at run time and creates
                        // it through its no-argument constructor. An access or instantiation
                        // failure is printed and leaves the page with no fragment.
                        tClass = FeatureHelperKt.getFragmentWithName("com.calberio.ridesharing.legacy.ads.AdListFragment");
                        f = (Fragment) tClass.newInstance();
                    } catch (IllegalAccessException | java.lang.InstantiationException e) {
                        e.printStackTrace();
                        f = null;
                    }
                    break;
                default:
                    f = null;
            }

            return f;
        }

    }

}
