/*
 * Inflates the external ad row layout and caches its child views in fields so that
 * TimelineExternalAdAdapterDelegate can fill them on each bind. All lookups happen once, in the
 * constructor.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

/**
 * The fields are protected so the delegate in the same package can reach them directly.
 */
public class TimelineExternalAdAdapterViewHolder extends RecyclerView.ViewHolder {
    protected LinearLayout layoutOrigin;
    protected TextView origin;
    protected ImageView imageOrigin;

    protected RelativeLayout matchingAdsLayout;
    protected TextView matchingAds;
    protected RelativeLayout availablePlacesLayout;
    protected TextView availablePlaces;
    protected RelativeLayout priceByPlaceLayout;
    protected TextView priceByPlace;
    protected RelativeLayout infoLayout;
    protected TextView info;

    public TimelineExternalAdAdapterViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_item_external_ad, parent, false));
        findViews(itemView);
    }

    /**
     * Each field pairs a container layout, whose visibility the delegate toggles, with the text
     * view inside it, whose text the delegate sets.
     */
    private void findViews(View convertView) {
        layoutOrigin = convertView.findViewById(R.id.layout_origin);
        origin = convertView.findViewById(R.id.text_origin);
        imageOrigin = convertView.findViewById(R.id.image_origin);

        matchingAdsLayout = convertView.findViewById(R.id.layout_matching_ads);
        matchingAds = convertView.findViewById(R.id.textview_matching_ads);

        availablePlacesLayout = convertView.findViewById(R.id.layout_available_places);
        availablePlaces = convertView.findViewById(R.id.textview_available_places_value);

        priceByPlaceLayout = convertView.findViewById(R.id.layout_price_byplace);
        priceByPlace = convertView.findViewById(R.id.textview_price_byplace_value);

        infoLayout = convertView.findViewById(R.id.layout_info);
        info = convertView.findViewById(R.id.textview_info);

    }
}
