/*
 * Lists the stop points of one schedule direction and narrows them by name through Filterable. It
 * keeps two lists: stopPointsFullList holds what update last supplied, and stopPoints is what is
 * shown, replaced by each filter result. Both start out as the same list. A click reports the
 * bound position to the listener given at construction. Each row shows the stop name, its city
 * and, when a preference allows, an accessibility icon.
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.content.SharedPreferences;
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

import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopPoint;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.location.stop.StopExtensionsKt;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

public class LineStopPointsDirectionAdapter extends RecyclerView.Adapter<LineStopPointsDirectionAdapter.StopDirectionByLinesViewHolder> implements Filterable {

    private ScheduleDirection scheduleDirection;
    private List<StopPoint> stopPoints;
    /**
     * The source for every filter pass; filter results never overwrite it.
     */
    private List<StopPoint> stopPointsFullList;
    private Context context;
    private String lineId;

    public interface OnItemClickListener {
        void onClick(View v, final int position);
    }

    private OnItemClickListener clickListener;

    public LineStopPointsDirectionAdapter(Context context, String lineId, OnItemClickListener clickListener) {
        super();
        this.context = context;
        this.lineId = lineId;
        this.clickListener = clickListener;
    }

    public void update(ScheduleDirection scheduleDirection) {
        this.scheduleDirection = scheduleDirection;
        if (scheduleDirection != null) {
            // Both fields point at the same list until a filter publishes a new one. A null
            // direction leaves the previous lists in place but still notifies.
            this.stopPointsFullList = this.stopPoints = scheduleDirection.getStopPoints();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the list currently shown, which may be filtered, so the positions passed to the
     * click listener index into it.
     */
    public List<StopPoint> getData(){
        return this.stopPoints;
    }

    @Override
    public StopDirectionByLinesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StopDirectionByLinesViewHolder(context, LayoutInflater.from(context).inflate(R.layout.line_stop_item, parent, false), lineId);
    }

    @Override
    public void onBindViewHolder(StopDirectionByLinesViewHolder holder, final int position) {
        holder.bindView(stopPoints.get(position));
        // The listener gets the position captured at bind time, which is an index into the shown
        // list.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(v, position));
    }

    @Override
    public int getItemCount() {
        return stopPoints != null ? stopPoints.size() : 0;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<StopPoint> filteredStops = new ArrayList<StopPoint>();
                // Both the name and the query go through StringTools.stripAccents and are
                // lowercased, then a substring test is applied. For example, "gare" matches "Gare
                // Nord".
                if (constraint != null && StringTools.isNotEmpty(constraint.toString())) {
                    // A null or empty full list gives an empty result while a query is set.
                    if (stopPointsFullList != null && stopPointsFullList.size() > 0) {
                        for (StopPoint stopPoint : stopPointsFullList) {
                            if (StringTools.stripAccents(stopPoint.getName().toLowerCase()).contains(StringTools.stripAccents(constraint.toString()).toLowerCase())) {
                                filteredStops.add(stopPoint);
                            }
                        }
                    }
                    results.values = filteredStops;
                } else {
                    // A null or empty query restores the full list, which is null if update never
                    // received a direction.
                    results.values = stopPointsFullList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after filtering and swaps in the result as the shown
                // list.
                stopPoints = (ArrayList<StopPoint>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    static class StopDirectionByLinesViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView title;
        TextView cityName;
        ImageView accessibilityInfo;
        String lineId;

        public StopDirectionByLinesViewHolder(Context c, View v, String line) {
            super(v);
            lineId = line;
            context = c;
            title = (TextView) v.findViewById(R.id.name);
            cityName = (TextView) v.findViewById(R.id.city);
            accessibilityInfo = (ImageView) v.findViewById(R.id.accessibility_info);
        }

        public void bindView(StopPoint stopPoint) {
            title.setText(stopPoint.getName());
            cityName.setText(stopPoint.getStopArea().getCity());
            // The city line is hidden when the stop area has no city text.
            cityName.setVisibility(TextUtils.isEmpty(cityName.getText()) ? View.GONE : View.VISIBLE);
            // Preferences are read on every bind, so a changed setting takes effect the next time
            // a row is bound.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext());
            boolean alwaysDisplayAccessibility = sharedPref.getBoolean("pref_display_all_accessibilities", false);
            int accessibilityInfoResourceId = StopExtensionsKt.getAccessibilityInfoResourceId(stopPoint);
            // The icon shows only when the preference is on and the stop gives a resource id other
            // than -1.
            if (accessibilityInfoResourceId == -1 || !alwaysDisplayAccessibility) {
                accessibilityInfo.setVisibility(View.GONE);
            } else {
                accessibilityInfo.setVisibility(View.VISIBLE);
                accessibilityInfo.setImageResource(accessibilityInfoResourceId);
            }
        }
    }
}
