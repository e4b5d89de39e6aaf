/*
 * A no-argument callback that closes the fragment's bottom-sheet flow controller when invoked.
 */
package com.calberio.authentication.ui.profile.documents

internal class AddIdentityProofFragmentRegisterUIClosure5x2(private val fragment: AddIdentityProofFragment) : () -> Unit {
    override fun invoke() {
        fragment.findBottomSheetFlowController().close()
    }
}
