/*
 * A shared, stateless callback that does nothing when invoked.
 */
package com.calberio.authentication.ui.profile.documents

internal object AddIdentityProofFragmentRegisterUIClosure7x2 : () -> Unit {
    override fun invoke() = Unit
}
