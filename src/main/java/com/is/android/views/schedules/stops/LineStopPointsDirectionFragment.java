/*
 * Shows the stops of one line for one direction, lets the user filter them by name, switch to
 * another direction and tap a stop to open its next departures. The Line comes in through the
 * arguments Bundle that newInstance builds and onCreate reads. onCreateView binds the views and
 * the search listener, and onViewCreated sets up the list and sends a page tag. onStart then calls
 * loadStops, which either fetches the directions from the service or rebinds the adapter it
 * already has. updateDirection, changeDirection and the query listener all work on the same shared
 * adapter, scheduleDirectionList and currentScheduleDirection.
 */
package com.is.android.views.schedules.stops;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.log.Timber;
import com.calberio.sdk.tools.KeyboardTools;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.tags.BaseTag;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.domain.ScheduleDirectionResponse;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.schedules.StopPointDirectionLayout;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LineStopPointsDirectionFragment extends NavigationFragment implements SearchView.OnQueryTextListener, OnStopPointClickedListener {
	/**
	 * Bundle key that newInstance writes the Line under and onCreate reads it back from; both must
	 * use this same constant.
	 */
	private final static String LINE_INTENT = "line";

	/**
	 * Resolved lazily through Koin, so the tag manager is only looked up on the first getValue()
	 * call.
	 */
	private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

	RecyclerView recyclerView;
	ConstraintLayout errorContainer;
	ImageView errorImage;
	TextView errorText;
	Button errorRefreshButton;
	RelativeLayout headerDirectionStopContainer;
	SwipeRefreshLayout swipeRefreshLayout;
	StopPointDirectionLayout stopPointDirectionLayout;
	SearchView searchView;

	private Line line;
	/**
	 * Direction whose stops the adapter currently shows; it is kept across reloads so
	 * updateDirection can stay on the same direction.
	 */
	private ScheduleDirection currentScheduleDirection;
	/**
	 * Last direction list received; loadStops reuses it instead of refetching when the adapter
	 * already holds data.
	 */
	private List<ScheduleDirection> scheduleDirectionList;
	private LineStopPointsDirectionAdapter adapter;

	public LineStopPointsDirectionFragment() {
		setNavigationEventsEnabled(false);
	}

	/**
	 * The Line is stored in the arguments rather than a field because fragment arguments survive
	 * the fragment being recreated.
	 */
	public static LineStopPointsDirectionFragment newInstance(final Line line) {
		final LineStopPointsDirectionFragment fragment = new LineStopPointsDirectionFragment();

		final Bundle intent = new Bundle();
		intent.putParcelable(LINE_INTENT, line);

		fragment.setArguments(intent);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();
		if (arguments != null) {
			// Without arguments the line stays null, and getLineId then returns null for the
			// request.
			this.line = arguments.getParcelable(LINE_INTENT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.line_stop_points_direction_fragment, container, false);
		// initViews must run first, because initSearchView uses the searchView field that
		// initViews assigns.
		initViews(view);

		initSearchView();

		return view;
	}

	private void initViews(View view) {
		headerDirectionStopContainer = view.findViewById(R.id.header_direction_stop_container);
		searchView = view.findViewById(R.id.search_view);
		recyclerView = view.findViewById(R.id.stoplist);
		errorContainer = view.findViewById(R.id.errorContainer);
		errorImage = view.findViewById(R.id.errorImage);
		errorText = view.findViewById(R.id.errorTextView);
		errorRefreshButton = view.findViewById(R.id.refreshButton);
		swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
		// The refresh button on the offline view retries the same load path as pull-to-refresh.
		errorRefreshButton.setOnClickListener((v) -> loadStops());
		stopPointDirectionLayout = view.findViewById(R.id.layout_stop_point_direction);
	}

	@Override
	public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Pull-to-refresh only refetches while dataNotLoaded() is true; once stops are loaded it
		// just stops the spinner and rebinds the existing adapter.
		swipeRefreshLayout.setOnRefreshListener(this::loadStops);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		final int dp8 = ViewsKt.dp2px(this, 8);
		recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(dp8));
		int botHeight = 0;
		if (  ((NavigationFragment)getParentFragment()) != null) {
			botHeight = ((NavigationFragment)getParentFragment()).getBotPaddingHeight();
		}
		// Adds 8dp on every side, plus the parent's bottom padding height at the bottom; for
		// example, dp8 = 24px with botHeight = 0 gives a bottom padding of 24px.
		recyclerView.setPadding(dp8, dp8, dp8, dp8+botHeight);
		ViewInsetterKt.setBottomScrollingInsets(recyclerView, false);

		stopPointDirectionLayout.setListenerChangeDirectionButton((v) -> {
			changeDirection();
		});

		// The page name joins the schedules prefix, the line prefix and the mode label of this
		// line.
		sdkTagManager.getValue().track(
				XitiChapters.SCHEDULES_PREFIX.getValue() + XitiEvents.LINE_PREFIX.getValue() + sdkTagManager.getValue().getMode(this.line.getMode()),
				(trackBuilder) -> {
					trackBuilder.xiti((xitiBuilder) -> {
						xitiBuilder.setTicketing(false);
						xitiBuilder.setType(XitiEvents.TYPE_PAGE.getValue());
						xitiBuilder.setChapter1(XitiChapters.SCHEDULES.getValue());
						xitiBuilder.setChapter2(sdkTagManager.getValue().getMode(this.line.getMode()));
						xitiBuilder.setChapter3(sdkTagManager.getValue().getMainLine(this.line.getId()));
						return null;
					});
					return null;
				});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs each time the fragment starts, but it hits the network only when no data is loaded
		// yet.
		loadStops();
	}

	private void initSearchView() {
		searchView.setOnQueryTextListener(this);
	}

	@Override
	public boolean onQueryTextSubmit(final String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(final String query) {
		// Before the first loadStops the adapter is null, so typing in the search view is ignored
		// until then.
		if (adapter != null && adapter.getFilter() != null)
			adapter.getFilter().filter(query);
		return false;
	}

	private String getLineId() {
		return line == null ? null : line.getId();
	}

	private void loadStops() {
		if (dataNotLoaded()) {
			// The click handler reads adapter.getData() when the click happens, so position
			// indexes the list as it is currently shown, filtered or not.
			adapter = new LineStopPointsDirectionAdapter(getContext(), getLineId(), (v, position) -> {
				final StopPoint stopPoint = adapter.getData().get(position);
				if (stopPoint != null && !StringTools.isEmpty(stopPoint.getId()))
					onStopPointClicked(line, stopPoint, scheduleDirectionList, currentScheduleDirection);
				else
					Timber.w(new Exception("onListItemClicked: line or lineId null!"));
			});

			recyclerView.setAdapter(adapter);

			startSpinner();
			Callback<ScheduleDirectionResponse> linesCallback = new Callback<ScheduleDirectionResponse>() {
				@Override
				public void onFailure(@NonNull final Call<ScheduleDirectionResponse> call, @NonNull final Throwable t) {
					stopSpinner();

					// The callback can arrive after the fragment is detached, so the UI is updated
					// only while it is still added.
					if (isAdded() && getContext() != null) {
						// Connection-level failures (unknown host, timeout, socket error) show the
						// offline view with a retry button; any other failure only shows a toast.
						if (t instanceof UnknownHostException || t instanceof SocketTimeoutException || t instanceof SocketException)
							manageOfflineView(true);
						else
							Tools.toast(getContext(), getContext().getString(R.string.error));
					}
				}

				@Override
				public void onResponse(@NonNull final Call<ScheduleDirectionResponse> call, @NonNull final Response<ScheduleDirectionResponse> response) {
					stopSpinner();
					final ScheduleDirectionResponse scheduleDirectionResponse = response.body();
					if (response.isSuccessful() && scheduleDirectionResponse != null) {
						// A null directions list also reaches updateDirection, which hides the
						// header and clears the adapter.
						scheduleDirectionList = scheduleDirectionResponse.getDirections();
						updateDirection(scheduleDirectionResponse.getDirections());
						// If getDirections() returns null, updateDirection accepts it, and the
						// empty view is shown.
						if (scheduleDirectionList != null && !scheduleDirectionList.isEmpty())
							manageEmptyView(false);
						else
							manageEmptyView(true);
					} else if (isAdded() && getContext() != null) {
						Tools.toast(getContext(), getContext().getString(R.string.error_generic));
					}
				}
			};

			// Hides any earlier offline view before the new request is sent.
			manageOfflineView(false);
			Contents.get().getInstantServicev3().getLineSortedStopPointsDirections(Parameters.getNetwork(getContext()), getLineId(), true).enqueue(linesCallback);
		} else {
			// Data is already present: the existing adapter is set on the new RecyclerView and the
			// stored directions are reapplied, which restores the header and the chosen direction
			// without a request.
			stopSpinner();
			recyclerView.setAdapter(adapter);
			updateDirection(scheduleDirectionList);
		}
	}

	@Override
	public void onStopPointClicked(Line line, final StopPoint stopPoint, final List<ScheduleDirection> scheduleDirections, final ScheduleDirection scheduleDirection) {
		tagStopArea(line, stopPoint);
		// List.indexOf uses equals and returns -1 when the direction is not in the list.
		final int directionIndex = scheduleDirections.indexOf(scheduleDirection);
		KeyboardTools.Companion.hideKeyboard(this.getActivity());
		// The cast requires the hosting activity to be a MainCalbeRio, otherwise it throws
		// ClassCastException.
		NextDeparturesNavigationHelper.INSTANCE.launchFragment((MainCalbeRio) this.getActivity(), findNavController(), line, stopPoint, scheduleDirections, directionIndex);
	}

	private void tagStopArea(Line line, final StopPoint stopPoint) {
		// Nothing is tracked unless both the line and the stop are present.
		if(line != null && stopPoint != null) {
			sdkTagManager.getValue().track((trackBuilder) -> {
				trackBuilder.mixpanel(Events.SCHEDULES_STOP.getValue(), (mixpanel) -> {
					mixpanel.setExtras(Arrays.asList(
							new BaseTag(Events.LINE.getValue(), line.getSname()),
							new BaseTag(Events.LINE_CATEGORIE.getValue(), line.getMode()),
							new BaseTag(Events.STOP.getValue(), stopPoint.getName()))
					);
					return Unit.INSTANCE;
				});
				return Unit.INSTANCE;
			});
		}
	}

	private boolean dataNotLoaded() {
		// An empty result also counts as not loaded, so every later loadStops call fetches again.
		return adapter == null || adapter.getData() == null || adapter.getData().isEmpty();
	}

	private void startSpinner() {
		swipeRefreshLayout.setRefreshing(true);
	}

	private void stopSpinner() {
		swipeRefreshLayout.setRefreshing(false);
	}

	private void manageEmptyView(boolean show) {
		if (show) {
			// Fragment.getString needs an attached context, hence the isAdded guard.
			if (isAdded())
				errorText.setText(getString(R.string.no_stops));
			errorContainer.setVisibility(View.VISIBLE);
			errorImage.setVisibility(View.GONE);
			errorRefreshButton.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
		} else {
			errorContainer.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	private void manageOfflineView(boolean show) {
		stopSpinner();
		if (show) {
			errorContainer.setVisibility(View.VISIBLE);
			errorImage.setVisibility(View.VISIBLE);
			errorImage.setImageResource(R.drawable.ic_no_connection);
			errorText.setText(getString(R.string.error_network_not_connected));
			errorRefreshButton.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			errorContainer.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	private void updateDirection(List<ScheduleDirection> scheduleDirections) {
		// With no directions the header is hidden and the adapter is cleared with update(null).
		if (scheduleDirections == null || scheduleDirections.isEmpty()) {
			headerDirectionStopContainer.setVisibility(View.GONE);
			adapter.update(null);
		} else {
			// Defaults to the first direction, then prefers one whose getDirection() equals the
			// current one. For example, current A with new list [B, A] keeps A, while a new list
			// [B, C] falls back to B.
			ScheduleDirection newScheduleDirection = scheduleDirections.get(0);
			headerDirectionStopContainer.setVisibility(View.VISIBLE);
			//Keep the same direction if list have changed
			if(currentScheduleDirection != null) {
				for (ScheduleDirection scheduleDirection : scheduleDirections) {
					if (currentScheduleDirection.getDirection().equals(scheduleDirection.getDirection())) {
						newScheduleDirection = scheduleDirection;
						break;
					}
				}
			}
			currentScheduleDirection = newScheduleDirection;
			adapter.update(currentScheduleDirection);
			updateHeaderDirection();

			// The change-direction button is shown only when there is more than one direction to
			// switch to.
			stopPointDirectionLayout.setChangeDirectionButtonVisibility(false);

			if(scheduleDirections.size() > 1) {
				stopPointDirectionLayout.setChangeDirectionButtonVisibility(true);
			}
		}
		// Stored even when null or empty, so changeDirection does nothing until a non-empty list
		// arrives.
		scheduleDirectionList = scheduleDirections;
	}

	private void changeDirection() {
		// The button rotates on every tap, even when no other direction exists.
		stopPointDirectionLayout.rotateButton();
		if(scheduleDirectionList != null && !scheduleDirectionList.isEmpty() && currentScheduleDirection != null) {
			// Switch to the first other direction; nothing changes when there is none
			for (ScheduleDirection scheduleDirection : scheduleDirectionList) {
				// Takes the first direction that differs from the current one. Two directions
				// toggle back and forth, but with [A, B, C], A goes to B and B goes back to A, so
				// C is never reached through this button.
				if (!currentScheduleDirection.getDirection().equals(scheduleDirection.getDirection())) {
					currentScheduleDirection = scheduleDirection;
					updateHeaderDirection();
					adapter.update(currentScheduleDirection);
					// Reapplies the current search text so the filter still holds after the
					// adapter gets the new direction's stops.
					adapter.getFilter().filter(searchView.getQuery());
					return;
				}
			}
		}
	}

	/**
	 * No-op until a current direction has been chosen.
	 */
	private void updateHeaderDirection() {
		if(currentScheduleDirection != null)
			stopPointDirectionLayout.setDestinationStopText(currentScheduleDirection.getDisplay());
	}
}
