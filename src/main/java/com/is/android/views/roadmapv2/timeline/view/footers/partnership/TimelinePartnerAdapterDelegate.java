/*
 * Adapter delegate that shows a row of partner logos for TimelinePartnerAdapterItem entries. On
 * each bind it clears the holder's horizontal container and rebuilds one child view per partner.
 * It uses an image when a drawable resource resolves for that partner, and otherwise falls back to
 * a plain black sans-serif label with the partner's name.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.partnership;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.instantbase.model.trip.TripJourneyPartner;
import com.is.android.R;
import com.is.android.domain.trip.TripExtensionsKt;
import com.is.android.views.roadmapv2.timeline.model.footer.TimelinePartnerAdapterItem;

import java.util.List;

public class TimelinePartnerAdapterDelegate extends AbsListItemAdapterDelegate<TimelinePartnerAdapterItem, TimelineAdapterItem, TimelinePartnerAdapterDelegate.TimelinePartnershipHolder> {


    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item, @NonNull List<TimelineAdapterItem> items, int position) {
        return item instanceof TimelinePartnerAdapterItem;
    }

    @NonNull
    @Override
    public TimelinePartnershipHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TimelinePartnershipHolder(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimelinePartnerAdapterItem item, @NonNull TimelinePartnershipHolder viewHolder, @NonNull List<Object> payloads) {
        // Holders are recycled, so old children must be cleared first; without this, partners from
        // earlier binds would pile up. An empty partner list leaves the row empty.
        viewHolder.partnersLayout.removeAllViews();
        Context context = viewHolder.itemView.getContext();
        for (TripJourneyPartner partner : item.getPartners()) {
            // A positive resource id is treated as a real drawable; zero or a negative value takes
            // the text branch. For example, a partner with no mapped logo is shown by name.
            int imageResId = TripExtensionsKt.getPartnerDrawableRes(partner);
            if (imageResId > 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(imageResId);
                viewHolder.partnersLayout.addView(image);
            } else {
                TextView text = new TextView(context);
                text.setTypeface(Typeface.SANS_SERIF);
                text.setTextColor(Color.BLACK);
                text.setText(partner.getName());
                viewHolder.partnersLayout.addView(text);
            }
        }
    }

    /**
     * Only caches the container; all child views are created in onBindViewHolder.
     */
    static class TimelinePartnershipHolder extends RecyclerView.ViewHolder {

        LinearLayout partnersLayout;

        public TimelinePartnershipHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_item_partner, parent, false));
            this.partnersLayout = itemView.findViewById(R.id.partners_layout);
        }
    }
}
