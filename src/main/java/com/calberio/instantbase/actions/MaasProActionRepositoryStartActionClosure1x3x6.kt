/*
 * Adds the dialog's two buttons. Cancel has an empty handler, while the positive button opens the
 * user-profile documents screen through the bundle's nav controller.
 */
package com.calberio.instantbase.actions

import android.content.DialogInterface
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.tools.AlertBuilder

internal class MaasProActionRepositoryStartActionClosure1x3x6(private val navigation: NavigationBundle) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(paulAlert: AlertBuilder<out DialogInterface>) {
        paulAlert.negativeButton(android.R.string.cancel) { }
        paulAlert.positiveButton(R.string.maas_provider_alert_positive_button) {
            // The target is a class-name string, not a type reference, so the compiler does not
            // check it.
            navigation.navController.navigateToFeatureFragment(
                "com.calberio.authentication.ui.profile.documents.UserProfileDocumentsFragment"
            )
        }
    }
}
