/*
 * Holds the school trip option as a boolean whose default is the "pref_use_school_trip"
 * preference. When that preference is unset, the default falls back to the
 * pref_school_lines_general_value boolean resource. The constructor pins the default, so
 * getContentValuesForStorage stays empty until setManualValue, or a non-null COL_USE_SCHOOL
 * column, clears the pin. Values are saved as 1 or 0, and the Parcel carries the pin flag and then
 * the value, in the order the Parcel constructor reads them.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.calberio.instantbase.model.R;

public class TripParameterOptionSchool extends BaseTripParameterOption<Boolean> implements Parcelable, BaseTripParameterOptionSavings {



    public TripParameterOptionSchool(Context context){
        setToDefaultValue(context);
    }

    @Override
    public Boolean getDefaultValue(Context context) {
        // The resource fallback is read on every call, so the default follows whichever resource
        // value the Context resolves.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_use_school_trip", context.getResources().getBoolean(R.bool.pref_school_lines_general_value));
    }

    // region SAVABLE
    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues contentValues = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            contentValues.put(getColumnName(), getValue() ? 1 : 0);
        }
        return contentValues;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // Only 1 reads as true; any other stored integer gives false and clears the pin.
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())) == 1);
        }
    }

    @Override
    public String getColumnName() {
        return "COL_USE_SCHOOL";
    }

    // endregion

    // region THINGS FOR PARCELABLE

    protected TripParameterOptionSchool(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        int intValue = in.readInt();
        // Integer.MIN_VALUE stands for a null value and leaves the field unset.
        if(intValue != Integer.MIN_VALUE ) value = intValue == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        dest.writeInt(value == null ? Integer.MIN_VALUE : (value ? 1 : 0));
    }

    public static final Creator<TripParameterOptionSchool> CREATOR = new Creator<TripParameterOptionSchool>() {
        @Override
        public TripParameterOptionSchool createFromParcel(Parcel in) {
            return new TripParameterOptionSchool(in);
        }

        @Override
        public TripParameterOptionSchool[] newArray(int size) {
            return new TripParameterOptionSchool[size];
        }
    };

    // endregion

}
