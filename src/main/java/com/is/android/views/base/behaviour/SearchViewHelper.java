/*
 * Configures a SearchView that is a menu item's action view: it links the view to the activity's
 * searchable configuration, wires query and close listeners, tints text and icons with the toolbar
 * foreground colour, and sets a hint. When the fragment implements a listener interface, it is
 * preferred over the activity for that listener. The configured view is returned, or null when the
 * activity, menu item or action view is missing.
 */
package com.is.android.views.base.behaviour;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.is.android.R;
import com.is.android.tools.Tools;

public class SearchViewHelper {
    /**
     * Activity-only form; the listeners can then come only from the activity.
     */
    public static SearchView setSearchView(final Activity realActivity, final MenuItem searchMenuItem, int textHintResourcesId, boolean isIconifiedByDefault) {
        return setSearchView(realActivity, null, searchMenuItem, textHintResourcesId, isIconifiedByDefault);
    }

    public static SearchView setSearchView(final Activity realActivity, final Fragment realFragment, final MenuItem searchMenuItem, int textHintResourcesId, boolean isIconifiedByDefault) {
        // With no activity or no menu item, the method returns null.
        if (realActivity == null || searchMenuItem == null) {
            return null;
        }
        final SearchManager searchManager = (SearchManager) realActivity.getSystemService(Context.SEARCH_SERVICE);
        // The action view is cast to the appcompat SearchView; if the item has none, nothing is
        // configured and null is returned.
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(realActivity.getComponentName()));
            searchView.setIconifiedByDefault(isIconifiedByDefault);
            // A null fragment fails instanceof, so the activity is checked next; each listener
            // type is chosen on its own.
            if (realFragment instanceof SearchView.OnQueryTextListener) {
                searchView.setOnQueryTextListener((SearchView.OnQueryTextListener) realFragment);
            } else if (realActivity instanceof SearchView.OnQueryTextListener) {
                searchView.setOnQueryTextListener((SearchView.OnQueryTextListener) realActivity);
            }

            if (realFragment instanceof SearchView.OnCloseListener) {
                searchView.setOnCloseListener((SearchView.OnCloseListener) realFragment);
            } else if (realActivity instanceof SearchView.OnCloseListener) {
                searchView.setOnCloseListener((SearchView.OnCloseListener) realActivity);
            }

            // Set text color
            for (TextView tv : Tools.findChildrenByClass(searchView, TextView.class)) {
                tv.setTextColor(ContextCompat.getColor(realActivity, R.color.toolbarForegroundColor));
                tv.setHintTextColor(ContextCompat.getColor(realActivity, R.color.toolbarForegroundColor));
            }

            // Set hint
            if (textHintResourcesId != 0) {
                // A hint id of 0 means no hint was given, so the generic search string is used.
                searchView.setQueryHint(realActivity.getResources().getString(textHintResourcesId));
            } else {
                searchView.setQueryHint(realActivity.getResources().getString(R.string.search));
            }

            // The search and close icons are looked up by appcompat's ids and tinted like the
            // text.
            ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_button);
            searchIcon.setColorFilter(ContextCompat.getColor(realActivity, R.color.toolbarForegroundColor));

            ImageView closeIcon = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            closeIcon.setColorFilter(ContextCompat.getColor(realActivity, R.color.toolbarForegroundColor));
        }
        return searchView;
    }
}
