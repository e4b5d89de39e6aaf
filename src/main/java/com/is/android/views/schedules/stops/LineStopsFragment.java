/*
 * Shows the stop areas served by one transit line, fetched from the instant service, and lets the
 * user filter them with a search view and pick one. newInstance stores the line and an optional
 * origin stop area in the arguments, and onCreate reads them back. On each onStart, loadStops
 * either requests the stops or reattaches the adapter it already has. A request result switches
 * between the list, an empty message, an offline panel with a retry button, or a toast. A tap goes
 * to the attaching activity's listener when it implements one; otherwise this fragment opens next
 * departures itself and records an analytics event.
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.calberio.sdk.tools.KeyboardTools;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.tags.BaseTag;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.domain.StopAreasResponse;
import com.is.android.sharedextensions.FragmentsKt;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnStopAreaClickedListener itself, so a tap is handled here when the host activity
 * does not implement the interface.
 */
public class LineStopsFragment extends NavigationFragment implements SearchView.OnQueryTextListener, OnStopAreaClickedListener {


    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String LINE_INTENT = "line";
    private static final String FROM_STOP_AREA = "fromStopArea";

    /**
     * Resolved through Koin only on the first getValue() call, which happens in trackLine and
     * tagStopArea.
     */
    private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

    RecyclerView recyclerView;

    SearchView searchView;

    ConstraintLayout errorContainer;
    ImageView errorImage;
    TextView errorText;
    Button errorRefreshButton;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created by the first loadStops and then kept; its data decides whether a later loadStops
     * fetches again.
     */
    private LineStopsAdapter adapter;
    private Line line;
    private StopArea fromStopArea;
    /**
     * Left null when the host activity does not implement the interface, and onStopAreaClicked of
     * this fragment is used instead.
     */
    private OnStopAreaClickedListener onStopAreaClickedListener;

    public LineStopsFragment() {
        super();

        setNavigationEventsEnabled(false);
    }

    /**
     * fromStopArea may be null; when it is set, loadStops uses the request variant that also sends
     * its id.
     */
    @SuppressWarnings("WeakerAccess")
    public static LineStopsFragment newInstance(
            @NonNull final Line line,
            @Nullable StopArea fromStopArea
    ) {

        final LineStopsFragment fragment = new LineStopsFragment();
        final Bundle args = new Bundle();
        args.putParcelable(LINE_INTENT, line);
        args.putParcelable(FROM_STOP_AREA, fromStopArea);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // An activity that implements the listener takes over tap handling from this fragment.
        if (activity instanceof OnStopAreaClickedListener) {
            onStopAreaClickedListener = (OnStopAreaClickedListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, line and fromStopArea stay null and getLineId returns null.
        if (args != null) {
            line = args.getParcelable(LINE_INTENT);
            fromStopArea = args.getParcelable(FROM_STOP_AREA);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.line_stops_fragment, container, false);
        initViews(view);
        initSearchView();
        return view;
    }

    private void initViews(@NonNull View view) {
        searchView = view.findViewById(R.id.search_view);
        recyclerView = view.findViewById(R.id.stoplist);
        errorContainer = view.findViewById(R.id.errorContainer);
        errorImage = view.findViewById(R.id.errorImage);
        errorText = view.findViewById(R.id.errorTextView);
        errorRefreshButton = view.findViewById(R.id.refreshButton);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Retry from the offline panel runs the same path as a swipe refresh or an onStart.
        errorRefreshButton.setOnClickListener(v -> loadStops());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(this::loadStops);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // One 8dp value in pixels is used both as item spacing and as list padding.
        final int padding = ViewsKt.dp2px(this, 8);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(padding));
        int bottomPaddingHeight = 0;
        // This assumes the parent is a NavigationFragment. For example, a parent bottom height of
        // 168px with padding 24px (8dp at density 3) gives a bottom padding of 192px.
        if (getParentFragment() != null) {
            bottomPaddingHeight = ((NavigationFragment) getParentFragment()).getBotPaddingHeight();
        }
        recyclerView.setPadding(padding, padding, padding, bottomPaddingHeight + padding);
        ViewInsetterKt.setBottomScrollingInsets(recyclerView, false);
        // Runs on every view creation, so the page event is sent again each time the view is
        // rebuilt.
        trackLine();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Calling loadStops here means that returning to this fragment fetches only when nothing
        // was loaded before.
        loadStops();
    }

    private void initSearchView() {
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling; filtering
        // happens on every text change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Before the first loadStops there is no adapter yet, so typed text is ignored.
        if (adapter != null && adapter.getFilter() != null) {
            adapter.getFilter().filter(newText);
        }
        return false;
    }

    @Nullable
    private String getLineId() {
        return (line == null) ? null : line.getId();
    }

    /**
     * Used for HTTP errors, empty bodies and non-network exceptions; the toast is skipped once the
     * fragment is detached.
     */
    private void onRequestFailed() {
        stopSpinner();

        if (isAdded() && getContext() != null) {
            Tools.toast(getContext(), getContext().getString(R.string.error_generic));
        }
    }

    private void loadStops() {

        // If stops are already loaded, only the adapter is reattached to the new RecyclerView. For
        // example, with 12 stops held and a return from next departures, no request is made. An
        // earlier empty result leaves the data empty, so the next call fetches again.
        if (dataNotLoaded()) {

            adapter = new LineStopsAdapter(getContext(), getLineId(), (v, position) -> {
                    // The position is looked up in the adapter's current data, so the stop comes
                    // from the list as it is currently shown.
                    StopArea stopArea = adapter.getData().get(position);
                    if (stopArea == null || stopArea.getId() == null) {
                        Timber.w(new Exception("onListItemClicked: line or lineId null!"));
                    } else {
                        // Call onStopAreaClicked with self stopArea if no activity implements it
                        if (onStopAreaClickedListener != null) {
                            onStopAreaClickedListener.onStopAreaClicked(line, stopArea);
                        } else {
                            onStopAreaClicked(line, stopArea);
                        }
                    }
            });
            recyclerView.setAdapter(adapter);
            startSpinner();

            final Callback<StopAreasResponse> callback = new Callback<StopAreasResponse>() {

                @Override
                public void onFailure(Call<StopAreasResponse> call, Throwable t) {
                    // Unknown host, timeout and socket errors show the offline panel with its
                    // retry button; any other throwable shows only a toast.
                    if (t instanceof UnknownHostException || t instanceof SocketTimeoutException || t instanceof SocketException) {
                        manageOfflineView(true);
                    } else {
                        onRequestFailed();
                    }
                }

                @Override
                public void onResponse(Call<StopAreasResponse> call, Response<StopAreasResponse> response) {
                    final StopAreasResponse stopAreasResponse = response.body();

                    if (!response.isSuccessful() || stopAreasResponse == null) {
                        onRequestFailed();
                        return;
                    }

                    // Only reached once the response is successful and has a body.
                    stopSpinner();

                    // The response list is copied into a new list before it is handed to the
                    // adapter.
                    final List<StopArea> stops = new ArrayList<>(stopAreasResponse.getStopareas());
                    if (stops.isEmpty()) {
                        // An empty result keeps the adapter data empty, so dataNotLoaded stays
                        // true.
                        manageEmptyView(true);
                    } else {
                        manageEmptyView(false);
                        adapter.update(stops);
                    }

                    swipeRefreshLayout.setEnabled(true);
                }
            };

            // Hides any offline or empty panel left from an earlier attempt before the request is
            // sent.
            manageOfflineView(false);

            // Both requests share the same callback; the variant is chosen only by whether an
            // origin stop area was given.
            if (fromStopArea == null) {
                Contents.get().getInstantServicev3().getStopAreasByLine(Parameters.getNetwork(getContext()), getLineId()).enqueue(callback);
            } else {
                Contents.get().getInstantServicev3().getStopAreasByLineWithFrom(Parameters.getNetwork(getContext()), getLineId(), fromStopArea.getId()).enqueue(callback);
            }
        }
        else {
            recyclerView.setAdapter(adapter);
            stopSpinner();
        }
    }

    private void tagStopArea(Line line, StopArea stopArea) {
        // When either argument is null, nothing is tracked.
        if (line != null && stopArea != null) {

            sdkTagManager.getValue().track((TrackBuilder trackBuilder) -> {
                trackBuilder.mixpanel(Events.SCHEDULES_STOP.getValue(), (MixpanelTrackBuilder mixBuilder) -> {
                    // The event carries three tags: the line's short name, its mode and the stop
                    // name.
                    mixBuilder.setExtras(Arrays.asList(
                            new BaseTag(Events.LINE.getValue(), line.getSname()),
                            new BaseTag(Events.LINE_CATEGORIE.getValue(), line.getMode()),
                            new BaseTag(Events.STOP.getValue(), stopArea.getName())));
                    // These Kotlin lambda types return Unit, so Java code must return
                    // Unit.INSTANCE explicitly.
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onStopAreaClicked(final Line currentLine, final StopArea currentStopArea) {
        // Navigation happens only inside a MainCalbeRio activity; the click is tracked in
        // every case.
        if (getActivity() instanceof MainCalbeRio) {
            // Passes the stop area's id, name and coordinates; the last four arguments are null.
            NextDeparturesNavigationHelper.INSTANCE.launchFragment(
                    (MainCalbeRio) getActivity(),
                    findNavController(),
                    currentLine,
                    currentStopArea.getId(),
                    currentStopArea.getName(),
                    currentStopArea.getLat(),
                    currentStopArea.getLon(),
                    null,
                    null,
                    null,
                    null
            );
            KeyboardTools.Companion.hideKeyboard(getActivity());
        }

        tagStopArea(currentLine, currentStopArea);
    }

    /**
     * True when there is no adapter yet, or when its data is null or empty.
     */
    private boolean dataNotLoaded() {
        return (adapter == null || adapter.getData() == null || adapter.getData().isEmpty());
    }

    private void startSpinner() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void stopSpinner() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void manageEmptyView(boolean showEmptyView) {
        // Does nothing unless FragmentsKt.isViewStarted(this) holds, so a late callback does not
        // touch the views.
        if (!FragmentsKt.isViewStarted(this)) return;

        // The empty state shows only the text; the image and the retry button stay hidden, unlike
        // the offline state.
        if (showEmptyView) {
            if (isAdded()) {
                errorText.setText(getString(R.string.no_stops));
            }
            errorContainer.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorRefreshButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Manage offline view
     *
     * @param showOfflineView true To display the offline view
     */
    private void manageOfflineView(boolean showOfflineView) {
        if (!FragmentsKt.isViewStarted(this)) return;
        // Stops the refresh indicator in both branches, including the call made right before each
        // request.
        stopSpinner();

        if (showOfflineView) {
            errorImage.setImageResource(R.drawable.ic_no_connection);
            errorText.setText(getString(R.string.error_network_not_connected));
            errorContainer.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            errorRefreshButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void trackLine() {
        // When the line's mode matches none of the five chapters, event keeps this initial value.
        String event = "";

        if (line.getMode().equals(XitiChapters.BUS.getValue())) {
            event = XitiEvents.SCHEDULES_LINE_BUS.getValue();
        } else if (line.getMode().equals(XitiChapters.TRAIN.getValue())) {
            event = XitiEvents.SCHEDULES_LINE_TRAIN.getValue();
        } else if (line.getMode().equals(XitiChapters.METRO.getValue())) {
            event = XitiEvents.SCHEDULES_LINE_METRO.getValue();
        } else if (line.getMode().equals(XitiChapters.TRAMWAY.getValue())) {
            event = XitiEvents.SCHEDULES_LINE_TRAMWAY.getValue();
        } else if (line.getMode().equals(XitiChapters.BICYCLE.getValue())) {
            event = XitiEvents.SCHEDULES_LINE_BICYCLE.getValue();
        }

        sdkTagManager.getValue().track(event, (TrackBuilder trackBuilder) -> {
            trackBuilder.xiti((XitiTrackBuilder builderXiti) -> {
                builderXiti.setTicketing(false);
                builderXiti.setType(XitiEvents.TYPE_PAGE.getValue());
                builderXiti.setChapter1(XitiChapters.SCHEDULES.getValue());
                // The second chapter is the tag manager's mapping of the line mode, and the third
                // is its mapping of the line id.
                builderXiti.setChapter2(sdkTagManager.getValue().getMode(line.getMode()));
                builderXiti.setChapter3(sdkTagManager.getValue().getMainLine(line.getId()));
                return null;
            });
            return null;
        });
    }
}
