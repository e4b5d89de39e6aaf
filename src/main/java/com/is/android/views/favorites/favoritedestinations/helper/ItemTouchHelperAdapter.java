/*
 * Callbacks an adapter implements to move or dismiss list items.
 */
package com.is.android.views.favorites.favoritedestinations.helper;

public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
