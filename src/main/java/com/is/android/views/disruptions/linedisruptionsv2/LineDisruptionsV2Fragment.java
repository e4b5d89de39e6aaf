/*
 * Shows the disruptions of one transit line under a three-way filter: current, future and a
 * Twitter feed. Disruptions come from a parcelable set passed in the arguments when one is given,
 * otherwise from a view model fetch or, on tab changes, the SDK cache. LiveData observers on the
 * view model drive the list, the Twitter web view and the success or error handling. A presenter
 * attached in onViewCreated gets the data and calls back through the View methods. Arguments are
 * read in onCreate, before the view model is first resolved. Each tab change and each resume sends
 * an analytics event.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.calberio.core.utilities.result.Result;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.tags.BaseTag;
import com.is.android.Contents;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.view.error.ErrorView;
import com.is.android.databinding.LineDisruptionsV2FragmentBinding;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.disruptions.LinesDisruptionManager;
import com.is.android.domain.disruptions.TimeSortedLinesDisruptions;
import com.is.android.tools.Tools;
import com.is.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionAdapterDelegateKt;
import com.is.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionItem;
import com.kennyc.view.MultiStateView;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public class LineDisruptionsV2Fragment extends NavigationFragment implements LineDisruptionsV2MVP.View {

    /**
     * Bundle keys written by the factories and read back in onCreate.
     */
    public static final String ARGS_LINEID = "line_id";
    public static final String ARGS_LINEMODE = "line_mode";
    public static final String ARGS_LINE_HAS_TWITTER = "line_has_twitter";
    public static final String ARGS_TIME_FILTER_CURRENT = "time_filter_current";
    public static final boolean ARGS_TIME_FILTER_CURRENT_DEFAULT_VAUE = true;
    public static final String ARGS_HIDE_TIME_FILTER = "hide_time_filter";
    public static final String ARGS_LINE_DISRUPTIONS = "line_disruptions";

    private AsyncListDifferDelegationAdapter<LineDisruptionItem> adapter;

    private LineDisruptionsV2Presenter presenter;
    private OnLineDisruptionsListener onLineDisruptionsListener;

    private String lineId;
    private String lineMode;
    /**
     * Defaults used when no arguments are set: current tab first, no Twitter tab, filter visible.
     */
    private boolean startTimeFilterCurrent = true;
    private boolean lineHasTwitter = false;
    private boolean hideTimeFilter = false;
    /**
     * Set by the Twitter feed observer; while true, displayTwitter keeps the web view hidden.
     */
    private boolean twitterLoadingFailed = false;
    /**
     * When non-null, these disruptions are shown instead of fetching them, on first load, on
     * refresh and on tab changes.
     */
    private TimeSortedLinesDisruptions argsDisruptions;

    private Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);
    private LinesDisruptionManager linesDisruptionManager = Contents.get().getLinesDisruptionManager();

    private LineDisruptionsV2FragmentBinding binding = null;

    /**
     * The parameters lambda reads lineId and lineHasTwitter only when the Lazy is first resolved,
     * which happens in onViewCreated after onCreate has filled them from the arguments.
     */
    private Lazy<LineDisruptionsViewModel> viewModel = KoinJavaComponent.inject(LineDisruptionsViewModel.class, null, () -> DefinitionParametersKt.parametersOf(lineId, lineHasTwitter));

    public LineDisruptionsV2Fragment() {
        setNavigationEventsEnabled(false);
    }

    /**
     * Minimal factory: only the line id, so data is fetched through the view model and the current
     * tab is checked first.
     */
    public static LineDisruptionsV2Fragment newInstance(String lineId) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGS_LINEID, lineId);
        LineDisruptionsV2Fragment fragment = new LineDisruptionsV2Fragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Full factory. A non-null disruptions set makes the fragment show that data rather than fetch
     * it, and lineHasTwitter enables the third tab.
     */
    public static LineDisruptionsV2Fragment newInstance(String lineId, boolean defaultTimeFilterCurrent, boolean hideTimeFilter, TimeSortedLinesDisruptions disruptions, String lineMode, boolean lineHasTwitter) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGS_LINEID, lineId);
        arguments.putString(ARGS_LINEMODE, lineMode);
        arguments.putParcelable(ARGS_LINE_DISRUPTIONS, disruptions);
        arguments.putBoolean(ARGS_HIDE_TIME_FILTER, hideTimeFilter);
        arguments.putBoolean(ARGS_TIME_FILTER_CURRENT, defaultTimeFilterCurrent);
        arguments.putBoolean(ARGS_LINE_HAS_TWITTER, lineHasTwitter);
        LineDisruptionsV2Fragment fragment = new LineDisruptionsV2Fragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Like the one-argument factory, but it also picks which time filter is checked first.
     */
    public static LineDisruptionsV2Fragment newInstance(String lineId, boolean defaultTimeFilterCurrent) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGS_LINEID, lineId);
        arguments.putBoolean(ARGS_TIME_FILTER_CURRENT, defaultTimeFilterCurrent);
        LineDisruptionsV2Fragment fragment = new LineDisruptionsV2Fragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any missing key falls back to the same defaults as the fields.
        Bundle args = getArguments();
        if (args != null) {
            lineId = args.getString(ARGS_LINEID, null);
            lineMode = args.getString(ARGS_LINEMODE, null);
            startTimeFilterCurrent = args.getBoolean(ARGS_TIME_FILTER_CURRENT, true);
            argsDisruptions = args.getParcelable(ARGS_LINE_DISRUPTIONS);
            lineHasTwitter = args.getBoolean(ARGS_LINE_HAS_TWITTER, false);
            hideTimeFilter = args.getBoolean(ARGS_HIDE_TIME_FILTER, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LineDisruptionsV2FragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is made each time the view is created; onResume attaches it again.
        presenter = new LineDisruptionsV2Presenter();
        presenter.attachView(this);

        initAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 16 dp gap between cards, converted to pixels for the current display.
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) Tools.convertDpToPixel(16, getActivity())));
        binding.recyclerView.setAdapter(adapter);

        // Links tapped inside the Twitter feed open in another app through ACTION_VIEW. Returning
        // true stops the embedded web view from loading them itself.
        binding.twitterDisruptionContainer.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(openLinkIntent);
                return true;
            }
        });
        binding.twitterDisruptionContainer.getSettings().setUseWideViewPort(false);
        binding.twitterDisruptionContainer.getSettings().setJavaScriptEnabled(true);

        binding.disruptionTimeFilterLayout.setSingleSelection(true);
        // Runs on each checked change. The Twitter tab shows the web view. Otherwise the chosen
        // time filter is filled from the argument data if present, or else from the SDK cache,
        // with no network call.
        binding.disruptionTimeFilterLayout.addOnButtonCheckedListener((toggleButton, checkedId, isChecked) -> {
            if (binding.disruptionTimeFilterLayout.isTwitterChecked()) {
                displayTwitter();
            } else if (shouldUseArgsDisruptions()) {
                usePreFetchedLinesDisruptions(argsDisruptions, binding.disruptionTimeFilterLayout.isCurrentChecked());
            } else {
                getLinesDisruptionsFromCache(lineId, binding.disruptionTimeFilterLayout.isCurrentChecked());
            }

            // Current is the fallback when no button is checked.
            LineDisruptionsViewModel.ActiveDisruption tab = LineDisruptionsViewModel.ActiveDisruption.Current;
            if (binding.disruptionTimeFilterLayout.isCurrentChecked()) {
                tab = LineDisruptionsViewModel.ActiveDisruption.Current;
            } else if (binding.disruptionTimeFilterLayout.isFutureChecked()) {
                tab = LineDisruptionsViewModel.ActiveDisruption.Future;
            } else if (binding.disruptionTimeFilterLayout.isTwitterChecked()) {
                tab = LineDisruptionsViewModel.ActiveDisruption.Twitter;
            }
            viewModel.getValue().setActiveTab(tab);

            trackCurrentTab();
        });

        binding.disruptionTimeFilterLayout.checkItem(startTimeFilterCurrent);
        binding.disruptionTimeFilterLayout.setVisible(!hideTimeFilter);

        // Pull-to-refresh passes true so the loading state is not laid over the list. The first
        // load passes false and shows it.
        binding.refreshLayout.setOnRefreshListener(() -> getDisruptions(true));
        getDisruptions(false);


        // The Twitter tab is enabled only when the arguments say the line has one.
        binding.disruptionTimeFilterLayout.enableItems(true, true, lineHasTwitter);

        // A failed feed sets twitterLoadingFailed, so displayTwitter keeps the web view hidden. A
        // generic exception then goes to the presenter.
        viewModel.getValue().getTwitterFeed().observe(getViewLifecycleOwner(), twitterFeed -> {
            if (twitterFeed instanceof Result.Success) {
                twitterLoadingFailed = false;
                // The feed arrives as an HTML string and is loaded directly into the web view.
                binding.twitterDisruptionContainer.loadData(((Result.Success<String>) twitterFeed).getData(), "text/html", "utf-8");
            } else {
                twitterLoadingFailed = true;
                presenter.displayError(new Exception());
            }
        });
        // Any result that is not Success is cast to Result.Error, so only those two kinds may be
        // emitted here.
        viewModel.getValue().getLineDisruptionsFetched().observe(getViewLifecycleOwner(), fetched -> {
            if (fetched instanceof Result.Success) {
                onFetchSuccess();
            } else {
                onFetchError(new Exception(((Result.Error) fetched).getException()));
            }
        });
        // With items on a time tab, the list shows. With zero items, for example on Future, the
        // empty icon and text show and the list is gone. On the Twitter tab all three stay hidden,
        // whatever the count.
        viewModel.getValue().getLineDisruptions().observe(getViewLifecycleOwner(), disruptions -> {
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            boolean showDisruptions = disruptions.size() > 0;
            boolean isTwitter = binding.disruptionTimeFilterLayout.isTwitterChecked();
            binding.recyclerView.setVisibility(showDisruptions && !isTwitter ? View.VISIBLE : View.GONE);
            binding.noDisruptionIcon.setVisibility(!showDisruptions && !isTwitter ? View.VISIBLE : View.GONE);
            binding.noDisruptionText.setVisibility(!showDisruptions && !isTwitter ? View.VISIBLE : View.GONE);
            adapter.setItems(disruptions);
        });
    }

    /**
     * On a time tab, sends a page event whose second chapter is now or will and whose third is
     * mode and main line. On the Twitter tab, sends a Twitter event.
     */
    private void trackCurrentTab() {
        if (binding.disruptionTimeFilterLayout.isFutureChecked() || binding.disruptionTimeFilterLayout.isCurrentChecked()) {
            viewModel.getValue().getSdkTagManager().track(XitiEvents.TRAFIC_INFO_DETAIL.getValue(), (tracker) -> {
                tracker.xiti((xitiTracker) -> {
                    xitiTracker.setType(XitiEvents.TYPE_PAGE.getValue());
                    xitiTracker.setChapter1(XitiChapters.TRAFIC_INFO.getValue());
                    xitiTracker.setChapter2(getCurrentTagType());
                    // The mode and the main line are joined with a dash.
                    xitiTracker.setChapter3(sdkTagManager.getValue().getMode(lineMode) + "-" + sdkTagManager.getValue().getMainLine(lineId));
                    return null;
                });
                return null;
            });
        }

        if (binding.disruptionTimeFilterLayout.isTwitterChecked()) {
            viewModel.getValue().getSdkTagManager().track((tracker) -> {
                tracker.mixpanel(Events.TRAFFIC_TWITTER.getValue(), (mixpanelTracker) -> {
                    // A null line id or mode is sent as an empty string.
                    mixpanelTracker.setExtras(Arrays.asList(
                            new BaseTag(Events.LINE.getValue(), lineId != null ? sdkTagManager.getValue().getMainLineOrEmpty(lineId) : ""),
                            new BaseTag(Events.LINE_CATEGORIE.getValue(), lineMode != null ? sdkTagManager.getValue().getMainLineOrEmpty(lineMode) : "")
                    ));
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is null until onViewCreated has run, so a resume without a view skips
        // attaching.
        if (presenter != null) {
            presenter.attachView(this);
        }
        trackCurrentTab();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.presenter != null) {
            this.presenter.onPause();
        }
    }


    @Override
    public void onDestroy() {
        // Cleared so the fragment keeps no reference to its views after destruction.
        binding = null;
        super.onDestroy();
    }

    /*-RECYCLER VIEW SECTION-*/

    private void initAdapter() {
        // The adapter diffs item lists off the main thread, so the observer can pass each new list
        // to setItems with no manual notify calls.
        this.adapter = LineDisruptionAdapterDelegateKt.lineDisruptionAdapter();
    }

    /*-API SECTION-*/

    private void getDisruptions(boolean forceAPI) {
        // Argument data is preferred even on pull-to-refresh, in which case forceAPI has no
        // effect.
        if (shouldUseArgsDisruptions()) {
            usePreFetchedLinesDisruptions(argsDisruptions, binding.disruptionTimeFilterLayout.isCurrentChecked());
        } else {
            getLinesDisruptionsFromAPI(lineId, forceAPI);
        }
    }

    private boolean shouldUseArgsDisruptions() {
        return argsDisruptions != null;
    }

    /**
     * Return line disruptions for the specified line
     * This method is using the cache of the SDK to return disruptions for a specific line.
     *
     * @param lineId : id of the line you want disruptions
     */
    void getLinesDisruptionsFromCache(String lineId, boolean disruptionCurrent) {
        // disruptionCurrent picks current or future disruptions; the presenter gets its negation
        // as the second argument.
        List<LinesDisruption> linesDisruptions = this.linesDisruptionManager.getSpecificDisruptionsByLineId(lineId, disruptionCurrent);
        presenter.displayLineDisruptions(linesDisruptions, !disruptionCurrent);
    }

    /**
     * Return line disruptions for the specified line
     *
     * @param lineId the id of the line you want disruptions
     * @param refresh if is reloaded
     */
    void getLinesDisruptionsFromAPI(String lineId, boolean refresh) {
        // Stored so later tab changes and analytics use the same line.
        this.lineId = lineId;

        // On a refresh the loading state is skipped because the swipe spinner already shows
        // progress.
        if (!refresh) {
            presenter.displayLoading();
        }

        viewModel.getValue().fetchDisruptions(true);
    }

    /**
     * Use line disruptions from arguments to display disruption
     * @param linesDisruptions {@link TimeSortedLinesDisruptions} the line disruption container
     * @param disruptionCurrent the type of disruption to load in the view
     */
    private void usePreFetchedLinesDisruptions(TimeSortedLinesDisruptions linesDisruptions, boolean disruptionCurrent) {
        // Nothing is done unless the presenter still has this view attached.
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.hideRefreshLoading();

        linesDisruptions.getAllDisruptions();
        List<LinesDisruption> currentDisruptions = linesDisruptions.getCurrentDisruptions();
        List<LinesDisruption> futureDisruptions = linesDisruptions.getFutureDisruptions();

        onlineDisruptions(currentDisruptions, futureDisruptions);

        // Current checked gives Current, Twitter checked gives Twitter, and anything else gives
        // Future. So on the Twitter tab the view model gets the future list with a false flag.
        ViewType viewType = binding.disruptionTimeFilterLayout.isCurrentChecked() ? ViewType.Current : binding.disruptionTimeFilterLayout.isTwitterChecked() ? ViewType.Twitter : ViewType.Future;
        viewModel.getValue().setPrefetchedDisruptions(viewType == ViewType.Current ? currentDisruptions : futureDisruptions, viewType == ViewType.Current);
        // The presenter gets the selected tab together with both lists.
        presenter.manageDisruptions(viewType, currentDisruptions, futureDisruptions);
    }

    /**
     * This method handle the successful retrieval of the disruptions
     */
    private void onFetchSuccess() {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.hideRefreshLoading();

        // The LiveData may have no value yet. Empty lists are used instead, so the listener and
        // presenter never get null.
        List<LinesDisruption> currentDisruptions = viewModel.getValue().getCurrentData().getValue();
        if (currentDisruptions == null) {
            currentDisruptions = new ArrayList<>();
        }
        List<LinesDisruption> futureDisruptions = viewModel.getValue().getFutureData().getValue();
        if (futureDisruptions == null) {
            futureDisruptions = new ArrayList<>();
        }

        // The outside listener gets both lists after every successful fetch, whichever tab is
        // shown.
        onlineDisruptions(currentDisruptions, futureDisruptions);

        ViewType viewType = binding.disruptionTimeFilterLayout.isCurrentChecked() ? ViewType.Current : binding.disruptionTimeFilterLayout.isTwitterChecked() ? ViewType.Twitter : ViewType.Future;
        presenter.manageDisruptions(viewType, currentDisruptions, futureDisruptions);
    }

    /**
     * This method handle the error cases of the disruptions retrieval
     *
     * @param error the retrieval error
     */
    private void onFetchError(Exception error) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.hideRefreshLoading();
        // Both steps run only while the view is attached, per the check above.
        presenter.displayError(error);
    }

    /**
     * Set a listener when disruptions are fetched
     * @param onLineDisruptionsListener {@link OnLineDisruptionsListener} that will be call when disruption are ready
     */
    public void setOnLineDisruptionsListener(OnLineDisruptionsListener onLineDisruptionsListener) {
        // Optional; while it is null, results are not forwarded.
        this.onLineDisruptionsListener = onLineDisruptionsListener;
    }

    private void onlineDisruptions(List<LinesDisruption> currentDisruptions, List<LinesDisruption> futureDisruptions) {
        if (onLineDisruptionsListener != null) {
            this.onLineDisruptionsListener.onLineDisruptionsCallback(currentDisruptions, futureDisruptions);
        }
    }

    /*-VIEW MVP SECTION-*/

    @Override
    public void enableTimeFilters(boolean enableCurrent, boolean enableFuture) {
        // Twitter availability always comes from the arguments, not from the presenter's call.
        binding.disruptionTimeFilterLayout.enableItems(enableCurrent, enableFuture, this.lineHasTwitter);
    }

    @Override
    public void checkTimeFilter(boolean current) {
        binding.disruptionTimeFilterLayout.checkItem(current);
    }

    @Override
    public void displayLineDisruptions(List<LinesDisruption> lineDisruptions, boolean displayNoCurrentDisruption) {
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        binding.twitterDisruptionContainer.setVisibility(View.GONE);
    }

    @Override
    public void displayTwitter() {
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        binding.recyclerView.setVisibility(View.GONE);
        binding.noDisruptionIcon.setVisibility(View.GONE);
        binding.noDisruptionText.setVisibility(View.GONE);
        // If the feed failed to load, the Twitter tab stays blank.
        binding.twitterDisruptionContainer.setVisibility(twitterLoadingFailed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideRefreshLoading() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void displayEmpty() {
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void displayLoading() {
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void displayError(Exception ex) {
        // The error layout of the multi-state view is an ErrorView. Its retry reloads without
        // forcing, as on first load.
        ErrorView view = (ErrorView) binding.multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        view.setError(ex);
        view.setRetryRunnable(() -> getDisruptions(false));
        binding.refreshLayout.setRefreshing(false);
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    private String getCurrentTagType() {
        // Current maps to NOW, Future to WILL, and any other state to TWITTER.
        return binding.disruptionTimeFilterLayout.isCurrentChecked() ? XitiChapters.NOW.getValue() : binding.disruptionTimeFilterLayout.isFutureChecked() ? XitiChapters.WILL.getValue() : XitiChapters.TWITTER.getValue();
    }
}
