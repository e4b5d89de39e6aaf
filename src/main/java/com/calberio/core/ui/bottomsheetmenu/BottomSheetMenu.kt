/*
 * Shows, hides and checks a single bottom sheet menu per activity, found by a fixed fragment tag.
 * show commits the dialog fragment at once with showNow. It then gives the items to the activity's
 * view model, which the fragment observes, and hides the soft keyboard.
 */
package com.calberio.core.ui.bottomsheetmenu

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.calberio.sdk.tools.KeyboardTools

object BottomSheetMenu {

    private const val BOTTOM_SHEET_MENU_FRAGMENT_TAG = "BottomSheetMenuDialogFragment"

    @JvmStatic
    fun show(activity: FragmentActivity, list: List<BottomSheetMenuItem>) {
        BottomSheetMenuDialogFragment().apply {
            showNow(activity.supportFragmentManager, BOTTOM_SHEET_MENU_FRAGMENT_TAG)
        }
        val viewModelProvider = ViewModelProvider(activity)
        viewModelProvider.get(BottomSheetMenuViewModel::class.java).setItems(list)
        KeyboardTools.hideKeyboard(activity)
    }

    @JvmStatic
    fun hide(activity: FragmentActivity){
        // This only asks the view model to hide, and the open fragment dismisses itself when its
        // hideEvent fires.
        ViewModelProvider(activity).get(BottomSheetMenuViewModel::class.java).hide()
    }

    @JvmStatic
    fun isVisible(activity: AppCompatActivity) : Boolean =
        (activity.supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_MENU_FRAGMENT_TAG) as? BottomSheetMenuDialogFragment)?.isVisible ?: false

}
