/*
 * Maps Idfm actions to screens the same way the core repository maps core ones. The fragment
 * overload packs the fragment's lifecycle scope, controllers, activity, context and optional
 * capabilities into a NavigationBundle. The bundle overload then dispatches on the subtype. Only
 * VelibPurchase is handled, and it opens the Velib purchase screen with no arguments.
 */
package com.calberio.instantbase.actions

import androidx.lifecycle.lifecycleScope

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.model.core.data.action.Action
import com.ncapdevi.fragnav.NavigationFragment

class IdfmActionRepository() {

    fun startAction(
        action: Action.Idfm,
        fragment: NavigationFragment
    ): Unit? = startAction(
        action,
        NavigationBundle(
            fragment.lifecycleScope,
            fragment.findNavController(),
            fragment.findBottomSheetFlowController(),
            fragment.requireActivity(),
            fragment.requireContext(),
            fragment as? RegisterLocationPermission,
            fragment as? RegisterMaasQrCodeScan,
            fragment
        )
    )

    fun startAction(
        action: Action,
        navigation: NavigationBundle
    ): Unit? {
        if (action is Action.Idfm) {
            when (action) {
                is Action.Idfm.VelibPurchase -> openVelibFormView(
                    action,
                    navigation
                )
            }
            // Unit means an Idfm action was recognised; any other action yields null.
            return Unit
        }
        return null
    }

    private fun openVelibFormView(
        action: Action.Idfm.VelibPurchase,
        navigation: NavigationBundle
    ) {
        navigation.navController.navigateToFeatureFragment("com.is.android.billetique.nfc.ticketing.velib.VelibPurchaseFragment")
    }
}
