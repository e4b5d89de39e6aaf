/*
 * Holds the bike speed trip option as an Integer whose default is always 1 and is not read from
 * preferences. The constructor pins that default, so getContentValuesForStorage stays empty until
 * setManualValue, or a non-null COL_BIKE_SPEED column, clears the pin. The stored and parcelled
 * value is the integer itself, and the Parcel writes the pin flag before it.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class TripParameterOptionBikeSpeed extends BaseTripParameterOption<Integer> implements Parcelable, BaseTripParameterOptionSavings {


    public TripParameterOptionBikeSpeed(Context context) {
        setToDefaultValue(context);
    }

    @Override
    public Integer getDefaultValue(Context context) {
        // Since the default is constant, isDefaultValue holds for any value equal to 1, whether
        // pinned or not.
        return 1;
    }

    // region SAVABLE
    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues contentValues = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            contentValues.put(getColumnName(), getValue());
        }
        return contentValues;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // The stored integer is taken as is, so a row holding 3 sets the value to 3 and clears
            // the pin.
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())));
        }
    }

    @Override
    public String getColumnName() {
        return "COL_BIKE_SPEED";
    }

    // endregion

    // region THINGS FOR PARCELABLE

    protected TripParameterOptionBikeSpeed(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        value = in.readInt();
        // Integer.MIN_VALUE is the marker writeToParcel uses for a null value, so it is turned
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

    public static final Creator<TripParameterOptionBikeSpeed> CREATOR = new Creator<TripParameterOptionBikeSpeed>() {
        @Override
        public TripParameterOptionBikeSpeed createFromParcel(Parcel in) {
            return new TripParameterOptionBikeSpeed(in);
        }

        @Override
        public TripParameterOptionBikeSpeed[] newArray(int size) {
            return new TripParameterOptionBikeSpeed[size];
        }
    };

    // endregion
}
