/*
 * Draws the section title rows of the two-station history list, reusing the trip search header
 * layout and its TitleHolder. It claims positions whose item type is TYPE_TITLE, binds the item's
 * section title text, and sets no click handling.
 */
package com.is.android.views.schedules.station.historic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.R;
import com.is.android.views.trip.LastTripSearchSectionAdapterDelegate.TitleHolder;

import java.util.List;

public class ScheduleTwoStationsSectionAdapterDelegate extends AdapterDelegate<List<ScheduleTwoStationsAdapterItem>> {
    private LayoutInflater inflater;

    public ScheduleTwoStationsSectionAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<ScheduleTwoStationsAdapterItem> items, int position) {
        // This check and the history delegate's check exclude each other, so each position matches
        // exactly one of the two.
        return items.get(position).getType() == ScheduleTwoStationsAdapterItem.TYPE_TITLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TitleHolder(inflater.inflate(R.layout.trip_first_search_last_trip_searches_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<ScheduleTwoStationsAdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> list) {
        TitleHolder cHolder = (TitleHolder) holder;
        cHolder.bindView(items.get(position).getSectionTitle());
    }
}
