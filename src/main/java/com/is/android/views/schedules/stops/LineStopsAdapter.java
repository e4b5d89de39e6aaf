/*
 * RecyclerView adapter that lists StopArea rows showing the name, the city, icons for connected
 * lines and an optional accessibility icon. update replaces the data, and the Filter from
 * getFilter narrows what is shown by matching names case-insensitively. Two lists are kept: the
 * full list, which filtering always starts from, and the displayed list, which publishResults
 * replaces. Row clicks are forwarded as the adapter position in the displayed list, which the
 * caller resolves through getData().
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.stop.StopArea;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.location.stop.StopAreaExtensionsKt;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

public class LineStopsAdapter extends RecyclerView.Adapter<LineStopsAdapter.StopByLinesViewHolder> implements Filterable {
    private Context context;
    private OnItemClickListener clickListener;

    private String lineId;
    /**
     * Rows currently displayed; after filtering this is a subset of stopAreasFullList.
     */
    private List<StopArea> stopAreas;
    /**
     * Unfiltered source for every filter pass; it is only replaced by update.
     */
    private List<StopArea> stopAreasFullList;

    public LineStopsAdapter(final Context context, final String lineId, final OnItemClickListener listener) {
        this.context = context;
        this.lineId = lineId;
        this.clickListener = listener;
    }

    public void update(final List<StopArea> data) {
        stopAreas = data;
        // Both fields point to the same list here; filtering builds a new list, so the full list
        // is left as it is.
        stopAreasFullList = data;
        notifyDataSetChanged();
    }

    public List<StopArea> getData() {
        return stopAreas;
    }

    @Override
    public StopByLinesViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new StopByLinesViewHolder(context, LayoutInflater.from(context).inflate(R.layout.line_stop_item, parent, false), lineId);
    }

    @Override
    public void onBindViewHolder(final StopByLinesViewHolder holder, final int position) {
        holder.bindView(stopAreas.get(position));
        // The position is captured when the row is bound and refers to the displayed list, not the
        // full one.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(v, position));
    }

    @Override
    public int getItemCount() {
        return stopAreas != null ? stopAreas.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call; Android runs performFiltering off the main thread
        // and publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                final FilterResults result = new FilterResults();
                final List<StopArea> filterList = new ArrayList<>();

                // A null or empty query restores the full list.
                if (constraint != null && StringTools.isNotEmpty(constraint.toString())) {
                    if (stopAreasFullList != null && !stopAreasFullList.isEmpty()) {
                        for (final StopArea record : stopAreasFullList)
                            if (StringTools.stripAccents(record.getName().toLowerCase()).contains(StringTools.stripAccents(constraint.toString()).toLowerCase()))
                                filterList.add(record);
                    }

                    result.values = filterList;
                } else
                    result.values = stopAreasFullList;

                return result;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(final CharSequence constraint, final Filter.FilterResults results) {
                // Replaces only the displayed list; stopAreasFullList stays as the base for the
                // next query.
                stopAreas = (ArrayList<StopArea>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    static class StopByLinesViewHolder extends RecyclerView.ViewHolder {
        Context context;
        String lineId;
        TextView title, cityName;
        ConnectedLinesFlowLayout connectedLineFlowLayout;
        ImageView accessibilityInfo;

        public StopByLinesViewHolder(final Context context, final View view, final String lineId) {
            super(view);
            this.lineId = lineId;
            this.context = context;
            title = view.findViewById(R.id.name);
            cityName = view.findViewById(R.id.city);
            connectedLineFlowLayout = view.findViewById(R.id.connected_line_flow_layout);
            accessibilityInfo = view.findViewById(R.id.accessibility_info);
        }

        public void bindView(final StopArea stopArea) {
            title.setText(stopArea.getName());
            // The flow layout is optional in the row layout. Recycled holders still carry icons
            // from their last stop, so the layout is cleared before new icons are added, and it is
            // hidden when none were added.
            if (connectedLineFlowLayout != null) {
                this.connectedLineFlowLayout.removeAllViews();
                this.connectedLineFlowLayout.addConnectionsIcons(lineId, stopArea);
                this.connectedLineFlowLayout.setVisibility(connectedLineFlowLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            }

            cityName.setText(stopArea.getCity());
            // The city line is collapsed when the stop has no city text.
            cityName.setVisibility(TextUtils.isEmpty(cityName.getText()) ? View.GONE : View.VISIBLE);

            final int res = StopAreaExtensionsKt.getAccessibilityInfoResourceId(stopArea);
            final boolean isDisplayAccessibilityEnabled = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext())
                    .getBoolean("pref_display_all_accessibilities", false);


            // The icon is shown only when a resource was found (not -1) and the display
            // preference, false by default, is on.
            if (res == -1 || !isDisplayAccessibilityEnabled) {
                accessibilityInfo.setVisibility(View.GONE);
            } else {
                accessibilityInfo.setVisibility(View.VISIBLE);
                accessibilityInfo.setImageResource(res);
            }
        }
    }

}
