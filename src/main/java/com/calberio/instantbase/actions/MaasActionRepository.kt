/*
 * startAction picks its work from the concrete Action.Maas subtype. Form and commercial-brand
 * screens open at once through the NavigationBundle's navController. Webservice calls go through
 * request, which runs the call in a task on the caller's scope. Unlock, lock and return first pass
 * through withPosition and are never sent without a position. One retry, built from all the
 * arguments, is handed to the error handler, so a retry repeats the whole dispatch, including the
 * position check. The class keeps no state of its own between calls.
 */
package com.calberio.instantbase.actions

import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.util.Feature
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.dialog.showUserLocationInvalidAlert
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.`is`.android.sharedextensions.bundleOf
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the MaaS actions: the search forms and code screens are opened, while vehicle, booking and
 * provider actions are sent to the MaaS repository. A failed request goes to the error handler,
 * which may run it again; a successful one runs the caller's success block.
 */
class MaasActionRepository(
    private val fusedLocationClient: FusedLocationClient,
    private val maasRepository: MaasRepository,
    private val actionErrorHandlerRepository: ActionErrorHandlerRepository,
    private val appNetworkManager: AppNetworkManager,
    private val getMixedSopUseCase: GetMixedSopUseCase?,
) {

    /**
     * callContext reaches only the forms. successBlock runs only on the request paths, never after
     * a taxi booking, a provider link, an invoice download or a scan. loader also goes to
     * verifyBookTaxi. LinkProvider runs createLoginToProviderState directly, with no task or
     * loader, and opens the services web view only on Success. UsageWithQrCode launches nothing
     * when qrCodeScan or its launcher is null.
     */
    fun startAction(
        action: Action.Maas,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String? = null,
        loader: MutableLiveData<Boolean>? = null,
        successBlock: (suspend () -> Unit)? = null,
    ) {
        // Calls startAction again with the very same arguments, so a retry reruns the matching
        // branch from the start, including a fresh position lookup; this method only builds it and
        // never runs it itself.
        val retry = ActionFunction(action) {
            startAction(action, coroutineScope, navigation, callContext, loader, successBlock)
        }
        with(navigation) {
            // Subtypes not named below reach else and are ignored without error; DownloadInvoice
            // goes straight to the repository with no error handling here.
            when (action) {
                is Action.Maas.CarSharingForm ->
                    openForm(Feature.Maas.Form.FORM_NAME_CAR_SHARING, null, action.poi, callContext)
                is Action.Maas.RideSharingForm ->
                    openForm(Feature.Maas.Form.FORM_NAME_RIDE_SHARING, null, action.to, callContext)
                is Action.Maas.RideHailingForm ->
                    openForm(Feature.Maas.Form.FORM_NAME_RIDE_HAILING, null, action.to, callContext)
                is Action.Maas.SpecifyRidehailingAddress ->
                    openForm(Feature.Maas.Form.FORM_NAME_RIDE_HAILING, action.brandId, action.endPoi, callContext)
                is Action.Maas.UsageWithCodeWebservice -> navController.navigateToFeatureFragment(
                    Feature.InstantBase.COMMERCIAL_BRAND_FRAGMENT,
                    Feature.InstantBase.CommercialBrand.unlockArguments(action.brandId)
                )
                is Action.Maas.LockWithCodeWebservice -> navController.navigateToFeatureFragment(
                    Feature.InstantBase.COMMERCIAL_BRAND_FRAGMENT,
                    Feature.InstantBase.CommercialBrand.lockArguments(action.brandId)
                )
                is Action.Maas.ReturnWithCodeWebservice -> navController.navigateToFeatureFragment(
                    Feature.InstantBase.COMMERCIAL_BRAND_FRAGMENT,
                    Feature.InstantBase.CommercialBrand.returnArguments(action.brandId)
                )
                is Action.Maas.QrCodeVehiclesWebService -> request(coroutineScope, loader, successBlock, retry, {
                    // On success the vehicles are copied into an ArrayList and put under
                    // QR_CODE_VEHICLES for the operators screen, then successBlock runs.
                    maasRepository.getVehiclesFromQrCode(action.qrCode)
                }) { vehicles ->
                    navController.navigateToFeatureFragment(
                        Feature.Maas.QR_CODE_OPERATORS_FRAGMENT,
                        bundleOf(QR_CODE_VEHICLES to ArrayList(vehicles))
                    )
                }
                is Action.Maas.UsageWebservice -> withPosition { position ->
                    request(coroutineScope, loader, successBlock, retry, {
                        // A null sopId is sent as an empty string.
                        maasRepository.postUnlockVehicle(action.vehicleId, action.brandId, position, action.sopId.orEmpty())
                    })
                }
                is Action.Maas.LockWebservice -> withPosition { position ->
                    request(coroutineScope, loader, successBlock, retry, {
                        // As for return below, a null code is sent as an empty string.
                        maasRepository.postLockVehicleWithCode(action.code.orEmpty(), position, action.brandId)
                    })
                }
                is Action.Maas.ReturnWebservice -> withPosition { position ->
                    request(coroutineScope, loader, successBlock, retry, {
                        maasRepository.postReturnVehicleWithCode(action.id, action.code.orEmpty(), position, action.brandId)
                    })
                }
                is Action.Maas.CancelBooking -> request(coroutineScope, loader, successBlock, retry, {
                    maasRepository.cancelBooking(action.bookingId, action.brandId)
                })
                is Action.Maas.ActivateProvider -> request(coroutineScope, loader, successBlock, retry, {
                    // refreshProviders is the onSuccess step, so it finishes before successBlock;
                    // a failed creation skips both.
                    maasRepository.createServiceAccount(action.brandId)
                }) { maasRepository.refreshProviders() }
                is Action.Maas.UnlinkProvider -> request(coroutineScope, loader, successBlock, retry, {
                    // Same order as activation: the providers are refreshed only after a
                    // successful deletion, and before successBlock.
                    maasRepository.deleteProvider(action.brandId)
                }) { maasRepository.refreshProviders() }
                is Action.Maas.LinkProvider -> when (val state = maasRepository.createLoginToProviderState(action.brandId)) {
                    is Result.Success -> navController.navigateToFeatureFragment(
                        Feature.Maas.ServicesWebView.SERVICES_FRAGMENT,
                        bundleOf(
                            Feature.Maas.ServicesWebView.INTENT_PROVIDER_ID to action.brandId,
                            Feature.Maas.ServicesWebView.INTENT_URL to action.authUrl,
                            Feature.Maas.ServicesWebView.INTENT_REDIRECT_URL to action.redirectUrl
                        )
                    )
                    is Result.Error -> actionErrorHandlerRepository.processError(state, retry, this)
                }
                is Action.Maas.DownloadInvoice ->
                    maasRepository.startInvoiceDownloader(context, action.brandId, action.bookingId)
                is Action.Maas.MaasUsageTaxiWebservice -> maasRepository.verifyBookTaxi(
                    action, coroutineScope, context, navController, loader,
                    onSuccess = {},
                    onError = { actionErrorHandlerRepository.processError(it, retry, this) }
                )
                is Action.Maas.UsageWithQrCode -> qrCodeScan?.maasScanResultLauncher?.launch(QrCodeData.Default(null))
                else -> Unit
            }
        }
    }

    /**
     * Only SpecifyRidehailingAddress passes a providerId; the other forms pass null and differ
     * only in form name and poi.
     */
    private fun NavigationBundle.openForm(formName: String, providerId: String?, poi: Poi?, callContext: String?) {
        navController.navigateToFeatureFragment(
            Feature.Maas.Form.FORM_FRAGMENT,
            bundleOf(
                Feature.Maas.Form.INTENT_NAME to formName,
                Feature.Maas.Form.INTENT_PROVIDER_ID to providerId,
                Feature.Maas.Form.INTENT_POI to poi,
                Feature.Maas.Form.INTENT_CALL_CONTEXT to callContext
            )
        )
    }

    /**
     * Vehicle actions need the user's position inside the network; without one the user is told
     * and nothing is sent.
     */
    private fun NavigationBundle.withPosition(block: (LatLng) -> Unit) {
        val position = fusedLocationClient.lastPositionInBounds
        if (position == null) {
            context.showUserLocationInvalidAlert()
        } else {
            block(position)
        }
    }

    /**
     * onSuccess gets the typed result and defaults to doing nothing, as for cancel, unlock, lock
     * and return.
     */
    private fun <T> NavigationBundle.request(
        coroutineScope: CoroutineScope,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?,
        retry: ActionFunction,
        call: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit = {},
    ) {
        coroutineScope.task<T>(loading = loader) {
            // This is the task block's own request, given the call to run; it cannot be this
            // method, whose other parameters have no defaults.
            request(block = call)
            success {
                // onSuccess runs first, so navigation or the provider refresh comes before the
                // caller's block; an exception in onSuccess skips successBlock.
                onSuccess(it)
                successBlock?.invoke()
            }
            // this@request names the NavigationBundle receiver, since a plain this inside the task
            // block refers to the block's receiver.
            error { actionErrorHandlerRepository.processError(it, retry, this@request) }
        }
    }

    companion object {
        /**
         * Bundle key of the vehicle list passed to the QR code operators screen.
         */
        const val QR_CODE_VEHICLES = "qr_code_vehicles"
    }
}
