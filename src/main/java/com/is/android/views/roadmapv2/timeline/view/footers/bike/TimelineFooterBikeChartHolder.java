/*
 * View holder that inflates the bike footer layout and draws an elevation chart. On bind it hands
 * the elevation data to the chart view, then triggers a redraw.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.bike;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.is.android.R;
import com.is.android.components.layouts.ElevationBikeChartLayout;

public class TimelineFooterBikeChartHolder extends RecyclerView.ViewHolder {

    private ElevationBikeChartLayout elevationBikeChartLayout;


    public TimelineFooterBikeChartHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_footer_item_bike_chart, parent, false));
        findViews(itemView);
    }

    private void findViews(View convertView) {
        // The chart view is looked up once at creation and reused on every bind.
        this.elevationBikeChartLayout = convertView.findViewById(R.id.chart);
    }

    public void bindItem(PathBikeElevation elevation) {
        // update() is called after setElevationData so the chart redraws with the new data instead
        // of the recycled row's old one.
        this.elevationBikeChartLayout.setElevationData(elevation);
        this.elevationBikeChartLayout.update();
    }
}
