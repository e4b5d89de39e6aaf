/*
 * Binds trip and favourite-trip items into rows that show departure, arrival and an optional via
 * stop. isForViewType claims those two types, and onCreateViewHolder inflates one row layout for
 * each holder. At bind time the delegate resolves display names from the item's TripParameter and
 * passes them to the holder. The holder looks up its child views and icons once, then sets the
 * name texts and via visibility on each bind. A click listener given at construction is attached
 * to each row whose item carries a parameter.
 */
package com.is.android.views.trip;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.trip.TripParameter;
import com.is.android.ISApp;
import com.is.android.R;

import java.util.List;

public class LastTripSearchLastTripAdapterDelegate extends AdapterDelegate<List<LastTripSearchAdapterItem>> {

    private LayoutInflater inflater;
    /**
     * This stays null when the one-argument constructor is used, and bound rows then get no
     * listener from this delegate.
     */
    private View.OnClickListener onClickListener = null;

    public LastTripSearchLastTripAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        inflater = activity.getLayoutInflater();
        this.onClickListener = onClickListener;
    }

    public LastTripSearchLastTripAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<LastTripSearchAdapterItem> items, int position) {

        // Title items return false here; the section delegate claims TYPE_TITLE instead.
        LastTripSearchAdapterItem item = items.get(position);
        return item.getType() == LastTripSearchAdapterItem.TYPE_LAST_TRIP ||
                item.getType() == LastTripSearchAdapterItem.TYPE_FAV_TRIP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        // Passing attachToRoot false lets RecyclerView add the view itself while the view still
        // takes the parent's layout params.
        return new LastTripSearchViewHolder(
                inflater.inflate(R.layout.trip_first_search_last_trip_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<LastTripSearchAdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        // The cast holds because this delegate's onCreateViewHolder only ever creates
        // LastTripSearchViewHolder.
        LastTripSearchViewHolder itemHolder = (LastTripSearchViewHolder) holder;

        LastTripSearchAdapterItem item = items.get(position);
        TripParameter lastParameter = item.getParameter();
        // An item built without a parameter leaves the row unbound.
        if (lastParameter == null) {
            return;
        }
        Context ctx = ISApp.getAppContext();

        /** departure, arrival and optional via points; mode 12 is the user's own position */
        POI from = lastParameter.getFrom();
        // from and to are dereferenced without null checks, so the parameter must carry both
        // points, and any point whose mode is not 12 needs non-null data.
        POI to = lastParameter.getTo();
        POI via = lastParameter.getVia();

        String nameFrom = from.getMode() == 12 ?
                ctx.getString(R.string.mypos) :
                from.getData().getNameAndCity();

        String nameTo = to.getMode() == 12 ?
                ctx.getString(R.string.mypos) : to.getData().getNameAndCity();

        // A null via name tells bindView to hide the via container.
        String nameVia = null;
        if (via != null && via.getData() != null) {
            nameVia = via.getData().getNameAndCity();
        }
        itemHolder.bindView(nameFrom, nameTo, nameVia);

        // One listener instance serves every row, and it receives the clicked row view, not the
        // item.
        if (onClickListener != null) {
            itemHolder.itemView.setOnClickListener(onClickListener);
        }
    }

    public static class LastTripSearchViewHolder extends RecyclerView.ViewHolder {

        private ImageView fromIcon;
        private ImageView toIcon;
        private TextView fromName;
        private TextView toName;
        private ViewGroup viaContainer;
        private TextView viaName;

        public LastTripSearchViewHolder(View convertView) {
            super(convertView);

            // The from, to and via blocks reuse the child ids img and name, so each lookup is
            // scoped to its own container.
            ViewGroup from = convertView.findViewById(R.id.from);
            fromIcon = from.findViewById(R.id.img);
            fromName = from.findViewById(R.id.name);

            viaContainer = convertView.findViewById(R.id.via);

            // The via block may be absent from the layout; viaName then stays null and bindView
            // skips the via handling.
            if (viaContainer != null) {
                viaName = viaContainer.findViewById(R.id.name);

            }
            ViewGroup to = convertView.findViewById(R.id.to);
            toIcon = to.findViewById(R.id.img);
            toName = to.findViewById(R.id.name);

            // The icons never change per item, so they are set once per holder here rather than on
            // every bind.
            fromIcon.setImageResource(R.drawable.ic_place_start_legacy);
            toIcon.setImageResource(R.drawable.ic_place_end_legacy);
        }

        public void bindView(CharSequence from, CharSequence to, CharSequence via) {

            fromName.setText(from);
            toName.setText(to);
            if (viaContainer != null) {
                // Visibility is set in both directions because a recycled holder can move between
                // items with and without a via stop.
                if (via == null) {
                    viaContainer.setVisibility(View.GONE);
                } else {
                    viaContainer.setVisibility(View.VISIBLE);
                    viaName.setText(via);
                }
            }
        }
    }
}
