/*
 * Holds the walk speed trip option as an Integer with a fixed default of 1 rather than a
 * preference value. The constructor pins that default, so getContentValuesForStorage returns an
 * empty ContentValues until setManualValue, or a non-null COL_WALK_SPEED column from
 * retrieveFromStorage, clears the pin. The integer is stored directly. In the Parcel it follows
 * the pin flag, in the order the Parcel constructor reads them.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class TripParameterOptionWalkSpeed extends BaseTripParameterOption<Integer> implements Parcelable, BaseTripParameterOptionSavings {


    public TripParameterOptionWalkSpeed(Context context) {
        setToDefaultValue(context);
    }

    @Override
    public Integer getDefaultValue(Context context) {
        return 1;
    }

    // region SAVABLE
    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues contentValues = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            // A manual value of 2 gives {COL_WALK_SPEED=2}; while the pin is set nothing is put.
            contentValues.put(getColumnName(), getValue());
        }
        return contentValues;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())));
        }
    }

    @Override
    public String getColumnName() {
        return "COL_WALK_SPEED";
    }

    // endregion

    // region THINGS FOR PARCELABLE

    protected TripParameterOptionWalkSpeed(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        value = in.readInt();
        // Integer.MIN_VALUE is the marker writeToParcel writes for a null value, so it is turned
        // back into null.
        if(value == Integer.MIN_VALUE ) value = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        dest.writeInt(value == null ? Integer.MIN_VALUE : value);
    }

    public static final Creator<TripParameterOptionWalkSpeed> CREATOR = new Creator<TripParameterOptionWalkSpeed>() {
        @Override
        public TripParameterOptionWalkSpeed createFromParcel(Parcel in) {
            return new TripParameterOptionWalkSpeed(in);
        }

        @Override
        public TripParameterOptionWalkSpeed[] newArray(int size) {
            return new TripParameterOptionWalkSpeed[size];
        }
    };

    // endregion
}
