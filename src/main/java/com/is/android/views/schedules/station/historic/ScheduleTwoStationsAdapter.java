/*
 * Shows a list that mixes section titles and two-station schedule history entries, and each item
 * is drawn by the registered delegate that claims its type. getItemId builds an id for each item
 * from its type plus either the title length or the history hash. dismissHistoryItem removes a
 * history entry from both the list and ScheduleTwoStationsHistoryManager, then drops a title left
 * on its own. getItem is the bounds-checked lookup that the dismissal path relies on.
 */
package com.is.android.views.schedules.station.historic;

import android.content.Context;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.calberio.log.Timber;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistory;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistoryManager;
import com.is.android.views.trip.search.DismissableAdapter;

import java.util.List;

public class ScheduleTwoStationsAdapter extends ListDelegationAdapter<List<ScheduleTwoStationsAdapterItem>> implements DismissableAdapter {
    public ScheduleTwoStationsAdapter(AdapterDelegatesManager<List<ScheduleTwoStationsAdapterItem>> delegatesManager) {
        super(delegatesManager);
        init();
    }

    public ScheduleTwoStationsAdapter(AdapterDelegatesManager<List<ScheduleTwoStationsAdapterItem>> delegatesManager, List<ScheduleTwoStationsAdapterItem> items) {
        this(delegatesManager);
        setItems(items);
    }

    private void init(){
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 and logs a warning when the list, or the item at this position, is null.
        if (items != null) {
            ScheduleTwoStationsAdapterItem item = items.get(position);
            if (item != null) {
                // The id starts from the type constant, so a title id begins at 1 and a history id
                // at 2.
                int id = item.getType();
                switch (item.getType()) {
                    case ScheduleTwoStationsAdapterItem.TYPE_HISTORY: {
                        ScheduleTwoStationsHistory history = item.getHistory();
                        if (history == null) {
                            // Should not happen, but we don't want to crash : add 300
                            id += 300;
                        } else {
                            id += history.hashCode();
                        }
                        break;
                    }
                    case ScheduleTwoStationsAdapterItem.TYPE_TITLE: {
                        id += 100;
                        // Title ids use the title's length, not its hash: "Recent" gives 1 + 100 +
                        // 6 = 107, and a null title gives 101.
                        int sectionTitleHashCode = item.getSectionTitle() == null ? 0 : item.getSectionTitle().length();
                        id += sectionTitleHashCode;
                        break;
                    }
                }
                return id;
            }
        }
        Timber.w(new Exception("getItemId returned 0 for position " + position));
        return 0;
    }

    @Override
    public boolean canDismissItemAtPos(int position) {
        ScheduleTwoStationsAdapterItem item = getItem(position);
        // Only history items that carry a history object can be dismissed; titles never can.
        return item != null && item.getType() != ScheduleTwoStationsAdapterItem.TYPE_TITLE && item.getHistory() != null;
    }

    @Override
    public void dismissHistoryItem(Context context, int position) {
        if (!canDismissItemAtPos(position)) {
            return;
        }
        ScheduleTwoStationsAdapterItem item = getItem(position);
        ScheduleTwoStationsHistory history = item.getHistory();
        if (history == null) {
            return;
        }
        // The item is removed from the list before notifying, so the adapter count already matches
        // when the RecyclerView reacts.
        items.remove(item);
        notifyItemRemoved(position);
        if (item.getType() == ScheduleTwoStationsAdapterItem.TYPE_HISTORY) {
            String cacheId = history.getCacheId();
            ScheduleTwoStationsHistoryManager.getInstance().remove(cacheId);
        }
        // If the last history entry was just removed, a title left alone is removed too, which
        // leaves the list empty.
        if (getItemCount() == 1) {
            if (getItem(0).getType() == ScheduleTwoStationsAdapterItem.TYPE_TITLE) {
                items.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    public ScheduleTwoStationsAdapterItem getItem(int pos) {
        if (items == null) {
            return null;
        }
        int count = items.size();
        // Positions out of range, including -1, return null instead of throwing.
        if (pos >= 0 && pos < count) {
            return items.get(pos);
        }
        return null;
    }
}
