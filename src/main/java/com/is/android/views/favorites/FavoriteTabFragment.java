/*
 * Favorites screen hosting tabs in a ViewPager. buildAdapter fills the shared tabs list
 * (destinations always, lines only when enabled) sorted by tab type, and every position lookup and
 * the adapter read that list to map a position to a title and a fragment. A start tab passed in
 * the arguments is applied once, on fresh creation, by a runnable posted to the pager. Each tab
 * view is sent to the tag manager: on every page selection, and on resume only while the user has
 * not yet changed page.
 */
package com.is.android.views.favorites;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calberio.core.ui.generic.GenericErrorFragment;
import com.calberio.core.utilities.fragment.ViewPagerTabFragment;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.is.android.R;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.tools.Tools;
import com.is.android.views.favorites.favoritedestinations.FavoriteDestinationListFragment;
import com.is.android.views.favorites.favoritelines.FavoriteLinesListFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class FavoriteTabFragment extends ViewPagerTabFragment {
    /**
     * Resolved from Koin on the first getValue() call, which happens in trackTabTitle.
     */
    private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder().setTitle(getString(R.string.menu_item_favorites)).build();
    }

    /**
     * Null until buildAdapter runs, so every lookup returns null or -1 before then; with lines
     * enabled it holds destinations at position 0 and lines at position 1.
     */
    private List<TabInfo> tabs;

    /**
     * Argument key whose int value is a tab type, turned into a pager position in
     * onActivityCreated.
     */
    public static final String EXTRA_START_TAB_TYPE = "extra_start_tab_type";
    public static final int TAB_TYPE_DESTINATIONS = 0;

    public static final int TAB_TYPE_JOURNEYS = 1;
    public static final int TAB_TYPE_LINES = 2;
    /**
     * trackTabTitle compares these with the lowercased tab title; a title matching neither falls
     * to the generic event.
     */
    public static final String FAVORITE_TAB_TITLE_LIEUX = "lieux";
    public static final String FAVORITE_TAB_TITLE_LIGNES = "lignes";

    /**
     * Source-only marker letting lint restrict annotated ints to the three tab types.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TAB_TYPE_DESTINATIONS, TAB_TYPE_JOURNEYS, TAB_TYPE_LINES})
    @interface FavoriteTripTabType {
    }

    /**
     * With the empty bundle there is no start-tab key, so onActivityCreated leaves the pager on
     * position 0.
     */
    public static FavoriteTabFragment newInstance() {
        Bundle bundle = new Bundle();
        FavoriteTabFragment fragment = new FavoriteTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // On each page change the keyboard is hidden, the options menu is rebuilt, the slided flag
        // is set so onResume stops tracking, and the newly shown tab is tracked.
        getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tools.hideKeyboard(getActivity());
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                setHasSlided(true);
                trackTabTitle();
            }

        });
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only on first creation; after a restore the pager keeps its restored page instead of
        // jumping back to the start tab.
        if (savedInstanceState == null) {
            final Bundle arguments = getArguments();
            if (arguments != null && arguments.containsKey(EXTRA_START_TAB_TYPE)) {
                // Deferred to the pager's queue; the bounds check skips tab types not present,
                // e.g. start type 2 with lines disabled gives tabs of size 1, position -1, and the
                // pager stays put.
                getPager().post(() -> {
                    final int position = getPositionForTabType(arguments.getInt(EXTRA_START_TAB_TYPE));
                    if (getPager().getAdapter() != null && position >= 0 && position < getPager().getAdapter().getCount()) {
                        getPager().setCurrentItem(position);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a page change has happened, onPageSelected has already tracked the current tab, so
        // resume does not send it again.
        if (!getHasSlided()) {
            trackTabTitle();
        }
    }

    @Override
    protected ViewPagerTabFragment.NavigationAdapter buildAdapter() {
        // Rebuilt on each call, so toggling the lines setting changes the tab count the next time
        // the adapter is built.
        tabs = new ArrayList<>();
        tabs.add(new TabInfo(TAB_TYPE_DESTINATIONS, getString(R.string.favorite_trips_tab_destination)));
        if (FavoritesManager.isFavoriteLinesEnabled()) {
            tabs.add(new TabInfo(TAB_TYPE_LINES, getString(R.string.favorite_trips_tab_lines)));
        }

        // Orders tabs by ascending type so positions follow type order whatever the insertion
        // order.
        Collections.sort(tabs, (a, b) -> a.tabType <= b.tabType ? -1 : 1);

        return new ModePagerAdapter(getChildFragmentManager());
    }

    @Nullable
    public TabInfo getTabInfoAtPosition(int position) {
        // Positions at or past the end, or any position before tabs is built, give null.
        if (tabs != null && position < tabs.size()) {
            return tabs.get(position);
        }
        return null;
    }

    @FavoriteTripTabType
    public int getTabTypeAtPosition(int position) {
        TabInfo tabInfo = getTabInfoAtPosition(position);
        // -1 is outside the three tab types and marks "no tab here".
        return tabInfo == null ? -1 : tabInfo.tabType;
    }

    public String getTabTitleAtPosition(int position) {
        TabInfo tabInfo = getTabInfoAtPosition(position);
        return tabInfo == null ? null : tabInfo.tabTitle;
    }

    /**
     * Returns the first position whose type matches, or -1 when tabs is null or the type is
     * absent.
     */
    public int getPositionForTabType(@FavoriteTripTabType int tabType) {
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).tabType == tabType) {
                    return i;
                }
            }
        }
        return -1;
    }

    private class TabInfo {
        @FavoriteTripTabType
        private int tabType;
        private String tabTitle;

        TabInfo(@FavoriteTripTabType int tabType, String tabTitle) {
            this.tabType = tabType;
            this.tabTitle = tabTitle;
        }
    }

    /**
     * Picks the event from the current tab's lowercased title, e.g. "lignes" selects the lines
     * event, any other title the generic welcome event plus a warning log. The event is then
     * tracked as a non-ticketing event with chapter1 set to favourites and chapter2 set to the
     * lowercased title, or "" when there is none.
     */
    public void trackTabTitle() {
        String title;
        switch (getTabTitleAtPosition(getPager().getCurrentItem()).toLowerCase()) {
            case FAVORITE_TAB_TITLE_LIEUX:
                title = XitiEvents.MY_FAVORITES_WELCOME_LIEUX.getValue();
                break;
            case FAVORITE_TAB_TITLE_LIGNES:
                title = XitiEvents.MY_FAVORITES_WELCOME_LIGNES.getValue();
                break;
            default:
                title = XitiEvents.MY_FAVORITES_WELCOME.getValue();
                Log.w("Tagger", "Null tab title event sent in FavoriteTabFragment");
                break;
        }
        sdkTagManager.getValue().track(title,
                trackBuilder -> {
                    trackBuilder.xiti(xitiTrackBuilder -> {
                        xitiTrackBuilder.setTicketing(false);
                        xitiTrackBuilder.setType(XitiEvents.TYPE_EVENT.getValue());
                        xitiTrackBuilder.setChapter1(XitiChapters.MY_FAVOURITES.getValue());
                        String chapter2 = getTabTitleAtPosition(getPager().getCurrentItem()) == null ? "" : getTabTitleAtPosition(getPager().getCurrentItem()).toLowerCase();
                        xitiTrackBuilder.setChapter2(chapter2);
                        // The builder callbacks are Kotlin function types, so the Java bodies must
                        // return a value; null is returned in place of Unit.
                        return null;
                    });
                    return null;
                });
    }

    /**
     * Inner class reading the fragment's tabs list, so it must only be used after buildAdapter has
     * filled it.
     */
    public class ModePagerAdapter extends ViewPagerTabFragment.NavigationAdapter {

        ModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = getTabTitleAtPosition(position);
            // A single space is used as the title when the position has no tab.
            return title == null ? " " : title;
        }

        @Override
        public Fragment getItem(int position) {
            // Maps the tab type to its fragment: the journeys type yields an error fragment, and
            // an unknown type (-1) yields null.
            @FavoriteTripTabType
            final int tabType = getTabTypeAtPosition(position);
            if (tabType == TAB_TYPE_DESTINATIONS) {
                return FavoriteDestinationListFragment.newInstance();
            } else if (tabType == TAB_TYPE_JOURNEYS) {
                return GenericErrorFragment.newInstance("TAB_TYPE_JOURNEYS not found", true);
            } else if (tabType == TAB_TYPE_LINES) {
                return FavoriteLinesListFragment.newInstance();
            }
            return null;
        }
    }
}
