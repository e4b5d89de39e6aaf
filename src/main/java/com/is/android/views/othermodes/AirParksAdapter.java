/*
 * Lists airport car parks in a RecyclerView, leaving inflation, holder creation and the empty-list
 * text to the generic adapter base through its three overrides. onBindViewHolder looks up the item
 * for the position and hands it to the holder, which fills in the name, the price text and a place
 * count. Parks flagged with live availability show their free count on a colour chosen from that
 * count, plus a real-time icon. Other parks show their capacity on the layout's own background.
 * Row clicks pass the position to the listener given to the constructor.
 */
package com.is.android.views.othermodes;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airpark;
import com.is.android.R;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

public class AirParksAdapter extends GenericRecycleViewAdapter<Airpark> {

    public AirParksAdapter(OnItemClickListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder getHolderView(View view) {
        return new AirParksViewHolder(view);
    }

    @LayoutRes
    @Override
    protected int getLayoutItem(int viewType) {
        return R.layout.park_item;
    }

    @Override
    public int getEmptyListMessage() {
        return R.string.no_lines;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Airpark item = getItem(position);
        // The cast holds because getHolderView builds every holder as an AirParksViewHolder.
        AirParksViewHolder airParksViewHolder = (AirParksViewHolder) holder;
        airParksViewHolder.bindView(item);
    }

    public class AirParksViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView priceInfo;
        RelativeLayout containerPlaces;
        TextView availablePlaces;
        ImageView realTime;
        /**
         * Kept as constant state rather than as the drawable itself, so each restore can make a
         * new drawable after setBackgroundColor has replaced the row's background on an earlier
         * bind.
         */
        Drawable.ConstantState defaultPlacesBackground;

        public AirParksViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.name);
            priceInfo = view.findViewById(R.id.city);
            containerPlaces = view.findViewById(R.id.container_places_available);
            availablePlaces = view.findViewById(R.id.places_available);
            realTime = view.findViewById(R.id.realtime);
            Drawable background = containerPlaces.getBackground();
            defaultPlacesBackground = background != null ? background.getConstantState() : null;
        }

        private void bindView(final Airpark item) {
            titleView.setText(item.getName());
            priceInfo.setText(item.getPriceinfo());
            availablePlaces.setText(String.valueOf(item.getCapacity()));
            // availability 1 means real-time data is provided
            boolean isRealTime = item.getAvailability() == 1;
            if (isRealTime) {
                realTime.setVisibility(View.VISIBLE);
                availablePlaces.setText(String.valueOf(item.getAvailableparks()));
                // Background colour follows the live count of free places; rows without live data
                // get the layout's original background back.
                containerPlaces.setBackgroundColor(itemView.getResources().getColor(getContainerColor(item.getAvailableparks())));
            } else {
                realTime.setVisibility(View.INVISIBLE);
                availablePlaces.setText(String.valueOf(item.getCapacity()));
                containerPlaces.setBackground(defaultPlacesBackground != null
                        ? defaultPlacesBackground.newDrawable(itemView.getResources()) : null);
            }

            // The position is read when the row is clicked, not when it is bound, so it follows
            // later moves of the row.
            this.itemView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
        }

        /**
         * Maps a free-place count to a colour resource: 10 or more gives green, 1 to 9 orange and
         * 0 red, so 12 gives green and 3 gives orange. Negative counts reach the final return of
         * -1.
         */
        private @ColorRes int getContainerColor(Integer availableParks) {
            if (availableParks >= 10) {
                return R.color.is_green;
            } else if (availableParks < 10 && availableParks > 0) {
                return R.color.is_orange;
            } else if (availableParks == 0) {
                return R.color.is_red;
            }
            return -1;
        }
    }
}
