/*
 * Fills an alert dialog binding from a favorite result's dialog message, putting its title in the
 * title view and its description in the body.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.design.databinding.AlertDialogWithAnimHeaderBinding
import com.calberio.homearoundme.data.model.FavoriteResult

internal class AroundMeDetailBottomSheetFragmentSetFavoriteClosure1x1x2x1x2(private val dialogMessage: FavoriteResult.DialogMessage) : (AlertDialogWithAnimHeaderBinding) -> Unit{
    override fun invoke(paulAlert: AlertDialogWithAnimHeaderBinding) {
        paulAlert.apply {
            title.text = dialogMessage.title
            body.text = dialogMessage.description
        }
    }
}
