/*
 * Lets the user pick a phone country code. Tapping the country input hides the keyboard and lists
 * every CountryCode label in a dialog. The chosen entry is stored in viewModel.form.phone.country.
 */
package com.calberio.authentication.ui.register.validate

import android.os.Bundle
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationCreatePhoneFragmentBinding
import com.calberio.authentication.ui.common.views.CountryCode
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.calberio.sdk.tools.KeyboardTools
import com.ncapdevi.fragnav.ToolbarOptions

class PhoneFragment : RegisterBaseFragment<AuthenticationCreatePhoneFragmentBinding>(R.layout.authentication_create_phone_fragment) {

    override fun getStep(): RegistrationStep {
        return RegistrationStep.VALIDATE
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.countryCodeInput.setOnClickListener(phoneListener)
    }

    /**
     * This is a property initializer, so it runs during construction. It is therefore already set
     * when onViewCreated attaches it, even though it is declared later.
     */
    private val phoneListener = View.OnClickListener { v ->
        KeyboardTools.hideKeyboard(activity)
        // Labels are built in CountryCode.values() order, so the dialog's which index maps back to
        // the same enum entry.
        val array = Array(CountryCode.values().size) {
            CountryCode.values()[it].getLabel(v.context)
        }
        val builder = MaterialAlertDialogBuilder(v.context)
        builder
            .setTitle(R.string.country_code)
            .setItems(array) { _, which ->
                viewModel.form.phone.country.set(CountryCode.values()[which])
            }
        builder.create().show()
    }
}
