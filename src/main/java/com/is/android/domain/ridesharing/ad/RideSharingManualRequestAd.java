/*
 * Immutable holder for the single message of a manual ride-sharing request.
 */
package com.is.android.domain.ridesharing.ad;

public class RideSharingManualRequestAd {
    public final String message;

    public RideSharingManualRequestAd(final String message) {
        this.message = message;
    }
}
