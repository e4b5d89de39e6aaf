/*
 * Inflates the identity-proof row binding against the parent for layout params, without attaching
 * it, leaving attachment to the RecyclerView.
 */
package com.calberio.authentication.ui.profile.documents

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calberio.authentication.databinding.ProfileDocumentItemBinding

internal object UserProfileDocumentsAdapterIdentityProofAdapterClosure : (LayoutInflater, ViewGroup) -> ProfileDocumentItemBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ProfileDocumentItemBinding {
        return ProfileDocumentItemBinding.inflate(inflater, root, false)
    }
}
