/*
 * Shows the user's profile documents in a list and turns list actions into navigation, a
 * confirmation dialog or a view-model call. Koin supplies the view model. registerUI builds the
 * adapter with three callbacks and attaches it to the recycler. It then observes loading and
 * documents, so the loader and the list follow the view model's live data.
 */
package com.calberio.authentication.ui.profile.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.authentication.R
import com.calberio.authentication.data.profile.UserDocument
import com.calberio.authentication.databinding.UserProfileDocumentsFragmentBinding
import com.calberio.core.util.CoreFragment
import com.calberio.design.tools.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserProfileDocumentsFragment :
    CoreFragment<UserProfileDocumentsFragmentBinding, UserProfileDocumentViewModel>(
        title = R.string.user_documents
    ) {

    override val viewModel: UserProfileDocumentViewModel by viewModel()

    /**
     * This is lateinit and assigned only in registerUI, which runs before the documents observer
     * can call setItems.
     */
    private lateinit var adapter: AsyncListDifferDelegationAdapter<UserDocument>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        binding = UserProfileDocumentsFragmentBinding.inflate(inflater, container, false)
        // binding is assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun UserProfileDocumentViewModel.registerUI() {

        adapter = userProfileDocumentsAdapter(
            onClickIban = {
                findNavController().navigate(InputIbanFragment())
            },
            onDeleteIban = { ibanId ->
                activity?.alert(null) {
                    messageResource = R.string.user_profile_delete_iban_confirmation
                    positiveButton(android.R.string.ok) {
                        // Deletion happens only on OK; cancel just closes the dialog.
                        deleteIban(ibanId)
                    }
                    negativeButton(android.R.string.cancel) {

                    }
                }?.show()
            },
            onClickProof = {
                findBottomSheetFlowController().addToCurrentFlow(AddIdentityProofFragment())
            }
        )
        binding!!.recycler.adapter = adapter

        loading.observe(viewLifecycleOwner) {
            binding!!.loader.isVisible = it
        }

        documents.observe(viewLifecycleOwner) {
            // setItems hands the list to the async differ, which compares it with the current list
            // before updating rows.
            adapter.setItems(it)
        }
    }

}
