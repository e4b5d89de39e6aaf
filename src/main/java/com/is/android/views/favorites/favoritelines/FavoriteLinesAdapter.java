/*
 * Holds the favorite lines list for a delegate-driven RecyclerView adapter and adds bounds-checked
 * lookup and id-based removal.
 */
package com.is.android.views.favorites.favoritelines;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;

import java.util.List;

class FavoriteLinesAdapter extends ListDelegationAdapter<List<IFavoriteLine>> {

    FavoriteLinesAdapter(@NonNull AdapterDelegatesManager<List<IFavoriteLine>> delegatesManager, List<IFavoriteLine> favoriteLines) {
        super(delegatesManager);
        setItems(favoriteLines);
    }

    /**
     * Returns null instead of throwing when the list is unset or the position is out of range,
     * e.g. -1 or size().
     */
    public IFavoriteLine getItem(int position) {
        if (items != null && position >= 0 && position < items.size())
            return items.get(position);
        else
            return null;

    }

    /**
     * Matches by id, not by reference, removes only the first match and notifies that single
     * position. It returns false for a null or empty list or when no id matches.
     */
    public boolean removeItem(IFavoriteLine favLine) {
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId().equals(favLine.getId())) {
                    items.remove(i);
                    notifyItemRemoved(i);
                    return true;
                }
            }
        }
        return false;
    }
}
