/*
 * Binds one IBAN document to its row: it rounds the card corners, sets a fixed title and the IBAN
 * text, and wires the delete button to the callback with the item's id. Payloads are ignored, so
 * each bind redraws the whole row.
 */
package com.calberio.authentication.ui.profile.documents

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.authentication.R
import com.calberio.authentication.data.profile.UserDocument
import com.calberio.authentication.databinding.ProfileIbanDocumentItemBinding
import com.calberio.core.util.views.ViewOutlineProvider
import com.`is`.android.sharedextensions.dp2px

internal class UserProfileDocumentsAdapterIbanAdapterClosure2x1(private val holder: AdapterDelegateViewBindingViewHolder<UserDocument.Iban, ProfileIbanDocumentItemBinding>,
                                  private val onDeleteIban:(id:String) -> Unit): (List<*>) ->  Unit{
    override fun invoke(payloads: List<*>)
    {
        holder.binding.apply {
            container.apply {
                clipToOutline = true
                outlineProvider = ViewOutlineProvider.corneredBounds(holder.context.dp2px(10))
            }

            title.text = holder.context.getString(R.string.user_my_iban)
            ibanNumber.text = holder.item.iban

            // The listener reads holder.item when clicked, so a recycled row deletes the item it
            // shows at that moment.
            delete.setOnClickListener { onDeleteIban(holder.item.id) }
        }
    }
}
