/*
 * Gives identity-proof rows an inflater from the parent's context, so inflated rows take on its
 * theme.
 */
package com.calberio.authentication.ui.profile.documents

import android.view.LayoutInflater
import android.view.ViewGroup

object UserProfileDocumentsAdapterIdentityProofAdapterInlinedAdapterDelegateViewBindingDefaultClosure2: (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
