/*
 * Builds the RecyclerView adapter for the around-me list, which diffs each submitted ListItem list
 * on a background thread with AroundMeDiffCallback and renders every item through a view-binding
 * delegate for its subtype. Data flows from the submitted list through the differ to the first
 * delegate whose matcher accepts the item; that delegate inflates its binding and its bind object
 * fills the views. Card taps go back out through onItemClicked with the bound item, while category
 * taps reach onCategoryClicked through a nested category adapter. One RecycledViewPool supplied by
 * the caller is shared by the four delegates that show stop or station line lists.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfInterest
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryRecyclerViewBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemFreeFloatingBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemKickscooterStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemMoreInfosBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfInterestBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneDisruptionBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBinding
import com.calberio.model.core.data.layouts.ProximityFilters

/**
 * Delegates are registered in argument order, so each receives its view type from its position. If
 * two matchers accept the same item, the delegate listed earlier wins. Lists are given to the
 * returned adapter, and diffing runs off the main thread before updates are dispatched. The same
 * onItemClicked lambda goes to every card delegate, so the caller tells item kinds apart by the
 * ListItem subtype it receives.
 */
fun aroundMeAdapter(
    onCategoryClicked: (ProximityFilters.Category) -> Unit,
    onItemClicked: (ListItem) -> Unit,
    viewPool: RecycledViewPool
): AsyncListDifferDelegationAdapter<ListItem> = AsyncListDifferDelegationAdapter(
    AroundMeDiffCallback,
    categoryDelegate(aroundMeCategoryAdapter(onCategoryClicked)),
    bikeDelegate(onItemClicked),
    bikeRentalAgencyDelegate(onItemClicked),
    secureBikePark(onItemClicked),
    bikeSharingDelegate(onItemClicked),
    kickscooterStationDelegate(onItemClicked),
    carSharingDelegateV2(onItemClicked),
    lineStopPointDelegate(onItemClicked, viewPool),
    stopAreaDelegate(onItemClicked, viewPool),
    stopPointDelegate(onItemClicked, viewPool),
    moreInfoDelegate(onItemClicked),
    parkAndRideDelegate(onItemClicked),
    parkDelegate(onItemClicked),
    chargingStationDelegate(onItemClicked),
    pointOfSaleDelegate(onItemClicked),
    freeFloatingDelegate(onItemClicked),
    rideSharingStationDelegate(onItemClicked, viewPool),
    rideSharingParkDelegate(onItemClicked),
    rideSharingAdDelegate(onItemClicked),
    todZoneDelegate(onItemClicked),
    disruptionPlaceDelegate(onItemClicked),
    pointOfInterestDelegate(onItemClicked)
)

/**
 * Renders a CategoryItem as a horizontal nested list. The category adapter is created once in
 * aroundMeAdapter, so every holder this delegate creates shares that single instance and its
 * onCategoryClicked callback.
 */
private fun categoryDelegate(
    categoryAdapter: AsyncListDifferDelegationAdapter<CategoryItem.Mode>,
) = adapterDelegateViewBinding<CategoryItem, ListItem, AroundMeBottomSheetItemCategoryRecyclerViewBinding>(
    AroundMeAdapterCategoryDelegateClosure,
    AroundMeAdapterCategoryDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterCategoryDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    // post defers the padding work until after layout. Before layout, width is still 0 and the
    // computed padding would be 0 as well. This block runs once per holder creation, not on every
    // bind, so later changes to the category count do not recompute the padding.
    binding.categoryRecyclerView.also { recyclerView ->
        recyclerView.post {
            // With more than five categories, pad each side by a tenth of the list width
            val itemsCount = recyclerView.adapter?.itemCount ?: 0
            // Integer division, so with a width of 1080 px and 6 categories each side gets 1080 /
            // 5 / 2 = 108 px. With exactly 5 categories, or with no adapter attached (count
            // treated as 0), the padding is 0.
            val paddingValue = if (itemsCount > 5) recyclerView.width / 5 / 2 else 0
            // Top and bottom are forced to 0, so any vertical padding from the layout is discarded
            // here.
            recyclerView.setPadding(paddingValue, 0, paddingValue, 0)
            // Scrolls back to the first category after the padding change so the list starts at
            // its beginning.
            recyclerView.smoothScrollToPosition(0)
        }
    }
    // The bind callback runs on each bind and receives both the shared category adapter and this
    // holder.
    bind(AroundMeAdapterCategoryDelegateClosure2x2(categoryAdapter, this))
}

/**
 * Card delegate for BikePark items. The three objects fill the library's view-binding factory,
 * item-matcher and inflater slots. The trailing block runs once per created holder, while the
 * object passed to bind runs each time a BikePark is bound.
 */
private fun bikeDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<BikePark, ListItem, AroundMeBottomSheetItemBikeParkBinding>(
    AroundMeAdapterBikeDelegateClosure,
    AroundMeAdapterBikeDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterBikeDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    // item is read at tap time rather than captured at creation, so a recycled holder reports the
    // item currently bound to it.
    binding.cardView.setOnClickListener { onClickListener(item) }
    // The bind callback receives only this holder and fills the card from its current item.
    bind(AroundMeAdapterBikeDelegateClosure2x2(this))
}

/**
 * Card delegate for BikeRentalAgency items, with the same creation-time click wiring and per-bind
 * callback as bikeDelegate.
 */
private fun bikeRentalAgencyDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<BikeRentalAgency, ListItem, AroundMeBottomSheetItemBikeRentalAgencyBinding>(
    AroundMeAdapterBikeRentalAgencyDelegateClosure,
    AroundMeAdapterBikeRentalAgencyDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterBikeRentalAgencyDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterBikeRentalAgencyDelegateClosure2x2(this))
}

/**
 * Card delegate for SecureBikePark items. Taps pass the bound item to the shared click callback.
 */
private fun secureBikePark(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<SecureBikePark, ListItem, AroundMeBottomSheetItemSecureBikeParkBinding>(
    AroundMeAdapterSecureBikeParkClosure,
    AroundMeAdapterSecureBikeParkInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterSecureBikeParkInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterSecureBikeParkClosure2x2(this))
}

/**
 * Card delegate for BikeSharingStation items. The whole card is the tap target.
 */
private fun bikeSharingDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<BikeSharingStation, ListItem, AroundMeBottomSheetItemBikeSharingStationBinding>(
    AroundMeAdapterBikeSharingDelegateClosure,
    AroundMeAdapterBikeSharingDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterBikeSharingDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterBikeSharingDelegateClosure2x2(this))
}

/**
 * Card delegate for KickScooterStation items. Its factory, matcher and inflater objects occupy the
 * same three slots as in the other delegates.
 */
private fun kickscooterStationDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<KickScooterStation, ListItem, AroundMeBottomSheetItemKickscooterStationBinding>(
    KickscooterStationBindingFactory,
    KickscooterStationMatcher,
    KickscooterStationViewInflater
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    // The bind object receives the holder and runs on every bind of a kick-scooter station.
    bind(KickscooterStationBind(this))
}

/**
 * Card delegate for CarSharingStation items. Like the other single-card delegates, it gives the
 * bind callback nothing but the holder.
 */
private fun carSharingDelegateV2(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<CarSharingStation, ListItem, AroundMeBottomSheetItemCarSharingStationBinding>(
    AroundMeAdapterCarSharingDelegateV2Closure,
    AroundMeAdapterCarSharingDelegateV2InlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterCarSharingDelegateV2InlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterCarSharingDelegateV2Closure2x2(this))
}

/**
 * Card delegate for Park items. The card tap passes the bound Park to the shared callback.
 */
private fun parkDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<Park, ListItem, AroundMeBottomSheetItemParkBinding>(
    AroundMeAdapterParkDelegateClosure,
    AroundMeAdapterParkDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterParkDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterParkDelegateClosure2x2(this))
}

/**
 * Card delegate for ChargingStation items, following the same click-then-bind pattern.
 */
private fun chargingStationDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<ChargingStation, ListItem, AroundMeBottomSheetItemChargingStationBinding>(
    AroundMeAdapterChargingStationDelegateClosure,
    AroundMeAdapterChargingStationDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterChargingStationDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterChargingStationDelegateClosure2x2(this))
}

/**
 * Card delegate for ParkAndRide items.
 */
private fun parkAndRideDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<ParkAndRide, ListItem, AroundMeBottomSheetItemParkAndRideBinding>(
    AroundMeAdapterParkAndRideDelegateClosure,
    AroundMeAdapterParkAndRideDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterParkAndRideDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterParkAndRideDelegateClosure2x2(this))
}

/**
 * Card delegate for PointOfSale items.
 */
private fun pointOfSaleDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<PointOfSale, ListItem, AroundMeBottomSheetItemPointOfSaleBinding>(
    AroundMeAdapterPointOfSaleDelegateClosure,
    AroundMeAdapterPointOfSaleDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterPointOfSaleDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterPointOfSaleDelegateClosure2x2(this))
}

/**
 * Card delegate for PointOfInterest items. It is the last delegate registered, so it has the
 * highest view type.
 */
private fun pointOfInterestDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<PointOfInterest, ListItem, AroundMeBottomSheetItemPointOfInterestBinding>(
    AroundMeAdapterPointOfInterestDelegateClosure,
    AroundMeAdapterPointOfInterestDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterPointOfInterestDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterPointOfInterestDelegateClosure2x2(this))
}

/**
 * Card delegate for ClusteredLineStopPoint items. Besides the holder, its bind callback also
 * receives the click callback and the shared pool.
 */
private fun lineStopPointDelegate(
    onClickListener: (ListItem) -> Unit,
    viewPool: RecycledViewPool
) = adapterDelegateViewBinding<ClusteredLineStopPoint, ListItem, AroundMeBottomSheetItemLineStopPointBinding>(
    LineStopPointBindingFactory,
    LineStopPointMatcher,
    LineStopPointViewInflater
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    val lineAdapter = linesAdapter(context, AroundMeAdapterLineStopPointDelegateAdapterClosure2x1(onClickListener, this))
    // A RecycledViewPool lets RecyclerViews that use it reuse each other's recycled holders. The
    // same pool instance from aroundMeAdapter reaches this, stopAreaDelegate, stopPointDelegate
    // and rideSharingStationDelegate.
    bind(AroundMeAdapterLineStopPointDelegateClosure2x2(this, onClickListener, viewPool))
}

/**
 * Card delegate for StopArea items. It passes the same three values to its bind callback as
 * lineStopPointDelegate does.
 */
private fun stopAreaDelegate(
    onClickListener: (ListItem) -> Unit,
    viewPool: RecycledViewPool
) = adapterDelegateViewBinding<StopArea, ListItem, AroundMeBottomSheetItemLineStopAreaBinding>(
    AroundMeAdapterStopAreaDelegateClosure,
    AroundMeAdapterStopAreaDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterStopAreaDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    val lineAdapter = linesAdapter(context, AroundMeAdapterStopAreaDelegateAdapterClosure2x1(onClickListener, this))
    // The click callback is handed to bind as well, so callbacks created during binding can report
    // items through it.
    bind(AroundMeAdapterStopAreaDelegateClosure2x2(this, onClickListener, viewPool))
}

/**
 * Card delegate for StopPoint items. It receives the shared pool and click callback like the other
 * stop delegates, but builds no line adapter at creation.
 */
private fun stopPointDelegate(
    onClickListener: (ListItem) -> Unit,
    viewPool: RecycledViewPool
) = adapterDelegateViewBinding<StopPoint, ListItem, AroundMeBottomSheetItemStopPointBinding>(
    AroundMeAdapterStopPointDelegateClosure,
    AroundMeAdapterStopPointDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterStopPointDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterStopPointDelegateClosure2x2(this, onClickListener, viewPool))
}

/**
 * Card delegate for FreeFloatingVehicle items, using its own factory, matcher and inflater objects
 * in the three slots.
 */
private fun freeFloatingDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<FreeFloatingVehicle, ListItem, AroundMeBottomSheetItemFreeFloatingBinding>(
    FreeFloatingDelegateBindingFactory,
    FreeFloatingDelegateMatcher,
    FreeFloatingDelegateViewInflater
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(FreeFloatingDelegateBind(this))
}

/**
 * Card delegate for RideSharingStation items. It is the only delegate here whose bind callback
 * receives a ready-built line adapter.
 */
private fun rideSharingStationDelegate(
    onClickListener: (ListItem) -> Unit,
    viewPool: RecycledViewPool
) = adapterDelegateViewBinding<RideSharingStation, ListItem, AroundMeBottomSheetItemRideSharingStationBinding>(
    AroundMeAdapterRideSharingStationDelegateClosure,
    AroundMeAdapterRideSharingStationDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterRideSharingStationDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    // Built from the click callback and this holder, once per created holder.
    val rideSharingStationAdapter = AroundMeAdapterRideSharingStationDelegateAdapterClosure2x1(onClickListener, this)
    // Because this runs in the creation block, each holder owns one line adapter that is reused
    // across every later bind rather than rebuilt per item.
    val lineAdapter = linesAdapter(context, rideSharingStationAdapter)
    // The bind callback gets the holder, the shared pool and this holder's own line adapter.
    bind(AroundMeAdapterRideSharingStationDelegateClosure2x2(this, viewPool, lineAdapter))
}

/**
 * Card delegate for RideSharingPark items.
 */
private fun rideSharingParkDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<RideSharingPark, ListItem, AroundMeBottomSheetItemRideSharingParkBinding>(
    AroundMeAdapterRideSharingParkDelegateClosure,
    AroundMeAdapterRideSharingParkDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterRideSharingParkDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterRideSharingParkDelegateClosure2x2(this))
}

/**
 * Footer delegate for FooterItem.Info. It registers no bind callback, so its content comes from
 * the inflated layout alone and does not change with the item.
 */
private fun moreInfoDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<FooterItem.Info, ListItem, AroundMeBottomSheetItemMoreInfosBinding>(
    AroundMeAdapterMoreInfoDelegateClosure,
    AroundMeAdapterMoreInfoDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterMoreInfoDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    // Only the openMap view reacts to taps, and it passes the footer item to the shared callback
    // just as the cards do.
    binding.openMap.setOnClickListener { onClickListener(item) }
}

/**
 * Card delegate for RideSharingAd items.
 */
private fun rideSharingAdDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<RideSharingAd, ListItem, AroundMeBottomSheetItemRideSharingAdBinding>(
    AroundMeAdapterRideSharingAdDelegateClosure,
    AroundMeAdapterRideSharingAdDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterRideSharingAdDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterRideSharingAdDelegateClosure2x2(this))
}

/**
 * Card delegate for TodZone items. The card tap passes the bound zone to the shared callback.
 */
private fun todZoneDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<TodZone, ListItem, AroundMeBottomSheetItemZoneTodBinding>(
    AroundMeAdapterTodZoneDelegateClosure,
    AroundMeAdapterTodZoneDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterTodZoneDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterTodZoneDelegateClosure2x2(this))
}

/**
 * Card delegate for DisruptionPlace items, with the same creation-time click wiring and per-bind
 * callback as the other zone delegate.
 */
private fun disruptionPlaceDelegate(
    onClickListener: (ListItem) -> Unit
) = adapterDelegateViewBinding<DisruptionPlace, ListItem, AroundMeBottomSheetItemZoneDisruptionBinding>(
    AroundMeAdapterDisruptionPlaceDelegateClosure,
    AroundMeAdapterDisruptionPlaceDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    AroundMeAdapterDisruptionPlaceDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
) {
    binding.cardView.setOnClickListener { onClickListener(item) }
    bind(AroundMeAdapterDisruptionPlaceDelegateClosure2x2(this))
}
