/*
 * Lists the four journey statuses as int constants and a source-retained IntDef annotation, Def,
 * so lint can flag other ints given to annotated fields.
 */
package com.calberio.instantbase.model.ridesharing.userjourney;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserJourneyStatus {
    public static final int PLANNED = 0;
    public static final int INPROGRESS = 1;
    public static final int COMPLETED = 2;
    public static final int CANCELED = 3;

    @IntDef({PLANNED, INPROGRESS, COMPLETED, CANCELED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {}
}
