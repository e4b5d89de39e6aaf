/*
 * Keeps the home screen in one of three modes and turns each mode change into LiveData events for
 * the bottom bar, the detail bottom sheet, its primary action button and the item shown in the
 * detail view. Map moves, map clicks, list clicks and position requests all route through
 * updateCurrentMode. That method drops any call made within MODE_UPDATE_DELAY ms of the last call
 * that got past its time check, and it records analytics. It publishes the old and new mode before
 * it updates the StateFlow. Fab and favorites calls are forwarded to the injected delegates, and
 * banners are streamed in from init when the network layout enables them.
 */
package com.calberio.homearoundme.ui.home

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.Feature.HomeAroundMe.HomeFeatureInterface.DetailType
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.PrimaryActionInfo
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneItem
import com.calberio.homearoundme.data.model.aroundme.local.LocalItem
import com.calberio.homearoundme.data.model.aroundme.map.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.domain.DismissBannerUseCase
import com.calberio.homearoundme.domain.GetBannersUseCase
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.layouts.ProximityFilters.Category
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Banner
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.get
import com.`is`.android.sharedextensions.onEachData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Fab and favorites members are implemented by delegation, so their calls go straight to the
 * constructor's delegate objects.
 */
class HomeViewModel(
    getBanners: GetBannersUseCase,
    val tagManager: SDKTagManager,
    internal val appNetworkManager: AppNetworkManager,
    private val dismissBanner: DismissBannerUseCase,
    private val resources: Resources,
    homeFabDelegate: HomeFabDelegate,
    private val favoritesDelegate: FavoritesDelegate,
    private val layoutRepo: LayoutsRepository
) : ViewModel(),
    HomeFabDelegate by homeFabDelegate,
    FavoritesDelegate by favoritesDelegate {

    enum class HomeMode {
        START, AROUND_ME, AROUND_ME_DETAIL
    }

    companion object {
        const val BOTTOM_SHEET_ANCHOR_OFFSET = 0.5f
        const val MODE_UPDATE_DELAY = 500L
    }

    /**
     * Starts at -1 so that the first updateCurrentMode call always passes the time check.
     */
    private var _lastUpdateCurrentMode: Long = -1
    private var _currentMode: MutableStateFlow<HomeMode> = MutableStateFlow(HomeMode.START)

    val currentModeFlow: Flow<HomeMode> = _currentMode

    val currentMode get() = _currentMode.value

    /**
     * Carries the (previous, new) mode pair and is set only when the mode actually changes.
     */
    private val _modeEvent = MutableLiveData<Event<Pair<HomeMode, HomeMode>>>()
    val modeEvent: LiveData<Event<Pair<HomeMode, HomeMode>>> = _modeEvent

    /**
     * Starts enabled to match the initial START mode.
     */
    private val _shouldEnableBottomBar = MutableLiveData<Boolean>(true)
    val shouldEnableBottomBar: LiveData<Boolean> get() = _shouldEnableBottomBar
    private var _detailViewHeightLaidOut = MutableLiveData<Event<Int>>()
    val detailViewHeightLaidOut: LiveData<Event<Int>> get() = _detailViewHeightLaidOut

    /**
     * Used to propagate a proximity item to the detail view
     */
    private var _showProximityInDetail = MutableLiveData<AroundMeItem>()
    val showProximityInDetail: LiveData<AroundMeItem> get() = _showProximityInDetail

    private var _listItemClicked = MutableLiveData<Event<ListItem>>()
    val listItemClicked: LiveData<Event<ListItem>> get() = _listItemClicked

    private var _categoryChanged = MutableLiveData<Category>()
    val categoryChanged: LiveData<Category> get() = _categoryChanged

    private var _showDetailPrimaryButton = MutableLiveData<Event<PrimaryActionInfo>>()
    val showDetailPrimaryButton: LiveData<Event<PrimaryActionInfo>> get() = _showDetailPrimaryButton
    private var _hideDetailPrimaryButton = MutableLiveData<Event<Unit>>()
    val hideDetailPrimaryButton: LiveData<Event<Unit>> get() = _hideDetailPrimaryButton

    private var _hideDetailBottomSheet = MutableLiveData<Event<Unit>>()
    val hideDetailBottomSheet: LiveData<Event<Unit>> get() = _hideDetailBottomSheet

    /**
     * Null means the layouts have not been read yet.
     */
    private var _hasBikeSharingFavorite: Boolean? = null

    /**
     * The first call suspends to read the layouts, and the answer is cached for the rest of this
     * view model's life. It is true when any default home widget has the
     * FAVOURITE_BIKESHARINGSTATION type.
     */
    suspend fun hasBikeSharingFavorite(): Boolean {
        if (_hasBikeSharingFavorite != null) return _hasBikeSharingFavorite!!
        _hasBikeSharingFavorite = layoutRepo.layouts.get().homeWidgets.defaults.any {
            HomePanelsV2.FAVOURITE_BIKESHARINGSTATION == it.type
        }

        return _hasBikeSharingFavorite!!
    }

    private var _recyclerScrolledTopEvent = MutableLiveData<Event<Boolean>>()
    val recyclerScrolledTopEvent: LiveData<Event<Boolean>> get() = _recyclerScrolledTopEvent
    /**
     * Reflects the last value passed to recyclerScrolledTop, and is false before any call.
     */
    val toolbarHidden: Boolean get() = _toolbarHidden

    private val _banners = MutableLiveData<List<Banner>>()
    val banners: LiveData<List<Banner>> = _banners

    /**
     * Runs in viewModelScope, so the dismissal is cancelled if the view model is cleared first.
     */
    fun onBannerDismissed(banner: Banner) {
        viewModelScope.launch {
            dismissBanner.dismiss(banner.id)
        }
    }

    /**
     * Only the first move out of START changes the mode, and moves in other modes are ignored.
     */
    fun mapMoved() {
        if (currentMode == HomeMode.START) updateCurrentMode(HomeMode.AROUND_ME)
    }

    fun mapClicked() {
        if (currentMode == HomeMode.START) updateCurrentMode(HomeMode.AROUND_ME)
    }

    /**
     * The position is shown in detail even if updateCurrentMode dropped the mode change.
     */
    fun switchToDetailModeFromPosition(position: LatLng) {
        updateCurrentMode(HomeMode.AROUND_ME_DETAIL)
        _showProximityInDetail.value = LocalItem(latLng = position)
    }

    /**
     * Creates the map item matching the given detail type
     */
    fun createMapItem(
        position: LatLng,
        id: String,
        type: DetailType,
        brand: AppNetwork.Operator
    ): MapItem {
        // The when must cover every DetailType because its value is returned, so a new DetailType
        // needs a branch here.
        return when (type) {
            DetailType.BikeSharingStation -> BikeSharingStation(id, position, brand)
        }
    }

    /**
     * Returns the same item it was given so callers can chain on it.
     */
    fun showProximityItemInDetailView(mapItem: MapItem): MapItem {
        updateCurrentMode(HomeMode.AROUND_ME_DETAIL)
        _showProximityInDetail.value = mapItem

        return mapItem
    }

    fun hasAroundMeParameter(): Boolean = resources.getBoolean(R.bool.has_home_around_me)

    /**
     * The click event is emitted for every item type, but only proximity and zone items open the
     * detail view.
     */
    fun listItemClicked(item: ListItem) {
        _listItemClicked.value = Event(item)

        when (item) {
            is ProximityItem, is ZoneItem -> viewModelScope.launch(Dispatchers.Main) {
                updateCurrentMode(HomeMode.AROUND_ME_DETAIL)
                // Uses postValue even though it runs on Main; the value is still delivered on the
                // main thread.
                delay(200) // Short pause before showing the item in the detail view
                _showProximityInDetail.postValue(item)

            }
            is FooterItem -> {
                // Nothing to do
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun mapItemClicked(item: MapItem) {
        when (currentMode) {
            // In START a map click only opens AROUND_ME and does not show the clicked item.
            HomeMode.START -> {
                mapClicked()
            }
            HomeMode.AROUND_ME -> {
                updateCurrentMode(HomeMode.AROUND_ME_DETAIL)

                _showProximityInDetail.value = item
            }
            // Asking for detail while already in detail makes updateCurrentMode hide the current
            // sheet and button before the new item is set.
            HomeMode.AROUND_ME_DETAIL -> {
                updateCurrentMode(HomeMode.AROUND_ME_DETAIL)
                _showProximityInDetail.value = item
            }
        }
    }

    fun updateCurrentMode(newMode: HomeMode) {
        val now = System.currentTimeMillis()
        // Example: a call accepted at 1000 ms makes a call at 1300 return here (1500 > 1300),
        // while a call at 1500 passes.
        if (_lastUpdateCurrentMode + MODE_UPDATE_DELAY > now) return
        // The timestamp is stored before the around-me flag check, so a refused AROUND_ME request
        // still blocks the next 500 ms of calls.
        _lastUpdateCurrentMode = System.currentTimeMillis()

        if (!hasAroundMeParameter() && newMode == HomeMode.AROUND_ME) return

        // Only the START to AROUND_ME step counts as opening the around-me page.
        if (currentMode == HomeMode.START && newMode == HomeMode.AROUND_ME) {
            // Tracks the opening of the around me page
            tagManager.track(Events.AROUND_ME.value, HomeViewModelUpdateCurrentModeClosure)
        }

        _shouldEnableBottomBar.value = when (newMode) {
            HomeMode.START -> true
            HomeMode.AROUND_ME,
            HomeMode.AROUND_ME_DETAIL -> false
        }

        // Moving from AROUND_ME to detail keeps the button; detail to detail clears the button and
        // sheet so the new item replaces them; any other target hides the button.
        when (newMode) {
            HomeMode.AROUND_ME_DETAIL -> {
                if (currentMode == HomeMode.AROUND_ME_DETAIL && newMode == HomeMode.AROUND_ME_DETAIL) {
                    hidePrimaryActionButton()
                    _hideDetailBottomSheet.value = Event(Unit)
                }
            }
            else -> hidePrimaryActionButton()
        }

        // The event pair is built before the StateFlow changes, because after the assignment
        // currentMode would already be the new mode.
        if (currentMode != newMode) {
            _modeEvent.value = Event(currentMode to newMode)
            _currentMode.value = newMode
        } else if (currentMode != HomeMode.AROUND_ME_DETAIL && newMode != HomeMode.AROUND_ME_DETAIL) {
            // A repeated detail request is expected and not logged; repeats of START or AROUND_ME
            // are only logged.
            Timber.d("Why did you wanted to change the current mode to $newMode again ?")
        }

        // Unlike the tracking above, this fires on every AROUND_ME request that gets this far,
        // including repeats.
        if (newMode == HomeMode.AROUND_ME) {
            tagManager.track(HomeViewModelUpdateCurrentModeClosure2)
        }
    }

    private var _toolbarHidden = false
    /**
     * Stores the flag behind toolbarHidden and also emits it as a one-shot event.
     */
    fun recyclerScrolledTop(scrolledTop: Boolean) {
        this._toolbarHidden = scrolledTop
        _recyclerScrolledTopEvent.value = Event(scrolledTop)
    }

    fun setDetailViewHeight(height: Int) {
        _detailViewHeightLaidOut.value = Event(height)
    }

    fun showPrimaryActionButton(primaryAction: PrimaryActionInfo) {
        _showDetailPrimaryButton.value = Event(primaryAction)
    }

    fun hidePrimaryActionButton() {
        _hideDetailPrimaryButton.value = Event(Unit)
    }

    /**
     * Read once from the delegate when the view model is built.
     */
    val fabOptions = homeFabDelegate.fab
    val primaryActionLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * A null category is passed through to observers unchanged.
     */
    fun categoryChanged(category: Category?) {
        _categoryChanged.value = category
    }

    init {
        // Checked once at construction, so a later change of this setting does not start or stop
        // the stream. When it is enabled, banners are collected until viewModelScope is cancelled.
        if (appNetworkManager.network.layouts.displayBannerNotification) {
            getBanners.asStream().onEachData {
                _banners.postValue(it)
            }.launchIn(viewModelScope)
        }
    }
}
