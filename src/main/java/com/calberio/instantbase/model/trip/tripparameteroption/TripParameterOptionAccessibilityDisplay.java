/*
 * Holds a boolean trip option whose default comes from the "pref_display_all_accessibilities"
 * preference, falling back to false. A new instance is pinned to that default, so
 * getContentValuesForStorage returns an empty ContentValues until setManualValue, or
 * retrieveFromStorage finding a non-null column, clears the pin. Storage keeps the flag as 1 or 0
 * in COL_ACCESSIBILITY_DISPLAY. The Parcel form writes the pin flag and then the value, and the
 * Parcel constructor reads them back in that order.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

public class TripParameterOptionAccessibilityDisplay extends BaseTripParameterOption<Boolean> implements Parcelable, BaseTripParameterOptionSavings {


    public TripParameterOptionAccessibilityDisplay(Context context){
        setToDefaultValue(context);
    }

    @Override
    public Boolean getDefaultValue(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_display_all_accessibilities", false);
    }

    // region SAVABLE
    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues contentValues = new ContentValues();
        // A pinned default writes nothing, so a stored row never overrides it. A manual true
        // yields {COL_ACCESSIBILITY_DISPLAY=1}.
        if (isNotFixedOnDefaultValue()) {
            contentValues.put(getColumnName(), getValue() ? 1 : 0);
        }
        return contentValues;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        // A NULL column keeps the default pin, and any stored integer other than 1 reads as false.
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())) == 1);
        }
    }

    @Override
    public String getColumnName() {
        return "COL_ACCESSIBILITY_DISPLAY";
    }

    // endregion

    // region THINGS FOR PARCELABLE

    protected TripParameterOptionAccessibilityDisplay(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        int intValue = in.readInt();
        // Integer.MIN_VALUE marks a null value and leaves the field unset; 1 becomes true and 0
        // false.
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

    public static final Creator<TripParameterOptionAccessibilityDisplay> CREATOR = new Creator<TripParameterOptionAccessibilityDisplay>() {
        @Override
        public TripParameterOptionAccessibilityDisplay createFromParcel(Parcel in) {
            return new TripParameterOptionAccessibilityDisplay(in);
        }

        @Override
        public TripParameterOptionAccessibilityDisplay[] newArray(int size) {
            return new TripParameterOptionAccessibilityDisplay[size];
        }
    };

    // endregion
}
