/*
 * Draws the history entries of the two-station list, reusing the trip search row layout and its
 * view holder. It claims positions whose item type is TYPE_HISTORY and fills the row with the
 * start and end station names. It also attaches the click listener given at construction, if there
 * is one. The one-argument constructor leaves the listener null, so those rows get no click
 * handler.
 */
package com.is.android.views.schedules.station.historic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.R;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistory;
import com.is.android.views.trip.LastTripSearchLastTripAdapterDelegate.LastTripSearchViewHolder;

import java.util.List;

public class ScheduleTwoStationsHistoryAdapterDelegate extends AdapterDelegate<List<ScheduleTwoStationsAdapterItem>> {
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;

    public ScheduleTwoStationsHistoryAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        inflater = activity.getLayoutInflater();
        this.onClickListener = onClickListener;
    }

    public ScheduleTwoStationsHistoryAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<ScheduleTwoStationsAdapterItem> items, int position) {
        return items.get(position).getType() == ScheduleTwoStationsAdapterItem.TYPE_HISTORY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new LastTripSearchViewHolder(inflater.inflate(R.layout.trip_first_search_last_trip_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<ScheduleTwoStationsAdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> list) {
        LastTripSearchViewHolder cHolder = (LastTripSearchViewHolder) holder;
        // A history item with no history object returns here without binding any text or listener.
        ScheduleTwoStationsHistory trip = items.get(position).getHistory();
        if (trip == null) return;
        // The third argument is passed as null, so only the two station names are bound.
        cHolder.bindView(trip.getStartStation().getName(), trip.getEndStation().getName(), null);
        if (onClickListener != null) {
            cHolder.itemView.setOnClickListener(onClickListener);
        }
    }
}
