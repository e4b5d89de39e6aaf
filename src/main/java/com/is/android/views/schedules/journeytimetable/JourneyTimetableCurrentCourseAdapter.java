package com.is.android.views.schedules.journeytimetable;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable;
import com.is.android.R;
import com.is.android.views.base.adapter.UpdatableAdapter;

/**
 * Adapter for the stops of one vehicle journey; each row gets a thermometer image chosen from its
 * stop sequence and its place in the list.
 */
public class JourneyTimetableCurrentCourseAdapter extends UpdatableAdapter<Timetable> {

	protected String lineId;
	protected String stoppointid;
	
	private int lineColor;
	private boolean displayLastMinutes;
	private int positionSelected;

	protected String timestamp;

	/**
	 * Constructor for Journey Adapter
	 * @param activity Parent activity
	 * @param lineColor int color value, use Color.parseColor before call :)
	 */
	public JourneyTimetableCurrentCourseAdapter(Activity activity, int lineColor) {
		// This constructor leaves the line and stop ids empty, so no row matches a stop point id
		// unless the data carries an empty one.
		super(activity);
		this.lineId = "";
		this.stoppointid = "";
		this.lineColor = lineColor;
		this.timestamp = "";
	}

	public JourneyTimetableCurrentCourseAdapter(Activity activity, String lineId, String stoppointid, String timestamp) {
		super(activity);
		this.lineId = lineId;
		this.stoppointid = stoppointid;
		// With no color passed in, rows are drawn in white.
		this.lineColor = Color.WHITE;
		this.timestamp = timestamp;
	}
	
	public void setPositionSelected(int position) {
		this.positionSelected = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JourneyTimetableViewHolder holder;
		View cb = convertView;

		if (cb == null) {
			LayoutInflater inflater = getActivity().getLayoutInflater();
			cb = inflater.inflate(R.layout.journeytimetable_item_view, parent, false);
			// The holder is stored as the view tag so a recycled view can reuse it in the else
			// branch.
			holder = new JourneyTimetableViewHolder(cb);
			cb.setTag(holder);
		}
		else {
			holder = (JourneyTimetableViewHolder) cb.getTag();
		}

		Timetable timetable = getItem(position);
		// A null item or a recycled view without a holder tag is returned unbound rather than
		// throwing.
		if(timetable == null || holder == null){
			return cb;
		}

		holder.setDisplayLastMinutes(displayLastMinutes);

		holder.setThermometerViewImagePosition(getThermometerImagePosition(timetable.getSequence(),position));
		holder.bindView(getContext(), timetable, lineId, lineColor, stoppointid, positionSelected, position);

		return cb;
	}

	/***
	 * retourner l'image qu'il faut (image départ, arret, etc...)
	 * @param current sequence of the stop
	 * @param currentPosition position of the stop in the list
	 * @return thermometer image position
     */
	private int getThermometerImagePosition(int current, int currentPosition){

		// stop is the first
		if(current == 0){
			return 0;
		}

		// stop is the last one
		if(currentPosition == getCount() - 1){
			return 3;
		}

		// departure and intermediate stops use the same image
		int firstIndex = getItem(0).getSequence();
		// Turns the sequence into a list index by subtracting the first item's sequence, e.g.
		// sequences 5..9 give index 2 for sequence 7.
		int current2 = current - firstIndex;

		// Both outcomes return 2, so departure and intermediate stops share the same image.
		if(isDeparture(current2)){

			return 2;
		}

		return 2;
	}

	/***
	 * find item @past on the list, and return if ts's a departure or not
	 * @param past index of old on the list
	 * @return boolean
     */
	private boolean isDeparture(int past){

		// getItem is called twice; a null item counts as not a departure.
		if(getItem(past) != null){

			if(getItem(past).getStoppointid().equals(stoppointid)){
				return true;
			}

		}else{
			return false;
		}

		return false;
	}

	@Override
	public String getEmptyListMessage() {
		return getActivity().getResources().getString(R.string.no_timetables);
	}
	
	public void setDisplayLastMinutes(boolean displayLastMinutes) {
		this.displayLastMinutes = displayLastMinutes;
	}
}
