/*
 * Keeps the live ride map in step with the server and with broadcasts. onCreate reads the journey
 * id and role, builds the navigation helpers and adds the map fragment. onResume registers three
 * receivers and reloads the journey, and onPause undoes both. Every reload, and every journey that
 * TrackingService broadcasts, goes through displayUserJourney, which redraws the route, adds or
 * drops the other users and refreshes the pager. The map can be ready before or after the first
 * journey arrives, so onMapReady and displayUserJourney each draw when the other has already run.
 * Position pushes move one marker without a reload.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.model.authentication.data.user.UserInfo;
import com.calberio.sdk.feature.auth.UserRepository;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.databinding.MapNavigationActivityBinding;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.infrastructure.fcm.FcmMessage;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.infrastructure.services.TrackingService;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The live map of a ride-sharing ride: the route of the user journey, the other users of the ride
 * (their pickup and drop-off points and, as they share it, their position) and a page per other
 * user to call them or confirm the pickup and the end of the ride. It is opened when the ride
 * starts from the waiting room, and by the ride's notification and pushes while TrackingService
 * shares the user's position.
 */
public class MapNavigationActivity extends BaseActivity {

    /**
     * Resolved through Koin at the first getValue(), which updateRoute makes on every reload.
     */
    private final Lazy<UserRepository> userRepository = KoinJavaComponent.inject(UserRepository.class);

    private MapNavigationActivityBinding binding;
    private UsersNavigation usersNavigation;
    private JourneyNavigation journeyNavigation;
    private UserNavigationPagerAdapter pagerAdapter;
    private GcmFix gcmFix;
    private DynamicRideShareReceiver rideShareReceiver;
    private MapKit map;

    /**
     * Stays null when the intent carries neither journey key; updateRoute then does nothing, and
     * the map shows no route or users.
     */
    private String userJourneyId;
    private String rideSharingType;
    /**
     * Null until the first journey is displayed; onMapReady uses that to tell whether there are
     * users to draw yet.
     */
    private ArrayList<UserNavigation> otherUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MapNavigationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Tools.configureToolbar(this, binding.toolbar, null, getString(R.string.map_navigation_title));

        // The ride's notification passes the tracking keys; a push passes the message's keys.
        Intent intent = getIntent();
        // The tracking key is tried first, then the push key, so a notification from
        // TrackingService and a ride push both open the same journey.
        userJourneyId = intent.getStringExtra(TrackingService.INTENT_ID_JOURNEY);
        if (userJourneyId == null) {
            userJourneyId = intent.getStringExtra(FcmMessage.USER_JOURNEY_ID);
        }
        rideSharingType = intent.getStringExtra(TrackingService.INTENT_RIDESHARING_TYPE);
        if (rideSharingType == null) {
            rideSharingType = intent.getStringExtra(FcmMessage.RS_TYPE);
        }

        // The current user holds the same journey id and role as the activity, so UsersNavigation
        // can tell this user apart from the others.
        UserNavigation currentUser = new UserNavigation(this);
        currentUser.setUserJourneyId(userJourneyId);
        currentUser.setRideSharingType(rideSharingType);
        usersNavigation = new UsersNavigation(this);
        usersNavigation.setCurrentUser(currentUser);
        journeyNavigation = new JourneyNavigation(this);
        gcmFix = new GcmFix(this);
        rideShareReceiver = new DynamicRideShareReceiver(this);

        // The adapter starts with no users; displayUserJourney fills it after each load.
        pagerAdapter = new UserNavigationPagerAdapter(getSupportFragmentManager(), null, rideSharingType);
        binding.bottomPanel.otherUsersPager.setAdapter(pagerAdapter);
        binding.bottomPanel.otherUsersPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping to another user's page moves the camera to that user together with the
                // current user.
                usersNavigation.centerWithCurrentUser(position);
            }
        });
        // Hidden until a load brings at least two other users (see displayUserJourney).
        binding.bottomPanel.containerChangeUser.setVisibility(View.GONE);
        binding.bottomPanel.changeUser.setOnClickListener(v -> {
            int count = pagerAdapter.getCount();
            // With no pages the modulo would divide by zero, so the click does nothing.
            if (count > 0) {
                // Cycles through the pages and wraps around: with 3 users on page 2, (2 + 1) % 3 =
                // 0 goes back to the first page.
                binding.bottomPanel.otherUsersPager.setCurrentItem((binding.bottomPanel.otherUsersPager.getCurrentItem() + 1) % count);
            }
        });
        binding.recenterButton.setOnClickListener(v -> usersNavigation.invalidateCamera());

        // The cast picks MapReadyListener as the target type of the method reference; onMapReady
        // runs once the fragment's map exists.
        GenericMapFragment mapFragment = GenericMapFragment.newInstance((GenericMapFragment.MapReadyListener) this::onMapReady, new GenericMapFragment.MapOptions(false, true, false, false));
        getSupportFragmentManager().beginTransaction().add(R.id.generic_map, mapFragment).commit();
    }

    /**
     * Whichever comes first, the map or the first journey, the markers get drawn: here when
     * otherUsers is already set, otherwise later in displayUserJourney once map is non-null.
     */
    private void onMapReady(MapKit mapKit) {
        map = mapKit;
        usersNavigation.setMapView(mapKit);
        // Draws whatever route JourneyNavigation already holds; a route loaded before the map was
        // ready appears here.
        journeyNavigation.update(mapKit);
        if (otherUsers != null) {
            usersNavigation.invalidateMarkersAndCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter tracking = new IntentFilter();
        tracking.addAction(TrackingService.USER_LOCATION);
        tracking.addAction(TrackingService.STOP_GUIDANCE);
        // Not exported, so only the app's own broadcasts reach these receivers, and only between
        // onResume and onPause.
        ContextCompat.registerReceiver(this, trackingReceiver, tracking, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter pushes = new IntentFilter();
        // Every ride push type in RIDE_PUSHES goes to pushReceiver. The three request answers
        // below go to the separate rideShareReceiver.
        for (FcmMessageType type : RIDE_PUSHES) {
            pushes.addAction(type.getType());
        }
        ContextCompat.registerReceiver(this, pushReceiver, pushes, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter answers = new IntentFilter();
        answers.addAction(FcmMessageType.NEWREQUEST.getType());
        answers.addAction(FcmMessageType.USERACCEPTED.getType());
        answers.addAction(FcmMessageType.NEWJOURNEY.getType());
        ContextCompat.registerReceiver(this, rideShareReceiver, answers, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Started here and stopped in onPause, so it runs only while the map is in the foreground.
        gcmFix.start();
        // Reloads on every resume, because the receivers were unregistered while paused and may
        // have missed changes.
        updateRoute();
    }

    @Override
    protected void onPause() {
        // Must mirror onResume exactly: unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        unregisterReceiver(trackingReceiver);
        unregisterReceiver(pushReceiver);
        unregisterReceiver(rideShareReceiver);
        gcmFix.stop();
        super.onPause();
    }

    /** A pickup or the end of the ride was confirmed from a user's page: the new statuses are loaded. */
    public void onEventMainThread(UserNavigationRideSharingRequestActionSuccess event) {
        updateRoute();
    }

    /**
     * Loads the user journey again: its route (a new request may have changed it) and the requests
     * of the other users, whose pages, markers and statuses follow. Once every request is completed,
     * the ride ends.
     */
    public void updateRoute() {
        UserInfo.RideSharing user = userRepository.getValue().getLegacyUser();
        // Unlike the waiting room, the map stays open without a user or a journey id; it just gets
        // no data.
        if (user == null || userJourneyId == null) {
            return;
        }
        Contents.get().getInstantService().getUserJourneys(user.getId(), userJourneyId).enqueue(new Callback<UserJourneys>() {
            @Override
            public void onResponse(@NonNull Call<UserJourneys> call, @NonNull Response<UserJourneys> response) {
                UserJourneys userJourneys = response.body();
                // A response that arrives after finish() is dropped. A failed or empty one leaves
                // the map as it was, with no message.
                if (isFinishing() || !response.isSuccessful() || userJourneys == null) {
                    return;
                }
                for (UserJourney uj : userJourneys.getUserjourneys()) {
                    // The id was checked for null before the call. When no journey in the response
                    // matches, nothing changes.
                    if (userJourneyId.equals(uj.getId())) {
                        displayUserJourney(uj);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserJourneys> call, @NonNull Throwable t) {
                // Network failures are only logged; the next push, broadcast or resume tries
                // again.
                Timber.w(t);
            }
        });
    }

    private void displayUserJourney(UserJourney userJourney) {
        journeyNavigation.setSteps(userJourney.getSteps());
        journeyNavigation.setFrom(userJourney.getFrom());
        journeyNavigation.setTo(userJourney.getTo());
        // When the map is not ready yet, onMapReady draws the steps stored just above.
        if (map != null) {
            journeyNavigation.update(map);
        }

        List<Request> partners = new ArrayList<>();
        for (Request request : userJourney.getRequests()) {
            // A request is kept when it is accepted or no longer in progress. An unaccepted
            // request still in progress is left out of the map and the pages.
            if (request.isAccepted() || !request.notFinished()) {
                partners.add(request);
            }
        }
        if (otherUsers == null) {
            otherUsers = new ArrayList<>();
        }
        // Users whose request is no longer part of the ride (cancelled) leave the map.
        for (UserNavigation other : new ArrayList<>(otherUsers)) {
            if (!hasRequest(partners, other.getRequestId())) {
                usersNavigation.removeUserNavigation(other.getUserJourneyId(), other.getUserJourneyId());
            }
        }
        // Users are matched by request id, so repeated loads add only new partners, and existing
        // entries keep their state and pages.
        for (Request request : partners) {
            if (!hasUser(request.getId())) {
                otherUsers.add(UserNavigation.createFromRequest(this, userJourney, request));
            }
        }
        usersNavigation.setOtherUsers(userJourney, otherUsers);
        // Statuses are passed after the user list is set, with the same filtered requests that
        // built it.
        usersNavigation.updateRequests(partners);

        pagerAdapter.setUsers(otherUsers);
        // The ViewPager reads the new page count only after this notification.
        pagerAdapter.notifyDataSetChanged();
        // The change-user button only makes sense with two or more pages to cycle through.
        binding.bottomPanel.containerChangeUser.setVisibility(otherUsers.size() > 1 ? View.VISIBLE : View.GONE);
        if (map != null) {
            usersNavigation.invalidateMarkersAndCamera();
        }

        // A journey with no partner yet never ends the ride here, whatever rideFinished() returns.
        if (!otherUsers.isEmpty() && usersNavigation.rideFinished()) {
            endRide();
        }
    }

    /**
     * Linear scan by id; the lists hold only the partners of one ride.
     */
    private boolean hasRequest(List<Request> requests, String requestId) {
        for (Request request : requests) {
            if (request.getId().equals(requestId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called only after otherUsers has been created in displayUserJourney.
     */
    private boolean hasUser(String requestId) {
        for (UserNavigation other : otherUsers) {
            if (other.getRequestId().equals(requestId)) {
                return true;
            }
        }
        return false;
    }

    /** Every request of the ride is completed: the position sharing stops and the map closes. */
    private void endRide() {
        // The service is stopped before the activity closes, so position sharing does not outlive
        // the ride.
        stopService(new Intent(this, TrackingService.class));
        Tools.toast(this, getString(R.string.journey_over));
        finish();
    }

    private final BroadcastReceiver trackingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stopping guidance closes the map only; the service itself is not stopped here.
            if (TrackingService.STOP_GUIDANCE.equals(intent.getAction())) {
                finish();
                return;
            }
            // One broadcast can carry a location, a journey, or both, and each part is handled on
            // its own.
            Location location = intent.getParcelableExtra(TrackingService.INTENT_LOCATION);
            if (location != null) {
                usersNavigation.updateCurrentLocation(location);
            }
            String userJourney = intent.getStringExtra(TrackingService.INTENT_UJ);
            if (userJourney != null) {
                try {
                    // A journey that fails to parse is logged and skipped, and the next broadcast
                    // is read as usual.
                    UserJourney uj = JsonMapper.INSTANCE.mapper().readValue(userJourney, UserJourney.class);
                    // Only the journey this map was opened for is displayed; other journeys
                    // broadcast by the service are ignored.
                    if (userJourneyId.equals(uj.getId())) {
                        displayUserJourney(uj);
                    }
                } catch (Exception e) {
                    Timber.w(e, "Failed to read user journey");
                }
            }
        }
    };

    /** The ride's pushes: another user's position, or a change of a request (started, picked up...). */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (FcmMessageType.UPDATEPOSITION.getType().equals(intent.getAction())) {
                // The position is applied to the user whose journey id the push carries. The
                // marker is redrawn only once the map exists, and the stored position is used by
                // the next draw otherwise.
                usersNavigation.updateOtherUserLocation(intent, intent.getStringExtra(FcmMessage.USER_JOURNEY_ID));
                if (map != null) {
                    usersNavigation.updateLocationMarker();
                }
            } else {
                // Any other ride push changes a request status, so the whole journey is reloaded
                // rather than patched.
                updateRoute();
            }
        }
    };

    /**
     * Push types that onResume registers for pushReceiver. UPDATEPOSITION is handled in place, and
     * any other type added here triggers a full reload.
     */
    private static final FcmMessageType[] RIDE_PUSHES = {
            FcmMessageType.UPDATEPOSITION, FcmMessageType.PICKEDUP, FcmMessageType.DRIVERSTARTED,
            FcmMessageType.PASSENGERSTARTED, FcmMessageType.USERCANCELED, FcmMessageType.INCAR, FcmMessageType.OUTCAR
    };
}
