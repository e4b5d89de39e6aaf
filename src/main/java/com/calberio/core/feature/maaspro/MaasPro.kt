/*
 * Reaches the MaaS Pro screens through class-name strings:
 * getRawFragmentWithName(name).newInstance() creates each fragment, and a Bundle built from the
 * key constants here becomes its arguments. EXPENSES_FLOW returns a one-screen list holding the
 * expense list. ConfigurationFragment returns a ready instance. SopDetailFragment builds only the
 * arguments.
 */
package com.calberio.core.feature.maaspro

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.sharedextensions.bundleOf

/**
 * MaaS Pro feature (company mobility and expenses). Its screens live in the MaaS Pro module and
 * are found by name.
 */
object MaasPro : Feature.FeatureInfo {
    override val name: String = "maaspro"
    override val preferenceName: String? = null
    override val koinModule: String? = null

    const val CONFIGURATION_FRAGMENT = "com.calberio.maaspro.ui.ConfigurationFragment"
    const val SOP_DETAIL_FRAGMENT = "com.calberio.maaspro.sops.detail.SopDetailFragment"
    const val EXPENSE_LIST_FRAGMENT = "com.calberio.maaspro.expenselist.ui.ExpenseListFragment"

    /**
     * The expense screens shown in the bottom sheet, for the given partners.
     */
    fun EXPENSES_FLOW(possiblePartners: List<AppNetwork.Partner>): List<Fragment> = listOf(
        getRawFragmentWithName(EXPENSE_LIST_FRAGMENT).newInstance().apply {
            // Copied into an ArrayList, the list type a Bundle can hold, whatever List
            // implementation the caller passed.
            arguments = bundleOf(ARG_PARTNERS to ArrayList(possiblePartners))
        }
    )

    const val ARG_PARTNERS = "partners"

    object ConfigurationFragment {
        const val ARG_DID_SHOW_LOGIN = "didShowLogin"
        const val ARG_FROM_SETTINGS = "fromSettings"

        fun newInstance(didShowLogin: Boolean, fromSettings: Boolean): Fragment =
            getRawFragmentWithName(CONFIGURATION_FRAGMENT).newInstance().apply {
                arguments = bundleOf(ARG_DID_SHOW_LOGIN to didShowLogin, ARG_FROM_SETTINGS to fromSettings)
            }
    }

    object SopDetailFragment {
        const val ARG_SOP_ID = "sopId"

        /**
         * Only the Bundle is built; opening the detail screen with it is up to the caller.
         */
        fun args(sopId: String): Bundle = bundleOf(ARG_SOP_ID to sopId)
    }
}
