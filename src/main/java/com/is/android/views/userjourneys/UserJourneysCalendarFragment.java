/*
 * Shows the signed-in user's ride-sharing journeys as a vertical list with pull-to-refresh, or an
 * empty view with a search button when there are none. onViewCreated wires the inner ViewHolder
 * and starts the refresh spinner. Each resume and each swipe calls reloadUserJourneys, which
 * fetches journeys for the legacy user and drops those with status 3. It then builds a fresh
 * adapter and either shows the list, scrolled to the current journey, or shows the empty view.
 * Every path of a reload ends by stopping the spinner. Tapping a journey opens the waiting room
 * only when it has an id and requests that involve other users.
 */
package com.is.android.views.userjourneys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.core.util.features.SearchKt;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.log.Timber;
import com.calberio.sdk.feature.auth.UserRepository;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.itemdecoration.SimpleDividerItemDecoration;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.tools.date.DateTools;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserJourneysCalendarFragment extends NavigationFragment {

    private static final boolean FAKE = false;
    /**
     * Given to the adapter both through its constructor and through setHeaderDisplay.
     */
    private static final int DEFAULT_HEADER_DISPLAY = 18;

    /**
     * Replaced by a new instance on each reload through buildAdapter.
     */
    private UserJourneysRecycleViewAdapter mAdapter;
    private boolean mAreMarginsFixed;
	private int mHeaderDisplay;
    /**
     * Inner holder of root views, created in onViewCreated and used by every reload callback.
     */
    private UserJourneysCalendarFragment.ViewHolder mViews;
    /**
     * Resolved through Koin on the first getValue call; each reload asks it for the legacy user.
     */
    private final Lazy<UserRepository> userRepository = KoinJavaComponent.inject(UserRepository.class);

    public UserJourneysCalendarFragment() {
        // Navigation events are switched off for this fragment from construction on.
        setNavigationEventsEnabled(false);
    }

    public static UserJourneysCalendarFragment newInstance() {
        // No arguments are put in the bundle.
        Bundle args = new Bundle();
        UserJourneysCalendarFragment fragment = new UserJourneysCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.userjourneycalendar_fragment, container, false);
    }

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder()
                .setTitle(getString(R.string.nav_userjourney))
                .build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both settings are fixed before any reload, so every adapter built later sees the same
        // values.
        mHeaderDisplay = DEFAULT_HEADER_DISPLAY;
        mAreMarginsFixed = true;
        // The holder's constructor disables the refresh layout, so it is re-enabled just after.
        mViews = new ViewHolder(this, view);
        mViews.initViews(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mViews.addDecorator(getActivity());

        mViews.getRefreshLayout().setEnabled(true);
        mViews.getRefreshLayout().setOnRefreshListener(this::reloadUserJourneys);
        // Posted to the view's queue so the spinner appears once the view is attached; the reload
        // started in onResume turns it off.
        mViews.getRefreshLayout().post(()-> mViews.getRefreshLayout().setRefreshing(true));
    }

    private void buildAdapter() {
        // A new adapter for each load, carrying the current header and margin settings; a click
        // hands the item's userJourney to onUserJourneyClick.
        mAdapter = new UserJourneysRecycleViewAdapter(getActivity(), mHeaderDisplay);
        mAdapter.setMarginsFixed(mAreMarginsFixed);
        mAdapter.setHeaderDisplay(mHeaderDisplay);
        mAdapter.setListenerOnItemClick(uj -> UserJourneysCalendarFragment.this.onUserJourneyClick(uj.userJourney));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which ends the spinner started in
        // onViewCreated.
        reloadUserJourneys();
    }

    private void reloadUserJourneys() {
    	// Without a legacy user there is nothing to fetch, so the else branch stops the spinner
    	// and shows the empty view.
    	if(userRepository.getValue().getLegacyUser() != null) {
		    Contents.get().getInstantService().getUserJourneys(userRepository.getValue().getLegacyUser().getId(), "").enqueue(new Callback<UserJourneys>() {
			    @Override
			    public void onFailure(Call<UserJourneys> call, Throwable t) {
				    // A network failure only stops the spinner and keeps whatever the list showed
				    // before.
				    mViews.getRefreshLayout().setRefreshing(false);
			    }

			    @Override
			    public void onResponse(Call<UserJourneys> call, Response<UserJourneys> response) {
				    final UserJourneys userJourneys = response.body();
				    // A non-2xx response or an empty body is treated like a failure: the spinner
				    // stops and the view is left unchanged.
				    if (response.isSuccessful() && userJourneys != null) {
					    // Retrofit delivers this callback on the main thread on Android, so the
					    // Handler runs the update there after the current message; the activity is
					    // checked again because it may have finished meanwhile.
					    new Handler().post(() -> {
						    if (getActivity() != null && !getActivity().isFinishing()) {
							    List<UserJourney> list = filterUserJourneys(userJourneys);
							    buildAdapter();
							    if(list.isEmpty())
							    {
									mViews.noUserJourney();
							    }
							    else
								{
										mAdapter.setUserJourneys(list);
										mViews.setAdapter(mAdapter);
										// The scroll index is read after setUserJourneys, so it
										// refers to the filtered list that was just set.
										mViews.scrollToCurrentPosition(mAdapter.getIndexCurrentJourneyItem());
							    }
						    }
						    mViews.getRefreshLayout().setRefreshing(false);
					    });
				    } else {
					    UserJourneysCalendarFragment.this.mViews.getRefreshLayout().setRefreshing(false);
				    }
			    }
		    });
	    }
	    else
	    {
			mViews.getRefreshLayout().setRefreshing(false);
			if (getActivity() != null && !getActivity().isFinishing()) {
				buildAdapter();
				mViews.noUserJourney();
			}
	    }
    }

    /**
     * Copies every journey except those with status 3 and keeps their order; a null container
     * gives an empty list, which the caller shows as the empty view.
     */
    private List<UserJourney> filterUserJourneys(UserJourneys userJourneys) {
        List<UserJourney> userjourneys = new ArrayList<>();
        if(userJourneys != null) {
            for (UserJourney uj : userJourneys.getUserjourneys()) {
                if (uj.getStatus() != 3) {
                    userjourneys.add(uj);
                }
            }
        }
        return userjourneys;
    }

    private void onUserJourneyClick(UserJourney uj) {
        // Taps on journeys without an id, or without another user in their requests, do nothing.
        if(uj != null && !TextUtils.isEmpty(uj.getId()) && uj.requestsHaveOtherUsers()) {
            startWaitingRoom(uj);
        }
    }

    /**
     * Launch the WaitingRoom activity giving the UserJourney id
     * @param uj UserJourney
     */
    private void startWaitingRoom(UserJourney uj) {
        Intent intent = new Intent(getActivity(), WaitingRoomActivity.class);
        // The id and ride-sharing type travel to the waiting room as string extras under these
        // keys.
        intent.putExtra("intent_ujid", uj.getId());
        intent.putExtra("intent_rstype", uj.getRidesharingtype());
        startActivity(intent);
    }

    private ArrayList<UserJourney> getUserJourney() {
        ArrayList<UserJourney> userJourneys = new ArrayList<>();
        userJourneys.add(UserJourney.dummyOneWayDriver());
        UserJourney uj = UserJourney.dummyOneWayPassenger();
        userJourneys.add(uj);
        Date date = null;
        try {
            date = DateTools.addHours(uj.getDepartureDate(), 2);
        } catch (ParseException e) {
            Timber.e(e);
        }
        uj = UserJourney.dummyOneWayDriver();
        uj.setDeparture(DateTools.getDateAsString(date, uj));
        userJourneys.add(uj);
        try {
            date = DateTools.addHours(uj.getDepartureDate(), 2);
        } catch (ParseException e) {
            Timber.e(e);
        }
        uj = UserJourney.dummyOneWayPassenger();
        uj.setDeparture(DateTools.getDateAsString(date, uj));
        userJourneys.add(uj);
        try {
            date = DateTools.addHours(uj.getDepartureDate(), 2);
        } catch (ParseException e) {
            Timber.e(e);
        }
        uj = UserJourney.dummyOneWayDriver();
        uj.setDeparture(DateTools.getDateAsString(date, uj));
        userJourneys.add(uj);
        userJourneys.add(UserJourney.dummyOneWayDriver());
        userJourneys.add(UserJourney.dummyOneWayPassenger());
        userJourneys.add(UserJourney.dummyOneWayDriver());
        userJourneys.add(UserJourney.dummyOneWayPassenger());
        userJourneys.add(UserJourney.dummyOneWayPassenger());
        userJourneys.add(UserJourney.dummyOneWayDriver());
        userJourneys.add(UserJourney.dummyOneWayPassenger());
        userJourneys.add(UserJourney.dummyOneWayDriver());
        userJourneys.add(UserJourney.dummyOneWayPassenger());
        Collections.sort(userJourneys, (o1, o2) -> {
            Date date1 = null;
            try {
                date1 = o1.getDepartureDate();
            } catch (ParseException e) {
                Timber.e(e);
            }
            Date date2 = null;
            try {
                date2 = o2.getDepartureDate();
            } catch (ParseException e) {
                Timber.e(e);
            }
            if (date1 != null && date2 != null && date1.getTime() <= date2.getTime()) {
                return -1;
            }
            return 1;
        });
        return userJourneys;
    }

    /**
     * Holds the fragment's root views and switches between the list and the empty view; both
     * switches set both visibilities, so the two are never shown together.
     */
    private static class ViewHolder {

	    private final View noUserJourneys;
        private final RecyclerView mRecyclerView;
        private SwipeRefreshLayout refreshLayout;

        public ViewHolder(NavigationFragment fragment, View rootView) {
            this.mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
	        this.noUserJourneys = rootView.findViewById(R.id.no_userjourneys);
            this.refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
            // Refresh stays disabled until the fragment enables it in onViewCreated.
            if(this.refreshLayout != null) {
                this.refreshLayout.setEnabled(false);
            }
			View emptyButton = this.noUserJourneys.findViewById(R.id.buttonEmptyView);
			// On the Alesy network the empty view's button is hidden; its listener, which launches
			// search from the fragment, is attached in every case.
			if(NetworkIds.isAlesy()) {
				emptyButton.setVisibility(View.GONE);
			}
	        emptyButton.setOnClickListener(v -> SearchKt.launchSearch(fragment));
        }

        public void initViews(LinearLayoutManager lm) {
            mRecyclerView.setLayoutManager(lm);
        }

        public void setAdapter(RecyclerView.Adapter<?> adapter) {
            mRecyclerView.setVisibility(View.VISIBLE);
	        // INVISIBLE rather than GONE keeps the empty view's layout space while the list shows.
	        this.noUserJourneys.setVisibility(View.INVISIBLE);
            mRecyclerView.setAdapter(adapter);
        }

        public void addDecorator(Context context) {
            mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(context));
        }

	    private void noUserJourney()
	    {
		    mRecyclerView.setVisibility(View.INVISIBLE);
		    noUserJourneys.setVisibility(View.VISIBLE);
	    }

	    private void scrollToCurrentPosition(int itemPosition)
	    {
    		// Jumps straight to the position without a smooth-scroll animation.
    		mRecyclerView.scrollToPosition(itemPosition);
	    }

	    public SwipeRefreshLayout getRefreshLayout() {
            return refreshLayout;
        }
    }
}
