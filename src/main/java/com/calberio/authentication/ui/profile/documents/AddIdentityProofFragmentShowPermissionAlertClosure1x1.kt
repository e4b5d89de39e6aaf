/*
 * A stateless dialog callback that ignores the dialog it receives.
 */
package com.calberio.authentication.ui.profile.documents

import android.content.DialogInterface

internal object AddIdentityProofFragmentShowPermissionAlertClosure1x1 : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) = Unit
}
