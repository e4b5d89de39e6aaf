/*
 * Entry screen of the authentication flow, with three choices: log in, register or skip. Login
 * pushes LoginFragment. Register pushes the first registration screen chosen by the
 * registration_mode resource, the same choice LoginFragment makes when a sign-in service already
 * knows the user. Whether skipping is allowed comes from has_login_mandatory, which is read each
 * time it is needed and also decides what back does.
 */
package com.calberio.authentication.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationMainBinding
import com.calberio.authentication.ui.common.views.RegistrationMode
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.register.validate.CreateEmailFragment
import com.calberio.authentication.ui.register.validate.PhoneFragment
import com.calberio.authentication.ui.register.validate.WebFragment
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * The entry of the authentication flow: log in, create an account, or go on without one. The
 * screens it opens leave the flow back to whoever opened this one (AuthenticationBaseFragment).
 */
class AuthenticationMainFragment : NavigationFragment() {

    private var binding by autoClearedValue<AuthenticationMainBinding>()

    /**
     * Read from resources on every use, so the fragment must be attached; requireContext throws
     * otherwise.
     */
    private val loginMandatory: Boolean
        get() = requireContext().resources.getBoolean(R.bool.has_login_mandatory)

    override fun hasToolbar() = ToolbarOptions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthenticationMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogin.setOnClickListener { findNavController().navigate(LoginFragment()) }
        binding.btnRegister.setOnClickListener { findNavController().navigate(firstRegistrationStep(requireContext())) }
        // Without an account there is nothing to go on to when the app needs one.
        binding.btnSkip.isVisible = !loginMandatory
        // The "or" label is shown and hidden together with the skip button.
        binding.labelOr.isVisible = !loginMandatory
        // Skipping pops this screen, going back to whoever opened the flow.
        binding.btnSkip.setOnClickListener { findNavController().popBack() }
    }

    /** With a mandatory login, back leaves the app instead of reaching screens that need a user. */
    override fun onBackPressed(): Boolean {
        if (loginMandatory) {
            // activity is null once the fragment is detached, and then nothing is finished.
            activity?.finish()
            return false
        }
        return true
    }

    companion object {
        /** The registration starts on the screen that collects what the account is confirmed with. */
        fun firstRegistrationStep(context: Context): NavigationFragment =
            when (RegistrationMode.valueOf(context.getString(R.string.registration_mode))) {
                RegistrationMode.EMAIL -> CreateEmailFragment()
                RegistrationMode.PHONE -> PhoneFragment()
                RegistrationMode.WEB -> WebFragment()
            }
    }
}
