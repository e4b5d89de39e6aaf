package com.calberio.route.ui.settings

import android.content.DialogInterface

import com.calberio.route.R

/**
 * Walk speed alert event listener.
 *
 * @property settingsFragment The Fragment that will get pass through the current context and enable access to the view model.
 */
internal class JourneySettingsFragmentGetWalkSpeedAlertDialogClosure1x1(
    private val settingsFragment: JourneySettingsFragment,
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, index: Int) = settingsFragment.run {
        // The chosen value string must parse as an integer or toInt throws; the parsed speed, not
        // the index, is passed on.
        val speed = resources.getStringArray(R.array.pref_walk_speed_types_values)[index].toInt()
        // The description is looked up with the speed value although the method name says index.
        viewModel.setWalkSpeed(speed, viewModel.getWalkSpeedDescriptionFromIndex(speed))

        dialogInterface.dismiss()
    }
}
