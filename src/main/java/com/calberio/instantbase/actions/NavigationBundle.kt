package com.calberio.instantbase.actions

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope

import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.ncapdevi.fragnav.NavController

/**
 * Groups the UI handles an action needs to navigate or show dialogs. Location permission, QR scan
 * and fragment are nullable, so a caller must handle their absence.
 */
data class NavigationBundle(
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val navController: NavController,
    val bottomSheetController: BottomSheetFlowListener,
    val activity: FragmentActivity,
    val context: Context,
    val locationPermission: RegisterLocationPermission?,
    val qrCodeScan: RegisterMaasQrCodeScan?,
    val fragment: Fragment?
)
