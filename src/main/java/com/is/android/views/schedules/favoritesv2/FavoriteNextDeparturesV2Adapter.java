/*
 * RecyclerView adapter over favorite schedules paired with their next departures, where rendering
 * for each item type is handled by the AdapterDelegatesManager passed in.
 */
package com.is.android.views.schedules.favoritesv2;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public class FavoriteNextDeparturesV2Adapter extends ListDelegationAdapter<List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures>> {


    public FavoriteNextDeparturesV2Adapter(AdapterDelegatesManager<List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures>> delegates, @NonNull List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> requestedSchedules) {
        super(delegates);
        // Items are set once, from the non-null list given at construction.
        setItems(requestedSchedules);
    }

}
