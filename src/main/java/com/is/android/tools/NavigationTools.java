/*
 * Swaps the activity's whole content for a fragment in one FragmentTransaction: replace puts it
 * into android.R.id.content, tagged with its class's simple name for findFragmentByTag, and the
 * back stack entry is optional.
 */
package com.is.android.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows a fragment as the whole content of an activity.
 */
public final class NavigationTools {

    private NavigationTools() {
    }

    public static void displayNewView(FragmentActivity activity, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            // With the entry, back reverses the replace and brings the previous fragment back;
            // without it the previous one is removed for good.
            transaction.addToBackStack(null);
        }
        // commit runs the transaction later on the main thread and throws if the activity has
        // already saved its state.
        transaction.commit();
    }
}
