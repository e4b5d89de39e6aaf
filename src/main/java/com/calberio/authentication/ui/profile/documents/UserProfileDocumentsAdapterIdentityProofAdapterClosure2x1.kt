/*
 * Binds the identity-proof row from the item's PaymentDocumentStatus. Each status sets the label,
 * an optional description, the label and icon colour, and whether the update button shows. Each
 * bind sets all of these again, so a recycled row keeps nothing from an earlier item. Payloads are
 * ignored.
 */
package com.calberio.authentication.ui.profile.documents

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.authentication.R
import com.calberio.authentication.data.profile.UserDocument
import com.calberio.authentication.databinding.ProfileDocumentItemBinding
import com.calberio.core.util.views.ViewOutlineProvider
import com.calberio.model.payment.PaymentDocumentStatus
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList

internal class UserProfileDocumentsAdapterIdentityProofAdapterClosure2x1(private val holder: AdapterDelegateViewBindingViewHolder<UserDocument.IdentityProof, ProfileDocumentItemBinding>,
                                           private val onClickProof: () -> Unit) : (List<*>) ->  Unit {
    override fun invoke(payloads: List<*>) {
        holder.binding.apply {
            title.text = holder.context.getString(R.string.user_identity_proof)

            // This when is an expression with no else, so it must cover every status, and a new
            // status needs a branch here.
            status.text = when (holder.item.status) {
                PaymentDocumentStatus.EMPTY -> ""
                PaymentDocumentStatus.OK -> holder.context.getString(R.string.user_identity_proof_ok)
                PaymentDocumentStatus.PENDING -> holder.context.getString(R.string.user_identity_proof_pending)
                PaymentDocumentStatus.REFUSED -> holder.context.getString(R.string.user_identity_proof_refused)
            }

            // Only OK and PENDING get description text. EMPTY and REFUSED get blank text, and the
            // next step hides the view.
            statusDescription.text = when (holder.item.status) {
                PaymentDocumentStatus.EMPTY -> ""
                PaymentDocumentStatus.OK -> holder.context.getString(R.string.user_identity_proof_ok_description)
                PaymentDocumentStatus.PENDING -> holder.context.getString(R.string.user_identity_proof_pending_description)
                PaymentDocumentStatus.REFUSED -> ""
            }

            // Visible for exactly the statuses given text above, so change both together. For
            // example, REFUSED gets blank text and the view is gone.
            statusDescription.isVisible = listOf(PaymentDocumentStatus.OK, PaymentDocumentStatus.PENDING).contains(holder.item.status)

            // OK and EMPTY fall to else and get warm grey. The drawable tint below repeats this
            // mapping, so keep them in step.
            status.setTextColor(
                when (holder.item.status) {
                    PaymentDocumentStatus.PENDING -> holder.context.getCompatColor(R.color.pending_validation)
                    PaymentDocumentStatus.REFUSED -> holder.context.getCompatColor(R.color.refused_proof)
                    else -> holder.context.getCompatColor(R.color.warm_grey)
                }
            )

            status.compoundDrawableTintList = when (holder.item.status) {
                PaymentDocumentStatus.PENDING -> holder.context.getCompatColorList(R.color.pending_validation)
                PaymentDocumentStatus.REFUSED -> holder.context.getCompatColorList(R.color.refused_proof)
                else -> holder.context.getCompatColorList(R.color.warm_grey)
            }

            // Shown only for REFUSED. Otherwise the button is gone and its listener cannot fire.
            update.isVisible = listOf(PaymentDocumentStatus.REFUSED).contains(holder.item.status)

            container.apply {
                clipToOutline = true
                outlineProvider = ViewOutlineProvider.corneredBounds(holder.context.dp2px(10))
            }

            update.setOnClickListener {
                onClickProof()
            }
        }
    }
}
