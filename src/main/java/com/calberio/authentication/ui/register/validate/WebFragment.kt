/*
 * Hosts the registration form as a web page inside a WebView. configure loads the registration_url
 * resource and keeps link navigation inside the WebView. It calls viewModel.next() when a URL
 * ending in registration_completed_end_url is reached, while page callbacks drive the progress
 * bar.
 */
package com.calberio.authentication.ui.register.validate

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationCreateWebFragmentBinding
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.ncapdevi.fragnav.ToolbarOptions

class WebFragment : RegisterBaseFragment<AuthenticationCreateWebFragmentBinding>(R.layout.authentication_create_web_fragment) {

    override fun getStep(): RegistrationStep {
        return RegistrationStep.VALIDATE
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure(binding.webView)
    }

    private fun configure(webView: WebView) {
        // If starting the load throws, only a short generic toast appears. Setup continues, so the
        // settings and clients are still applied.
        try {
            webView.loadUrl(
                getString(R.string.registration_url)
            )
        } catch (exception: Exception) {
            Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
        }
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true tells the WebView the navigation was handled, which is why the URL is
            // loaded here explicitly. The completion check is a suffix match on the full URL, so
            // anything appended after that suffix stops it from matching.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)

                if (url.endsWith(getString(R.string.registration_completed_end_url))) {
                    viewModel.next()
                }
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Callbacks can arrive after the fragment's view is gone, so the progress bar is
                // touched only while a view exists.
                if (this@WebFragment.view != null) {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (this@WebFragment.view != null) {
                    binding.progressBar.progress = newProgress
                    // onPageStarted shows the bar again, and it is hidden when progress reaches
                    // 100. For example, 40 only moves the bar, while 100 hides it.
                    if (newProgress == 100) {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }

    }
}
