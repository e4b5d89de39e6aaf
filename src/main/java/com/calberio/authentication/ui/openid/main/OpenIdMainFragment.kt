/*
 * Shows the OpenID start screen: a login button that asks OpenIdMainViewModel for a provider
 * configuration, and a hint whose register phrase is a tappable link. The view model answers
 * through LiveData observed in registerUI. An error becomes a short toast, and a selected provider
 * navigates to OpenIdLoginFragment built from that configuration. Tapping the register link asks
 * the view model for an OpenIdAction, then either starts its intent or navigates to its fragment.
 */
package com.calberio.authentication.ui.openid.main

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.calberio.authentication.R
import com.calberio.authentication.data.openid.OpenIdAction
import com.calberio.authentication.data.openid.OpenIdConfigError
import com.calberio.authentication.databinding.AuthenticationOpenidMainFragmentBinding
import com.calberio.authentication.ui.openid.login.OpenIdLoginFragment
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.observeEvent

import org.koin.android.ext.android.inject

internal class OpenIdMainFragment :
    CoreDataFragment<AuthenticationOpenidMainFragmentBinding, OpenIdMainViewModel>(R.layout.authentication_openid_main_fragment) {

    override val viewModel by inject<OpenIdMainViewModel>()

    override fun onBackPressed(): Boolean {
        // When the has_login_mandatory resource is true, back finishes the whole activity and
        // returns false. With no context, or with the flag false, it returns true and nothing is
        // finished.
        return if (context?.resources?.getBoolean(R.bool.has_login_mandatory) == true) {
            activity?.finish()
            false
        } else {
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click only triggers the request. Navigation happens later, when providerSelected
        // emits and the observer in registerUI runs, possibly after a network load.
        binding.btnLogin.setOnClickListener {
            viewModel.getProviderConfig()
        }
        formatRegisterText()
    }

    override fun OpenIdMainViewModel.registerUI() {
        error.observeEvent(viewLifecycleOwner) { error ->
            when(error) {
                OpenIdConfigError.NETWORK -> context?.let {
                    Toast.makeText(
                        it,
                        R.string.error_network_not_connected,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                OpenIdConfigError.UNKNOWN -> context?.let {
                    Toast.makeText(
                        it,
                        R.string.authentication_generic_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        providerSelected.observeEvent(viewLifecycleOwner) { authConfig ->
            findNavController().navigate(OpenIdLoginFragment.newInstance(authConfig))
        }
    }

    private fun formatRegisterText() {
        val register = getString(R.string.authentication_sso_main_register_link)
        val hintText = getString(R.string.authentication_sso_main_register_hint, register)
        // The hint is formatted with the link text inside it, so indexOf finds where the span
        // starts. If a translated hint lacked that text, indexOf would return -1 and setSpan would
        // reject the range.
        val indexStart = hintText.indexOf(register)
        val spannableHint = SpannableString(hintText)
        val clickToTheWebSite = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The view model decides the outcome. An OpenIntent launches an activity, while an
                // OpenFragment navigates with its bundle.
                when(val action = viewModel.register(widget.context)) {
                    is OpenIdAction.OpenIntent -> startActivity(action.intent)
                    is OpenIdAction.OpenFragment -> findNavController().navigate(action.fragment, action.bundle)
                }
            }
        }
        clickToTheWebSite.updateDrawState(TextPaint().apply {
            linkColor = R.color.authentication_sso_button_background
        })
        spannableHint.setSpan(clickToTheWebSite, indexStart, indexStart + register.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.ssoRegisterHint.apply {
            // Without LinkMovementMethod the TextView would not pass taps on the text to the
            // ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableHint, TextView.BufferType.SPANNABLE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the loading flag, which may still be true from a load the user was waiting on.
        viewModel.stopWorking()
    }
}
