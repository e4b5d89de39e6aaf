/*
 * Runs an OpenID login inside a web view. The view model, built from the configuration in the
 * arguments, supplies the page to open and the redirect prefix to watch for. The web view client
 * catches navigation to the redirect and hands that URL to doLogin instead of loading it. The
 * fragment then follows three LiveData: loading toggles the progress bar, userLoggedIn pops the
 * flow, and loginError shows a generic toast.
 */
package com.calberio.authentication.ui.openid.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isVisible
import com.calberio.authentication.R
import com.calberio.authentication.data.AuthenticationConfiguration
import com.calberio.authentication.databinding.AuthenticationOpenidLoginFragmentBinding
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The SSO provider's login page in a web view; when the provider redirects back with the token
 * the app logs in with it, and the authentication flow is left once the profile is loaded.
 */
class OpenIdLoginFragment : NavigationFragment() {

    private var binding by autoClearedValue<AuthenticationOpenidLoginFragmentBinding>()

    // The provider's configuration comes in the arguments and seeds the view model's saved state.
    private val viewModel: OpenIdLoginViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    override fun hasToolbar() = ToolbarOptions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthenticationOpenidLoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Script is enabled before the first page is loaded.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Without a redirect URL nothing is caught, and every page loads normally.
                val redirect = viewModel.redirectUrl ?: return false
                if (!url.startsWith(redirect)) return false
                viewModel.doLogin(url)
                // Returning true stops the web view from loading the redirect itself.
                return true
            }
        }
        // A null webViewUrl leaves the web view empty.
        viewModel.webViewUrl?.let { binding.webView.loadUrl(it) }

        viewModel.loading.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        viewModel.userLoggedIn.observeEvent(viewLifecycleOwner) {
            // Leaves this page and the SSO entry screen below it.
            findNavController().popFragments(2)
        }
        viewModel.loginError.observeEvent(viewLifecycleOwner) {
            // The error's details are not shown; every failure gets the same message.
            Toast.makeText(requireContext(), R.string.authentication_generic_error, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun newInstance(config: AuthenticationConfiguration) = OpenIdLoginFragment().apply {
            // config is stored under INTENT_CONFIG, which seeds the view model's saved state.
            arguments = bundleOf(OpenIdLoginViewModel.INTENT_CONFIG to config)
        }
    }
}
