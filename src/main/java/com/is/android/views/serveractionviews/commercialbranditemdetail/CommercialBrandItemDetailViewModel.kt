/*
 * Loads the item details for the current context and feeds them to the screen through LiveData.
 * The detail getters, `context`, `detailsInfo` and `currentDetailInfoPosition` are members of
 * `CommercialBrandItemDetailInterface`, forwarded to `itemDetailDelegate`, so the stored details
 * live in the delegate. Map calls go to `mapDelegate` in the same way. `onDetailInfoFetched` must
 * run before `getDetailInfo` and `initSecondaryActionsMenu`, because it fills `detailsInfo` and
 * resets the shown position to 0.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Details of the items of a brand (vehicles of a station, booking, search results or a code
 * screen), fetched through the detail delegate for the item context, with the map they are shown on
 * and the menu of their secondary actions.
 */
class CommercialBrandItemDetailViewModel(
    private val callContext: String,
    private val date: String,
    itemDetailDelegate: CommercialBrandItemDetailInterface,
    private val mapDelegate: IMapKitViewModelDelegate,
    val sdkTagManager: SDKTagManager,
) : ViewModel(), CommercialBrandItemDetailInterface by itemDetailDelegate, OnMapReadyCallback {

    /**
     * Handed to both tasks as their loading flag, so `getItemDetailInfo` and `checkProviderLogin`
     * drive one shared indicator. It starts as false.
     */
    internal val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Internal, so other code of the module can post to it, while observers only get the read-only
     * `errorEvent`.
     */
    internal val _errorEvent = MutableLiveData<Event<String>>()
    val errorEvent: LiveData<Event<String>> get() = _errorEvent

    internal val _connectionMade = MutableLiveData<Event<Unit>>()
    val connectionMade: LiveData<Event<Unit>> get() = _connectionMade

    /**
     * Starts as an empty list, so an observer gets an empty menu until `initSecondaryActionsMenu`
     * fills it.
     */
    private val _secondaryActionsMenu = MutableLiveData<List<BottomSheetMenuItem>>(emptyList())
    val secondaryActionsMenu: LiveData<List<BottomSheetMenuItem>> get() = _secondaryActionsMenu

    /**
     * The map is handed to `mapDelegate`, which holds it for `whenMapIsReady`.
     */
    override fun onMapReady(map: MapKit) {
        mapDelegate.onMapReady(map)
    }

    /**
     * Suspends through `mapDelegate` until a map is there. The delegate's lambda has the map as
     * its receiver, and that receiver is passed to `block`.
     */
    suspend fun whenMapIsReady(block: (MapKit) -> Unit) {
        mapDelegate.whenMapIsReady<Unit> { block(this) }
    }

    /**
     * Reads the delegate's stored list directly. It must only be called after
     * `onDetailInfoFetched` has set `detailsInfo`, and with a position inside that list; otherwise
     * it throws.
     */
    fun getDetailInfo(position: Int): ItemDetailInfo = detailsInfo.value!![position]

    /**
     * Loads the details for the context; they are stored and their secondary actions offered on
     * success, and an error is reported once otherwise.
     */
    fun getItemDetailInfo(fragment: NavigationFragment) {
        // Each of the `request`, `success` and `error` blocks is given this view model; `request`
        // and `success` also get the fragment.
        viewModelScope.task<List<ItemDetailInfo>>(loading = _loading) {
            request(block = CommercialBrandItemDetailViewModelGetItemDetailInfoClosure1x1(this@CommercialBrandItemDetailViewModel, fragment))
            success(block = CommercialBrandItemDetailViewModelGetItemDetailInfoClosure1x2(this@CommercialBrandItemDetailViewModel, fragment))
            error(block = CommercialBrandItemDetailViewModelGetItemDetailInfoClosure1x3(this@CommercialBrandItemDetailViewModel))
        }
    }

    /**
     * Checks that the user is logged in at the provider; once he is, the connection is signalled.
     */
    fun checkProviderLogin(provider: String) {
        // Only `request` and `success` blocks are registered here, with no `error` block.
        viewModelScope.task<Unit>(loading = _loading) {
            request(block = CommercialBrandItemDetailViewModelCheckProviderLoginClosure1x1(this@CommercialBrandItemDetailViewModel, provider))
            success(block = CommercialBrandItemDetailViewModelCheckProviderLoginClosure1x2(this@CommercialBrandItemDetailViewModel))
        }
    }

    /**
     * The getter is chosen by the sealed context type, and for `Place` and `Form` also by the
     * vehicle. Only the car getters receive `callContext` and `date`. Single results are wrapped
     * into one-item lists; for example, `Place` with `BIKE` gives `Success(x)`, which becomes
     * `Success(listOf(x))`. The code contexts use `listOfNotNull`, so a null item gives an empty
     * list. `Form` getters already return lists.
     */
    suspend fun requestItemsDetail(androidContext: Context): Result<List<ItemDetailInfo>> =
        when (val itemContext = context) {
            is ItemDetailContext.Place -> when (itemContext.vehicle) {
                ItemDetailContext.Place.Vehicle.CAR -> getPlaceCarInfo(callContext, date)
                ItemDetailContext.Place.Vehicle.BIKE -> getPlaceBikeInfo()
                ItemDetailContext.Place.Vehicle.KICK_SCOOTER -> getPlaceKickScooterInfo()
            }.map { listOf(it) }
            is ItemDetailContext.Form -> when (itemContext.vehicle) {
                ItemDetailContext.Form.Vehicle.CAR -> getSearchCarsInfo(androidContext, itemContext.id, callContext, date)
                ItemDetailContext.Form.Vehicle.TAXI -> getSearchTaxisInfo(androidContext)
            }
            is ItemDetailContext.Booking -> getBookingInfo(androidContext).map { listOf(it) }
            is ItemDetailContext.CarSharingStation -> getCarStationVehicleInfo(androidContext, callContext).map { listOf(it) }
            is ItemDetailContext.UnlockCode -> getUnlockCodeInfo().map { listOfNotNull(it) }
            is ItemDetailContext.LockCode -> getLockCodeInfo().map { listOfNotNull(it) }
            is ItemDetailContext.ReturnCode -> getReturnCodeInfo().map { listOfNotNull(it) }
            is ItemDetailContext.AuthCode -> getAuthCodeInfo().map { listOfNotNull(it) }
        }

    /**
     * Keeps the details, each with its informations in display order, and shows the first one.
     */
    fun onDetailInfoFetched(itemsDetail: List<ItemDetailInfo>) {
        // Each item is copied with only its `infoList` sorted; the order of the items is kept. The
        // position is reset afterwards so that the first item is the one shown.
        detailsInfo.value = itemsDetail.map { it.copy(infoList = it.infoList.sortedWith(CommercialBrandItemDetailViewModelClosure<Any>())) }
        currentDetailInfoPosition.value = 0
    }

    /**
     * The secondary actions of the shown item, as menu entries that run them from the fragment.
     */
    fun initSecondaryActionsMenu(fragment: NavigationFragment, itemsDetail: List<ItemDetailInfo>) {
        // A null position counts as 0. `getOrNull` gives null for an empty or too short list, and
        // `orEmpty` then turns that into an empty menu.
        val item = itemsDetail.getOrNull(currentDetailInfoPosition.value ?: 0)
        // Each entry's interaction holds its action, the fragment and this view model.
        _secondaryActionsMenu.value = item?.secondaryActions.orEmpty().map { action ->
            BottomSheetMenuItem(
                label = action.labelRes,
                interaction = CommercialBrandItemDetailViewModelInitSecondaryActionsMenuClosure1x1(action, fragment, this)
            )
        }
    }
}
