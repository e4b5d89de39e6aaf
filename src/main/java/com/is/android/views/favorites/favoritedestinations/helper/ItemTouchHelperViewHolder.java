/*
 * Callbacks a row holder implements when a drag selects or releases it.
 */
package com.is.android.views.favorites.favoritedestinations.helper;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
