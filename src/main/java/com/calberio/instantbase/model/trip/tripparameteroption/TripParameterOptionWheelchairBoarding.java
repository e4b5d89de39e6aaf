/*
 * Holds the wheelchair boarding trip option as a boolean whose default is always false, with no
 * preference lookup. The constructor pins that default, so nothing is saved until setManualValue,
 * or a non-null COL_WHEEL_CHAIR_BOARDING column, clears the pin. Storage keeps 1 or 0. The Parcel
 * carries the pin flag and then the value, with Integer.MIN_VALUE standing for a null value.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class TripParameterOptionWheelchairBoarding extends BaseTripParameterOption<Boolean> implements Parcelable, BaseTripParameterOptionSavings {


    public TripParameterOptionWheelchairBoarding(Context context) {
        setToDefaultValue(context);
    }

    @Override
    public Boolean getDefaultValue(Context context) {
        // Because the default is the constant false, isDefaultValue is true for any false value,
        // even after a manual set.
        return false;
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
            // Only 1 reads as true. A stored 0 still clears the pin, so it is written back on the
            // next save.
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())) == 1);
        }
    }

    @Override
    public String getColumnName() {
        return "COL_WHEEL_CHAIR_BOARDING";
    }

    // endregion

    // region THINGS FOR PARCELABLE

    protected TripParameterOptionWheelchairBoarding(Parcel in) {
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
        dest.writeInt(value == null ? Integer.MIN_VALUE : (value ? 1 : 0));
    }

    public static final Creator<TripParameterOptionWheelchairBoarding> CREATOR = new Creator<TripParameterOptionWheelchairBoarding>() {
        @Override
        public TripParameterOptionWheelchairBoarding createFromParcel(Parcel in) {
            return new TripParameterOptionWheelchairBoarding(in);
        }

        @Override
        public TripParameterOptionWheelchairBoarding[] newArray(int size) {
            return new TripParameterOptionWheelchairBoarding[size];
        }
    };

    // endregion
}
