/*
 * Binds the bank-details form to InputIbanViewModel. Every text field reports each change to the
 * view model, and the confirm button asks it to send. The button starts disabled and then follows
 * the enableValidation events. While loading, a progress indicator replaces the form. A saved IBAN
 * leaves the screen, and an error shows a generic message; registerUI sets up these observers on
 * the view model.
 */
package com.calberio.authentication.ui.profile.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.calberio.authentication.R
import com.calberio.authentication.databinding.InputIbanFragmentBinding
import com.calberio.core.util.CoreFragment
import com.calberio.sdk.result.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The form of the user's bank details: IBAN and the account holder's address. It can be sent
 * once every field is filled.
 */
class InputIbanFragment : CoreFragment<InputIbanFragmentBinding, InputIbanViewModel>(title = R.string.user_my_iban) {

    override val viewModel: InputIbanViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputIbanFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays disabled until the view model's first enableValidation event, so the form cannot
        // be sent before the view model has judged it.
        binding.confirm.isEnabled = false
        // Each change is passed on as text; the fields send their updates separately, and the view
        // model combines them.
        binding.ibanInputText.doAfterTextChanged { viewModel.updateIban(it?.toString()) }
        binding.inputAddress.doAfterTextChanged { viewModel.updateAddress(it?.toString()) }
        binding.postalCodeInputText.doAfterTextChanged { viewModel.updatePostCode(it?.toString()) }
        binding.cityInputText.doAfterTextChanged { viewModel.updateCity(it?.toString()) }
        binding.countryInputText.doAfterTextChanged { viewModel.updateCountry(it?.toString()) }
        binding.confirm.setOnClickListener { viewModel.sendIban() }
    }

    override fun InputIbanViewModel.registerUI() {
        enableValidation.observeEvent(viewLifecycleOwner) { binding.confirm.isEnabled = it }
        // The form and the progress indicator are always shown one at a time, so the form cannot
        // be edited or sent again while a request runs.
        loading.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it
            binding.formContainer.isVisible = !it
        }
        // Leaves the screen after a save and returns to the one that opened it.
        savedIban.observeEvent(viewLifecycleOwner) { findNavController().popBack() }
        error.observeEvent(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.authentication_generic_error, Toast.LENGTH_SHORT).show()
        }
    }
}
