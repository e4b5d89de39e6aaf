/*
 * Turns an action into navigation or an outside app launch. The fragment overload packs the
 * fragment's lifecycle scope, controllers, activity, context and optional capabilities into a
 * NavigationBundle, then hands it to the bundle overload. The bundle overload checks that the
 * action is an Action.Core and dispatches on its subtype to one private helper. Most helpers open
 * a screen by class name through navigateToFeatureFragment, with a bundle built from the action's
 * fields. Others start an ACTION_VIEW or ACTION_DIAL intent, ask the location client for the last
 * position, or resolve a deep link through Koin.
 */
package com.calberio.instantbase.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.core.util.Feature
import com.calberio.core.util.goFrom
import com.calberio.core.util.goTo
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.feature.interop.instantbase.INextDeparturesNavigationHelper
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.ticket.CreateTicketAction
import com.calberio.model.core.data.ticket.FilterTicketAction
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavigationFragment

import kotlinx.coroutines.CoroutineScope

import org.koin.android.ext.android.getKoin

/**
 * Holds no mutable state of its own. locationClient is read for the last known position by
 * goToLocation and openTimeSheets. nextDepartureNavigationHelper is used only by openTimeSheets.
 */
class CoreActionRepository(
    private val locationClient: FusedLocationClient,
    private val nextDepartureNavigationHelper: INextDeparturesNavigationHelper
) {

    /**
     * Builds the navigation bundle from the fragment. The casts to RegisterLocationPermission and
     * RegisterMaasQrCodeScan are soft casts that yield null when the fragment does not implement
     * them. loader and successBlock are accepted but not passed on.
     */
    fun startAction(
        action: Action.Core,
        coroutineScope: CoroutineScope,
        fragment: NavigationFragment,
        callContext: String? = null,
        loader: MutableLiveData<Boolean>? = null,
        successBlock: (suspend () -> Unit)? = null
    ): Unit? = startAction(
        action, coroutineScope,
        NavigationBundle(
            fragment.lifecycleScope,
            fragment.findNavController(),
            fragment.findBottomSheetFlowController(),
            fragment.requireActivity(),
            fragment.requireContext(),
            fragment as? RegisterLocationPermission,
            fragment as? RegisterMaasQrCodeScan,
            fragment
        ), callContext
    )

    /**
     * Returns Unit when the action is any Action.Core subtype and null for every other Action, so
     * a null result tells the caller the action was not handled here.
     */
    fun startAction(
        action: Action,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ): Unit? {
        if (action is Action.Core) {
            when (action) {
                is Action.Core.CarStationDetailedView -> {
                    // The date decides which argument set is used: with a date, the full variant
                    // also carries poi and callContext; without one, only placeId and brandId are
                    // passed.
                    if (action.date != null) openCarStationDetailViewWithPoi(
                        action,
                        navigation,
                        callContext
                    ) else {
                        openCarStationDetailView(action, navigation)
                    }
                }
                is Action.Core.CarSharingStationMapDetailedView -> openCarStationMapDetailView(
                    action,
                    navigation
                )
                is Action.Core.BikeStationDetailedView -> openBikeStationDetailView(
                    action,
                    navigation
                )
                is Action.Core.KickScooterStationDetailedView -> openKickScooterStationDetailView(
                    action,
                    navigation
                )
                is Action.Core.GoToLocation -> goToLocation(action, navigation, coroutineScope)
                is Action.Core.GoFromLocation -> goFromLocation(action, navigation, coroutineScope)
                is Action.Core.ContactMsp -> openMspContact(action, navigation)
                is Action.Core.OpenTimeSheets -> openTimeSheets(action, navigation)
                is Action.Core.ChargingStationDetailedView -> openChargingStationDetailViewWithPoi(
                    action,
                    navigation
                )
                is Action.Core.Deeplink -> openDeeplink(action, navigation)
                is Action.Core.BuyTicket -> openBuyTicket(action, navigation)
                is Action.Core.BuyTicketWithFilter -> openBuyTicket(action, navigation)
                is Action.Core.BuyTicketOD -> openBuyTicket(action, navigation)
                is Action.Core.BuyTickets -> openBuyTickets(action, navigation)
                is Action.Core.SelectSchedules -> openSchedules(action, navigation)
                is Action.Core.WebViewDisplay -> openWebView(action, navigation)
                is Action.Core.WebExternalDisplay -> openExternalWebView(action, navigation)
            }
            // Unit only means the type was recognised, not that a screen opened; an unmatched deep
            // link or a missing activity still returns Unit.
            return Unit
        }
        return null
    }

    /**
     * The action's fields are not read; the schedules screen opens with no arguments.
     */
    private fun openSchedules(
        action: Action.Core.SelectSchedules,
        navigation: NavigationBundle
    ) {
        navigation.navController.navigateToFeatureFragment("com.is.android.views.schedules.SchedulesTabFragment")
    }

    /**
     * The three openBuyTicket overloads are chosen by the action's static type and all open the
     * same BuyTicketsFragment; this one passes no arguments.
     */
    private fun openBuyTicket(
        action: Action.Core.BuyTicket,
        navigation: NavigationBundle
    ) {
        navigation.navController.navigateToFeatureFragment("com.calberio.android.eticketing.ui.buys.BuyTicketsFragment")
    }

    private fun openBuyTicket(
        action: Action.Core.BuyTicketWithFilter,
        navigation: NavigationBundle
    ) {
        // The filter request carries the action's key and values unchanged.
        navigation.navController.navigateToFeatureFragment(
            "com.calberio.android.eticketing.ui.buys.BuyTicketsFragment",
            bundleOf(
                "filter_ticket_request" to FilterTicketAction(
                    action.key,
                    action.values
                )
            )
        )
    }

    private fun openBuyTicket(
        action: Action.Core.BuyTicketOD,
        navigation: NavigationBundle
    ) {
        // action.value is used twice: as the only filter value and as the first field of the
        // single create request. The originId, originName, destinationId and destinationName
        // fields pass through as they are.
        navigation.navController.navigateToFeatureFragment(
            "com.calberio.android.eticketing.ui.buys.BuyTicketsFragment",
            bundleOf(
                "filter_ticket_request" to FilterTicketAction(
                    action.key,
                    listOf(action.value)
                ),
                "create_ticket_request" to arrayListOf(
                    CreateTicketAction(
                        action.value,
                        action.originId,
                        action.originName,
                        action.destinationId,
                        action.destinationName
                    )
                )
            )
        )
    }

    private fun openBuyTickets(
        action: Action.Core.BuyTickets,
        navigation: NavigationBundle
    ) {
        // Each origin-destination entry becomes one CreateTicketAction, in the same order.
        val createTicketAction = action.ods.map {
            CreateTicketAction(
                it.subnetwork,
                it.originId,
                it.originName,
                it.destinationId,
                it.destinationName
            )
        }
        // The filter key is fixed, and the values are every entry's subnetwork followed by
        // action.std. For example, subnetworks A and B with std C give A, B, C. Duplicate
        // subnetworks are kept.
        val filterTicketAction =
            FilterTicketAction("subNetworkId", action.ods.map { it.subnetwork } + action.std)
        navigation.navController.navigateToFeatureFragment(
            "com.calberio.android.eticketing.ui.buys.BuyTicketsFragment",
            bundleOf(
                "filter_ticket_request" to filterTicketAction,
                "create_ticket_request" to createTicketAction
            )
        )
    }

    private fun openWebView(
        action: Action.Core.WebViewDisplay,
        navigation: NavigationBundle
    ) {
        // The uri travels under INTENT_HTML and OPEN_EXTERNAL is false here, whereas
        // WebExternalDisplay leaves the app through an ACTION_VIEW intent instead.
        navigation.navController.navigateToFeatureFragment(
            "com.is.android.views.base.BaseContentWebViewFragment",
            bundleOf("INTENT_HTML" to action.uri,
                "OPEN_EXTERNAL" to false)
        )
    }

    private fun openExternalWebView(
        action: Action.Core.WebExternalDisplay,
        navigation: NavigationBundle
    ) {
        try {
            // If no installed app can handle the uri, startActivity throws
            // ActivityNotFoundException, which is caught and logged as a warning so the click does
            // not crash.
            navigation.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.uri)))
        } catch (e: ActivityNotFoundException) {
            Timber.w(Exception("No application found to open this uri : ${action.uri}"))
        }
    }

    private fun openCarStationDetailView(
        action: Action.Core.CarStationDetailedView,
        navigation: NavigationBundle
    ) {
        // This is the branch for an action without a date; only placeId and brandId reach the list
        // screen.
        navigation.navController.navigateToFeatureFragment(
            "com.is.android.views.serveractionviews.carvehicledetail.list.CarVehicleListFragment",
            Feature.InstantBase.CarVehicleList.argumentsPlace(action.placeId, action.brandId)
        )
    }

    private fun openCarStationMapDetailView(
        action: Action.Core.CarSharingStationMapDetailedView,
        navigation: NavigationBundle
    ) {
        // Both the station id and the poi go in the bundle under separate keys.
        navigation.navController.navigateToFeatureFragment(
            "com.calberio.maas.ui.serveractionviews.carvehicledetail.map.CarSharingStationsMapFragment",
            bundleOf(
                "station_id_intent" to action.placeId,
                "poi" to action.poi
            )
        )
    }

    private fun openCarStationDetailViewWithPoi(
        action: Action.Core.CarStationDetailedView,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // The caller only checked that date is non-null; poi must also be set, or the !! throws a
        // NullPointerException.
        navigation.navController.navigateToFeatureFragment(
            "com.is.android.views.serveractionviews.carvehicledetail.list.CarVehicleListFragment",
            Feature.InstantBase.CarVehicleList.arguments(
                action.poi!!,
                action.placeId,
                callContext,
                action.date!!,
                action.brandId
            )
        )
    }

    private fun openBikeStationDetailView(
        action: Action.Core.BikeStationDetailedView,
        navigation: NavigationBundle
    ) {
        // The bike and kick scooter screens both take the place id under the same key.
        navigation.navController.navigateToFeatureFragment(
            "com.is.android.views.serveractionviews.bikestationdetail.BikeStationDetailFragment",
            bundleOf("intent-proximity-item-id" to action.placeId)
        )
    }

    private fun openKickScooterStationDetailView(
        action: Action.Core.KickScooterStationDetailedView,
        navigation: NavigationBundle
    ) {
        navigation.navController.navigateToFeatureFragment(
            "com.is.android.views.serveractionviews.kickscooterstationdetail.KickScooterStationDetailFragment",
            bundleOf("intent-proximity-item-id" to action.placeId)
        )
    }

    private fun openMspContact(
        action: Action.Core.ContactMsp,
        navigation: NavigationBundle
    ) {

        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed. A missing
        // dialer app is logged as a warning, like the external web view.
        val phoneIntent = Intent(Intent.ACTION_DIAL)
        // The phone string is appended to "tel:" without formatting; for example, phone "123"
        // gives "tel:123".
        phoneIntent.data = Uri.parse("tel:" + action.phone)
        try {
            navigation.activity.startActivity(phoneIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(Exception("No application found to dial : ${action.phone}"))
        }

    }

    private fun openChargingStationDetailViewWithPoi(
        action: Action.Core.ChargingStationDetailedView,
        navigation: NavigationBundle
    ) {

        // Only the place id is passed; the poi is not part of these arguments.
        navigation.navController.navigateToFeatureFragment(
            "com.is.android.views.serveractionviews.chargingstationdetail.ChargingStationDetailFragment",
            Feature.InstantBase.ChargingStationDetail.arguments(action.placeId)
        )
    }

    private fun goToLocation(
        action: Action.Core.GoToLocation,
        navigation: NavigationBundle,
        scope: CoroutineScope
    ) {
        // The origin is a Poi labelled with R.string.mypos at the last known position, or null
        // when the client has none. The destination is action.poi.
        navigation.activity.goTo(
            locationClient.lastPosition?.let {
                Poi(
                    navigation.context.getString(R.string.mypos),
                    latLng = it,
                    isCurrentUserPosition = true
                )
            },
            action.poi,
            navigation.navController,
            scope, locationClient
        )
    }

    private fun goFromLocation(
        action: Action.Core.GoFromLocation,
        navigation: NavigationBundle,
        scope: CoroutineScope
    ) {
        // Unlike goToLocation, no current position is looked up here; only the poi, scope and nav
        // controller are passed.
        navigation.context.goFrom(action.poi, scope, navigation.navController)
    }

    private fun openTimeSheets(
        action: Action.Core.OpenTimeSheets,
        navigation: NavigationBundle
    ) {
        // When a last position exists, startPoint is the stop area's own coordinates; otherwise
        // both lastPosition and startPoint are null. The remaining arguments are the stop area's
        // id, name, latitude and longitude, with nulls in the other slots.
        navigation.activity?.let { context ->
            val lastPosition = locationClient.lastPosition
            val startPoint =
                if (lastPosition != null) action.stopArea.latLng else null
            nextDepartureNavigationHelper.launchFragment(
                context,
                navigation.navController,
                null,
                action.stopArea.id,
                action.stopArea.name,
                action.stopArea.latLng.latitude,
                action.stopArea.latLng.longitude,
                null,
                null,
                lastPosition,
                startPoint
            )
        }
    }

    private fun openDeeplink(
        action: Action.Core.Deeplink,
        navigation: NavigationBundle
    ) {
        // Find deep link interceptor to redirect to the correct fragment
        val dlii = navigation.activity.getKoin().scopeRegistry.rootScope.getAll<DeepLinkInterceptorInterface>(
            DeepLinkInterceptorInterface::class
        )
            .firstOrNull { dl -> dl.deepLink().target.equals(action.uri, ignoreCase = true) }
        // When no interceptor matches, nothing happens and nothing is logged.
        dlii?.let {
            navigation.navController.navigate(it.target())
        }
    }
}
