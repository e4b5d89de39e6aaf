/*
 * Screen for setting a new password after a reset link. The view model is fetched lazily and gets
 * the e-mail and token from the arguments on first use. It is then bound to the layout, which
 * drives the form. onViewCreated reacts to its success, error and contact events.
 */
package com.`is`.android.views.passwordreset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.calberio.sdk.result.observeEvent
import com.`is`.android.R
import com.`is`.android.databinding.ResetPasswordFragmentBinding
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.views.passwordreset.passwordchanged.PasswordChangedFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Where a password reset link leads when the new authentication is off: the new password of the
 * account the link was sent to (its e-mail and token come in the arguments).
 */
class PasswordResetFragment : NavigationFragment() {

    override fun hasToolbar() = ToolbarOptions()

    /**
     * requireArguments throws if the fragment was built without a bundle, so newInstance is the
     * way to create it. A missing key gives an empty string.
     */
    private val viewModel: PasswordResetViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<PasswordResetViewModel>().apply {
            email = requireArguments().getString(EMAIL_ARGS).orEmpty()
            token = requireArguments().getString(TOKEN_ARGS).orEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ResetPasswordFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@PasswordResetFragment.viewModel
            // Gives LiveData in the layout a lifecycle to update against.
            lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed.
        viewModel.passwordSuccessEvent.observeEvent(viewLifecycleOwner) {
            findNavController().replace(PasswordChangedFragment())
        }
        viewModel.passwordErrorEvent.observeEvent(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.forgot_password_error_ws_message, Toast.LENGTH_SHORT).show()
        }
        viewModel.contactEvent.observeEvent(viewLifecycleOwner) {
            viewModel.displayContacts(requireActivity())
        }
    }

    companion object {
        const val EMAIL_ARGS = "email"
        const val TOKEN_ARGS = "token"

        /**
         * Builds the argument bundle that the view model reads on first use.
         */
        fun newInstance(email: String, token: String) = PasswordResetFragment().apply {
            arguments = bundleOf(EMAIL_ARGS to email, TOKEN_ARGS to token)
        }
    }
}
