/*
 * Builds the profile step of registration. onViewCreated shows or hides the email, terms, privacy,
 * age-verification and legal-notice views from the view model's validation mode and from boolean
 * resources, then initBindings sets up the birthdate field. Tapping the terms or privacy text
 * opens the matching view model URL through an ACTION_VIEW intent. The birthdate picker stores the
 * chosen date in the view model before showing it in the text field.
 */
package com.calberio.authentication.ui.register.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.calberio.authentication.R
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.databinding.AuthenticationCreateProfileFragmentBinding
import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.calberio.authentication.ui.register.RegistrationViewModel
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.date.datePicker
import com.ncapdevi.fragnav.ToolbarOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateProfileFragment : RegisterBaseFragment<AuthenticationCreateProfileFragmentBinding>(R.layout.authentication_create_profile_fragment) {

    override fun getStep(): RegistrationStep {
        return RegistrationStep.PROFILE
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email field shows only in PHONE validation mode. In any other mode it is GONE, so it
        // takes no layout space.
        binding.emailInputLayout.visibility = if (viewModel.mode == ValidationMode.PHONE) View.VISIBLE else View.GONE
        binding.cguText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.cguUrl)))
        }

        // These flags come from boolean resources, so they can differ per resource configuration
        // without code changes. Each checkbox and its text always share one visibility.
        val hasPrivacy = view.context.resources.getBoolean(R.bool.has_privacy)
        binding.privacyCheck.visibility = if (hasPrivacy) View.VISIBLE else View.GONE
        binding.privacyText.visibility = if (hasPrivacy) View.VISIBLE else View.GONE
        binding.privacyText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.privacyUrl)))
        }

        val hasAgeVerification =  view.context.resources.getBoolean(R.bool.has_age_verification_on_register)
        binding.ageVerificationCheck.visibility = if(hasAgeVerification) View.VISIBLE else View.GONE
        binding.ageVerificationText.visibility = if(hasAgeVerification) View.VISIBLE else View.GONE

        val hasMentionsLegalesOnRegister = view.context.resources.getBoolean(R.bool.has_mentions_legales_on_register)
        binding.mentionsLegales.visibility = if(hasMentionsLegalesOnRegister) View.VISIBLE else View.GONE

        initBindings(viewModel)
    }

    private fun initBindings(viewModel: RegistrationViewModel) {
        // The birthdate field appears only when BIRTHDATE is in additionalFields. Its hint carries
        // the optional label only when BIRTHDATE is absent from requiredFields.
        binding.birthdateInputText.visibility = if (viewModel.additionalFields.contains(AdditionalUserFields.BIRTHDATE)) View.VISIBLE else View.GONE
        binding.birthdateInputText.hint =
            getString(
                R.string.authentication_birthdate,
                getOptionalOrRequiredString(viewModel.requiredFields.contains(AdditionalUserFields.BIRTHDATE))
            )

        binding.birthdateText.setOnClickListener {
            setupBirthDatePicker()
        }
    }

    /**
     * Fills the format argument of the birthdate hint. A required field gets an empty string, and
     * an optional one gets the authentication_optional text.
     */
    private fun getOptionalOrRequiredString(isRequired: Boolean) = if (!isRequired) getString(R.string.authentication_optional) else ""

    /**
     * maxDate = Date() caps the picker at the current moment, so no future birthdate can be
     * chosen.
     */
    private fun setupBirthDatePicker() {
        //Display birthdate date picker
        datePicker(requireContext(), maxDate = Date()) {
            // The view model keeps the raw Date. The text uses the date_format_ymd pattern in the
            // current app locale, with Locale.FRANCE passed as the extra argument to
            // LocaleHelper.attemptFormat.
            viewModel.updateBirthdate(it.time)
            binding.birthdateText.setText(
                LocaleHelper.attemptFormat(
                    it.time, SimpleDateFormat(getString(R.string.date_format_ymd), LocaleHelper.getCurrentLocale(requireContext())),
                    Locale.FRANCE
                )
            )
        }
    }
}
