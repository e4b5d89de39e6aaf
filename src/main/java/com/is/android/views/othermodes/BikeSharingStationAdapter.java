/*
 * Lists bike-sharing stations in a RecyclerView, with the generic adapter base handling inflation,
 * holder creation and the empty-list text. Each bound row shows the station name and its address
 * when one is set. For stations with a status, it also shows the number of bikes and of free
 * stands, each on a colour chosen from its own count. Each view that a bind may hide is made
 * visible again in the other branch, since rows are reused for different stations. Clicks report
 * the holder's current position to the listener given to the constructor.
 */
package com.is.android.views.othermodes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.util.ContainerColors;
import com.is.android.R;
import com.is.android.tools.StringTools;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

public class BikeSharingStationAdapter extends GenericRecycleViewAdapter<BikeSharingStation> {

    @Override
    protected RecyclerView.ViewHolder getHolderView(View view) {
        return new BikeSharingStationViewHolder(view);
    }

    @LayoutRes
    @Override
    protected int getLayoutItem(int viewType) {
        return R.layout.bikesharingstation_item;
    }

    @Override
    public int getEmptyListMessage() {
        return R.string.no_bikes;
    }

    public BikeSharingStationAdapter(OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BikeSharingStation item = getItem(position);
        // The cast holds because getHolderView only builds BikeSharingStationViewHolder instances.
        BikeSharingStationViewHolder stationViewHolder = (BikeSharingStationViewHolder) holder;
        stationViewHolder.bindView(item);
    }

    public class BikeSharingStationViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView address;
        LinearLayout containerInfo;
        RelativeLayout containerBikeAvailable, containerPlacesAvailable;
        TextView placesAvailable;
        TextView bikes;

        /**
         * Looks up each child view once per holder, so binds do not search the row again.
         */
        public BikeSharingStationViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.name);
            address = view.findViewById(R.id.address);
            containerInfo = view.findViewById(R.id.container_info);
            containerBikeAvailable = view.findViewById(R.id.container_bike_available);
            containerPlacesAvailable = view.findViewById(R.id.container_places_available);
            placesAvailable = view.findViewById(R.id.places_available);
            bikes = view.findViewById(R.id.bikes_txt);
        }

        private void bindView(final BikeSharingStation item) {
            titleView.setText(item.getName());

            String addressValue = item.getAddress();
            // INVISIBLE rather than GONE keeps the address's space in the layout whether or not an
            // address is shown.
            if (StringTools.isNotEmpty(addressValue)) {
                address.setText(addressValue);
                address.setVisibility(View.VISIBLE);
            } else {
                // Visibility is reset to VISIBLE above when a recycled row gets an address.
                address.setVisibility(View.INVISIBLE);
            }

            // A station without status text gets no counts, and the whole info block is hidden.
            if (StringTools.isNotEmpty(item.getStatus())) {
                containerInfo.setVisibility(View.VISIBLE);
                bikes.setText(String.valueOf(item.getBikes()));
                placesAvailable.setText(String.valueOf(item.getStands()));
                @ColorRes int colorBike = ContainerColors.getContainerColorBike(item.getBikes());
                // -1 marks a count with no colour; the container's background is then left as it
                // was.
                if (colorBike != -1) {
                    containerBikeAvailable.setBackgroundColor(itemView.getResources().getColor(colorBike));
                }
                // Stand counts go through the same bike colour scale, so equal counts of bikes and
                // stands get the same colour.
                @ColorRes int colorStand = ContainerColors.getContainerColorBike(item.getStands());
                if (colorStand != -1) {
                    containerPlacesAvailable.setBackgroundColor(itemView.getResources().getColor(colorStand));
                }
            } else {
                // Like the address, this block is made visible again above when the view is
                // reused.
                containerInfo.setVisibility(View.GONE);
            }

            this.itemView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
        }
    }
}
