/*
 * Login screen: the base fragment binds the layout to LoginViewModel, and registerUI reacts to its
 * outcomes. A successful login leaves the authentication flow. An account the sign-in service
 * knows but the app does not yet have starts the configured first registration step, with that
 * user in its arguments.
 */
package com.calberio.authentication.ui.login

import android.os.Bundle
import android.view.View
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationLoginFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.authentication.ui.password.linkreset.AuthenticationResetLinkFragment
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.sdk.result.observeEvent
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The login form of the authentication flow; once the user is logged in the flow is left.
 */
class LoginFragment : AuthenticationBaseFragment<AuthenticationLoginFragmentBinding, LoginViewModel>(R.layout.authentication_login_fragment) {

    override val viewModel: LoginViewModel by viewModel()

    override fun hasToolbar() = ToolbarOptions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnResetPassword.setOnClickListener {
            // Hands whatever is typed in the username field, possibly empty, to the reset screen.
            findNavController().navigate(AuthenticationResetLinkFragment.newInstance(viewModel.form.username.data))
        }
    }

    override fun LoginViewModel.registerUI() {
        // This is a plain observe, not an event. The LiveData keeps its value, so a view created
        // again after login exits the flow again.
        userIsLogged.observe(viewLifecycleOwner) { exitAuthenticationFlow() }
        // The sign-in service knew the user: the registration goes on with what it told.
        finaliseRegistrationEvent.observeEvent(viewLifecycleOwner) { user ->
            findNavController().navigate(AuthenticationMainFragment.firstRegistrationStep(requireContext()).apply {
                // Replaces the step's arguments with the user the registration starts from.
                arguments = bundleOf(RegisterBaseFragment.REGISTER_USER to user)
            })
        }
    }
}
