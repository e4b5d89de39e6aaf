/*
 * Shows the change-address screen with a Koin-provided view model and leaves it either when the
 * view model reports a successful change or when the user taps cancel. registerUI subscribes to
 * addressChangedEvent with the view's lifecycle owner, so the observer ends with the fragment's
 * view rather than with the fragment. The form's data and its submission live in the view model,
 * not here.
 */
package com.calberio.authentication.ui.profile.address

import android.os.Bundle
import android.view.View
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationChangeAddressFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeAddressFragment :
    AuthenticationBaseFragment<AuthenticationChangeAddressFragmentBinding, ChangeAddressViewModel>(
        R.layout.authentication_change_address_fragment
    ) {

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions()
    }

    override val viewModel: ChangeAddressViewModel by viewModel()

    override fun ChangeAddressViewModel.registerUI() {
        addressChangedEvent.observeEvent(viewLifecycleOwner) {
            findNavController().popBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel pops back without calling change, so no request is sent.
        binding.btnCancel.setOnClickListener { findNavController().popBack() }
    }
}
