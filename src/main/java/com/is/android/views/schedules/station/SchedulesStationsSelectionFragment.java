/*
 * Lets the user pick a departure stop and then an arrival stop on one line, and opens the
 * next-departures screen for that pair. Tapping a stop field opens a stop picker whose result
 * comes back through onActivityResult, keyed by request code. Picking a new start clears the end,
 * and the end picker can only open once a start exists. The two picked stops are the shared state:
 * they are saved in and restored from instance state, and a search stores them in the per-line
 * history that the list below the form shows. Tapping a history row fills both stops and runs the
 * search.
 */
package com.is.android.views.schedules.station;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.is.android.R;
import com.is.android.components.itemdecoration.SimpleDividerItemDecoration;
import com.is.android.databinding.SchedulesStationsSelectionFragmentBinding;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistory;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistoryManager;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.is.android.views.schedules.station.historic.ScheduleTwoStationsAdapter;
import com.is.android.views.schedules.station.historic.ScheduleTwoStationsAdapterItem;
import com.is.android.views.schedules.station.historic.ScheduleTwoStationsHistoryAdapterDelegate;
import com.is.android.views.schedules.station.historic.ScheduleTwoStationsSectionAdapterDelegate;
import com.is.android.views.schedules.stops.picker.LineStopsPickerActivity;
import com.is.android.views.trip.search.DismissSwipeHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.List;

public class SchedulesStationsSelectionFragment extends NavigationFragment {

    /**
     * Argument keys for newInstance; EXTRA_DEPARTURE is optional and preselects the start stop.
     */
    public static final String EXTRA_LINE = "extra_line";
    public static final String EXTRA_DEPARTURE = "extra_departure";

    /**
     * Request codes tell onActivityResult which field the picker result belongs to.
     */
    public static final int REQUEST_CODE_PICK_STOP_FROM = 21;
    public static final int REQUEST_CODE_PICK_STOP_TO = 22;

    /**
     * Null between onDestroyView and the next onCreateView; every UI helper below dereferences it
     * without a check.
     */
    private SchedulesStationsSelectionFragmentBinding binding = null;

    /**
     * Stays null until initHistory runs with an attached activity; refreshHistory checks for this.
     */
    private ScheduleTwoStationsAdapter adapter;

    private Line line;
    /**
     * Departure from the arguments, applied only on first creation so it never overwrites a
     * restored pick.
     */
    private StopArea startStationFromArgs;
    private StopArea startStationPicked;
    private StopArea endStationPicked;

    /**
     * Fills the form from a history row and then searches immediately.
     */
    private View.OnClickListener onHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps the clicked view, which may be a child of the row, to its adapter position.
            int position = Tools.getItemPositionForDescendantView(binding.historyList, v);

            ScheduleTwoStationsHistory history = adapter.getItem(position).getHistory();
            // A null history means the row holds no saved search, so the tap is ignored.
            if (history == null) return;

            // The start must be applied first, because onStartStationSet clears the end field; the
            // end is then written back over it.
            startStationPicked = history.getStartStation();
            onStartStationSet();
            endStationPicked = history.getEndStation();
            onEndStationSet();

            // Runs onSearchClickListener, which records the search again and navigates.
            binding.searchButton.performClick();
        }
    };

    private View.OnClickListener onSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only reachable if the click happens while a stop is missing, since
            // updateSearchButtonDisplay keeps the button disabled until both stops are set.
            if (!isFormCompleted()) {
                Timber.w(new Exception("form not completed"));
            } else {
                addCurrentSearchInHistory();
                NextDeparturesNavigationHelper.INSTANCE.launchFragment(
                        (MainCalbeRio) getActivity(),
                        findNavController(),
                        line,
                        startStationPicked.getId(),
                        startStationPicked.getName(),
                        startStationPicked.getLat(),
                        startStationPicked.getLon(),
                        endStationPicked.getId(),
                        endStationPicked.getName(),
                        null,
                        null
                );
            }
        }

        // Builds the entry from the line and both stops. Any entry with the same cache id is
        // removed before the new one is put.
        private void addCurrentSearchInHistory() {
            ScheduleTwoStationsHistory history = new ScheduleTwoStationsHistory(line, startStationPicked, endStationPicked);

            String cacheId = history.getCacheId();
            if (ScheduleTwoStationsHistoryManager.getInstance().contains(cacheId)) {
                ScheduleTwoStationsHistoryManager.getInstance().remove(cacheId);
            }

            ScheduleTwoStationsHistoryManager.getInstance().put(history);
        }
    };

    /**
     * Navigation events stay off for this fragment from construction onward.
     */
    public SchedulesStationsSelectionFragment() {
        setNavigationEventsEnabled(false);
    }

    // ---------------------------------------
    // NEWINSTANCE
    // ---------------------------------------

    public static SchedulesStationsSelectionFragment newInstance(Line line) {

        // Only the line is stored, so the form starts empty.
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LINE, line);

        SchedulesStationsSelectionFragment fragment = new SchedulesStationsSelectionFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Also stores a departure, which onViewCreated applies as the start stop on first creation.
     */
    public static SchedulesStationsSelectionFragment newInstance(Line line, StopArea departure) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LINE, line);
        bundle.putParcelable(EXTRA_DEPARTURE, departure);

        SchedulesStationsSelectionFragment fragment = new SchedulesStationsSelectionFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    // ---------------------------------------
    // LIFECYCLE
    // ---------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the arguments, then overlays any saved picks. Both happen before any view exists,
        // so onViewCreated sees the final state.
        initArgs();
        onRestoreInstanceState(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SchedulesStationsSelectionFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Creates the adapter empty; onResume fills it with items.
        initHistory();

        // The start picker gets no preceding stop. Its boolean flag is true here and false for the
        // end picker.
        binding.startStationText.setOnClickListener(v ->
                startActivityForResult(
                        LineStopsPickerActivity.getIntent(getActivity(), line, null, true),
                        REQUEST_CODE_PICK_STOP_FROM
                )
        );

        binding.endStationText.setOnClickListener(v -> {
            // The end field ignores taps until a start is chosen, because the end picker needs the
            // start stop.
            if (startStationPicked == null) return;

            startActivityForResult(
                    LineStopsPickerActivity.getIntent(getActivity(), line, startStationPicked, false),
                    REQUEST_CODE_PICK_STOP_TO
            );
        });

        binding.searchButton.setOnClickListener(onSearchClickListener);

        // Default states; the block below moves the fields on if a start is already known.
        setStationState(binding.startStationTextContainer, binding.startStationText, EditTextState.READY);
        setStationState(binding.endStationTextContainer, binding.endStationText, EditTextState.DISABLED);

        // With a saved state present, the restored picks win over the argument, even when the
        // restored start is null.
        if (savedInstanceState == null) {
            if (startStationFromArgs != null) {
                startStationPicked = startStationFromArgs;
            }
        }

        // Re-renders both fields from the picks. onStartStationSet resets the end field to empty
        // and READY, then onEndStationSet writes the end name back if one was restored. Example:
        // after rotation with both stops picked, both names reappear and search is enabled. With
        // only a start, the end stays empty and search stays disabled.
        if (startStationPicked != null) {
            onStartStationSet();
            onEndStationSet();
        }

        updateSearchButtonDisplay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a search stored just before navigating shows up when the user
        // comes back.
        refreshHistory();
    }

    private void initArgs() {
        Bundle arguments = getArguments();
        // Without arguments, line stays null and so does the preselected departure.
        if (arguments == null) return;

        line = arguments.getParcelable(EXTRA_LINE);

        if (arguments.containsKey(EXTRA_DEPARTURE)) {
            startStationFromArgs = arguments.getParcelable(EXTRA_DEPARTURE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the two picks are saved; the line and the argument departure come back from the
        // arguments.
        outState.putParcelable("startStationPicked", startStationPicked);
        outState.putParcelable("endStationPicked", endStationPicked);
    }

    private void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) return;

        startStationPicked = savedInstanceState.getParcelable("startStationPicked");
        endStationPicked = savedInstanceState.getParcelable("endStationPicked");
    }

    private void initHistory() {
        // Without an activity, the adapter is never created and the history list stays unset.
        if (getActivity() == null) return;

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.historyList.setLayoutManager(llm);
        binding.historyList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        AdapterDelegatesManager<List<ScheduleTwoStationsAdapterItem>> delegateManager = new AdapterDelegatesManager<>();
        delegateManager
                .addDelegate(new ScheduleTwoStationsHistoryAdapterDelegate(getActivity(), onHistoryClickListener))
                .addDelegate(new ScheduleTwoStationsSectionAdapterDelegate(getActivity()));

        adapter = new ScheduleTwoStationsAdapter(delegateManager);
        binding.historyList.setAdapter(adapter);

        ViewInsetterKt.setBottomScrollingInsets(binding.historyList);

        // Wires swipe-to-dismiss on history rows through the same adapter; the helper also
        // decorates the list for its animation.
        DismissSwipeHelper dismissSwipeHelper = new DismissSwipeHelper(getActivity(), adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dismissSwipeHelper);
        itemTouchHelper.attachToRecyclerView(binding.historyList);

        dismissSwipeHelper.setUpAnimationDecoratorHelper(binding.historyList);
    }

    private void refreshHistory() {
        if (adapter == null) return;

        // The list is replaced as a whole and redrawn fully.
        adapter.setItems(getAdapterItems());
        adapter.notifyDataSetChanged();
    }

    private List<ScheduleTwoStationsAdapterItem> getAdapterItems() {
        List<ScheduleTwoStationsAdapterItem> items = new ArrayList<>();

        // Only searches made on this line are shown.
        List<ScheduleTwoStationsHistory> histories = ScheduleTwoStationsHistoryManager.getInstance().getAllForLine(line);
        // The header row is added only when there is at least one entry, so an empty history gives
        // an empty list with no title.
        if (!histories.isEmpty()) {

            items.add(new ScheduleTwoStationsAdapterItem(getString(R.string.history)));

            for (ScheduleTwoStationsHistory history : histories) {
                items.add(new ScheduleTwoStationsAdapterItem(history));
            }
        }

        return items;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new start invalidates the end, because the end picker is filtered by the start. If the
        // result carries no data, the start becomes null: the end field is still cleared and
        // search stays disabled.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_STOP_FROM) {
            startStationPicked = getStopAreaFromPickerActivityResultIntent(data);
            endStationPicked = null;
            onStartStationSet();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_STOP_TO) {
            endStationPicked = getStopAreaFromPickerActivityResultIntent(data);
            onEndStationSet();
        } else {
            // Cancelled results and other request codes go to the superclass unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the binding so no destroyed views are held; listeners must not fire after this.
        binding = null;
    }

    private static StopArea getStopAreaFromPickerActivityResultIntent(Intent data) {
        // A missing result intent is treated as no stop picked.
        if (data == null) return null;

        return data.getParcelableExtra("intent_stop_area");
    }

    private boolean isFormCompleted() {
        return startStationPicked != null && endStationPicked != null;
    }

    /**
     * Always clears and re-enables the end field, whether or not a start is set, so callers must
     * re-apply any end stop afterwards.
     */
    private void onStartStationSet() {
        if (startStationPicked != null) {
            binding.startStationText.setText(startStationPicked.getName());
            setStationState(binding.startStationTextContainer, binding.startStationText, EditTextState.SELECTED);
        }

        // Clears the end text but not endStationPicked. Callers either null it (onActivityResult)
        // or set it again right after (history click).
        binding.endStationText.setText(null);
        setStationState(binding.endStationTextContainer, binding.endStationText, EditTextState.READY);
        updateSearchButtonDisplay();
    }

    /**
     * A null end leaves the field's text and state as they are and only re-evaluates the search
     * button.
     */
    private void onEndStationSet() {
        if (endStationPicked != null) {
            binding.endStationText.setText(endStationPicked.getName());
            setStationState(binding.endStationTextContainer, binding.endStationText, EditTextState.SELECTED);
        }

        updateSearchButtonDisplay();
    }

    /**
     * DISABLED only greys the box background. READY adds the ripple foreground on a white box.
     * SELECTED does the same and also darkens the text colour.
     */
    private void setStationState(TextInputLayout view, TextInputEditText editText, EditTextState state) {
        if (state == EditTextState.DISABLED) {
            view.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_light));
        } else if (state == EditTextState.READY) {
            view.setForeground(ContextCompat.getDrawable(requireContext(), CompatsKt.resolveAttribute(requireContext(), android.R.attr.selectableItemBackground)));
            view.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else {
            view.setForeground(ContextCompat.getDrawable(requireContext(), CompatsKt.resolveAttribute(requireContext(), android.R.attr.selectableItemBackground)));
            view.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_dark));
        }
    }

    /**
     * The button is enabled exactly when both stops are non-null; each pick and each restore ends
     * here.
     */
    private void updateSearchButtonDisplay() {
        boolean completed = isFormCompleted();
        binding.searchButton.setEnabled(completed);
    }

    /**
     * Visual stages of a stop field: not yet usable, tappable, and showing a chosen stop.
     */
    enum EditTextState {
        DISABLED,
        READY,
        SELECTED,
    }
}
