/*
 * Builds an error view on demand from the fragment's context, and requireContext throws if the
 * fragment is not attached at that moment.
 */
package com.calberio.authentication.ui.profile.documents

import android.view.View
import com.calberio.design.ui.Paul

internal class AddIdentityProofFragmentRegisterUIClosure7x1(private val fragment: AddIdentityProofFragment) : () -> View {
    override fun invoke(): View {
        val context = fragment.requireContext()

        return Paul.error(context)
    }
}
