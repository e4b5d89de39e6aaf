/*
 * Shows parks as rows of a RecyclerView. The generic base adapter inflates park_item for each row
 * and wraps it in a ParksViewHolder. On bind, the Park at that position goes to bindView, which
 * fills the name, a second text line and a place-count badge. The listener given to the
 * constructor receives the adapter position of a tapped row, and the base adapter also asks for
 * the empty-list message.
 */
package com.is.android.views.othermodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airpark;
import com.is.android.R;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

public class ParksAdapter extends GenericRecycleViewAdapter<Park> {

    public ParksAdapter(@NonNull OnItemClickListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder getHolderView(View parent) {
        return new ParksViewHolder(parent);
    }

    @Override
    protected int getLayoutItem(int viewType) {
        return R.layout.park_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem comes from the base adapter, and the cast relies on every holder being made by
        // getHolderView.
        Park park = getItem(position);
        ((ParksViewHolder) holder).bindView(park);

    }

    @Override
    public int getEmptyListMessage() {
        return R.string.no_parks;
    }

    public class ParksViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView addressCity;
        RelativeLayout containerPlaces;
        TextView availablePlaces;
        ImageView realTime;

        public ParksViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            addressCity = itemView.findViewById(R.id.city);
            containerPlaces = itemView.findViewById(R.id.container_places_available);
            availablePlaces = itemView.findViewById(R.id.places_available);
            realTime = itemView.findViewById(R.id.realtime);
        }

        private void bindView(Park park) {
            titleView.setText(park.getName());

            // Airpark rows show price info in the second line where other parks show their
            // address.
            if (park instanceof Airpark) {
                this.addressCity.setText(park.getPriceinfo());
            }else{
                this.addressCity.setText(park.getAddress());
            }

            // Capacity is written first and is replaced below by the real-time count when
            // availability is 1.
            availablePlaces.setText(String.valueOf(park.getCapacity()));
            // A park with Park.NO_CAPACITY gets no badge; INVISIBLE still keeps the badge's space
            // in the row layout.
            if (park.getCapacity() == Park.NO_CAPACITY) {
                this.containerPlaces.setVisibility(View.INVISIBLE);
            } else {
                this.containerPlaces.setVisibility(View.VISIBLE);
                // Only availability 1 counts as real-time: the badge then shows available places
                // colored by count with the realtime icon; any other value shows capacity on gray
                // with the icon hidden.
                boolean availability = park.getAvailability() == 1;
                if (availability) {
                    this.realTime.setVisibility(View.VISIBLE);
                    availablePlaces.setText(String.valueOf(park.getAvailableparks()));
                    containerPlaces.setBackgroundColor(itemView.getContext().getResources().getColor(getContainerColor(park.getAvailableparks())));
                } else {
                    this.realTime.setVisibility(View.INVISIBLE);
                    availablePlaces.setText(String.valueOf(park.getCapacity()));
                    containerPlaces.setBackgroundColor(itemView.getContext().getResources().getColor(android.R.color.darker_gray));
                }
            }


            // getAdapterPosition is read at click time, so a recycled holder reports the row it
            // currently shows, not the one it was first bound to.
            this.itemView.setOnClickListener(v -> ParksAdapter.this.listener.onItemClick(getAdapterPosition()));
        }

        /**
         * 10 or more places maps to green, 1 to 9 to orange and 0 to red, so 4 places gives
         * is_orange; a negative count falls through to -1.
         */
        private int getContainerColor(Integer places) {
            if (places >= 10) {
                return R.color.is_green;
            } else if (places < 10 && places > 0) {
                return R.color.is_orange;
            } else if (places == 0) {
                return R.color.is_red;
            }
            return -1;
        }
    }
}
