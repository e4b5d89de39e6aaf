/*
 * Keeps the app's version code in the default shared preferences so an upgrade can be detected.
 * One static instance is built with the first context passed. Each onUpgrade call compares the
 * stored code with the installed one and, when the installed one is newer, saves the previous code
 * under a second key.
 */
package com.is.android.domain.favorites;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.is.android.tools.Tools;

public class BuildVersionManager {

    private static final String SHARED_PREF_KEY_CURRENT_VERSION_CODE = "key_current_version_code";
    private static final String SHARED_PREF_KEY_OLD_VERSION_CODE = "key_old_version_code";
    private static BuildVersionManager instance;
    private Context context;

    private BuildVersionManager(Context context) {
        this.context = context;
    }

    public static BuildVersionManager getInstance(Context context) {

        // Later calls ignore their context argument and return the first instance.
        if (instance == null)
            instance = new BuildVersionManager(context);
        return instance;
    }

    /**
     * On Upgrade listener
     */
    public void onUpgrade() {

        PackageInfo packageInfo = Tools.getVersion(context);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 marks that no code has been stored yet.
        int versionCode = preferences.getInt(SHARED_PREF_KEY_CURRENT_VERSION_CODE, -1);

        // A version code was stored by a previous launch
        if (versionCode > -1) {
            // You have to update the platform which is old
            if (versionCode < packageInfo.versionCode) {

                // Example: stored 41 and installed 42 leaves old code 41 and current code 42. An
                // equal or higher stored code changes nothing.
                preferences.edit()
                        .putInt(SHARED_PREF_KEY_OLD_VERSION_CODE, versionCode)
                        .apply();

                preferences.edit()
                        .putInt(SHARED_PREF_KEY_CURRENT_VERSION_CODE, packageInfo.versionCode)
                        .apply();

            }
        } else {
            preferences.edit()
                    .putInt(SHARED_PREF_KEY_CURRENT_VERSION_CODE, packageInfo.versionCode)
                    .apply();
        }
    }
}
