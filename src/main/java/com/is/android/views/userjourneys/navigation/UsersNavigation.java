/*
 * Holds the navigation state of a shared ride for the current user and the other participants, and
 * keeps the map and the list in step with it. Callers set the current user, the other users, the
 * map and the list, then feed in server requests through updateRequests, pushed positions through
 * updateOtherUserLocation and the user's own position through updateCurrentLocation.
 * invalidateMarkersAndCamera then refreshes the adapter, the markers and the camera.
 * indexOtherUserPosition, set by centerWithCurrentUser, chooses which other user the camera
 * frames. The marker, camera, guidance and adapter methods read currentUser without a null check,
 * so setCurrentUser must come first.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.maps.CameraUpdateFactory;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.is.android.R;
import com.is.android.infrastructure.services.TrackingService;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class UsersNavigation
{

    private UserNavigationAdapter adapter;
    private List<UserNavigation> otherUsers;

    private MapKit mapView;
    private UserNavigation currentUser;
    private Context context;
    private LatLng nextUser;
    private LatLng nextLocation;
    private int indexOtherUserPosition;

    public UsersNavigation(Context context)
    {
        this.context = context;
    }

    public void setCurrentUser(UserNavigation userJourney)
    {
        this.currentUser = userJourney;
    }

    public void setOtherUsers(UserJourney currentUserJourney, ArrayList<UserNavigation> otherUsers)
    {
        this.otherUsers = otherUsers;
        // The destination of the current journey, converted into the map library's LatLng.
        nextLocation = LocationExtKt.toModel(currentUserJourney.getTo().getPosition());
    }

    /**
     * Each request is matched to the other users by request id; a request with no match is
     * ignored, and a null request list changes nothing.
     */
    public void updateRequests(List<Request> requests)
    {
        nextUser = null;
        if(requests != null)
        {
            for (Request r : requests)
            {
                if(otherUsers != null)
                {
                    for (UserNavigation other : otherUsers)
                    {
                        if (other.getRequestId().equals(r.getId()))
                        {
                            other.updateRequest(r);
                        }
                    }
                }
            }
        }
    }

    /**
     * The order is: list rows, then drawn markers, then live location markers, and last the
     * camera, which reads the positions those updates may change.
     */
    public void invalidateMarkersAndCamera()
    {
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }

        invalidateMarkers();

        updateLocationMarker();

        invalidateCamera();
    }

    /**
     * Only a driver's map draws the others: users not drawn yet get their markers, and drawn users
     * who are both picked up lose their pickup and location markers. On a passenger's map this
     * does nothing.
     */
    public void invalidateMarkers()
    {
        if (currentUser.isDriver()) {
            if (otherUsers != null) {
                for (UserNavigation other : otherUsers) {
                    if (!other.isDraw()) {
                        other.drawMarkers(context, mapView);
                    }
                    else {
                        if (other.bothPickedUp()) {
                            other.removePickUpAndLocationMarker();
                        }
                    }
                }
            }
        }
    }

    protected void invalidateCamera()
    {
        if(otherUsers != null && !otherUsers.isEmpty())
        {
            // indexOtherUserPosition comes from centerWithCurrentUser and is not bounds-checked.
            // Removing users brings it back within the list.
            final UserNavigation otherUser = otherUsers.get(indexOtherUserPosition);

            // The camera frames up to three points: the user's own position plus one or two points
            // from the selected other user, chosen below by role and ride stage.
            if (mapView != null)
            {
                LatLng myPosition = currentUser.getLastPosition();
                LatLng firstPos = null;
                LatLng secondPos = null;

                if(currentUser.isDriver())//Driver
                {
                    if(otherUser.inCarOrFinished())
                    {
                        // Dans ce cas, on emmene le user
                        // On affiche le trajet pour arriver à la destination du user
                        firstPos = otherUser.getDropOffPosition();
                    }
                    else
                    {
                        // Dans ce cas, le user est encore à pied
                        // On affiche le trajet du driver jusqu'à l'arrêt du user + la position du user
                        firstPos = otherUser.getPickUpPosition();
                        if(otherUser.getLocation() != null)
                        {
                            secondPos = otherUser.getLastPosition();
                        }
                    }
                }
                else//Passenger
                {
                    // For a passenger, before boarding the camera frames the pickup stop and the
                    // other user's position; after boarding it frames the pickup and drop-off.
                    if(!otherUser.inCarOrFinished())
                    {
                        firstPos = otherUser.getPickUpPosition();
                        secondPos = otherUser.getLastPosition();
                    }
                    else
                    {
                        secondPos = otherUser.getPickUpPosition();
                        firstPos = otherUser.getDropOffPosition();
                    }
                }

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                int markers = 0;

                if (myPosition != null)
                {
                    builder.include(myPosition);
                    markers++;
                }
                if (firstPos != null)
                {
                    builder.include(firstPos);
                    markers++;
                }
                if (secondPos != null)
                {
                    builder.include(secondPos);
                    markers++;
                }

                // With two or three points the camera fits their bounds with padding. With exactly
                // one, the bounds' centre is that point and the zoom is 16. With none, the camera
                // stays where it is.
                if (markers > 1)
                {
                    mapView.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), paddingCenterNavigation()));
                }
                else if (markers == 1)
                {
                    LatLngBounds bounds = builder.build();
                    LatLng one = bounds.getCenter();

                    mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(one, 16f));
                }
            }
        }
        else
        {
            // With no other users the camera centres on the user's own position at zoom 15, if
            // that position and a map exist.
            LatLng myPosition = currentUser.getLastPosition();
            if (myPosition != null && mapView != null)
            {
                mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 15f));
            }
        }
    }

    public void updateLocationMarker()
    {
        if (otherUsers != null)
        {
            for (UserNavigation other : otherUsers)
            {
                // Users whose ride is finished keep their last marker and get no more updates.
                if(!other.rideFinished())
                {
                    other.updateLocationMarker(mapView);
                }
            }
        }
    }

    private int paddingCenterNavigation()
    {
        return Tools.dimen(R.dimen.padding_navigation);
    }

    public void stopGuidance()
    {
        // Ensures updateRide always receives a Location object, even before any fix has arrived.
        if (currentUser.getLocation() == null)
        {
            currentUser.setLocation(new Location("FAKE"));
        }
        TrackingService.Companion.updateRide(currentUser.getLocation(), "2", currentUser.getUserJourneyId());
    }

    /**
     * Every other user with a matching journey id gets a new Location built from the string extras
     * userlat, userlon and userbearing. A missing or non-numeric extra makes the parse throw.
     */
    public void updateOtherUserLocation(Intent locationIntent, String userJourneyId)
    {
        if(otherUsers != null)
        {
            for (UserNavigation other : otherUsers)
            {
                if(other.getUserJourneyId().equals(userJourneyId))
                {
                    Location newLocation = new Location("otherUserLocation");
                    newLocation.setLatitude(Double.parseDouble(locationIntent.getStringExtra("userlat")));
                    newLocation.setLongitude(Double.parseDouble(locationIntent.getStringExtra("userlon")));
                    newLocation.setBearing(Float.parseFloat(locationIntent.getStringExtra("userbearing")));
                    other.setLocation(newLocation);
                }
            }
        }
    }

    /**
     * True only when every other user's request is COMPLETED; an empty list returns true.
     */
    public boolean rideFinished()
    {
        for(UserNavigation usersNav : otherUsers)
        {
            if(!usersNav.getRequestStatus().equals("COMPLETED"))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The first user whose journey id equals either id has its markers removed and is taken out of
     * the list. The index is then clamped: for example, with 3 users and index 2, removing one
     * leaves size 2 and index 1, and an empty list gives 0.
     */
    public void removeUserNavigation(String userJourneyId, String toJourneyId)
    {
        UserNavigation userToRemove = null;
        for(UserNavigation n : otherUsers)
        {
            if(n.getUserJourneyId().equals(userJourneyId) || n.getUserJourneyId().equals(toJourneyId))
            {
                userToRemove = n;
                break;
            }
        }

        if(userToRemove != null)
        {
            userToRemove.removeMarkers();
            otherUsers.remove(userToRemove);
            if (indexOtherUserPosition >= otherUsers.size())
            {
                indexOtherUserPosition = Math.max(0, otherUsers.size() - 1);
            }
        }
    }

    /**
     * The adapter is kept in a field so invalidateMarkersAndCamera can notify it. It is built with
     * the current user's ride-sharing type, which the rows use to pick their wording.
     */
    public void buildAdapter(RecyclerView recyclerView)
    {
        adapter = new UserNavigationAdapter(currentUser.getRideSharingType());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.update(otherUsers);
    }

    public void setMapView(MapKit mapView)
    {
        this.mapView = mapView;
    }

    /**
     * Selects the other user to frame and moves the camera at once.
     */
    public void centerWithCurrentUser(int position)
    {
        indexOtherUserPosition = position;
        invalidateCamera();
    }

    /**
     * Ignored until a current user is set; otherwise the camera is re-framed around the new
     * position.
     */
    public void updateCurrentLocation(Location location)
    {
        if(currentUser != null)
        {
            currentUser.setLocation(location);
            invalidateCamera();
        }
    }

    /**
     * Returns 0 when no list has been set.
     */
    public int sizeOtherUsers()
    {
        if(otherUsers != null)
        {
            return otherUsers.size();
        }
        else return 0;
    }

    public List<UserNavigation> getOtherUsers()
    {
        return otherUsers;
    }

}
