/*
 * Change-password screen that gets its view model from Koin and binds a cancel handler. It pops
 * back through the navigation controller both on cancel and when the view model reports a
 * successful change. The handler is set on the binding in onViewCreated, after the base setup.
 */
package com.calberio.authentication.ui.profile.password

import android.os.Bundle
import android.view.View

import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationChangePasswordFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePasswordFragment : AuthenticationBaseFragment<AuthenticationChangePasswordFragmentBinding, UpdatePasswordViewModel>(
    layoutResourceId = R.layout.authentication_change_password_fragment
) {
    override val viewModel: UpdatePasswordViewModel by viewModel()

    override fun hasToolbar(): ToolbarOptions? {
        return ToolbarOptions()
    }

    override fun UpdatePasswordViewModel.registerUI() {
        // Observed with the view's lifecycle, so the observer is dropped when the view is
        // destroyed rather than when the fragment is.
        passwordChangedEvent.observeEvent(viewLifecycleOwner) {
            findNavController().popBack()
        }
    }

    /**
     * The listener is built with the fragment but looks up the navigation controller only when
     * clicked.
     */
    val handler = ChangePasswordHandler(cancel = View.OnClickListener { findNavController().popBack() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.handler = handler
    }
}
