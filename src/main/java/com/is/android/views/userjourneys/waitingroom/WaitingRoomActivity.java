/*
 * Loads one user journey on each resume and shows it through two fragments from the layout: the
 * journey itself, and its requests minus those the user hid. Each card action comes back through
 * actionListener. It sends the answer, a new request or a rating to the server and, on success,
 * reloads the journey, so the cards and the start button always follow the server's statuses.
 * Starting the ride launches TrackingService and MapNavigationActivity with the same journey id
 * and role.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.log.Timber;
import com.calberio.model.authentication.data.user.UserInfo;
import com.calberio.sdk.feature.auth.UserRepository;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.RideSharingRequestRequest;
import com.is.android.databinding.WaitingroomActivityBinding;
import com.is.android.domain.UserJourneyRatingRequest;
import com.is.android.domain.ridesharing.RideSharingRequestAction;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.infrastructure.fcm.FcmMessage;
import com.is.android.infrastructure.services.TrackingService;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.userjourneys.navigation.MapNavigationActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The waiting room of one ride-sharing user journey: the journey (date, from, to) and the requests
 * of the other users, each with the answers its status allows (accept, refuse, cancel, rate...).
 * It is opened from the trips calendar and from the ride-sharing pushes, with the journey id and
 * the user's role; once a request is accepted and the departure is near, the button starts the
 * live navigation of the ride.
 */
public class WaitingRoomActivity extends BaseActivity {

    /** Extras set by the trips calendar. */
    public static final String INTENT_UJID = "intent_ujid";
    /**
     * When absent, the push's RS_TYPE extra is tried, and the loaded journey's own type replaces
     * either one.
     */
    public static final String INTENT_RSTYPE = "intent_rstype";

    /**
     * Resolved through Koin at the first getValue(), in loadUserJourney.
     */
    private final Lazy<UserRepository> userRepository = KoinJavaComponent.inject(UserRepository.class);

    private WaitingroomActivityBinding binding;
    private UserJourneyFragment userJourneyFragment;
    private RequestsFragment requestsFragment;

    private String userJourneyId;
    private String rideSharingType;
    /**
     * Last journey loaded, null until the first response; hiding a request redisplays it without a
     * network call.
     */
    private UserJourney userJourney;
    /** Requests the user chose to hide (refused or cancelled ones): they are left out of the list. */
    private final Set<String> hiddenRequests = new HashSet<>();

    /**
     * What a request card can ask for; the adapter calls it and the activity answers the server,
     * then reloads the journey.
     */
    public interface UserJourneyActionListener {
        void onReplyRequest(Request request);

        void onRefuseRequest(Request request);

        void onCancelRequest(Request request);

        void onHideRequest(Request request);

        void onRateRequest(Request request);

        /**
         * Takes a proposal rather than an existing request: it creates a new request from this
         * journey.
         */
        void onSendRequest(UserJourneyProposal proposal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WaitingroomActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Tools.configureToolbar(this, R.id.toolbar, R.string.waiting_room_title);

        // The calendar passes its own keys; a push passes the message's keys.
        Intent intent = getIntent();
        // The calendar's key is tried first, then the push key, so both entry points open the same
        // journey.
        userJourneyId = intent.getStringExtra(INTENT_UJID);
        if (userJourneyId == null) {
            userJourneyId = intent.getStringExtra(FcmMessage.USER_JOURNEY_ID);
        }
        rideSharingType = intent.getStringExtra(INTENT_RSTYPE);
        if (rideSharingType == null) {
            rideSharingType = intent.getStringExtra(FcmMessage.RS_TYPE);
        }

        // Both fragments are declared in the layout, so they exist as soon as setContentView
        // returns.
        userJourneyFragment = (UserJourneyFragment) getSupportFragmentManager().findFragmentById(R.id.waitingroom_journey);
        requestsFragment = (RequestsFragment) getSupportFragmentManager().findFragmentById(R.id.waitingroom_requests);
        // The fragment gets the journey id and the listener before any request is shown, so its
        // cards can call back at once.
        requestsFragment.setUserJourneyId(userJourneyId);
        requestsFragment.setListener(actionListener);
        // An unknown role is left unset here; displayUserJourney sets it from the journey once
        // loaded.
        if (rideSharingType != null) {
            requestsFragment.setRideSharingType(rideSharingType);
        }

        // Hidden until a load shows that the ride can start.
        binding.fab.setVisibility(View.GONE);
        binding.fabLabel.setText(R.string.waiting_room_start_ride);
        binding.fab.setOnClickListener(v -> startNavigation());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the map or another screen shows the current
        // statuses.
        loadUserJourney();
    }

    /**
     * Loads the user journey with its requests. Without a signed-in user or a journey id, there is
     * nothing to show and the room closes.
     */
    private void loadUserJourney() {
        UserInfo.RideSharing user = userRepository.getValue().getLegacyUser();
        if (user == null || userJourneyId == null) {
            // With no user or journey id there is nothing to load, so the room closes instead of
            // staying empty.
            finish();
            return;
        }
        Contents.get().getInstantService().getUserJourneys(user.getId(), userJourneyId).enqueue(new Callback<UserJourneys>() {
            @Override
            public void onResponse(@NonNull Call<UserJourneys> call, @NonNull Response<UserJourneys> response) {
                UserJourneys userJourneys = response.body();
                // Checked before any toast, so a response arriving after finish() shows nothing.
                if (isFinishing()) {
                    return;
                }
                if (!response.isSuccessful() || userJourneys == null) {
                    // On error the screen keeps what it showed before; only a toast is added.
                    Tools.toast(WaitingRoomActivity.this, getString(R.string.error));
                    return;
                }
                // Picks the journey by id from the list; when none matches, the error toast
                // follows.
                for (UserJourney uj : userJourneys.getUserjourneys()) {
                    if (userJourneyId.equals(uj.getId())) {
                        displayUserJourney(uj);
                        return;
                    }
                }
                Tools.toast(WaitingRoomActivity.this, getString(R.string.error));
            }

            @Override
            public void onFailure(@NonNull Call<UserJourneys> call, @NonNull Throwable t) {
                Timber.w(t);
                if (!isFinishing()) {
                    Tools.toast(WaitingRoomActivity.this, getString(R.string.error));
                }
            }
        });
    }

    private void displayUserJourney(UserJourney uj) {
        userJourney = uj;
        // The server's role wins. For example, an intent without a role (null) takes the journey's
        // type, and the fragment is told only when the value actually changes.
        if (rideSharingType == null || !rideSharingType.equals(uj.getRidesharingtype())) {
            rideSharingType = uj.getRidesharingtype();
            requestsFragment.setRideSharingType(rideSharingType);
        }
        userJourneyFragment.displayUserJourney(uj);

        List<Request> requests = new ArrayList<>();
        for (Request request : uj.getRequests()) {
            // Hidden ids are filtered on every display, so a hidden request stays out of the list
            // after each reload.
            if (!hiddenRequests.contains(request.getId())) {
                requests.add(request);
            }
        }
        requestsFragment.displayRequests(requests);

        // The ride can start once a request is accepted and the departure is close enough.
        binding.fab.setVisibility(requestsFragment.hasCompletedRequest() && uj.isNavigationPossible() ? View.VISIBLE : View.GONE);
    }

    /** Starts the position sharing of the ride and opens its live map. */
    private void startNavigation() {
        Intent service = new Intent(this, TrackingService.class);
        // The same two extras under TrackingService's keys are what MapNavigationActivity reads
        // first.
        service.putExtra(TrackingService.INTENT_ID_JOURNEY, userJourneyId);
        service.putExtra(TrackingService.INTENT_RIDESHARING_TYPE, rideSharingType);
        startService(service);

        Intent navigation = new Intent(this, MapNavigationActivity.class);
        navigation.putExtra(TrackingService.INTENT_ID_JOURNEY, userJourneyId);
        navigation.putExtra(TrackingService.INTENT_RIDESHARING_TYPE, rideSharingType);
        startActivity(navigation);
    }

    /** Answers a request of this journey; the server's new statuses are shown on success. */
    private void answerRequest(Request request, @RideSharingRequestAction.Def String action) {
        // The request is identified by both user journey ids and the position ids of its from and
        // to points; the action decides what the server does with it.
        Contents.get().getInstantService()
                .sendRideSharingRequest(action, request.getFromuserjourneyid(), request.getTouserjourneyid(),
                        request.getFrom().getPositionId(), request.getTo().getPositionId())
                .enqueue(reloadOnSuccess());
    }

    /**
     * Shared by answers and new requests. Only whether the call succeeded matters; the body is
     * ignored.
     */
    private Callback<Object> reloadOnSuccess() {
        return new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                onActionDone(response.isSuccessful());
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                Timber.w(t);
                onActionDone(false);
            }
        };
    }

    /**
     * Every action ends here. Success reloads the whole journey, failure shows a toast, and
     * nothing happens once the activity is finishing.
     */
    private void onActionDone(boolean success) {
        if (isFinishing()) {
            return;
        }
        if (success) {
            loadUserJourney();
        } else {
            Tools.toast(this, getString(R.string.error));
        }
    }

    private void showRatingDialog(Request request) {
        // Five whole stars with a step of 1, starting at 5, so the rating sent is one of 1 to 5
        // unless the user drags it to 0.
        RatingBar ratingBar = new RatingBar(this);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setRating(5f);
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.waiting_room_rate_title, request.getOtherUser().getAlias()))
                .setView(ratingBar)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> rate(request, ratingBar.getRating()))
                .create();
        dialog.show();
    }

    /**
     * On success the journey is reloaded, so the card shows the new rating status.
     */
    private void rate(Request request, float rating) {
        Contents.get().getInstantService()
                .rateRideSharing(userJourneyId, request.getId(), new UserJourneyRatingRequest(rating))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                        onActionDone(response.isSuccessful());
                    }

                    @Override
                    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                        Timber.w(t);
                        onActionDone(false);
                    }
                });
    }

    private final UserJourneyActionListener actionListener = new UserJourneyActionListener() {
        @Override
        public void onReplyRequest(Request request) {
            answerRequest(request, RideSharingRequestAction.ACCEPT);
        }

        @Override
        public void onRefuseRequest(Request request) {
            answerRequest(request, RideSharingRequestAction.REFUSE);
        }

        @Override
        public void onCancelRequest(Request request) {
            answerRequest(request, RideSharingRequestAction.CANCEL);
        }

        @Override
        public void onHideRequest(Request request) {
            // Hiding is local only: no server call is made. When the journey is not loaded yet,
            // the id is still kept and applies to the first display.
            hiddenRequests.add(request.getId());
            if (userJourney != null) {
                displayUserJourney(userJourney);
            }
        }

        @Override
        public void onRateRequest(Request request) {
            showRatingDialog(request);
        }

        @Override
        public void onSendRequest(UserJourneyProposal proposal) {
            // The body comes from the proposal, with this journey as the sender, and goes out as a
            // CREATE action.
            RideSharingRequestRequest body = RideSharingRequestRequest.toUserJourney(proposal);
            body.setFromUserJourneyId(userJourneyId);
            Contents.get().getInstantService()
                    .sendRideSharingRequest(RideSharingRequestAction.CREATE, body)
                    .enqueue(reloadOnSuccess());
        }
    };
}
