/*
 * Binds next-departure rows built from display-type schedules into the shared
 * NextDepartureViewHolder layout. The adapter picks this delegate for any
 * NextDepartureDisplayTimeAdapterItem. It creates holders with line, last-minute and traffic
 * display turned on. On each bind it resets the per-row settings from the item, then hands the
 * item's NextDepartures, the fixed lineSelected flag and the interaction callback to bindView.
 */
package com.is.android.views.schedules.nextdeparturesv2.adapterdelegates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.schedules.nextdepartures.NextDepartureViewHolder;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureDisplayTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;

import java.util.List;

public class NextDepartureDisplayTimeAdapterDelegate extends AbsListItemAdapterDelegate<NextDepartureDisplayTimeAdapterItem, NextDepartureAdapterInterface, NextDepartureViewHolder> {
    /**
     * Fixed for the delegate's lifetime and passed unchanged to every bind.
     */
    private final boolean lineSelected;
    /**
     * Used both by bindView and by the row click handler, so it must be non-null whenever a row
     * has departures.
     */
    private NextDepartureViewHolder.NextDepartureInteraction departureInteraction;
    private LayoutInflater inflater;

    public NextDepartureDisplayTimeAdapterDelegate(LayoutInflater inflater,
                                                   boolean lineSelected,
                                                   NextDepartureViewHolder.NextDepartureInteraction departureInteraction) {
        this.lineSelected = lineSelected;
        this.departureInteraction = departureInteraction;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull NextDepartureAdapterInterface item,
                                    @NonNull List<NextDepartureAdapterInterface> items,
                                    int position) {
        return item instanceof NextDepartureDisplayTimeAdapterItem;
    }

    @NonNull
    @Override
    public NextDepartureViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the view itself; the builder
        // flags only set the holder's starting state.
        return new NextDepartureViewHolder.Builder(inflater.inflate(R.layout.nextdepartures_item, parent, false))
                .showLine(true).displayLastMinutes(true).showTrafficIcon(true).build();
    }

    @Override
    protected void onBindViewHolder(@NonNull NextDepartureDisplayTimeAdapterItem item,
                                    @NonNull NextDepartureViewHolder viewHolder,
                                    @NonNull List<Object> list) {

        // Holders are recycled between rows of different items, so these flags are set again on
        // every bind instead of relying on the values given at creation.
        viewHolder.setShowLine(true);
        viewHolder.setDisplayLastMinutes(item.isDisplayLastMinutes());

        NextDepartures nextDeparture = item.getNextDepartures();

        // nextDeparture may be null here when the item was built without departures.
        viewHolder.bindView(viewHolder.itemView.getContext(), nextDeparture, lineSelected,
                departureInteraction);

        // The click listener is only set when there are departures and is cleared otherwise, so a
        // recycled holder does not keep the listener from an earlier row.
        if(nextDeparture != null) viewHolder.itemView.setOnClickListener(v -> departureInteraction.onItemClick(nextDeparture));
        else viewHolder.itemView.setOnClickListener(null);
    }
}
