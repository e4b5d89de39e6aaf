/*
 * Draws a journey's route on a MapKit map and frames the camera around it. The steps given to
 * setSteps become a TripShape, whose walk, bike, transit, car and flight point lists are drawn as
 * polylines, along with markers from the full path. Every drawn overlay is kept so the next update
 * can remove it before redrawing, and updateMapCamera fits the view to the kept polylines.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.maps.MapKit;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.Polyline;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.trip.TripShape;
import com.is.android.domain.trip.results.JourneyStepFactory;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;

import java.util.ArrayList;
import java.util.List;

public class JourneyNavigation {
	private TripShape tripShape;
    private List<JourneyStep> steps;

	private Context context;
	private Stop from;
	private Stop to;

	/**
	 * Polylines and markers stored here get removed; only polylines are used for camera fitting.
	 * The markers drawn by drawMarkerOptions are added to lastMarkers.
	 */
	private ArrayList<Polyline> lastPolylines;
	private ArrayList<Marker> lastMarkers;

	public JourneyNavigation(Context context) {
		this.context = context;
		tripShape = TripShape.withoutFromAndToPoints();
        lastPolylines = new ArrayList<>();
        lastMarkers = new ArrayList<>();
	}



	public void setSteps(List<JourneyStep> steps) {
	    this.steps = steps;
    }

	private void buildShape() {
        if (steps == null) {
            return;
        }
		// Steps are converted with the shared line manager before the shape reads their geometry
		// into its per-mode path lists.
		tripShape.buildShape(context, JourneyStepFactory.buildStep(steps, Contents.get().getLineManager()));
	}

    /**
     * The order matters: old overlays are removed from the map and both lists are cleared before
     * the shape is reset and rebuilt, so repeated updates never stack duplicate lines or markers.
     */
    public void update(MapKit map) {
        for (Polyline polyline : lastPolylines) {
            polyline.remove();
        }
        lastPolylines.clear();

        for (Marker marker : lastMarkers) {
            marker.remove();
        }
        lastMarkers.clear();

        tripShape.reset();
        buildShape();
        draw(map);
    }

    public void draw(MapKit map)
    {
        // Nothing is drawn with no steps, an unloaded shape or no context, so after such an update
        // the lists stay empty and the camera is left alone.
        if (steps == null || !tripShape.shapeLoadedFromJourney() || context == null) {
            return;
        }
	    // Polylines are appended, not replaced, so calling draw twice without update keeps both
	    // sets on the map and in the list.
	    lastPolylines.addAll(PolylineTools.INSTANCE.drawWalkPolyline(map, tripShape.getPathsPointsWalk(), context));
	    lastPolylines.addAll(PolylineTools.INSTANCE.drawBikePolyline(map, tripShape.getPathsPointsBike(), context));
	    lastPolylines.addAll(PolylineTools.INSTANCE.drawPTPolyline(map, tripShape.getPathsPointsTC(), context));
	    lastPolylines.addAll(PolylineTools.INSTANCE.drawCarPolyline(map, tripShape.getPathPointsCar(), context));
	    lastPolylines.addAll(PolylineTools.INSTANCE.drawFlightPolyline(map, tripShape.getPathsPointsFlight(), context));
	    lastMarkers.addAll(PolylineTools.INSTANCE.drawMarkerOptions(map, tripShape.getPathFullPoints()));
    }

    public void updateMapCamera(GoogleMap map) {
        if(lastPolylines != null) {
            // Points of every kept polyline are merged and markers are ignored, so a null map or
            // an empty list, as before any successful draw, skips the camera move.
            ArrayList<LatLng> points = new ArrayList<>();
            for (Polyline polyline : lastPolylines) {
                points.addAll(polyline.getPoints());
            }
            if (map != null && !points.isEmpty()) {
                MapTools.centerMap(points, map, true, context.getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
            }
        }
	}

    public void updateMapCamera(MapKit map) {
        if(lastPolylines != null) {
            ArrayList<LatLng> points = new ArrayList<>();
            for (Polyline polyline : lastPolylines) {
                points.addAll(polyline.getPoints());
            }
            if (map != null && !points.isEmpty()) {
                MapTools.centerMap(points, map, true, context.getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
            }
        }
    }

	public void setFrom(Stop from) {
		this.from = from;
	}

	public void setTo(Stop to) {
		this.to = to;
	}
}
