/*
 * Describes one stand on a trip timeline as a Parcelable contract, so implementations must write
 * and read themselves in a Parcel. Methods taking a Context return display text or a colour built
 * with it, while the rest return plain data such as position, count and booking URL.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface TimelineStandInterface extends Parcelable {
    String getType();

    CharSequence getTitle();

    CharSequence getInfoText(final Context context);

    LatLng getPosition();

    Bitmap getBitmapIcon(final Context context);

    String getCountDescription(final Context context);

    String getChanceDescription(final Context context);

    CharSequence getKindAsString(final Context context);

    CharSequence getDistanceAsString(final Context context);

    String getPathToStand();

    String getDatePredictionText(final Context context);

    boolean isNearStartingPoint();

    int getCount();

    String getBookingUrl();

    int getStatusColor(Context context);

    boolean isAvailabilityRealTime();

    String getLastUpdatedDisponibilityText(Context context);

    /**
     * Alternatives share this interface, so each one may list alternatives of its own.
     */
    List<TimelineStandInterface> getStandAlternatives();

    String getPriceInfo();

    boolean isChanceInfoAvailable();

    CharSequence getChangeText(final Context context);

    CharSequence getChanceValue();
}
