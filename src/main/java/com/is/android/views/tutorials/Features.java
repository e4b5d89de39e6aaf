/*
 * Keeps boolean flags in the app's default shared preferences: one launch flag that turns false
 * once it has been read, and per-feature flags stored under the caller's feature ID as the key.
 */
package com.is.android.views.tutorials;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.is.android.helper.SharedPreferencesHelper;

public class Features {

    private final static String FIRSTLAUNCHSINCEUPDATE = "FIRSTLAUNCH";

    private Features() {
    }

    /**
     * Returns the stored value, or true when the key was never written, and then stores false
     * under that key, so only the first call sees true; a second call returns false.
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean ret = preferences.getBoolean(FIRSTLAUNCHSINCEUPDATE, true);
        SharedPreferencesHelper.INSTANCE.setBooleanPreference(preferences, FIRSTLAUNCHSINCEUPDATE, false);
        return ret;
    }

    public static void setNewFeature(Context context, String featureID, boolean status) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferencesHelper.INSTANCE.setBooleanPreference(preferences, featureID, status);
    }

    /**
     * A feature ID that was never set reads as false.
     */
    public static boolean isNewFeature(Context context, String featureID) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(featureID, false);
    }
}
