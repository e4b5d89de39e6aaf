/*
 * Lets the user edit their profile: it shows only the fields named in a string-array resource,
 * loads the profile through the view model, and sends password, address and phone edits to their
 * own screens. Birthdate and photo are picked here and stored in the view model. The photo flow
 * runs from the handler's changePhoto to showMediaSelector, then to pickerHelper, which starts
 * camera or gallery intents and permission requests through this fragment's openSourceForResult
 * and requestPermission. Results come back through onActivityResult and
 * onRequestPermissionsResult, go to pickerHelper, and end in imageOperationCallback. The screen
 * closes when the view model emits leaveEditViewEvent.
 */
package com.calberio.authentication.ui.profile.edit

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationEditProfileBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.authentication.ui.profile.address.ChangeAddressFragment
import com.calberio.authentication.ui.profile.password.UpdatePasswordFragment
import com.calberio.authentication.ui.profile.phone.UpdatePhoneFragment
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.date.datePicker
import com.calberio.core.util.imagepicker.ImageOperationCallback
import com.calberio.core.util.imagepicker.ImagePickerHelper
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * View class displaying edit profile view.
 */
internal class EditUserProfileFragment :
    AuthenticationBaseFragment<AuthenticationEditProfileBinding, EditUserProfileViewModel>(
        R.layout.authentication_edit_profile
    ),
    ImagePickerHelper.ImagePickerHelperInterface {

    /**
     * Built on first use with this fragment as its ImagePickerHelperInterface, so the helper's
     * intents and permission requests go through the overrides at the end of this class.
     */
    private val pickerHelper by lazy {
        ImagePickerHelper<Bitmap>(this)
    }

    override val viewModel: EditUserProfileViewModel by viewModel()

    /**
     * Bound to the layout through binding.handler in initBindings. The phone screen gets the
     * current user's phone, which is null if the profile is not loaded yet.
     */
    private val handler = EditHandler(
        changePhoto = {
            showMediaSelector()
        },
        changePassword = {
            findNavController().navigate(UpdatePasswordFragment())
        },
        changeAddress = {
            findNavController().navigate(ChangeAddressFragment())
        },
        changePhone = {
            findNavController().navigate(
                UpdatePhoneFragment.newInstance(viewModel.currentUser?.phone)
            )
        }
    )

    /**
     * Gets its result from pickerHelper.getBitmapFromResult. On success it stores the bitmap in
     * the view model and shows it circle-cropped; on failure it shows a short toast.
     */
    private val imageOperationCallback = object : ImageOperationCallback<Bitmap> {
        override fun onSuccess(bitmap: Bitmap) {
            viewModel.updatePhoto(bitmap)

            binding.ivEditInfoPicture.apply {
                val request = ImageRequest.Builder(context)
                    .data(bitmap)
                    .target(this)
                    .transformations(CircleCropTransformation())
                    .build()
                // The load runs asynchronously and draws into the image view when done.
                Coil.imageLoader(context).enqueue(request)
            }
        }

        override fun onFailure(throwable: Throwable?) {
            // When the fragment has no context, the failure is dropped without a toast.
            context?.apply {
                Toast.makeText(this, R.string.pick_user_photo_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun hasToolbar() = ToolbarOptions(
        title = getString(R.string.update_user_title)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBindings(viewModel)
    }

    private fun initBindings(viewModel: EditUserProfileViewModel) {
        binding.rootScrollView.setBottomScrollingInsets()
        binding.icoEditPicture.bringToFront()
        binding.handler = handler

        binding.birthdateText.setOnClickListener {
            setupBirthDatePicker()
        }

        // Runs on every view creation, so the profile is fetched again each time the view is
        // rebuilt.
        viewModel.fetchProfile()

        setupFieldsVisibility()
    }

    /**
     * A field shows only if its exact upper-case key is in the array. For ["FIRSTNAME", "EMAIL"],
     * only those two show; picture, birthdate, password, address, phone and last name are hidden.
     */
    private fun setupFieldsVisibility() {
        val fields = resources.getStringArray(R.array.auth_profile_editable_fields)

        binding.apply {
            birthdateInputText.isVisible = fields.contains("BIRTHDATE")
            layoutEditInfoPicture.isVisible = fields.contains("PICTURE")
            tilEditInfoFirstname.isVisible = fields.contains("FIRSTNAME")
            tilEditInfoLastname.isVisible = fields.contains("LASTNAME")
            tilEditInfoPassword.isVisible = fields.contains("PASSWORD")
            tilEditInfoAddress.isVisible = fields.contains("ADDRESS")
            tilEditInfoPhone.isVisible = fields.contains("PHONE")
            tilEditInfoEmail.isVisible = fields.contains("EMAIL")
            // The birthdate field is named by its form item's hint, as on the registration form.
            val birthdate = this@EditUserProfileFragment.viewModel.form.birthdate
            // The hint string takes one format argument: an empty string when the birthdate is
            // required, the "optional" label otherwise.
            birthdateInputText.hint = getString(birthdate.hint, if (birthdate.isRequired) "" else getString(R.string.authentication_optional))
        }
    }

    private fun setupBirthDatePicker() {
        // maxDate of now blocks future dates. The picked time goes to the view model first, then
        // into the text field formatted with the year-month-day pattern.
        datePicker(requireContext(), maxDate = Date()) {
            viewModel.updateBirthdate(it.time)
            binding.birthdateText.setText(
                LocaleHelper.attemptFormat(
                    it.time,
                    SimpleDateFormat(
                        getString(R.string.date_format_ymd),
                        LocaleHelper.getCurrentLocale(requireContext())
                    ),
                    Locale.FRANCE
                )
            )
        }
    }

    override fun EditUserProfileViewModel.registerUI() {
        leaveEditViewEvent
            .observeEvent(viewLifecycleOwner) {
                // Closes this screen once per leave event delivered while the view is alive.
                findNavController().popBack()
            }
    }

    /**
     * Call to show media selector dialog
     */
    private fun showMediaSelector() {
        val sources = listOf(
            getString(R.string.from_camera),
            getString(R.string.from_gallery)
        )
        val builder = activity?.let {
            alert(it, null) {
                setTitleResource(R.string.pick_user_photo)
                // The index follows the order of sources: 0 is the camera and any other index is
                // the gallery.
                items(sources) { _, _, which: Int ->
                    // First item is the camera, second one the gallery
                    if (which == 0) {
                        pickerHelper.openCamera(requireContext())
                    } else {
                        pickerHelper.openGallery(requireContext())
                    }
                }
            }
        }
        // With no activity the builder is null and no dialog shows.
        builder?.show()
    }

    override fun openSourceForResult(intent: Intent, sourceType: Int) {
        // The source type is the request code, so onActivityResult can hand it back to
        // pickerHelper to tell camera from gallery.
        startActivityForResult(intent, sourceType)
    }

    override fun requestPermission(permission: String, sourceType: Int) {
        requestPermissions(arrayOf(permission), sourceType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive after the fragment is detached are ignored.
        val ctx = context ?: return
        pickerHelper.getBitmapFromResult(ctx, requestCode, resultCode, data, imageOperationCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        activity?.apply {
            // Returns the permission outcome to the helper with the request code that
            // requestPermission used.
            pickerHelper.handleRequestPermissionResult(
                this,
                requestCode,
                permissions,
                grantResults
            )
        }
    }
}
