/*
 * Adapter contract: whether a row position may be dismissed, and dismissing it.
 */
package com.is.android.views.trip.search;

import android.content.Context;

public interface DismissableAdapter {

    boolean canDismissItemAtPos(int pos);
    void dismissHistoryItem(Context context, int position);
}
