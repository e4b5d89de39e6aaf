package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * This interface handle options that can be saved into a content value
 */
public interface BaseTripParameterOptionSavings {

    /**
     * Column this option is read from and written to; each option type uses its own column.
     */
    String getColumnName();

    /**
     * @return the ContentValues to save the option
     */
    ContentValues getContentValuesForStorage();

    /**
     * Update the options according to the data present in the cursor
     * @param cursor
     */
    void retrieveFromStorage(Cursor cursor);
}
