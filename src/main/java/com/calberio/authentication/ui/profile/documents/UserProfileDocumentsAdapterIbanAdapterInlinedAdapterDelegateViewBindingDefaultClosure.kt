/*
 * Claims a list item for the IBAN row only when it is UserDocument.Iban; list and position go
 * unused.
 */
package com.calberio.authentication.ui.profile.documents

import com.calberio.authentication.data.profile.UserDocument

object UserProfileDocumentsAdapterIbanAdapterInlinedAdapterDelegateViewBindingDefaultClosure: (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is UserDocument.Iban
    }
}
