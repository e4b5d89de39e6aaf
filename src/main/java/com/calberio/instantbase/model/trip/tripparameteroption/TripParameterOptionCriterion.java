/*
 * Holds the route criterion trip option as a String that defaults to the "pref_criterion"
 * preference. getDefaultValue checks that value against TripSearchCriteria.CRITERIAS. When the
 * value is not in that list, it returns "FASTEST" and writes "FASTEST" back to the preference. The
 * Context constructor pins the default, so storage stays empty. The String constructor sets a
 * value without the pin, so getContentValuesForStorage will write it. Storage and the Parcel both
 * hold the string itself, and in the Parcel it follows the pin flag.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.calberio.instantbase.model.trip.TripSearchCriteria;

public class TripParameterOptionCriterion extends BaseTripParameterOption<String> implements Parcelable, BaseTripParameterOptionSavings {


    /**
     * fixedOnDefaultValue keeps its field default of false here, so this value counts as manual
     * for saving.
     */
    public TripParameterOptionCriterion(String value) {
        this.value = value;
    }

    public TripParameterOptionCriterion(Context context) {
        setToDefaultValue(context);
    }

    @Override
    public String getDefaultValue(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String criterionValue = pref.getString("pref_criterion", "FASTEST");
        // A saved string not found in CRITERIAS is replaced in the preference using apply, which
        // saves it asynchronously.
        if (!TripSearchCriteria.CRITERIAS.contains(criterionValue)) {
            criterionValue = "FASTEST";
            pref.edit().putString("pref_criterion", "FASTEST").apply();
        }
        return criterionValue;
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
            setManualValue(cursor.getString(cursor.getColumnIndex(getColumnName())));
        }
    }

    @Override
    public String getColumnName() {
        return "COL_CRITERION";
    }

    // endregion

    // region THINGS FOR PARCELABLE

    protected TripParameterOptionCriterion(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        // A null value is sent as "FASTEST", so the Parcel constructor gets "FASTEST" back rather
        // than null.
        dest.writeString(value == null ? "FASTEST" : value);
    }

    public static final Creator<TripParameterOptionCriterion> CREATOR = new Creator<TripParameterOptionCriterion>() {
        @Override
        public TripParameterOptionCriterion createFromParcel(Parcel in) {
            return new TripParameterOptionCriterion(in);
        }

        @Override
        public TripParameterOptionCriterion[] newArray(int size) {
            return new TripParameterOptionCriterion[size];
        }
    };

    // endregion
}
