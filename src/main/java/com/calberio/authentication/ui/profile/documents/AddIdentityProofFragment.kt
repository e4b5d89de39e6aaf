/*
 * Lets the user attach a front and a back identity proof, either by taking a camera photo or by
 * picking a PDF or image, then passes each chosen Uri to the view model and shows its display
 * name. Tapping a field records which side is being filled in selectedType and opens a bottom
 * sheet with the two sources. The camera path checks or requests camera and storage permissions,
 * writes to a FileProvider temp file, and launches the camera. Each result launcher routes its Uri
 * by selectedType. registerUI wires the validate button and reacts to the view model's loading,
 * success and error streams.
 */
package com.calberio.authentication.ui.profile.documents

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible

import com.calberio.authentication.R
import com.calberio.authentication.databinding.AddIdentityProofFragmentBinding
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.CoreFragment
import com.calberio.design.tools.alert
import com.calberio.design.ui.Paul
import com.calberio.design.ui.paulAlert
import com.calberio.navigation.bottomsheet.BottomSheetFragment
import com.calberio.sdk.result.observeEvent
import com.`is`.android.sharedextensions.hasPermission

import java.io.File

import kotlin.LazyThreadSafetyMode

class AddIdentityProofFragment : CoreFragment<AddIdentityProofFragmentBinding, AddIdentityProofViewModel>(true), BottomSheetFragment {

    enum class ImageType {
        FRONT, BACK
    }

    override val viewModel: AddIdentityProofViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        AddIdentityProofFragmentSpecialInlinedViewModelDefaultClosure(this, null, null)
    )
    /**
     * Title shown by the bottom sheet host for this screen.
     */
    override var bottomSheetTitle: Int? = R.string.add_identity_proof_title

    /**
     * Set by the field click listeners just before the menu opens, so both result callbacks know
     * whether the returned Uri belongs to the front or the back slot.
     */
    private var selectedType: ImageType = ImageType.FRONT

    /**
     * Registered as a field because activity result launchers must be registered before the
     * fragment is started.
     */
    private val getContent = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val context = this.context ?: return@registerForActivityResult
        // A null Uri means the picker was cancelled, so the current selection is kept.
        uri ?: return@registerForActivityResult
        uri.getPath() ?: return@registerForActivityResult
        when (selectedType) {
            ImageType.FRONT -> {
                viewModel.setFrontProof(uri)
                binding.frontEditText.setText(uri.getName(context))
            }
            ImageType.BACK -> {
                viewModel.setBackProof(uri)
                binding.backEditText.setText(uri.getName(context))
            }
        }
    }

    /**
     * Assigned in takePhoto right before the camera launches and read only in the takePicture
     * callback, so that order must be kept.
     */
    private lateinit var takenPictureUri: Uri

    /**
     * The camera writes into the Uri it was given, so on success takenPictureUri already holds the
     * full image.
     */
    private val takePicture = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success: Boolean ->
            if (success) {
                when (selectedType) {
                    ImageType.FRONT -> {
                        viewModel.setFrontProof(takenPictureUri)
                        binding.frontEditText.setText(takenPictureUri.getName(requireContext()))
                    }
                    ImageType.BACK -> {
                        viewModel.setBackProof(takenPictureUri)
                        binding.backEditText.setText(takenPictureUri.getName(requireContext()))
                    }
                }
            }
        }

    private val permission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.entries.all { it.value }
            if (granted) {
                takePhoto()
            } else {
                showPermissionAlert()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The inflated binding is stored in the base class property that registerUI and the
        // callbacks read.
        binding = AddIdentityProofFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun AddIdentityProofViewModel.registerUI() {
        binding.frontEditText.setOnClickListener {
            selectedType = ImageType.FRONT
            displayOptions()
        }
        binding.backEditText.setOnClickListener {
            selectedType = ImageType.BACK
            displayOptions()
        }
        // Sending uses whatever proofs were set earlier on the view model.
        binding.validate.setOnClickListener {
            viewModel.sendProof(requireContext())
        }

        enableValidation.observeEvent(viewLifecycleOwner) {
            binding.validate.isEnabled = true
        }

        proofSent.observeEvent(viewLifecycleOwner) {
            showAlert(
                { Paul.success(requireContext()) },
                getString(R.string.user_identity_proof_added),
                getString(R.string.user_identity_proof_added_body),
                AddIdentityProofFragmentRegisterUIClosure5x2(this@AddIdentityProofFragment)
            )
        }

        // While loading, the button is disabled and its label cleared so only the progress
        // indicator shows. When loading ends, the label is restored.
        loading.observe(viewLifecycleOwner) { value: Boolean ->
            binding.progress.isVisible = value
            binding.validate.isEnabled = !value
            binding.validate.text = if (value) "" else getString(R.string.user_fill_in_information)
        }

        error.observeEvent(viewLifecycleOwner) {
            showAlert(
                AddIdentityProofFragmentRegisterUIClosure7x1(this@AddIdentityProofFragment),
                getString(R.string.error_generic),
                getString(R.string.user_identity_proof_error),
                onDismissed = AddIdentityProofFragmentRegisterUIClosure7x2
            )
        }

        // Only a short toast is shown, and the selected files stay as they are.
        errorFileTooLarge.observeEvent(viewLifecycleOwner) {
            Toast.makeText(requireContext(), getString(R.string.user_file_too_big), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the dialog from a view factory, a title and body, and a dismiss callback, then
     * returns the dialog that is already shown.
     */
    private fun showAlert(view: () -> View, title: String, body: String, onDismissed: () -> Unit): DialogInterface =
        paulAlert(
            requireContext(),
            AddIdentityProofFragmentShowAlertClosure(view),
            AddIdentityProofFragmentShowAlertClosure2(title, body),
            AddIdentityProofFragmentShowAlertClosure3(onDismissed)
        ).show()

    private fun displayOptions() {
        BottomSheetMenu.show(
            requireActivity(),
            listOf(
                BottomSheetMenuItem(
                    label = R.string.take_photo,
                    interaction = {
                        // Camera and storage granted: shoot directly; otherwise explain or ask for them.
                        return@BottomSheetMenuItem if (requireContext().hasPermission(WRITE_EXTERNAL_STORAGE) &&
                            requireContext().hasPermission(CAMERA)
                        ) {
                            takePhoto()
                        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                WRITE_EXTERNAL_STORAGE
                            ) && requireContext().hasPermission(WRITE_EXTERNAL_STORAGE) &&
                            requireContext().hasPermission(CAMERA)
                        ) {
                            // Storage and camera are held but the storage rationale is not to be
                            // shown, so only the explanation is displayed and no request is made.
                            showPermissionAlert()
                        } else {
                            // Requests both permissions at once. The permission callback then
                            // either takes the photo or shows the explanation.
                            permission.launch(
                                arrayOf(
                                    WRITE_EXTERNAL_STORAGE,
                                    CAMERA
                                )
                            )
                        }
                    }
                ),
                BottomSheetMenuItem(
                    label = R.string.choose_document,
                    interaction = {
                        getContent.launch(arrayOf("application/pdf", "image/*"))
                    }
                )
            )
        )
    }

    private fun showPermissionAlert() {
        // If the fragment is detached, activity is null and no dialog is built or shown.
        activity?.let { activity ->
            alert(activity, null) {
                title = getString(R.string.permission_required)
                // The app name is inserted into the localized message template.
                message = getString(R.string.permission_photo_required, getString(R.string.app_name))
                positiveButton(android.R.string.ok, AddIdentityProofFragmentShowPermissionAlertClosure1x1)
            }
        }?.show()
    }

    private fun takePhoto() {
        // createTempFile adds a random part between the prefix and the suffix, for example
        // IMG_123.jpg. If getExternalFilesDir returns null, the default temporary directory is
        // used instead.
        val tmpFile = File.createTempFile("IMG_", ".jpg", requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        // The authority is the application package name followed by .provider. FileProvider throws
        // IllegalArgumentException if no provider with that authority covers the file's directory.
        takenPictureUri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", tmpFile)
        takePicture.launch(takenPictureUri)
    }

    /**
     * Reads the DISPLAY_NAME column from the first row that the content resolver returns for this
     * Uri. It returns null when the query gives no cursor.
     */
    private fun Uri.getName(context: Context): String? {
        // With a null projection, all columns are returned, and DISPLAY_NAME is then looked up by
        // name.
        val returnCursor = context.contentResolver.query(this, null, null, null, null)
        val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor?.moveToFirst()
        val fileName = nameIndex?.let { returnCursor?.getString(it) }
        // The cursor is closed only after the name has been read as a String, so the returned
        // value stays valid.
        returnCursor?.close()
        return fileName
    }
}
