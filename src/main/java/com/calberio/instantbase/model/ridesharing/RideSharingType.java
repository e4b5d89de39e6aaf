/*
 * String constants for ride-sharing roles, with a lookup from a role to its Android string
 * resource.
 */
package com.calberio.instantbase.model.ridesharing;

import com.calberio.instantbase.model.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RideSharingType {
    public static final String DRIVER = "DRIVER";
    public static final String PASSENGER = "PASSENGER";
    public static final String ALTERNATE = "ALTERNATE";

    /**
     * DRIVER and PASSENGER map to their labels; ALTERNATE, null and any other value map to
     * R.string.empty. Calling equals on the constant makes null input safe.
     */
    public static int getStringId(String type) {
        int result = R.string.empty;
        if (DRIVER.equals(type)) {
            result = R.string.ridesharing_driver;
        } else if (PASSENGER.equals(type)) {
            result = R.string.ridesharing_passenger;
        }
        return result;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {
    }
}
