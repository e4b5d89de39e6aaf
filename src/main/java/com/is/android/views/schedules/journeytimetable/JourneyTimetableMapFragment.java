/*
 * Shows one vehicle journey's stops on a map and draws its route between them. onCreate reads the
 * stop point and line ids from the arguments, while the destination and timetable list arrive
 * through setters that must run before the map is ready. onMapReady registers the fragment for map
 * actions and calls loadStops, which fills a TimetableOverlay with marker icons, focuses the
 * selected stop and then calls draw. draw uses the destination's encoded shape when it decodes to
 * points, otherwise straight lines through the stops. select and onCenterActionClick read that
 * same overlay later.
 */
package com.is.android.views.schedules.journeytimetable;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.calberio.instantbase.model.Destination;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.PolylineOptions;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.overlay.TimetableOverlay;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.MapTools;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.List;

public class JourneyTimetableMapFragment extends GenericMapFragment<Timetable> implements GenericMapFragment.OnGenericMapActions  {

	/**
	 * Only KEY_SP_ID and KEY_LINE_ID are read back, in onCreate; the other keys are only written
	 * by getBundle.
	 */
	public static final String KEY_SP_ID = "key_sp_id";
	public static final String KEY_LINE_ID = "key_line_id";
	public static final String KEY_LINE_MODE = "key_line_mode";
	public static final String KEY_BUSINESS_DATE = "key_business_date";
	private static final String KEY_OP_ID = "key_op_id";
    private static final String KEY_VJ_ID = "key_vj_id";

	private String stoppointId;
	private String lineId;

	private Destination destination;
	private TimetableOverlay timetableOverlay;
	/**
	 * Set by setTimetables; if it is still null when loadStops runs, no markers or route are
	 * drawn. Its first element also closes circular routes.
	 */
	private List<Timetable> lastTimetables;

	/**
	 * Index of the stop matching stoppointId; it stays 0 when no intermediate stop matches, so
	 * refreshOverlay then focuses the first item.
	 */
	private int indexCurrentTimetable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments() is not null-checked here; newInstance always sets the arguments.
		stoppointId = getArguments().getString(KEY_SP_ID);
		lineId = getArguments().getString(KEY_LINE_ID);

	}

    @Override
    public void onMapReady(MapKit map) {
        super.onMapReady(map);
        // The overlay is created inside loadStops, so it does not exist before the map is ready.
        setOnActionsListener(this);
		loadStops();
    }


	/***
	 * Draw route
     */
	private void draw(){

		// A non-empty shape is preferred and drawn in the line manager's color.
		if(destination != null && !TextUtils.isEmpty(destination.getShape()) ){
			List<LatLng> positions = MapTools.decode(destination.getShape());

            // A shape that decodes to no points falls back to straight lines through the stop
            // positions, colored with the hex value from getColor.
            if (positions != null && !positions.isEmpty()) {
                // draw the destination shape
                drawRoutes(positions);
			}else{
				// draw straight line with the list of stops
				drawRoutes(timetableOverlay.getAllDataPosition(), getColor());
			}

		}else{
			// draw straight line with the list of stops
			drawRoutes(timetableOverlay.getAllDataPosition(), getColor());
		}
	}

	/***
	 * Builds the stop markers overlay and draws the route
	 */
	public void loadStops() {

		// Created before the early return, so select and onCenterActionClick see an empty overlay
		// instead of null.
		timetableOverlay = new TimetableOverlay(getActivity());

		if(lastTimetables == null || getContext() == null){
			return;
		}

		int i = 0;
		for(Timetable timetable : lastTimetables){

            if (timetable == null) {
                continue;
            }

			String stoppointid = timetable.getStoppointid();

			// Icons by position: first is start, last is end, a stop matching stoppointId is the
			// selected marker, others use the default. With 5 stops and the match at index 2, the
			// icons run start, default, selected, default, end and indexCurrentTimetable becomes
			// 2. A match at the first or last index keeps the endpoint icon and leaves the index
			// at 0.
			if(i == 0){

				Bitmap icon = ConvertersKt.bitmapFromVectorDrawable(getContext(), R.drawable.ic_place_start_legacy);
				timetableOverlay.addItem(timetable, icon);

			}else if( i == lastTimetables.size() - 1){

				Bitmap icon = ConvertersKt.bitmapFromVectorDrawable(getContext(), R.drawable.ic_place_end_legacy);
				timetableOverlay.addItem(timetable, icon);

			}else if(stoppointid != null && stoppointid.equals(stoppointId)){

				Bitmap bitmap = ConvertersKt.bitmapFromVectorDrawable(getContext(), R.drawable.ic_marker_select);
				timetableOverlay.addItem(timetable, bitmap);
				indexCurrentTimetable = i;
			}else{
				timetableOverlay.addItem(timetable);
            }
			i++;

		}

		addOverlayLayer("currentTimetable", timetableOverlay);

		// getResources() throws IllegalStateException when the fragment is not attached; the
		// method then returns before draw, so markers are shown without a route.
		try {
			int padding = getResources().getDimensionPixelSize(R.dimen.padding_level_journeytimetable);
			refreshOverlay(indexCurrentTimetable, padding, false);
		} catch (IllegalStateException e) {
			return;
		}

		draw();

	}

	/**
	 * lcolor is a hex string without '#'; an unparsable value makes the colored line black. The
	 * white line is added first and the colored one of the same width after it.
	 */
	private void drawRoutes(List<LatLng> latLngList, String lcolor){

		try {

			Line line = Contents.get().getLineManager().getLineById(lineId);
			if (line != null && line.isCircular()) {
                // Circular lines get the first stop appended so the drawn path closes. This
                // mutates the caller's list.
                latLngList.add(lastTimetables.get(0).getPosition());
			}

            PolylineOptions whitePolyline = new PolylineOptions();
            whitePolyline.addAll(latLngList);
            whitePolyline.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            whitePolyline.color(Color.WHITE);
            addPolyline(whitePolyline);

            final PolylineOptions colorPolyline = new PolylineOptions();
            colorPolyline.addAll(latLngList);
            colorPolyline.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            try {
                colorPolyline.color(Color.parseColor("#" + lcolor));
            } catch (IllegalArgumentException e) {
                colorPolyline.color(Color.BLACK);
            }
            addPolyline(colorPolyline);

		} catch (NullPointerException e) {
			// Any NullPointerException while building the lines is only logged; polylines already
			// added stay on the map.
			Timber.w(e);
		}
	}

	/**
	 * Used for the decoded destination shape; the color comes from the line manager for lineId
	 * rather than from a hex string.
	 */
	public void drawRoutes(List<LatLng> latLngList){

		try {

			Line line = Contents.get().getLineManager().getLineById(lineId);
			if(line != null && line.isCircular()){
                latLngList.add(lastTimetables.get(0).getPosition());
			}

			final PolylineOptions coverPolyline = new PolylineOptions();
			coverPolyline.addAll(latLngList);
			coverPolyline.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
			coverPolyline.color(Color.WHITE);
			addPolyline(coverPolyline);

			final PolylineOptions colorPolyline = new PolylineOptions();
			colorPolyline.addAll(latLngList);
			colorPolyline.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
			colorPolyline.color(Contents.get().getLineManager().getLineColorForLine(lineId));
			addPolyline(colorPolyline);

		} catch (NullPointerException e) {
			Timber.w(e);
		}
	}

	/**
	 * The destination is kept only in a field, not in the arguments bundle.
	 */
	public static JourneyTimetableMapFragment newInstance(Destination destination, String stoppointId, String lineId, String lineMode, String operatorId, String businessDate, String vjId){
		JourneyTimetableMapFragment fragment = new JourneyTimetableMapFragment();
		fragment.setArguments(getBundle(stoppointId, lineId, lineMode, operatorId, businessDate,vjId));
		fragment.setDestination(destination);
		return fragment;
	}

	private static Bundle getBundle(String stoppointId, String lineId, String lineMode, String operatorId, String businessDate, String vjId){
		Bundle b = new Bundle();
		b.putString(KEY_LINE_ID, lineId);
		b.putString(KEY_SP_ID, stoppointId);
		b.putString(KEY_LINE_MODE, lineMode);
		b.putString(KEY_BUSINESS_DATE, businessDate);
		b.putString(KEY_OP_ID, operatorId);
        b.putString(KEY_VJ_ID, vjId);
		return b;
	}

	public void setDestination(Destination destination) {
		this.destination = destination;
	}

	/**
	 * Precedence is the line's coloururl, then the destination color, then "000000". Example: a
	 * line with an empty coloururl and a destination color "FF0000" gives "FF0000", which
	 * drawRoutes turns into "#FF0000".
	 */
	public String getColor(){

		Line line = Contents.get().getLineManager().getLineById(lineId);
		if(line != null && !TextUtils.isEmpty(line.getColoururl())){
			return line.getColoururl();
		}else{
			if(destination != null && !TextUtils.isEmpty(destination.getColor())){
				return destination.getColor();
			}
		}

		return "000000";
	}


	/**
	 * Marker keys have the form vehicleJourney|stopareaid; a matching marker opens its info window
	 * and the map moves to it at zoom 15. The timetable argument must not be null.
	 */
	public void select(Timetable timetable){

		if(timetableOverlay != null && timetableOverlay.getMarkers() != null){
			for(String key : timetableOverlay.getMarkers().keySet()){

				if(key.equals(timetable.getVehicleJourney() + "|" + timetable.getStopareaid())){
					Marker marker = timetableOverlay.getMarkers().get(key);
					marker.showInfoWindow();
					goToLatLngPosition(marker.getPosition(), 15);
				}
			}

		}

	}

	public void setTimetables(List<Timetable> timetables) {
		this.lastTimetables = timetables;
	}

	@Override
	public void onCenterActionClick() {
		if(timetableOverlay != null && timetableOverlay.getAllDataPosition() != null){
			if(getMapView() == null) return;
			int padding = ISApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.padding_level_journeytimetable);
			MapTools.centerMap(timetableOverlay.getAllDataPosition(), getMapView(), padding);
		}
	}
}
