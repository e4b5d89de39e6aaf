/*
 * Holds the other participant of a ride-sharing request, as seen from the current user's journey,
 * and draws that participant on a map. createFromRequest builds an instance from a Request: it
 * picks the pickup and drop-off stops, gives the other user the opposite role and sets the last
 * known location. drawMarkers then places pickup and drop-off markers, and updateLocationMarker
 * places or glides a live-position marker as setLocation supplies new coordinates. Each marker
 * starts with a bundled icon and gets the user's image through an asynchronous Coil request. The
 * request status, replaced by updateRequest, decides whether the position marker is shown and
 * whether the ride counts as started or finished.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.calberio.instantbase.model.ISPosition;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.Projection;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.is.android.R;
import com.is.android.components.view.transformations.CoilCircleBorderTransformation;
import com.is.android.components.view.transformations.CoilPOITransformation;
import com.is.android.tools.ImageTools;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateTools;

/**
 * Class representing the other user that is involved within this UserJourney
 * it can be a driver or/and a passenger
 */
public class UserNavigation {

    /**
     * Role of the other user, always the opposite of the current user's: "PASSENGER" when the
     * current user is "DRIVER", "DRIVER" otherwise. isDriver compares against this value.
     */
    private String rideSharingType;
    public static final float DISTANCE_TO_SHOW_BOTTOM_PANEL_METERS = 500f;
    private User user;
    private String userJourneyId;
    private Request currentRequest;
    private boolean draw;
    /**
     * Map markers for this user. Each is null until it is drawn. drawMarkers removes the old
     * pickup and drop-off markers before replacing them.
     */
    private Marker pickupMarker, dropOffMarker, locationMarker;
    /**
     * Coil targets that wrap the pickup and drop-off markers. drawMarkers replaces them on each
     * call along with the markers.
     */
    private CoilMarker pickupCoil, dropOffCoil;
    /**
     * Last known position of the other user. It stays null until createLocation finds usable
     * coordinates or setLocation is called, and updateLocationMarker does nothing while it is
     * null.
     */
    private Location location;
    /**
     * Text produced by DateTools.secondsFromNow from the position's update date. It is set only
     * when createLocation builds the first location.
     */
    private String lastMajPosition;
    private Context context;
    private Stop pickupLocation;
    private Stop dropOffLocation;

    public UserNavigation(Context context) {
        this.context  = context;
    }

    public User getUser() {
        return user;
    }

    /**
     * Reads the status of the current request, so a request must already be set; bothPickedUp
     * depends on this.
     */
    public String getRequestStatus() {
        return currentRequest.getStatus();
    }

    public boolean isDraw() {
        return draw;
    }

    public String getUserJourneyId() {
        return userJourneyId;
    }

    public void setUserJourneyId(String userJourneyId) {
        this.userJourneyId = userJourneyId;
    }

    public String getRideSharingType() {
        return rideSharingType;
    }

    public void setRideSharingType(String rideSharingType) {
        this.rideSharingType = rideSharingType;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Create an instance of UserNavigation
     *
     * @param request        Request Object containing the other userjourneyId
     * @param userJourneySrc userjourney object of the current user
     */
    public static UserNavigation createFromRequest(Context context, UserJourney userJourneySrc, Request request) {
        UserNavigation userNavigation = new UserNavigation(context);
        userNavigation.currentRequest = request;
        // When the current user drives, the pickup and drop-off are the passenger's request
        // endpoints, renamed with display strings. Otherwise they are the current user's own from
        // and to stops.
        if (userJourneySrc.getRidesharingtype().equals("DRIVER")) {
            userNavigation.pickupLocation = request.getFrom();
            userNavigation.pickupLocation.setName(context.getString(R.string.user_navigation_support));
            userNavigation.dropOffLocation = request.getTo();
            userNavigation.dropOffLocation.setName(context.getString(R.string.map_leave));
            userNavigation.rideSharingType = "PASSENGER";
        } else {
            userNavigation.pickupLocation = userJourneySrc.getFrom();
            userNavigation.dropOffLocation = userJourneySrc.getTo();
            userNavigation.rideSharingType = "DRIVER";
        }
        userNavigation.userJourneyId = request.getOtheruserjourneyid();
        userNavigation.user = request.getOtherUser();
        // Sets the location only when the request carries a position with non-zero coordinates.
        createLocation(userNavigation, request.getOtheruserposition());
        return userNavigation;
    }

    /**
     * Create the location of the other user from the given position
     *
     * @param userNavigation the other user
     * @param userPos        the ISPosition to be copied
     */
    private static void createLocation(UserNavigation userNavigation, ISPosition userPos) {
        //Init a location if we don't have one, but only if we have some coordinates
        if (userNavigation.location == null && userPos != null) {
            // Both coordinates must differ from zero by more than about 1e-7 degrees. A position
            // such as (48.85, 0.0) therefore counts as no fix and leaves location null.
            if (Math.abs(userPos.getLatitude() - 0) > 0.0000001f && Math.abs(userPos.getLongitude() - 0) > 0.0000001f) {
                userNavigation.location = new Location("otherUserLocation");
                userNavigation.location.setLatitude(userPos.getLatitude());
                userNavigation.location.setLongitude(userPos.getLongitude());
                userNavigation.location.setBearing(userPos.getBearing());
                userNavigation.lastMajPosition = DateTools.secondsFromNow(userPos.getDateupdate(), userPos);
            }
        }
    }

    /**
     * draw the different markers for this UserJourneys
     *
     * @param map The map
     */
    public void drawMarkers(Context context, MapKit map) {
        // Removing the previous pickup marker first stops repeated calls from stacking duplicate
        // markers on the map.
        if (this.pickupMarker != null) {
            this.pickupMarker.remove();
            this.pickupMarker = null;
        }
        if (this.pickupLocation != null ) {
             // The marker first shows the bundled pickup icon. The Coil request below loads the
             // user's image, crops it to a circle, applies CoilPOITransformation with the same
             // icon bitmap and delivers the result to the CoilMarker that wraps this marker.
             pickupMarker = map.addMarker(new MarkerOptions()
                    .position(pickupLocation.getLatLng())
                    .title(user.getAlias())
                     .snippet(context.getString(R.string.user_navigation_support))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_pickup)));

            pickupCoil = new CoilMarker(pickupMarker);
            // Coil.enqueue runs the load asynchronously, so the plain icon can be on screen before
            // the image arrives.
            Coil.enqueue(new ImageRequest.Builder(this.context)
                    .data(user.getImageUrl())
                    .transformations(new CircleCropTransformation(), new CoilPOITransformation(BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_pickup)))
                    .size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                    .allowHardware(false)
                    .target(pickupCoil)
                    .build());

        }
        if (this.dropOffMarker != null) {
            this.dropOffMarker.remove();
            this.dropOffMarker = null;
        }
        if (this.dropOffLocation != null) {

            // Follows the same steps as the pickup marker, with the drop-off icon and the "leave"
            // snippet.
            dropOffMarker = map.addMarker(new MarkerOptions()
                        .position(dropOffLocation.getLatLng())
                        .title(user.getAlias())
                        .snippet(context.getString(R.string.map_leave))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_dropoff)));

            dropOffCoil = new CoilMarker(dropOffMarker);
            Coil.enqueue(new ImageRequest.Builder(this.context)
                    .data(user.getImageUrl())
                    .transformations(new CircleCropTransformation(), new CoilPOITransformation(BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_dropoff)))
                    .size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                    .target(dropOffCoil)
                    .build());
            // Z-index 1 draws the drop-off marker above markers left at a lower z-index.
            dropOffCoil.getMarker().setZIndex(1);
        }
        // Records that drawMarkers has run; isDraw reports this flag.
        draw = true;
    }

    /**
     * Move the marker smoothly toward the next location
     */
    protected void updateLocationMarker(final MapKit mapView) {
        if (location == null) {
            return;
        }
        // With no marker and the riders not both picked up, a marker is created. Once both are
        // picked up the marker is removed, because the other user is then in the car. Otherwise
        // the existing marker is animated to the new location.
        if (locationMarker == null && !bothPickedUp()) {
            setLocationMarker(mapView);
        } else if (bothPickedUp()) {
            removeLocationMarker();
        } else if (locationMarker == null) {
            setLocationMarker(mapView);
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one, normally the main thread.
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            Projection proj = mapView.getProjection();
            // The start point is the marker's current position, converted to screen coordinates
            // and back with the map's current projection.
            final LatLng startLatLng = proj.fromScreenLocation(proj.toScreenLocation(locationMarker.getPosition()));
            final Interpolator interpolator = new LinearInterpolator();
            final LatLng toPosition = new LatLng(location.getLatitude(), location.getLongitude());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // t is the share of a 500 ms animation that has passed. At 250 ms, t = 0.5 and
                    // the marker sits halfway between the start point and the target.
                    float t = interpolator.getInterpolation((float) elapsed / 500L);
                    double lng = t * toPosition.getLongitude() + (1 - t) * startLatLng.getLongitude();
                    double lat = t * toPosition.getLatitude() + (1 - t) * startLatLng.getLatitude();
                    // The marker can be removed while frames are still pending, so each frame
                    // checks it before moving it.
                    if (locationMarker != null) {
                        locationMarker.setPosition(new LatLng(lat, lng));
                    }
                    if (t < 1.0) {
                        // Schedules frames about 16 ms apart, roughly 60 per second, until t
                        // reaches 1.
                        handler.postDelayed(this, 16);
                    }
                }
            });
        }
    }

    private void removeLocationMarker() {
        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
    }

    /**
     * Set a location Marker
     *
     * @param mapView The map
     */
    private void setLocationMarker(MapKit mapView) {
        if (location == null) {
            return;
        }
        // Starts with a bitmap from ImageTools. The Coil request then loads the user's image, adds
        // a border in the network primary colour and delivers it to a CoilMarker that wraps this
        // marker.
        locationMarker = mapView.addMarker(new MarkerOptions()
                        .position(new LatLng(location.getLatitude(), location.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromBitmap(ImageTools.bitmapFromDrawable(this.context)))
                        .title(user.getAlias())
                        .snippet(context.getString(R.string.mypos)));

        ImageRequest request = new ImageRequest.Builder(this.context)
                .data(user.getImageUrl())
                .size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                .transformations(new CoilCircleBorderTransformation(this.context.getResources().getColor(R.color.networkPrimaryColor)))
                .target(new CoilMarker(locationMarker))
                .build();
        Coil.enqueue(request);
    }

    public boolean isDriver() {
        return rideSharingType.equals("DRIVER");
    }


    /**
     * Only stores the new position; the marker moves on the next call to updateLocationMarker.
     */
    public void setLocation(Location nextLocation) {
        location = nextLocation;
    }

    public String getRequestId() {
        return currentRequest.getId();
    }

    public void updateRequest(Request request) {
        this.currentRequest = request;
        Timber.i("update request status " + request.getStatus() + " for user " + user.getAlias());
    }

    public boolean rideFinished() {
        // Returns false when no request is set; only the "COMPLETED" status counts as finished.
        return currentRequest != null && currentRequest.getStatus().equals("COMPLETED");
    }

    /**
     * Compares markers by id rather than by reference, so a different Marker object for the same
     * map marker still matches.
     */
    public boolean hasMarker(Marker marker) {
        if (marker == null) {
            return false;
        }
        if (pickupMarker != null && marker.getId().equals(pickupMarker.getId())) {
            return true;
        }
        if (dropOffMarker != null && marker.getId().equals(dropOffMarker.getId())) {
            return true;
        }
        if (locationMarker != null && marker.getId().equals(locationMarker.getId())) {
            return true;
        }
        return false;
    }

    public Request getRequest() {
        return currentRequest;
    }

    /**
     * Remove from the map markers associated to this user
     */
    public void removeMarkers() {
        // Removes all three markers from the map but keeps the fields set.
        // removePickUpAndLocationMarker, by contrast, also sets its fields to null.
        if (pickupMarker != null) {
            pickupMarker.remove();
        }
        if (dropOffMarker != null) {
            dropOffMarker.remove();
        }
        if (locationMarker != null) {
            locationMarker.remove();
        }
    }

    public String getLastMajPosition() {
        return lastMajPosition;
    }


    public boolean bothPickedUp() {
        return getRequestStatus().equals("BOTH_PICKED_UP");
    }

    /**
     * @return true if for current Request this Driver or Passenger is in car (i.e bothPickedUp == true) or Request Finished.
     */
    public boolean inCarOrFinished() {
        // Returns false when no request is set. Otherwise it returns true for any status in which
        // someone has been picked up, and for "COMPLETED".
        if (currentRequest == null) {
            return false;
        }
        String status = getRequestStatus();
        if (status.equals("BOTH_PICKED_UP") || status.equals("PASSENGER_PICKED_UP") ||
                status.equals("COMPLETED") || status.equals("DRIVER_PICKED_UP")) {
            return true;
        } else {
            return false;
        }
    }

    public LatLng getPickUpPosition() {
        if (pickupLocation != null) {
            // Converts the stop's position with LocationExtKt.toModel; returns null when no stop
            // was set.
            return LocationExtKt.toModel(pickupLocation.getPosition());
        }
        return null;
    }

    public LatLng getDropOffPosition() {
        if (dropOffLocation != null) {
            return LocationExtKt.toModel(dropOffLocation.getPosition());
        }
        return null;
    }

    public LatLng getLastPosition() {
        if (location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
        return null;
    }

    /**
     * Clears the pickup and live-position markers and sets both fields to null, so later calls
     * create them again; the drop-off marker stays.
     */
    public void removePickUpAndLocationMarker() {
        if (pickupMarker != null) {
            pickupMarker.remove();
            pickupMarker = null;
        }
        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
    }
}
