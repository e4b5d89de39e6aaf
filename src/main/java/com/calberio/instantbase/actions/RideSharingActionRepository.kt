/*
 * Routes ride-sharing actions to create-trip, trip-detail or booking screens, using a navigation
 * bundle that holds the controller, context and optional fragment capabilities. Callers enter
 * through one of the two startAction overloads: the fragment one gathers its navigation pieces and
 * delegates to the bundle one. That method switches on the action subtype. The detail and booking
 * branches first fetch the journey through the shared use case in the caller's coroutine scope,
 * and continue only from its success callback. Booking also checks the user's login state, and
 * shows a login prompt when the user is not logged in.
 */
package com.calberio.instantbase.actions

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.calberio.core.feature.Ridesharing
import com.calberio.core.util.Feature
import com.calberio.core.util.getActivityWithName
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.design.tools.alert
import com.calberio.feature.interop.instantbase.ITripParameterFactory
import com.calberio.feature.interop.instantbase.IUserManager
import com.calberio.feature.interop.instantbase.ridesharing.GetRideSharingUserJourneyUseCase
import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.model.core.data.action.Action
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope

class RideSharingActionRepository(
    internal val rideSharingUser: GetRideSharingUserJourneyUseCase,
    private val tripParameterFactory: ITripParameterFactory,
    private val userManager: IUserManager

) {

    /**
     * Builds a NavigationBundle from the fragment, then delegates. The location-permission and
     * QR-scan entries are null when the fragment does not implement those interfaces, because of
     * the safe casts.
     */
    fun startAction(
        action: Action.RideSharing,
        coroutineScope: CoroutineScope,
        fragment: NavigationFragment
    ): Action.RideSharing {
        return this.startAction(
            action = action,
            coroutineScope = coroutineScope,
            navigation = NavigationBundle(
                lifecycleCoroutineScope = fragment.lifecycleScope,
                navController = fragment.findNavController(),
                activity = fragment.requireActivity(),
                context = fragment.requireContext(),
                locationPermission = fragment as? RegisterLocationPermission,
                qrCodeScan = fragment as? RegisterMaasQrCodeScan,
                bottomSheetController = fragment.findBottomSheetFlowController(),
                fragment = fragment
            )
        )
    }

    /**
     * The when covers the three subtypes. The same action instance is returned unchanged,
     * whichever branch ran.
     */
    fun startAction(
        action: Action.RideSharing,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle
    ): Action.RideSharing {
        when (action) {
            is Action.RideSharing.CreateTrip -> {
                openCreateAdView(
                    action = action, navigation = navigation
                )
            }
            is Action.RideSharing.ShowTrip -> {
                openRideSharingDetailView(
                    action = action, scope = coroutineScope, navigation = navigation
                )
            }
            is Action.RideSharing.BookTrip -> {
                goBooking(action, coroutineScope, navigation)
            }
        }
        return action
    }

    private fun openCreateAdView(action: Action.RideSharing.CreateTrip, navigation: NavigationBundle) {
        // The action's POI is converted and passed as the destination, with trip type GONOW. This
        // happens before navigating to the ad-creation screen.
        val fromTo = POI.fromNewPoi(action.poi)
        tripParameterFactory.buildTripParameterWithDestination(
            fromTo, TripParameter.TripType.GONOW
        )

        Ridesharing.startCreateAd(navigation.navController)
    }


    private fun openRideSharingDetailView(
        action: Action.RideSharing.ShowTrip,
        scope: CoroutineScope,
        navigation: NavigationBundle
    ) {
        // Navigation is deferred to the closure object, which getAds invokes only after the
        // journey request succeeds.
        getAds(
            action.placeFromId, action.placeToId, action.ridesharingAdId, scope,
            RideSharingActionRepositoryOpenRideSharingDetailViewClosure(scope, this, action, navigation)
        )
    }

    private fun goBooking(
        action: Action.RideSharing.BookTrip,
        scope: CoroutineScope,
        navigation: NavigationBundle
    ) {
        // A user who is not logged in never triggers a request and only sees the login alert.
        if (userManager.userLogged()) {
            getAds(action.placeFromId, action.placeToId, action.ridesharingAdId, scope, {
                // Inside the success callback of the first fetch, the same use case is called
                // again with the same ids. The reply screen is built from this second response.
                scope.task {
                    request {
                        rideSharingUser(
                            action.ridesharingAdId,
                            action.placeFromId,
                            action.placeToId
                        )
                    }
                    success { reponse ->
                        val intent = Intent(
                            navigation.context,
                            getActivityWithName("com.calberio.ridesharing.legacy.multimodal.MultimodalReplyToJourneyStepperActivity")
                        )
                        val gson = Gson()
                        // Only the first journey is sent, serialized to JSON. If journeys is
                        // empty, firstOrNull yields null and Gson writes the string "null".
                        intent.putExtra("intent_journey", gson.toJson(reponse.journeys.firstOrNull()))
                        navigation.context.startActivity(intent)

                    }
                }
            })

        } else {
            navigation.context.alert {
                setMessageResource(R.string.must_be_logged)
                negativeButton(android.R.string.cancel) { }
                // Tapping login navigates to the authentication screen instance; cancel just
                // closes the dialog.
                positiveButton(R.string.menu_login) {
                    // The authentication screen is created by reflection. It needs a public no-arg
                    // constructor.
                    navigation.navController.navigate(Feature.Authentication.getMainClass(context = navigation.context).java.newInstance())
                }
            }.show()
        }
    }

    /**
     * Runs the journey request in the given scope. The callback gets no data: it runs only on the
     * success branch, and the fetched result is not passed on.
     */
    private fun getAds(
        placeFromId: String,
        placeToId: String,
        ridesharingAdId: String,
        scope: CoroutineScope,
        function: () -> Unit
    ) {
        scope.task {
            request {
                rideSharingUser.invoke(
                    ridesharingAdId, placeFromId, placeToId
                )
            }
            success {
                function()
            }
        }
    }
}
