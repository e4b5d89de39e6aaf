/*
 * Handles a pick in the criterion choice dialog by saving the chosen value, passing the index and
 * label to the view model, then closing the dialog.
 */
package com.calberio.route.ui.settings

import android.content.DialogInterface
import androidx.core.content.edit

import com.calberio.route.R
import com.`is`.android.sharedextensions.getSharedPrefs

/**
 * Criterion alert event click listener.
 *
 * @param settingsFragment The fragment for accessing the view model, context, etc.
 */
internal class JourneySettingsFragmentGetCriterionAlertDialogClosure1x1(
    private val settingsFragment: JourneySettingsFragment
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, index: Int) = settingsFragment.run {
        // If getSharedPrefs yields null, nothing is saved, but the view model is still updated.
        requireContext().getSharedPrefs()?.edit {
            putString("pref_criterion", resources.getStringArray(R.array.pref_criterion_values)[index])
        }
        // The same index reads both arrays, so they must keep their entries in matching order.
        viewModel.setCriterion(index, resources.getStringArray(R.array.pref_criterion)[index])

        dialogInterface.dismiss()
    }
}
