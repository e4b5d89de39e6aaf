/*
 * Defines the fixed set of ride-sharing request action strings and a source-retained StringDef
 * annotation, so lint can flag String parameters or fields annotated with Def that receive any
 * other value.
 */
package com.is.android.domain.ridesharing;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RideSharingRequestAction {
    /**
     * SOURCE retention keeps the annotation out of class files; it serves only static checks at
     * build time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CREATE, ACCEPT, REFUSE, PICKUP, COMPLETE, CANCEL
    })
    public @interface Def {
    }

    public static final String CREATE = "CREATE";
    public static final String ACCEPT = "ACCEPT";
    public static final String REFUSE = "REFUSE";
    public static final String PICKUP = "PICKUP";
    public static final String COMPLETE = "COMPLETE";
    public static final String CANCEL = "CANCEL";
}
