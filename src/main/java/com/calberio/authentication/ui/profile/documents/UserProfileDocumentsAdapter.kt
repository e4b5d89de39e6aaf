/*
 * Builds a RecyclerView adapter for a mixed list of UserDocument items, using one view-binding
 * delegate per document state: empty IBAN, IBAN, empty identity proof and identity proof. Each
 * delegate is picked by a subtype check on the item. The list is updated asynchronously through
 * AsyncListDifferDelegationAdapter with UserDocumentsDiff. Callers get user actions back through
 * the three callbacks.
 */
package com.calberio.authentication.ui.profile.documents

import androidx.core.view.isVisible

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.authentication.R
import com.calberio.authentication.data.profile.UserDocument
import com.calberio.authentication.databinding.ProfileDocumentItemBinding
import com.calberio.authentication.databinding.ProfileDocumentItemEmptyBinding
import com.calberio.authentication.databinding.ProfileIbanDocumentItemBinding
import com.calberio.authentication.databinding.ProfileIbanDocumentItemEmptyBinding
import com.calberio.core.util.views.ViewOutlineProvider
import com.`is`.android.sharedextensions.dp2px

/**
 * onClickProof goes to both identity-proof delegates, so the empty row and the filled row raise
 * the same action; onDeleteIban receives a String from the IBAN row.
 */
fun userProfileDocumentsAdapter(
    onClickIban: () -> Unit,
    onDeleteIban: (String) -> Unit,
    onClickProof: () -> Unit
): AsyncListDifferDelegationAdapter<UserDocument> = AsyncListDifferDelegationAdapter(
    UserDocumentsDiff(),
    emptyIbanAdapter(onClickIban),
    ibanAdapter(onDeleteIban),
    emptyIdentityProofAdapter(onClickProof),
    identityProofAdapter(onClickProof)
)

private fun emptyIbanAdapter(onClickIban: () -> Unit) =
    adapterDelegateViewBinding<UserDocument.EmptyIban, UserDocument, ProfileIbanDocumentItemEmptyBinding>(
        { layoutInflater, root -> ProfileIbanDocumentItemEmptyBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is UserDocument.EmptyIban }
    ) {

        // Set once when the view holder is created, not in bind, because the action does not
        // depend on which item is shown.
        binding.update.setOnClickListener {
            onClickIban()
        }

        bind {
            // All three texts come from resources; no field of the EmptyIban item is read.
            binding.title.text = context.getString(R.string.user_my_iban)
            binding.statusDescription.text = context.getString(R.string.user_iban_empty_description)
            binding.update.text = context.getString(R.string.user_fill_in_information)

            // clipToOutline is needed for the rounded outline to clip the container's children;
            // without it the outline only shapes shadows. The 10 dp radius goes through dp2px to
            // get a pixel value.
            binding.container.clipToOutline = true
            binding.container.outlineProvider =
                ViewOutlineProvider.corneredBounds(
                    context.dp2px(10)
                )
        }
    }

private fun ibanAdapter(onDeleteIban: (String) -> Unit) =
    adapterDelegateViewBinding<UserDocument.Iban, UserDocument, ProfileIbanDocumentItemBinding>(
        UserProfileDocumentsAdapterIbanAdapterClosure,
        on = UserProfileDocumentsAdapterIbanAdapterInlinedAdapterDelegateViewBindingDefaultClosure,
        layoutInflater = UserProfileDocumentsAdapterIbanAdapterInlinedAdapterDelegateViewBindingDefaultClosure2
    ) {

        // Binding is handed to the named closure object, built with this delegate scope and the
        // delete callback.
        bind(UserProfileDocumentsAdapterIbanAdapterClosure2x1(this, onDeleteIban))
    }

private fun emptyIdentityProofAdapter(onClickProof: () -> Unit) =
    adapterDelegateViewBinding<UserDocument.EmptyIdentityProof, UserDocument, ProfileDocumentItemEmptyBinding>(
        { layoutInflater, root -> ProfileDocumentItemEmptyBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is UserDocument.EmptyIdentityProof}
    ) {

        bind {
            binding.title.text = context.getString(R.string.user_identity_proof)
            binding.statusDescription.text = context.getString(R.string.user_identity_proof_empty_description)

            binding.container.clipToOutline = true
            binding.container.outlineProvider =
                ViewOutlineProvider.corneredBounds(
                    context.dp2px(10)
                )

            // The button is made visible on every bind rather than trusting the layout's initial
            // state.
            binding.update.isVisible = true
            binding.update.setOnClickListener { onClickProof() }
        }
    }

private fun identityProofAdapter(onClickProof: () -> Unit) =
    adapterDelegateViewBinding<UserDocument.IdentityProof, UserDocument, ProfileDocumentItemBinding>(
        UserProfileDocumentsAdapterIdentityProofAdapterClosure,
        on = UserProfileDocumentsAdapterIdentityProofAdapterInlinedAdapterDelegateViewBindingDefaultClosure,
        layoutInflater = UserProfileDocumentsAdapterIdentityProofAdapterInlinedAdapterDelegateViewBindingDefaultClosure2
    ) {

        // Binding is handed to the named closure object, built with this delegate scope and the
        // shared proof callback.
        bind(UserProfileDocumentsAdapterIdentityProofAdapterClosure2x1(this, onClickProof))
    }
