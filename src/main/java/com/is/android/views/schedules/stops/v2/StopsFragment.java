/*
 * Schedules screen listing stop areas with a search field. onViewCreated builds the RecyclerView
 * adapter first, then creates a StopsPresenter with the tab_context argument and calls init. That
 * order matters because every IStopsView method writes to stopsAdapter. showStopAreas installs the
 * stop list; the loading, prompt, empty-result and error methods swap in single placeholder rows.
 * Typed text reaches the adapter's filter through onQueryTextChange. Tapping a stop records it,
 * sends a tracking event and opens next departures. An optional QR-code menu action starts a
 * scanner and passes its result to QRCodeManager.
 */
package com.is.android.views.schedules.stops.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.KeyboardTools;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.tags.BaseTag;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.Locality;
import com.is.android.domain.network.location.stop.StopAreaExtensionsKt;
import com.is.android.domain.qrcode.QRCodeManager;
import com.is.android.sharedextensions.ArraysKt;
import com.is.android.sharedextensions.ToastKt;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.base.behaviour.SearchableFragmentBehaviour;
import com.is.android.views.schedules.base.IScheduleAdapterItem;
import com.is.android.views.schedules.base.MenuClickListener;
import com.is.android.views.schedules.base.RecentItemsManager;
import com.is.android.views.schedules.base.RecentMenuInteractionListener;
import com.is.android.views.schedules.base.ScheduleAdapterItem;
import com.is.android.views.schedules.base.ScheduleEmptySearchDelegate;
import com.is.android.views.schedules.base.ScheduleErrorDelegate;
import com.is.android.views.schedules.base.ScheduleLoadingDelegate;
import com.is.android.views.schedules.base.ScheduleSearchDelegate;
import com.is.android.views.schedules.base.SchedulesErrorClickListener;
import com.is.android.views.schedules.base.SchedulesItemClickReceiver;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class StopsFragment extends NavigationFragment implements SearchView.OnQueryTextListener, IStopsView, SearchView.OnCloseListener, SchedulesItemClickReceiver, RecentMenuInteractionListener, SchedulesErrorClickListener {

  /**
   * Injected lazily through Koin; the tag manager is only resolved when a stop is first tapped.
   */
  private static final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

  private RecyclerView recyclerStops;
  private SearchableFragmentBehaviour searchableBehaviour;
  private StopsPresenter stopsPresenter;
  private StopsAdapter<IScheduleAdapterItem> stopsAdapter;
  /**
   * Read from the tab_context argument. It selects the search hint, hides the QR action for the
   * train context and is passed to the presenter.
   */
  private String contextType;

  /**
   * Queries shorter than this are sent to the filter as an empty string.
   */
  private final int MIN_CHARACTERS_FOR_SEARCH = 3;

  /**
   * Fixed one-item lists, built once in setRecycleView and reused each time a placeholder state is
   * shown.
   */
  private List<StopsAdapterItem> loading, search, emptySearch;

  /**
   * The last height received through bottomHeightSet. onCreateView uses it, and only when it is 0
   * does it fall back to the parent fragment's padding.
   */
  private int bottomPadding = 0;

  public StopsFragment() {
    setNavigationEventsEnabled(false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    Bundle args = getArguments();
    if (args == null) {
      return;
    }

    // A missing tab_context key gives an empty string, which selects the general stop hint and
    // allows the QR action.
    contextType = args.getString("tab_context", "");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.schedules_stops_fragment, container, false);

    recyclerStops = view.findViewById(R.id.recycleStops);

    recyclerStops.setClipToPadding(false);

    // 8 dp is both the gap between rows and the base padding. For example, at a density of 2 that
    // is 16 px, and with a parent padding of 100 px the bottom padding is 116 px.
    int minPadding = ViewsKt.dp2px(this, 8);
    recyclerStops.addItemDecoration(new VerticalSpaceItemDecoration(minPadding));
    int targetPadding = bottomPadding;
    // The parent fragment is cast to NavigationFragment to read its bottom padding height.
    if (getParentFragment() != null && targetPadding == 0) {
      targetPadding = ((NavigationFragment) getParentFragment()).getBotPaddingHeight();
    }
    recyclerStops.setPadding(minPadding, minPadding, minPadding, minPadding + targetPadding);
    ViewInsetterKt.setBottomScrollingInsets(recyclerStops, false);
    return view;
  }

  @Override
  public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
    // Clearing the menu and the filter each time the menu is rebuilt drops a stale query before
    // the new search view is attached.
    menu.clear();
    clearSearchFilter();
    inflater.inflate(R.menu.stops_menu, menu);
    int stringSearch = contextType.equals("TER_SCHEDULES_STOPAREAS_V1") ? R.string.schedules_search_train_hint : R.string.schedules_search_stop_hint;
    searchableBehaviour = new SearchableFragmentBehaviour(this, menu, stringSearch);

    // keep open search only if need to search online
    if (NetworkIds.isRemoteStopAreas()) {
      openSearchView();
    }

  }

  @Override
  public void onPrepareOptionsMenu(@NotNull Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The QR action is shown only when the resource flag is true and the screen is not the train
    // context.
    if (getResources().getBoolean(R.bool.has_schedules_stop_qr_code) && !contextType.equals("TER_SCHEDULES_STOPAREAS_V1")) {
      MenuItem qrcode = menu.findItem(R.id.action_qr_code);
      qrcode.setVisible(true);
      qrcode.setOnMenuItemClickListener(item -> {
        try {
          // Implicit intent with request code 3001, which onActivityResult checks. The catch also
          // covers the case where no activity handles this action, showing a generic error
          // instead.
          Intent scanIntent = new Intent("com.calberio.feature.barcode.SCAN_QR_CODE");
          startActivityForResult(scanIntent, 3001);
        } catch (Exception e) {
          Timber.w(e);
          if (getContext() != null) {
            ToastKt.toast(getContext(), R.string.error_generic);
          }
        }
        return false;
      });
    } else {
      menu.findItem(R.id.action_qr_code).setVisible(false);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a MainCalbeRio host can run the QR code action, so other hosts ignore the result.
    if (requestCode == 3001 && resultCode == Activity.RESULT_OK && getActivity() instanceof MainCalbeRio) {
      // The scanned text is read from the BARCODE_OBJECT extra and handed to QRCodeManager with
      // the host activity.
      if (data != null) {
        String url = data.getStringExtra("BARCODE_OBJECT");
        QRCodeManager qrCodeManager = new QRCodeManager((MainCalbeRio) getActivity());
        qrCodeManager.getQRCodeAction(url);
      }
    }
  }

  /**
   * The height is stored so a later onCreateView reuses it, and it is applied to the existing list
   * at once.
   */
  @Override
  public void bottomHeightSet(int px) {
    bottomPadding = px;
    int minPadding = ViewsKt.dp2px(this, 8);
    recyclerStops.setPadding(minPadding, minPadding, minPadding, minPadding + px);
    ViewInsetterKt.setBottomScrollingInsets(recyclerStops, false);
  }

  private void openSearchView() {
    if (searchableBehaviour != null) {
      searchableBehaviour.show();
    }
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The adapter must exist before the presenter's init, because the presenter reports its states
    // through the show methods below.
    setRecycleView();

    stopsPresenter = new StopsPresenter(contextType, false);
    stopsPresenter.attachView(this);
    stopsPresenter.init();
  }

  private void setRecycleView() {
    FragmentActivity fragmentActivity = getActivity();
    // Without an activity, no layout manager or adapter is set up.
    if (fragmentActivity == null) {
      return;
    }

    // Définition du layout manager (ici un layout linéaire)
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragmentActivity);
    recyclerStops.setLayoutManager(layoutManager);

    // Définition du delegateManager
    AdapterDelegatesManager<List<IScheduleAdapterItem>> manager = new AdapterDelegatesManager<>();
    // The casts assume the host activity is MainCalbeRio.
    manager.addDelegate(new StopsDelegate(getStopClickListener(this, (MainCalbeRio) getActivity()), getStopMenuClickListener((AppCompatActivity) getActivity(), this)))
            .addDelegate(new ScheduleErrorDelegate(this))
            .addDelegate(new ScheduleLoadingDelegate())
            .addDelegate(new ScheduleSearchDelegate(R.string.schedules_stops_search_text,
                    R.drawable.ic_directions_bus_black_24dp))
            .addDelegate(new ScheduleEmptySearchDelegate(R.string.schedules_stops_empty_search_text,
                    R.drawable.ic_directions_bus_black_24dp));

    // datas qui ne vont pas changer Loading, Search, Empty Search
    loading = new ArrayList<>();
    // Each placeholder list holds one item whose type number selects the row kind.
    loading.add(new StopsAdapterItem(12));
    search = new ArrayList<>();
    search.add(new StopsAdapterItem(14));
    emptySearch = new ArrayList<>();
    emptySearch.add(new StopsAdapterItem(15));

    // Chaque lignes sont remplis par des data class extends des Items
    stopsAdapter = new StopsAdapter<>(manager, this);

    recyclerStops.setAdapter(stopsAdapter);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    if (stopsAdapter != null) {
      // Example: "ab" becomes "" and clears the filter, while "abc" is filtered as typed.
      if (newText.length() < MIN_CHARACTERS_FOR_SEARCH) {
        newText = "";
      }
      // The filter text is set on the adapter before filtering starts.
      stopsAdapter.setFilterText(newText);
      stopsAdapter.getFilter().filter(newText);
    }
    return false;
  }

  @Override
  public boolean onClose() {
    // Closing the search view resets the filter to the full list.
    clearSearchFilter();
    return false;
  }

  private void clearSearchFilter() {
    if (stopsAdapter != null) {
      stopsAdapter.setFilterText("");
      stopsAdapter.getFilter().filter("");
    }
  }

  @Override
  public void showStopAreas(@NonNull List<StopArea> stopAreas) {
    List<StopsAdapterItem> stops = new ArrayList<>();
    for (StopArea stopArea : stopAreas) {
      // Stops are wrapped as type 3 items, the same type StopsFilter produces for its matches.
      stops.add(new StopsAdapterItem(3, stopArea));
    }
    stopsAdapter.setStopsAdapterItems(stops);
    stopsAdapter.notifyDataSetChanged();
  }

  @Override
  public void showLoading() {
    stopsAdapter.setItems(loading);
    stopsAdapter.notifyDataSetChanged();
  }

  @Override
  public void showEmptySearch() {
    stopsAdapter.setItems(search);
    stopsAdapter.notifyDataSetChanged();
  }

  @Override
  public void showEmptySearchResults() {
    stopsAdapter.setItems(emptySearch);
    stopsAdapter.notifyDataSetChanged();
  }

  @Override
  public void showError(@DrawableRes Integer errorImageRes, @StringRes Integer errorTextRes) {
    // A raw List is needed because the error row is a ScheduleAdapterItem and not a
    // StopsAdapterItem.
    List stops = new ArrayList<>();
    stops.add(new ScheduleAdapterItem(13, null, null, errorImageRes, errorTextRes));
    stopsAdapter.setItems(stops);
    stopsAdapter.notifyDataSetChanged();
  }

  @Override
  public void onRefreshErrorClicked() {
    // Retrying from the error row reruns the presenter's initial load.
    stopsPresenter.init();
  }

  @NotNull
  public static View.OnClickListener getStopClickListener(@NotNull SchedulesItemClickReceiver fromView, @NotNull MainCalbeRio activity) {

    // The stop is resolved from the tapped view through the receiver. A null stop is logged and
    // the tap ignored. Otherwise the keyboard is hidden, the stop is added to the recent items,
    // the tag is sent and next departures open with a null first argument, the stop id, its name
    // and its coordinates.
    return view -> {
      StopArea stop = fromView.getStopFromAdapter(view);
      if (stop == null) {
        Timber.i("onListItemClicked: stop null!");
        return;
      }

      // hide keyboard
      KeyboardTools.Companion.hideKeyboard(activity);

      RecentItemsManager.Companion.getInstance(view.getContext()).add(stop);

      tagStopArea(stop.getName(), StopAreaExtensionsKt.getModes(stop), sdkTagManager.getValue());

      NextDeparturesNavigationHelper.INSTANCE
              .launchFragment(activity, activity.getNavController(),
                      null, stop.getId(), stop.getName(),
                      stop.getLat(),
                      stop.getLon());
    };
  }

  private static void tagStopArea(@Nullable String stopPoint, @Nullable List<Modes> modes, @NotNull SDKTagManager tagManager) {

    // The event is sent only when both the stop name and its modes are known; the modes are joined
    // into one string for the category tag.
    if (stopPoint != null && modes != null) {
      tagManager.track(builder -> {
        builder.mixpanel(Events.SCHEDULES_STOP.getValue(), mixpanelTagBuilder -> {
          mixpanelTagBuilder.setExtras(Arrays.asList(
                  new BaseTag(Events.STOP.getValue(), stopPoint),
                  new BaseTag(Events.STOP_CATEGORY.getValue(), ArraysKt.joinAsString(modes))));

          return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
      });
    }
  }

  @NotNull
  public static MenuClickListener getStopMenuClickListener(FragmentActivity fragmentActivity, RecentMenuInteractionListener recentMenuInteractionListener) {
    // Opens a bottom sheet with a single delete entry that forwards the row view and adapter
    // position to the listener.
    return (view, adapterPosition) -> {
      List<BottomSheetMenuItem> menuItems = new ArrayList<>();
      menuItems.add(new BottomSheetMenuItem(
              R.drawable.ic_delete_black_24dp,
              R.string.delete,
              R.color.black,
              null,
              () -> {
                recentMenuInteractionListener.onRemoveRecentClick(view, adapterPosition);
                return null;
              }
      ));
      BottomSheetMenu.show(fragmentActivity, menuItems);
    };
  }

  @Override
  public void onRemoveRecentClick(View view, int position) {
    // nothing
  }


  /**
   * Used by the click listener: a non-stop row, or an unresolvable one, gives null, and the tap is
   * then ignored.
   */
  @Override
  public StopArea getStopFromAdapter(View view) {
    StopsAdapterItem item = getItemForItemView(view);
    if (item != null) {
      return item.getStopArea();
    }

    return null;
  }

  @Override
  public Line getLineFromAdapter(View view) {
    return null;
  }

  @Override
  public Locality getLocalityFromAdapter(View view) {
    return null;
  }

  private StopsAdapterItem getItemForItemView(View v) {
    // Works from any view inside a row. A missing holder or adapter, or NO_POSITION while the
    // adapter is still updating, gives null instead of a wrong item.
    RecyclerView.ViewHolder viewHolder = recyclerStops.findContainingViewHolder(v);
    if (viewHolder == null || stopsAdapter == null) {
      return null;
    }
    int position = viewHolder.getAdapterPosition();
    if (position == RecyclerView.NO_POSITION) {
      return null;
    }

    IScheduleAdapterItem item = stopsAdapter.getItem(position);
    // Placeholder and error rows are not StopsAdapterItem instances, so they yield null.
    if (item instanceof StopsAdapterItem) {
      return (StopsAdapterItem) item;
    }
    return null;
  }
}
