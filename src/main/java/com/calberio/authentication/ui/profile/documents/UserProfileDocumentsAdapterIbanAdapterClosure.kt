/*
 * Inflates the IBAN document row binding with the given inflater and parent, without attaching it.
 */
package com.calberio.authentication.ui.profile.documents

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calberio.authentication.databinding.ProfileIbanDocumentItemBinding

internal object UserProfileDocumentsAdapterIbanAdapterClosure : (LayoutInflater, ViewGroup) -> ProfileIbanDocumentItemBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ProfileIbanDocumentItemBinding {
        // Passing false leaves attaching to the RecyclerView; the parent only supplies layout
        // params.
        return ProfileIbanDocumentItemBinding.inflate(inflater, root, false)
    }
}
