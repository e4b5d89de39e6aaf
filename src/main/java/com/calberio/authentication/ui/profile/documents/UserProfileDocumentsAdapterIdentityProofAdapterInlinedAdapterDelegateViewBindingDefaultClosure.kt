/*
 * Matches only UserDocument.IdentityProof items to this row. Null and other types give false.
 */
package com.calberio.authentication.ui.profile.documents

import com.calberio.authentication.data.profile.UserDocument

object UserProfileDocumentsAdapterIdentityProofAdapterInlinedAdapterDelegateViewBindingDefaultClosure: (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
            return item is UserDocument.IdentityProof
        }

}
