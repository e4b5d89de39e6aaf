/*
 * Two trip frequency values, PONCTUAL and REGULAR, spelled as written.
 */
package com.is.android.domain.ridesharing;

public enum RideSharingTripFrequency {
    PONCTUAL, REGULAR
}
