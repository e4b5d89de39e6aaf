/*
 * Shows the screen that requests a password-reset link. newInstance puts the email into the
 * fragment arguments, and the state view model reads those arguments back from its saved state to
 * prefill the form. onViewCreated sets the help text from an optional hint argument, or from a
 * default string if there is none. When the view model posts its reset event, the fragment shows a
 * confirmation alert and navigates back.
 */
package com.calberio.authentication.ui.password.linkreset

import android.os.Bundle
import android.view.View

import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationForgetPasswordFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.androidx.viewmodel.ext.android.stateViewModel

class AuthenticationResetLinkFragment : AuthenticationBaseFragment<AuthenticationForgetPasswordFragmentBinding, ResetPasswordLinkViewModel>(R.layout.authentication_forget_password_fragment) {

    override fun hasToolbar() = ToolbarOptions()

    // The fragment arguments seed the view model's saved state
    override val viewModel: ResetPasswordLinkViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootScrollView.setBottomScrollingInsets()
        // newInstance stores only the email, so a fragment built that way shows the default
        // message; the same happens when arguments are null.
        binding.resetHelp.text = arguments?.getString(ResetPasswordLinkViewModel.HINT_ARGS) ?: getString(R.string.reset_password_message)
    }

    override fun ResetPasswordLinkViewModel.registerUI() {
        // Observing with the view lifecycle owner ties this observer to the fragment's view, not
        // to the fragment itself.
        resetPasswordEvent.observeEvent(viewLifecycleOwner) {
            activity?.alert(null) {
                messageResource = R.string.reset_password_ok_message
                positiveButton(android.R.string.ok) {
                    it.dismiss()
                }
            }?.show()
            // Navigation back happens right after the alert is shown, not when OK is tapped.
            findNavController().popBack()
        }
    }

    companion object {
        /**
         * If the email is null, the view model falls back to an empty string for the form field.
         */
        fun newInstance(email: String?): AuthenticationResetLinkFragment = AuthenticationResetLinkFragment().apply {
            arguments = bundleOf(ResetPasswordLinkViewModel.EMAIL_ARGS to email)
        }
    }
}
