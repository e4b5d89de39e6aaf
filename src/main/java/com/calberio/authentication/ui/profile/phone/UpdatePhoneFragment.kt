/*
 * One fragment class serves both screens of a phone change, and the step read from its arguments
 * picks the layout and behaviour. Both screens share one UpdatePhoneViewModel scoped to the
 * activity, so the number typed on the first screen is still there on the second. newInstance
 * opens the number screen with the current number, and it moves to the code screen when the view
 * model reports a code sent. Either screen leaves the flow once the number is validated.
 */
package com.calberio.authentication.ui.profile.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationChangePhoneFragmentBinding
import com.calberio.authentication.databinding.AuthenticationChangePhoneValidationFragmentBinding
import com.calberio.authentication.ui.common.views.CountryCode
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.KeyboardTools
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Changes the user's phone number: the new number first, then, on a second screen of the same
 * class, the code sent to it; the number is saved once the code is confirmed.
 */
class UpdatePhoneFragment : NavigationFragment() {

    /**
     * Scoped to the activity, so both instances of this class see the same form and the same
     * events.
     */
    private val viewModel: UpdatePhoneViewModel by sharedViewModel()

    /**
     * A missing step argument, as newInstance gives, means the number screen. A name that is not a
     * ChangePhoneStep makes valueOf throw.
     */
    private val step: ChangePhoneStep
        get() = arguments?.getString(STEP)?.let { ChangePhoneStep.valueOf(it) } ?: ChangePhoneStep.VALIDATE

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.menu_item_my_phone))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefills the number only on first creation, so a re-created screen does not overwrite
        // what the user typed.
        if (step == ChangePhoneStep.VALIDATE && savedInstanceState == null) {
            viewModel.setPhone(arguments?.getString(PHONE))
        }
        // Runs for both screens, so the shared form checks the field of the screen on top.
        viewModel.setStep(step)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        when (step) {
            ChangePhoneStep.VALIDATE -> AuthenticationChangePhoneFragmentBinding.inflate(inflater, container, false).apply {
                viewModel = this@UpdatePhoneFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
                // The country code is chosen from a dialog instead of being typed.
                countryCodeInput.setOnClickListener(phoneListener)
            }.root
            ChangePhoneStep.CODE -> AuthenticationChangePhoneValidationFragmentBinding.inflate(inflater, container, false).apply {
                viewModel = this@UpdatePhoneFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (step == ChangePhoneStep.VALIDATE) {
            // Only the number screen listens, so a code-sent event opens the code screen from
            // there alone.
            viewModel.codeSentEvent.observeEvent(viewLifecycleOwner) {
                // The new screen carries only its step; the number stays in the shared view model.
                findNavController().navigate(UpdatePhoneFragment().apply { arguments = bundleOf(STEP to ChangePhoneStep.CODE.name) })
            }
        }
        // Once saved, the screens of the change are left: both when a code was asked, the number
        // screen alone otherwise.
        viewModel.phoneValidatedEvent.observeEvent(viewLifecycleOwner) {
            if (step == ChangePhoneStep.CODE) findNavController().popFragments(2) else findNavController().popBack()
        }
    }

    /**
     * Hides the keyboard, lists every country code in a dialog and writes the one picked into the
     * form's phone country.
     */
    private val phoneListener = View.OnClickListener { v ->
        KeyboardTools.hideKeyboard(activity)
        // The labels are built in CountryCode.values() order, so the index picked maps straight
        // back to the same entry.
        val array = Array(CountryCode.values().size) { CountryCode.values()[it].getLabel(v.context) }
        MaterialAlertDialogBuilder(v.context)
            .setTitle(R.string.country_code)
            .setItems(array) { _, which -> viewModel.form.phone.country.set(CountryCode.values()[which]) }
            .create()
            .show()
    }

    companion object {
        private const val PHONE = "phone"
        private const val STEP = "step"

        /**
         * Starts at the number step. phone is the current number to prefill and may be null.
         */
        fun newInstance(phone: String?) = UpdatePhoneFragment().apply { arguments = bundleOf(PHONE to phone) }
    }
}
