/*
 * Shows the user's favorite lines in a pull-to-refresh list and handles the buttons on each row.
 * The view model supplies the favorites as Resource LiveData. Each emission switches the loading,
 * error and empty states, replaces the adapter items, then starts per-line disruption requests and
 * an alerting subscription fetch that redraw rows when they return. Row buttons open the line
 * detail or its disruptions tab, open or create a traffic-monitoring subscription, or show a popup
 * menu that reorders or removes a favorite through the view model. Most clicks also send a common
 * analytics event through the lazily injected tag manager.
 */
package com.is.android.views.favorites.favoritelines;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.instantbase.model.line.Line;
import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.view.menu.ReorderPopupMenu;
import com.is.android.domain.LineTimeSortedLinesDisruptionsResponse;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.alerting.AlertingLineSchedules;
import com.is.android.domain.disruptions.LinesDisruptionManager;
import com.is.android.domain.favorites.FavoritesFactory;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.disruptions.monitoring.EditTrafficMonitoringFragment;
import com.is.android.views.favorites.favoritelines.viewmodel.FavoriteLinesListFragmentViewModel;
import com.is.android.views.schedules.stops.LineDetailTabFragment;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteLinesListFragment extends NavigationFragment {
    private ProgressBar loadingIndicator;
    private RecyclerView recyclerView;
    private View emptyView;
    private ViewGroup listContainer;
    private FavoriteLinesAdapter adapter;
    private SwipeRefreshLayout swipeLayout;
    private ProgressDialog transparentProgressDialog;
    private Boolean wentToEditAlerts = false;
    /**
     * Resolved through Koin and scoped to this fragment. SYNCHRONIZED makes the first getValue()
     * create the view model exactly once, even when called from several threads.
     */
    private Lazy<FavoriteLinesListFragmentViewModel> viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null,
            JvmClassMappingKt.getKotlinClass(FavoriteLinesListFragmentViewModel.class),
            LazyThreadSafetyMode.SYNCHRONIZED, null);
    /**
     * Injected lazily from Koin and used only by trackClick.
     */
    private Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.<SDKTagManager>inject(SDKTagManager.class);
    private View.OnClickListener onFavoriteScheduleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row position is derived from the tapped view. When no favorite is found there,
            // the click ends with nothing tracked or opened.
            IFavoriteLine item = adapter.getItem(Tools.getItemPositionForDescendantView(recyclerView, v));
            if (item == null) {
                return;
            }
            Line line = FavoritesFactory.favoriteLineToLine(item);

            trackClick();
            // Opening the line detail needs the MainCalbeRio activity. With any other host
            // the click is only tracked.
            if (getActivity() instanceof MainCalbeRio) {
                LineDetailTabFragment.Companion.showFragment((MainCalbeRio) getActivity(), line);
            }
        }
    };
    private View.OnClickListener onFavoriteMonitoringClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Monitoring reacts only when the current network's id equals 18. On any other network
            // the tap does nothing, not even tracking.
            if (Contents.get().getNetwork().getId() != 18) {
                return;
            }
            int position = Tools.getItemPositionForDescendantView(recyclerView, v);
            IFavoriteLine item = adapter.getItem(position);
            // Scans the cached subscriptions for one whose line id matches the favorite id,
            // ignoring case. The first match wins, and null means no subscription exists yet.
            List<AlertingLineSchedules> subscriptions = AlertingCompat.getCachedSubscriptionsLineSchedules();
            AlertingLineSchedules subscription = null;
            for (AlertingLineSchedules alertingLineSchedules : subscriptions) {
                if (alertingLineSchedules.getLine().getId().equalsIgnoreCase(item.getId())) {
                    subscription = alertingLineSchedules;
                    break;
                }
            }
            Line line = subscription != null ? subscription.getLine() : null;
            // Overwrites the subscription line's display fields with the favorite's values before
            // that line is passed to the edit screen.
            if (line != null) {
                line.setSubnetworkname(item.getSubnetworkName());
                line.setColor(item.getColor());
                line.setTextcolor(item.getTextColor());
                line.setColor(item.getColor());
                // The mode is stored as the enum constant's name. A null mode leaves the line's
                // existing mode unchanged.
                if (item.getMode() != null) {
                    line.setMode(item.getMode().name());
                }
                line.setSname(item.getsName());
                line.setLname(item.getlName());
            }

            trackClick();

            wentToEditAlerts = true;
            // With no subscription yet, a default one is created first and the cache is read again
            // for this line. Navigation happens only if the cache now holds it, so after a failure
            // the user stays on the list.
            if (subscription == null) {
                addDefaultTrafficMonitoring(FavoritesFactory.favoriteLineToLine(item), () -> {
                    toggleTransparentProgress(false);
                    AlertingLineSchedules alertingLineSchedules = AlertingCompat.getCachedSubscriptionsSchedulesForLine(item.getId());
                    if (alertingLineSchedules != null) {
                        findNavController().navigate(EditTrafficMonitoringFragment.newInstance(alertingLineSchedules, alertingLineSchedules.getLine(), item.getFavoriteId()));
                    }
                });
            } else {
                findNavController().navigate(EditTrafficMonitoringFragment.newInstance(subscription, subscription.getLine(), item.getFavoriteId()));
            }
        }

        // Shows the blocking progress dialog before subscribing. Both the success and error
        // callbacks run endRunnable, so the dialog is dismissed either way.
        private void addDefaultTrafficMonitoring(Line line, Runnable endRunnable) {
            toggleTransparentProgress(true);

            AlertingCompat.addSubscriptionForLine(line, null, false, () -> {
                if (endRunnable != null) {
                    endRunnable.run();
                }
                // Returning null satisfies the function type the callback is declared with.
                return null;
            }, e -> {
                if (endRunnable != null) {
                    endRunnable.run();
                }

                // The toast is shown only while the fragment is attached, because getString throws
                // on a detached fragment.
                if (isAdded()) {
                    Tools.toast(getActivity(), getString(R.string.error_generic));
                }
                return null;
            });
        }
    };
    private View.OnClickListener onFavoriteDisruptionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Line line = FavoritesFactory.favoriteLineToLine(adapter.getItem(Tools.getItemPositionForDescendantView(recyclerView, v)));

            // Sends a traffic-lines event through the view model's tag manager, in addition to the
            // common click event below.
            viewModel.getValue().getSdkTagManager().track(sdkTagBuilder -> {
                sdkTagBuilder.mixpanel(Events.FAVORITES_TRAFFIC_LINES.getValue(), mixpanelTrackBuilder -> Unit.INSTANCE);
                return Unit.INSTANCE;
            });

            trackClick();
            if (getActivity() instanceof MainCalbeRio) {
                // Opens the line detail directly on its disruptions tab
                LineDetailTabFragment.Companion.showFragment((MainCalbeRio) getActivity(), line, null, 2, true);
            } else {
                // Logs the unexpected host, and nothing is opened.
                Timber.wtf("LineDetailTabFragment should be attached to a MainCalbeRio instance");
            }
        }
    };
    private View.OnClickListener onFavoriteMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int itemPosition = Tools.getItemPositionForDescendantView(recyclerView, v);
            IFavoriteLine favorite = adapter.getItem(itemPosition);
            if (favorite == null) {
                return;
            }
            // The popup receives the item count and this row's position. Its listener callbacks
            // perform the actual move or removal.
            ReorderPopupMenu reorderPopupMenu = new ReorderPopupMenu(v.getContext(),
                    v,
                    R.menu.favorites_lines_item_menu,
                    adapter.getItemCount(),
                    itemPosition,
                    new ReorderPopupMenu.OnReorderListener() {

                        @Override
                        public void onSwapItems(int oldPosition, int newPosition) {
                            // Rebuilds the full order as favorite ids and moves one id. Example:
                            // [a,b,c] with oldPosition 0 and newPosition 2: removing a gives
                            // [b,c], and inserting at 2 gives [b,c,a].
                            List<String> favoriteList = new ArrayList<>();
                            for (IFavoriteLine favoriteLine : adapter.getItems()) {
                                favoriteList.add(favoriteLine.getFavoriteId());
                            }
                            String movedItem = favoriteList.get(oldPosition);
                            favoriteList.remove(oldPosition);
                            favoriteList.add(newPosition, movedItem);
                            LiveData updateFavoriteLineOrderResource = viewModel.getValue().updateFavoriteLineOrder(favoriteList);
                            // LOADING emissions keep the observer attached. On ERROR the row is
                            // moved back from newPosition to oldPosition and an error is toasted.
                            // The observer is removed on the first ERROR or SUCCESS, so later
                            // emissions trigger no second rollback.
                            updateFavoriteLineOrderResource.observe(FavoriteLinesListFragment.this, (Observer<Resource>) resource -> {
                                if (resource != null && resource.status == Status.ERROR) {
                                    adapter.notifyItemMoved(newPosition, oldPosition);
                                    Tools.toast(getContext(), getString(R.string.error_exception));
                                    updateFavoriteLineOrderResource.removeObservers(FavoriteLinesListFragment.this);
                                } else if (resource != null && resource.status == Status.SUCCESS) {
                                    updateFavoriteLineOrderResource.removeObservers(FavoriteLinesListFragment.this);
                                }
                            });
                        }

                        @Override
                        public void onRemoveItem(int itemPosition) {
                            IFavoriteLine favoriteLine = adapter.getItem(itemPosition);
                            // The row leaves the adapter only after SUCCESS, and LOADING emissions
                            // are ignored. Either final status removes the observer, so each
                            // removal is handled once.
                            LiveData removeFavoriteResource = viewModel.getValue().removeFavorite(favoriteLine.getId(), favoriteLine.getFavoriteId());
                            removeFavoriteResource.observe(FavoriteLinesListFragment.this, (Observer<Resource>) resource -> {
                                if (resource != null && resource.status != Status.LOADING) {
                                    if (resource.status == Status.SUCCESS) {
                                        adapter.removeItem(favoriteLine);
                                        Tools.toastShort(getActivity(), getString(R.string.favorite_deleted));
                                        removeFavoriteResource.removeObservers(FavoriteLinesListFragment.this);
                                    } else if (resource.status == Status.ERROR) {
                                        Tools.toast(getActivity(), getString(R.string.error_generic));
                                        removeFavoriteResource.removeObservers(FavoriteLinesListFragment.this);
                                    }
                                }
                            });
                        }
                    });
            reorderPopupMenu.show();
        }
    };

    /**
     * Remembers that the empty or error view was last shown, so onResume can restore it before
     * fresh data arrives. Both showError and setEmptyViewVisibility write it.
     */
    private boolean wasInError = false;

    public FavoriteLinesListFragment() {
        setNavigationEventsEnabled(false);
    }

    /**
     * The arguments bundle is empty, so the fragment needs no input.
     */
    public static FavoriteLinesListFragment newInstance() {
        Bundle args = new Bundle();
        FavoriteLinesListFragment fragment = new FavoriteLinesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_lines_fragment, container, false);
        // initView must run first, because the following lines use recyclerView and swipeLayout.
        // The item spacing is 16dp converted to pixels.
        initView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) Tools.convertDpToPixel(16, getActivity())));
        initAdapter(inflater);
        // A swipe only asks the view model to refresh. The spinner stops when the favorites
        // LiveData emits a non-LOADING status, through showLoading(false).
        swipeLayout.setOnRefreshListener(viewModel.getValue()::refreshData);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the error view from the flag kept across pauses.
        if (wasInError) {
            showError(true);
        }
        // Refreshes and observes on every resume, for example after returning from the monitoring
        // edit screen.
        viewModel.getValue().refreshData();
        updateAdapterData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getValue().refreshData();
        updateAdapterData();
    }

    private void initView(View rootView) {
        loadingIndicator = rootView.findViewById(R.id.loading_spinner);
        recyclerView = rootView.findViewById(R.id.results_list);
        emptyView = rootView.findViewById(R.id.emptyView);
        swipeLayout = rootView.findViewById(R.id.refreshLayout);
        listContainer = rootView.findViewById(R.id.list_container);
    }

    private void initAdapter(LayoutInflater inflater) {
        final AdapterDelegatesManager<List<IFavoriteLine>> delegatesManager = new AdapterDelegatesManager<>();
        // A single delegate renders every row and receives all four click listeners.
        delegatesManager
                .addDelegate(new FavoriteLineAdapterDelegate(inflater, onFavoriteDisruptionsClickListener, onFavoriteScheduleClickListener, onFavoriteMenuClickListener, onFavoriteMonitoringClickListener));
        // The adapter starts empty and receives items on the first emission with data.
        adapter = new FavoriteLinesAdapter(delegatesManager, Collections.emptyList());
        recyclerView.setAdapter(adapter);
    }

    private void updateAdapterData() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.getValue().getFavoriteLines().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                // LOADING hides the list container behind the spinner. ERROR swaps the recycler
                // for the empty view.
                showLoading(resource.status == Status.LOADING);
                showError(resource.status == Status.ERROR);
                if (resource.data != null) {
                    // An empty list shows the empty view. Because setEmptyViewVisibility also sets
                    // wasInError, an empty result is shown again as an error on resume.
                    if (resource.data.isEmpty()) {
                        setEmptyViewVisibility(true);
                    } else {
                        setEmptyViewVisibility(false);
                    }
                    adapter.setItems(resource.data);
                    adapter.notifyDataSetChanged();
                    // Runs after setItems, so the disruption requests use the new items.
                    displayFavoritesAndRefreshDisruptions();
                }
                // On ERROR the refresh runs even without data, against the items the adapter
                // already holds.
                if (resource.status == Status.ERROR) {
                    // get alerting
                    displayFavoritesAndRefreshDisruptions();
                }
            } else {
                // A null resource only hides the empty view and leaves the items untouched.
                setEmptyViewVisibility(false);
            }
        });
    }


    private void setEmptyViewVisibility(boolean visible) {
        wasInError = visible;
        emptyView.setVisibility((visible ? View.VISIBLE : View.GONE));
    }

    private void trackClick() {
        // Builds the common click event under the MY_FAVOURITES and LINE chapters, without
        // ticketing.
        sdkTagManager.getValue().track(XitiEvents.CLICK_FAVORITES.getValue(), builder -> {
            builder.xiti(xitiBuilder -> {
                xitiBuilder.setTicketing(false);
                xitiBuilder.setType(XitiEvents.TYPE_EVENT.getValue());
                xitiBuilder.setChapter1(XitiChapters.MY_FAVOURITES.getValue());
                xitiBuilder.setChapter2(XitiChapters.LINE.getValue());
                return null;
            });
            return null;
        });
    }

    private void refreshLinesDisruptionsFromAPI() {
        final List<IFavoriteLine> lines = adapter.getItems();
        LinesDisruptionManager linesDisruptionManager = Contents.get().getLinesDisruptionManager();
        // Sends one request per line. The index is captured when the request is made, and only
        // that row is redrawn after a successful response. The response body is not read here.
        for (int i = 0; i < lines.size(); i++) {
            final int finalI = i;
            linesDisruptionManager.fetchSpecificLineSortedDisruptions(lines.get(i).getId(), new Callback<LineTimeSortedLinesDisruptionsResponse>() {
                @Override
                public void onResponse(@NonNull Call<LineTimeSortedLinesDisruptionsResponse> call, @NonNull Response<LineTimeSortedLinesDisruptionsResponse> response) {
                    if (response.isSuccessful()) {
                        adapter.notifyItemChanged(finalI);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LineTimeSortedLinesDisruptionsResponse> call, @NonNull Throwable t) {
                    // Nothing to do
                }
            });
        }
    }

    private void displayFavoritesAndRefreshDisruptions() {
        refreshLinesDisruptionsFromAPI();
        refreshLinesAlertingFromAPI();
    }

    private void refreshLinesAlertingFromAPI() {
        // A successful fetch redraws every row. Null is passed as the second argument, so this
        // code handles no failure.
        AlertingCompat.fetchSubscriptions((alertingSubscriberResponse) -> {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }, null);
    }

    private void showLoading(boolean showLoading) {
        // The swipe spinner is stopped only when loading ends. While loading, the central spinner
        // replaces the list container.
        if (swipeLayout != null && !showLoading) {
            swipeLayout.setRefreshing(false);
        }
        loadingIndicator.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        listContainer.setVisibility(showLoading ? View.GONE : View.VISIBLE);
    }

    private void showError(boolean showError) {
        wasInError = showError;
        // In the error state the empty view replaces the recycler.
        emptyView.setVisibility(showError ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(showError ? View.GONE : View.VISIBLE);
        ImageView imgStar = emptyView.findViewById(R.id.img_star);
        if (imgStar != null) {
            // The star is shown, and its animation started, only when the resource flag allows it.
            // This needs an attached context.
            if (getContext().getResources().getBoolean(R.bool.has_empty_favorite_list_with_icon)) {
                imgStar.setVisibility(View.VISIBLE);
                if (imgStar.getDrawable() instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) imgStar.getDrawable()).start();
                }
            } else {
                imgStar.setVisibility(View.GONE);
            }
        }
    }

    protected void toggleTransparentProgress(boolean show) {
        if (show) {
            // The dialog is created on first show and reused afterwards. Hiding before any show
            // does nothing.
            if (transparentProgressDialog == null) {
                transparentProgressDialog = Tools.createTransparentProgressDialog(getActivity());
            }
            transparentProgressDialog.show();
        } else if (transparentProgressDialog != null) {
            transparentProgressDialog.dismiss();
        }
    }
}
