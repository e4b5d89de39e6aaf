/*
 * Hosts a WebView login page whose navigation the view model drives. The view model emits the URL
 * to load, decides for each navigation whether the WebView may follow it, and signals exit or an
 * error. The swipe-to-refresh view serves as the page-load spinner. A boolean resource for
 * mandatory login hides the toolbar back icon and makes back finish the activity.
 */
package com.calberio.authentication.ui.keycloak

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.calberio.authentication.R
import com.calberio.authentication.databinding.KeycloakAuthFragmentBinding
import com.calberio.core.util.CoreFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class KeycloakAuthFragment : CoreFragment<KeycloakAuthFragmentBinding, KeycloakAuthViewModel>() {

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Checks view first because viewLifecycleOwner throws when no view exists, and WebView
            // callbacks can still arrive after the view is gone. Only a load that reaches 100
            // stops the spinner.
            if (this@KeycloakAuthFragment.view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (newProgress == 100) {
                    binding.webviewProgress.isRefreshing = false
                }
            }
        }
    }
    override val viewModel: KeycloakAuthViewModel by viewModel()

    override fun hasToolbar() = ToolbarOptions(
            hideNavigationIcon = !requireContext().resources.getBoolean(R.bool.has_login_mandatory)
    )

    /**
     * Always reports the back press as handled. With mandatory login it also finishes the
     * activity.
     */
    override fun onBackPressed(): Boolean {
        if(requireContext().resources.getBoolean(R.bool.has_login_mandatory)) {
            activity?.finish()
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KeycloakAuthFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears all stored cookies and writes the change out before any page loads, so the login
        // page starts without an earlier session's cookies.
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }


        val webView = binding.webView

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.webChromeClient = mWebChromeClient
        webView.webViewClient = createWebViewClient()

        // The spinner shows until the first page reaches full progress, and pulling down reloads
        // the current page.
        binding.webviewProgress.isRefreshing = true
        binding.webviewProgress.setOnRefreshListener { webView.reload() }
        binding.webviewProgress.setBottomScrollingInsets()
    }

    private fun createWebViewClient() = object : WebViewClient() {

        // Both overloads defer to the view model. Returning true stops the WebView from loading
        // the URL itself, and false lets it proceed.
        override fun shouldOverrideUrlLoading(view: WebView, url: String) = viewModel.shouldOverrideUrlLoading(url)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                viewModel.shouldOverrideUrlLoading(request.url.toString())

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            // Uses the same guard as the progress callback.
            if (this@KeycloakAuthFragment.view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                binding.webviewProgress.isRefreshing = true
            }
        }
    }

    override fun KeycloakAuthViewModel.registerUI() {
        webUrlEvent.observeEvent(viewLifecycleOwner) {
            binding.webView.loadUrl(it)
            // Loading a new URL also clears any earlier error message.
            binding.errorText.text = null
        }

        exitViewEvent.observeEvent(viewLifecycleOwner) {
            findNavController().popBack()
        }

        // Shows the error as a toast and in the error text, then stops the spinner.
        onError.observeEvent(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            binding.errorText.text = it
            binding.webviewProgress.isRefreshing = false
        }
    }
}
