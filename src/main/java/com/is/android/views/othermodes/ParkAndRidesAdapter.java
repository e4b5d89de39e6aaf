/*
 * Binds park-and-ride items to rows of the park_item layout for a RecyclerView. The generic base
 * adapter supplies the items through getItem and holds the click listener. Each view holder looks
 * up its views once, then shows the name, the address and the capacity, and forwards row taps to
 * the listener with the row's adapter position.
 */
package com.is.android.views.othermodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.is.android.R;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

public class ParkAndRidesAdapter extends GenericRecycleViewAdapter<ParkAndRide> {
    public ParkAndRidesAdapter(OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public int getEmptyListMessage() {
        return R.string.no_lines;
    }

    @Override
    protected RecyclerView.ViewHolder getHolderView(View view) {
        return new ParkAndRidesViewHolder(view);
    }

    @Override
    protected int getLayoutItem(int i) {
        return R.layout.park_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast below holds because getHolderView builds only ParkAndRidesViewHolder, and
        // getLayoutItem returns a single layout for every position.
        ParkAndRide parkAndRide = getItem(i);

        ((ParkAndRidesViewHolder) viewHolder).bindView(parkAndRide);

    }

    public class ParkAndRidesViewHolder extends RecyclerView.ViewHolder {
        TextView addressCity;
        RelativeLayout containerPlaces;
        TextView availablePlaces;
        TextView titleView;
        ImageView realTime;

        public ParkAndRidesViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            addressCity = itemView.findViewById(R.id.city);
            containerPlaces = itemView.findViewById(R.id.container_places_available);
            availablePlaces = itemView.findViewById(R.id.places_available);
            realTime = itemView.findViewById(R.id.realtime);
        }

        private void bindView(ParkAndRide parkAndRide) {
            titleView.setText(parkAndRide.getName());
            addressCity.setText(parkAndRide.getAddress());

            // When the capacity equals Park.NO_CAPACITY the block is hidden with INVISIBLE, which
            // keeps its space so rows stay aligned. Otherwise the capacity number is shown in the
            // places_available text.
            if (parkAndRide.getCapacity() == Park.NO_CAPACITY) {
                containerPlaces.setVisibility(View.INVISIBLE);
            } else {
                containerPlaces.setVisibility(View.VISIBLE);
                availablePlaces.setText(String.valueOf(parkAndRide.getCapacity()));
            }


            // The listener is set again on each bind. getAdapterPosition is read at click time, so
            // it reflects where the row currently sits rather than where it was bound.
            itemView.setOnClickListener(view -> {
                listener.onItemClick(getAdapterPosition());
            });
        }
    }
}
