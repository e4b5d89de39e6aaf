package com.ncapdevi.fragnav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.calberio.navigation.bottomsheet.BottomSheetFlowListener

/**
 * Use this extension function to access the FlowController
 */
fun Fragment.findBottomSheetFlowController(): BottomSheetFlowListener =
    (lifecycleActivity as? BottomSheetFlowListener)
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement BottomSheetFlowListener")

/**
 * Use this extension function to access the NavController
 */
fun Fragment.findNavController(): NavController =
    (requireContext() as? NavListener)?.navController
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement NavListener")

/**
 * Throws IllegalStateException when the activity does not implement NavListener; use
 * tryFindNavController for a nullable result.
 */
fun FragmentActivity.findNavController(): NavController =
    (this as? NavListener)?.navController
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement NavListener")
/**
 * Returns null instead of throwing when the activity is not a NavListener.
 */
fun FragmentActivity.tryFindNavController(): NavController? =
    (this as? NavListener)?.navController
