/*
 * Reset-password screen: the base fragment binds the layout to ResetPasswordViewModel, whose saved
 * state newInstance seeds with the e-mail and token. When the view model reports that the password
 * changed, this screen is replaced by the confirmation screen.
 */
package com.calberio.authentication.ui.password

import android.os.Bundle
import android.view.View
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationResetPasswordFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.views.passwordreset.passwordchanged.PasswordChangedFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * Where a password reset link leads: the user chooses the new password of the account.
 */
class AuthenticationResetPasswordFragment : AuthenticationBaseFragment<AuthenticationResetPasswordFragmentBinding, ResetPasswordViewModel>(R.layout.authentication_reset_password_fragment) {

    override fun hasToolbar() = ToolbarOptions()

    // The link's e-mail and token come in the arguments and seed the view model's saved state.
    override val viewModel: ResetPasswordViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the bottom of the scrolling form reachable past the bottom insets.
        binding.rootScrollView.setBottomScrollingInsets()
    }

    override fun ResetPasswordViewModel.registerUI() {
        passwordChangedEvent.observeEvent(viewLifecycleOwner) {
            // Uses replace rather than navigate, so back does not return to the form.
            findNavController().replace(PasswordChangedFragment())
        }
    }

    companion object {
        fun newInstance(email: String, token: String): AuthenticationResetPasswordFragment = AuthenticationResetPasswordFragment().apply {
            // These keys are the ones the view model reads from its saved state.
            arguments = bundleOf(ResetPasswordViewModel.EMAIL_ARGS to email, ResetPasswordViewModel.TOKEN_ARGS to token)
        }
    }
}
