/*
 * Reports whether the app is on its first launch, using a boolean flag in the default shared
 * preferences.
 */
package com.is.android.views.start;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.is.android.ISApp;

public class StartFlowHelper {

    public static final String FIRST_LAUNCH_PREF = "is_first_launch";

    public static boolean isFirstLaunch() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext());
        return isFirstLaunch(prefs);
    }

    public static boolean isFirstLaunch(@NonNull SharedPreferences prefs) {
        // An absent key counts as a first launch, so this returns true until false is stored under
        // the key.
        return prefs.getBoolean(FIRST_LAUNCH_PREF, true);
    }
}
