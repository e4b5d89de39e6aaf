/*
 * Callback for a feature image fetch: gets the URL on success or a reason on failure.
 */
package com.is.android.views.tutorials;

public interface IWalkThrough {
    void onSuccess(String url);

    void onFailed(String reason);
}
