/*
 * Keeps per-row UI state of the timeline in one map, under keys built from position and state
 * name, and writes that map to a Parcel so the state can be restored. The boolean helpers read
 * with a fallback default, and toggling stores the negated value back.
 */
package com.is.android.views.roadmapv2.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * States of the displayed timeline (expanded state of disruptions, intermediate steps, etc...),
 * keyed by position and state name.
 */
public class TimelineStates implements Parcelable {

	// State names
	public static final String STATE_DISRUPTIONS_EXPANDED =	"disruptions_expanded";
	public static final String STATE_INTERMEDIATE_STEPS_EXPANDED =	"intermediate_steps_expanded";
	public static final String STATE_CO2_EXPANDED =		"co2_expanded";
	public static final String STATE_PRICE_EXPANDED =		"price_expanded";

	/**
	 * Values go through Parcel.writeValue, so they must be types a Parcel can write.
	 */
	private HashMap<String, Object> states;

	public TimelineStates() {
		states = new HashMap<>();
	}

	/**
	 *
	 * @param stateName one of STATE_DISRUPTIONS_EXPANDED, STATE_INTERMEDIATE_STEPS_EXPANDED, STATE_CO2_EXPANDED, ...
	 */
	public void storeState(int position, String stateName, Object value) {
		states.put(getKey(position, stateName), value);
	}

	public Object getState(int position, String stateName) {
		String key = getKey(position, stateName);
		return states.get(key);
	}

	public boolean getStateBoolean(int position, String stateName, boolean defaultValue) {
		Object value = getState(position, stateName);
		// The cast assumes a Boolean was stored under this key; any other type throws
		// ClassCastException.
		return value != null ? (Boolean)value : defaultValue;
	}

	public boolean toggleStateBoolean(int position, String stateName, boolean defaultValue) {
		// With nothing stored and default false, this stores and returns true, and the next call
		// returns false.
		boolean value = !getStateBoolean(position, stateName, defaultValue);
		storeState(position, stateName, value);
		return value;
	}

	private String getKey(int position, String stateName) {
		// Position 3 with STATE_CO2_EXPANDED gives "pos:3_co2_expanded".
		return "pos:" + position + "_" + stateName;
	}

	// Parcelable...
	public static final Creator<TimelineStates> CREATOR = new Creator<TimelineStates>() {
        @Override
        public TimelineStates createFromParcel(Parcel in) {
            return new TimelineStates(in);
        }

        @Override
        public TimelineStates[] newArray(int size) {
            return new TimelineStates[size];
        }
    };

    protected TimelineStates(Parcel in) {
		// Reads back the single value that writeToParcel wrote with writeValue, so both sides must
		// stay matched.
		states = (HashMap<String, Object>)in.readValue(HashMap.class.getClassLoader());
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(states);
	}
}
