/*
 * Supplies the layout inflater for IBAN rows from the parent's context, so rows inherit that
 * context's theme.
 */
package com.calberio.authentication.ui.profile.documents

import android.view.LayoutInflater
import android.view.ViewGroup

object UserProfileDocumentsAdapterIbanAdapterInlinedAdapterDelegateViewBindingDefaultClosure2: (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
