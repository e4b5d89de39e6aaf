/*
 * Binds section-title rows in the trip search list. It claims TYPE_TITLE items, inflates a header
 * layout whose root view is the TextView itself, and writes the item's section title into it.
 */
package com.is.android.views.trip;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.R;

import java.util.List;

public class LastTripSearchSectionAdapterDelegate extends AdapterDelegate<List<LastTripSearchAdapterItem>> {

    private LayoutInflater inflater;

    public LastTripSearchSectionAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<LastTripSearchAdapterItem> items, int position) {

        // The trip delegate takes the other two types, so together the two delegates cover all
        // three item types.
        return items.get(position).getType() == LastTripSearchAdapterItem.TYPE_TITLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        return new TitleHolder(inflater.inflate(R.layout.trip_first_search_last_trip_searches_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<LastTripSearchAdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        // The cast holds because this delegate's onCreateViewHolder only creates TitleHolder.
        TitleHolder itemHolder = (TitleHolder) holder;

        LastTripSearchAdapterItem item = items.get(position);
        itemHolder.bindView(item.getSectionTitle());
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {

        private TextView sectionTitleTV;

        public TitleHolder(View itemView) {
            super(itemView);
            // The header layout's root must be a TextView, or this cast throws ClassCastException.
            sectionTitleTV = (TextView) itemView;
        }

        public void bindView(String title) {

            // An item built with an int type has a null title, which TextView shows as empty text.
            sectionTitleTV.setText(title);
        }
    }
}
