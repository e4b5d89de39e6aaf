/*
 * Shows the identity-document status from UserDocumentViewModel and lets the user send a new file.
 * onViewCreated wires the upload button to the system file picker, binds each status into the
 * layout and asks for the status. A successful upload shows a message and fetches the status
 * again; an error shows another message. The picked file returns in onActivityResult, where it is
 * read fully into memory and passed to the view model as a multipart part named "file".
 */
package com.calberio.authentication.ui.profile.display

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationUserDocumentFragmentBinding
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The review status of the user's identity document, with the button that sends a new one (a
 * file the user picks).
 */
class UserDocumentFragment : NavigationFragment() {

    private var binding by autoClearedValue<AuthenticationUserDocumentFragmentBinding>()

    private val viewModel: UserDocumentViewModel by viewModel()

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.user_documents))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthenticationUserDocumentFragmentBinding.inflate(inflater, container, false)
        // Lets the data-bound views follow LiveData only while the view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.uploadButton.setOnClickListener {
            // Any MIME type is accepted, but CATEGORY_OPENABLE limits the picker to content that
            // can be opened as a stream, which onActivityResult reads.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_DOCUMENT)
        }
        viewModel.userDocumentStatus.observe(viewLifecycleOwner) { binding.data = it }
        viewModel.onUploadSuccess.observeEvent(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.user_identity_proof_added, Toast.LENGTH_SHORT).show()
            // Fetches again so the shown status follows the upload that just succeeded.
            viewModel.fetchUserDocumentStatus()
        }
        viewModel.onError.observeEvent(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.user_identity_proof_error, Toast.LENGTH_SHORT).show()
        }
        // Runs for every new view, so coming back to this screen fetches the status again.
        viewModel.fetchUserDocumentStatus()
    }

    @Deprecated("The picker answers through the fragment's activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Results for other request codes, a cancelled picker and a result without a URI are all
        // ignored.
        if (requestCode != PICK_DOCUMENT || resultCode != Activity.RESULT_OK || uri == null) return
        val resolver = requireContext().contentResolver
        // When the resolver cannot open a stream, nothing is uploaded and no message is shown.
        // Otherwise the whole file is held in memory.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // An unknown or unparsable MIME type gives a body with no media type.
        val body = bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull())
        // The URI's last path segment serves as the file name, or "document" when it has none.
        viewModel.uploadUserDocument(MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: "document", body))
    }

    companion object {
        /**
         * Ties the picker's answer back to this fragment's request in onActivityResult.
         */
        private const val PICK_DOCUMENT = 4201

        fun newInstance() = UserDocumentFragment()
    }
}
