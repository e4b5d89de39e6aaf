/*
 * Fills an alert dialog binding's title and body text views with the two strings captured at
 * construction.
 */
package com.calberio.authentication.ui.profile.documents

import com.calberio.design.databinding.AlertDialogWithAnimHeaderBinding

internal class AddIdentityProofFragmentShowAlertClosure2(private val title: String, private val body: String) : (AlertDialogWithAnimHeaderBinding) -> Unit {
    override fun invoke(builder: AlertDialogWithAnimHeaderBinding) {
        builder.title.text = title
        builder.body.text = body
    }
}
