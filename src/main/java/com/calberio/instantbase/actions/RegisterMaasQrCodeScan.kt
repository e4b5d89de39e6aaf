/*
 * Registers AndroidX activity-result launchers that open the QR code scanner and turn a scanned
 * value into the MaaS vehicles web service action, from either a fragment or an activity. Both
 * paths log the result, act only on a QR code result that carries arguments, and send it through
 * onClickEventFromType with the caller's loader and success block. As with any
 * registerForActivityResult call, registration must happen before the host reaches STARTED.
 */
package com.calberio.instantbase.actions

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.feature.recognizer.ScanQrCodeContract
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavigationFragment

interface RegisterMaasQrCodeScan {

    /**
     * Neither method assigns this; the implementer stores the returned launcher here and later
     * calls launch with QrCodeData.
     */
    var maasScanResultLauncher: ActivityResultLauncher<QrCodeData>?

    /**
     * Registers a QR code scanner on [fragment]; a scanned QR code value triggers the MaaS vehicles web service action.
     */
    fun registerMaasQrCodeScan(fragment: NavigationFragment, loader: MutableLiveData<Boolean>? = null, successBlock: (suspend () -> Unit)? = null) : ActivityResultLauncher<QrCodeData> =
        fragment.registerForActivityResult(ScanQrCodeContract()) { scannedQrCode ->
            Timber.d("Scanned QrCode result is : type=${scannedQrCode.type}, value=${scannedQrCode.arguments}")
            // Any other result type is ignored without feedback.
            if (scannedQrCode.type == QrCodeResult.Type.QRCODE) {
                // A QR code result with null arguments is dropped as well.
                scannedQrCode.arguments?.let {
                    // The fragment is the navigation context, and the scanned arguments become the
                    // action's last constructor value.
                    Action.Maas.QrCodeVehiclesWebService(Action.Type.PRIMARY, true, 0, it)
                        .onClickEventFromType(fragment, null, loader = loader, successBlock = successBlock)
                }
            }
        }

    /**
     * Registers a QR code scanner on [activity]; a scanned QR code value triggers the MaaS vehicles web service action
     * through a [NavigationBundle] built from the activity.
     */
    fun registerMaasQrCodeScan(
        activity: FragmentActivity,
        navController: () -> NavController,
        bottomSheetController: () -> BottomSheetFlowListener,
        loader: MutableLiveData<Boolean>? = null,
        successBlock: (suspend () -> Unit)? = null
    ) : ActivityResultLauncher<QrCodeData> = activity.registerForActivityResult(ScanQrCodeContract()) { scannedQrCode ->
        Timber.d("Scanned QrCode result is : type=${scannedQrCode.type}, value=${scannedQrCode.arguments}")
        // The two controller lambdas are invoked only here, at scan time, so the bundle gets the
        // instances current at that moment.
        if (scannedQrCode.type == QrCodeResult.Type.QRCODE) {
            scannedQrCode.arguments?.let {
                // The bundle's permission and scan fields are null when the activity does not
                // implement those interfaces, and its fragment is always null.
                Action.Maas.QrCodeVehiclesWebService(Action.Type.PRIMARY, true, 0, it).onClickEventFromType(
                    NavigationBundle(
                        lifecycleCoroutineScope = activity.lifecycleScope,
                        navController = navController(),
                        activity = activity,
                        context = activity,
                        locationPermission = activity as? RegisterLocationPermission,
                        qrCodeScan = activity as? RegisterMaasQrCodeScan,
                        bottomSheetController = bottomSheetController(),
                        fragment = null
                    ),
                    null,
                    loader = loader,
                    successBlock = successBlock
                )
            }
        }
    }

}
