/*
 * Drives a bottom sheet that lists places and transport options near a position, and exposes that
 * list, map shapes and a loading percentage to the UI. On creation, and on each later call with a
 * new position, a proximity request runs on the IO dispatcher. Its result is stored unfiltered,
 * then republished with the category row first and the items narrowed to the selected category. A
 * category change rebuilds the category row and republishes from the stored items without a new
 * request. A timed coroutine posts stepped progress while a request runs, and the request posts 0
 * before and 100 after; category choices and item clicks go to the tag manager.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfInterest
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.domain.GetAroundMeCategoriesUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.proximity.data.model.Shape
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

/**
 * The location client and categories use case are used only during construction, so they are not
 * kept as properties.
 */
class AroundMeBottomSheetViewModel(
    locationClient: FusedLocationClient,
    categories: GetAroundMeCategoriesUseCase,
    val tagManager: SDKTagManager,
    private val proximities: GetProximityListItemsUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), KoinComponent {

    /**
     * Holds the running stepped-progress coroutine, so the next request, or the end of the current
     * one, can stop it before posting its own values.
     */
    private var progressDelayJob: Job? = null
    /**
     * Holds the running proximity request so that a later call can cancel it.
     */
    private var proximityJob: Job? = null

    /**
     * Shapes from the last request that was still active when its result arrived; set after the
     * list is posted, so a list observer may briefly see the previous shapes.
     */
    var aroundMeShapesList: List<Shape> = emptyList()
    /**
     * Unfiltered items of the last applied request, kept so a category change can refilter without
     * fetching again.
     */
    var aroundMeItemList: List<ListItem> = emptyList()

    private val _aroundMeList: MutableLiveData<List<ListItem>> = MutableLiveData()
    val aroundMeList: LiveData<List<ListItem>> get() = _aroundMeList

    /**
     * Assigned in init before any method can read it; each category change replaces it with a new
     * instance rather than mutating the posted one.
     */
    var aroundMeCategories: CategoryItem
    /**
     * Percent values wrapped in Event and posted from background threads through postValue.
     */
    private val _progressCount = MutableLiveData<Event<Int>>()
    val progressCount: LiveData<Event<Int>> get() = _progressCount

    /**
     * The categories use case runs synchronously on the creating thread, while the last known or
     * network position is resolved on the IO dispatcher before the first proximity request.
     */
    init {
        aroundMeCategories = CategoryItem(categories())
        viewModelScope.launch(dispatcherProvider.io) {
            setAroundMeListFromPosition(locationClient.getLastPositionInBoundsOrNetworkPosition())
        }
    }

    /**
     * Each mode is copied before its selection changes, so the instance already posted is left
     * untouched. With a non-null category the matching mode gets true and all others false; with
     * null every mode gets null, which updateAroundMeItemList treats as no filter. For example,
     * choosing BUS among BUS and TRAM gives BUS true and TRAM false.
     */
    fun filterListFromCategoryChange(category: ProximityFilters.Category?) {
        aroundMeCategories = CategoryItem(
            aroundMeCategories.items.map(CategoryItem.Mode::copy).onEach { mode ->
                mode.selectedState = category?.let { it == mode.category }
            }
        )
        // Republishes from the stored items only; no new proximity request is made.
        updateAroundMeItemList()
        tagAroundMeCategoryItem(category)
    }

    fun onAroundMeItemClicked(item: AroundMeItem) {
        tagAroundMeItem(item)
    }

    fun setAroundMeListFromPosition(toLatLng: LatLng) {
        // An earlier request is cancelled before the job reference is replaced, so only the
        // latest position can update the lists.
        proximityJob?.cancel()
        proximityJob = viewModelScope.launch(dispatcherProvider.io) {
            // Resets the percentage for the new request before the stepped values start.
            _progressCount.postValue(Event(0))

            // Waits for the previous stepped coroutine to stop, so its late values cannot arrive
            // after the 0 just posted.
            progressDelayJob?.cancelAndJoin()
            progressDelayJob = fakeProgress()

            val component = proximities(toLatLng)

            // The result is applied only if this coroutine was not cancelled while the proximity
            // request ran, so a cancelled request does not overwrite the lists. The final 100
            // progress event is posted only by a request that was not cancelled.
            if (isActive) {
                // Only ListItem instances are kept; other elements of the result are dropped.
                aroundMeItemList = component.list.filterIsInstance<ListItem>()
                updateAroundMeItemList()
                aroundMeShapesList = component.shapes
            }

            progressDelayJob?.cancelAndJoin()
            _progressCount.postValue(Event(100))
        }
    }

    /**
     * The first mode whose selectedState is true decides the filter; if none is true, all stored
     * items are shown. The posted list always starts with the category row, so it is never empty.
     */
    private fun updateAroundMeItemList() {
        _aroundMeList.postValue(
            mutableListOf<ListItem>().apply {
                add(aroundMeCategories)
                addAll(
                    filterWithMode(
                        aroundMeItemList,
                        aroundMeCategories.items.firstOrNull { it.selectedState == true }?.category
                    )
                )
            }
        )
    }

    /**
     * Returns a new list in both cases, so the footer step never changes the stored items. With a
     * category, only ProximityItem entries whose categories contain it remain, and any other
     * ListItem type is removed.
     */
    private fun filterWithMode(items: List<ListItem>, selectedCategory: ProximityFilters.Category?): List<ListItem>{
        val filteredItems: MutableList<ListItem> =
            selectedCategory?.let {
                items.filter { (it as? ProximityItem)?.categories?.contains(selectedCategory) == true }
            }?.toMutableList() ?: items.toMutableList()

        return filteredItems.reduce(NB_OF_ITEM_MAX)
    }

    /**
     * Appends an info footer when the list holds at least wantedSize items, that is 10 or more
     * with NB_OF_ITEM_MAX; no item is removed. For 12 items the result has 13 entries ending with
     * the footer; 9 items are returned as they are.
     */
    private fun MutableList<ListItem>.reduce(wantedSize: Int): List<ListItem> {
        var finalList = this
        if (finalList.size > wantedSize - 1) {
            finalList.add(FooterItem.Info())
            finalList = finalList.toMutableList()
        }
        return finalList
    }

    // Posts stepped progress values while the proximity request is running
    private fun fakeProgress(): Job {
        // The delays add up, so the values appear about 100, 500, 1000, 2000, 2500 and 3500 ms
        // after launch; the sequence stops at 60 and the request posts the final 100.
        return viewModelScope.launch(dispatcherProvider.io) {
            delay(100)
            _progressCount.postValue(Event(10))
            delay(400)
            _progressCount.postValue(Event(20))
            delay(500)
            _progressCount.postValue(Event(25))
            delay(1000)
            _progressCount.postValue(Event(40))
            delay(500)
            _progressCount.postValue(Event(50))
            delay(1000)
            _progressCount.postValue(Event(60))
        }
    }

    /**
     * Sends one tag for each category that has a matching event; categories with an empty branch,
     * and null, send nothing. PARK and PARKANDRIDE both send the parking filter event.
     */
    private fun tagAroundMeCategoryItem(item: ProximityFilters.Category?) {
        when (item) {
            ProximityFilters.Category.BUS -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_BUS_FILTER,
                    )
                )
            }
            ProximityFilters.Category.METRO -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_METRO_FILTER,
                    )
                )
            }
            ProximityFilters.Category.TRAM -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_TRAM_FILTER,
                    )
                )
            }
            ProximityFilters.Category.SCOOTER -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_SCOOTER_FILTER,
                    )
                )
            }
            ProximityFilters.Category.BIKE -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_BIKE_FILTER,
                    )
                )
            }
            ProximityFilters.Category.KICKSCOOTER -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_KICKSCOOTER_FILTER,
                    )
                )
            }
            ProximityFilters.Category.CARSHARING -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_CARSHARE_FILTER,
                    )
                )
            }
            ProximityFilters.Category.PARK -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_PARKING_FILTER,
                    )
                )
            }
            ProximityFilters.Category.RIDESHARING -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_CARPOOL_FILTER,
                    )
                )
            }
            ProximityFilters.Category.FREEFLOATING -> {}

            ProximityFilters.Category.PUBLICTRANSPORT -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_TRANSPORT_FILTER,
                    )
                )
            }
            ProximityFilters.Category.TRAIN_RAPIDTRANSIT -> {}
            ProximityFilters.Category.TRAIN -> {}
            ProximityFilters.Category.RAILSHUTTLE -> {}
            ProximityFilters.Category.FUNICULAR -> {}
            ProximityFilters.Category.RAPIDTRANSIT -> {}
            ProximityFilters.Category.PLACE -> {}
            ProximityFilters.Category.PARKANDRIDE -> {
                tagManager.track(
                    AroundMeBottomSheetViewModelTagAroundMeCategoryItemClosure1x1(
                        Events.AROUND_ME_PARKING_FILTER,
                    )
                )
            }
            ProximityFilters.Category.POINTOFINTEREST -> {}
            null -> {}
        }

    }

    /**
     * The item is passed both as it is and cast to ProximityItem, which is null when it is not
     * one, together with this view model.
     */
    private fun tagAroundMeItem(item: AroundMeItem) {
        tagManager.track(
            AroundMeBottomSheetViewModelTagAroundMeItemClosure(
                item,
                item as? ProximityItem,
                this
            )
        )
    }

    /**
     * Branches are checked in order and the first type match wins, so an item matching several
     * types gets the earliest label. BikeRentalAgency and BikePark both give BIKEPARK, and
     * ChargingStation and Park both give PARK. Stop areas, clustered line stop points and
     * free-floating vehicles report their own mode, and any unlisted type gives null.
     */
    internal fun getModeItem(item: AroundMeItem): String? {
        return when {
            item is RideSharingPark -> Modes.RSP.toString()
            item is BikeRentalAgency -> Modes.BIKEPARK.toString()
            item is BikePark -> Modes.BIKEPARK.toString()
            item is ChargingStation -> Modes.PARK.toString()
            item is SecureBikePark -> Modes.SECUREBIKEPARK.toString()
            item is BikeSharingStation -> Modes.BIKESHARINGSTATION.toString()
            item is CarSharingStation -> Modes.CARSHARINGSTATION.toString()
            item is RideSharingStation -> Modes.RIDESHARINGSTATION.toString()
            item is Park -> Modes.PARK.toString()
            item is PointOfSale -> "POINTOFSALE"
            item is PointOfInterest -> "PLACE"
            item is ParkAndRide -> Modes.PARKANDRIDE.toString()
            item is RideSharingAd -> Modes.RIDESHARINGAD.toString()
            item is ClusteredLineStopPoint -> item.mode.toString()
            item is StopArea -> item.mode.toString()
            item is FreeFloatingVehicle -> item.mode.toString()
            item is TodZone -> Modes.TOD.toString()
            else -> null
        }
    }

    /**
     * Returns the brand's name only for Branded items; any other item, or a null brand, gives
     * null.
     */
    internal fun getBrand(item: AroundMeItem): String? = ((item as? AroundMeItem.Branded)?.brand)?.run { name }

    companion object {
       /**
        * Item count at which filterWithMode appends the info footer.
        */
       const val NB_OF_ITEM_MAX: Int = 10
    }
}
