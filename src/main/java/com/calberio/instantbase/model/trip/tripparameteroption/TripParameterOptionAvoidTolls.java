/*
 * Holds the avoid-tolls trip option, a boolean whose default is the "pref_avoid_tolls" preference,
 * or false when that preference is unset. The constructor pins the option to that default, so
 * nothing is saved until setManualValue, or a non-null COL_AVOID_TOLLS column read by
 * retrieveFromStorage, replaces it. Saving writes 1 or 0. The Parcel carries the pin flag first
 * and the value second, in the order the Parcel constructor reads them.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

public class TripParameterOptionAvoidTolls extends BaseTripParameterOption<Boolean> implements Parcelable, BaseTripParameterOptionSavings {


    public TripParameterOptionAvoidTolls(Context context){
        setToDefaultValue(context);
    }

    @Override
    public Boolean getDefaultValue(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_avoid_tolls",false);
    }

    // region SAVABLE
    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues contentValues = new ContentValues();
        // While the pin is set the returned ContentValues is empty; a manual false gives
        // {COL_AVOID_TOLLS=0}.
        if (isNotFixedOnDefaultValue()) {
            contentValues.put(getColumnName(), getValue() ? 1 : 0);
        }
        return contentValues;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // Only a stored 1 means true, so 0 or any other integer gives false and also clears
            // the pin.
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())) == 1);
        }
    }

    @Override
    public String getColumnName() {
        return "COL_AVOID_TOLLS";
    }

    // endregion

    // region THINGS FOR PARCELABLE

    protected TripParameterOptionAvoidTolls(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        int intValue = in.readInt();
        if(intValue != Integer.MIN_VALUE ) value = intValue == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        // A null value is sent as Integer.MIN_VALUE, which the Parcel constructor turns back into
        // an unset field.
        dest.writeInt(value == null ? Integer.MIN_VALUE : (value ? 1 : 0));
    }

    public static final Creator<TripParameterOptionAvoidTolls> CREATOR = new Creator<TripParameterOptionAvoidTolls>() {
        @Override
        public TripParameterOptionAvoidTolls createFromParcel(Parcel in) {
            return new TripParameterOptionAvoidTolls(in);
        }

        @Override
        public TripParameterOptionAvoidTolls[] newArray(int size) {
            return new TripParameterOptionAvoidTolls[size];
        }
    };

    // endregion
}
