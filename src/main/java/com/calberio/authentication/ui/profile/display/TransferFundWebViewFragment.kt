/*
 * Shows a web page whose address comes from the fragment's arguments, stored under the "url" key
 * by newInstance. onCreateView inflates the binding, which is cleared with the view. onViewCreated
 * then enables JavaScript and installs a client that shows a progress indicator while a page loads
 * and hides it when the page finishes. Finally it loads the address; when the url is missing, the
 * web view stays empty.
 */
package com.calberio.authentication.ui.profile.display

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.calberio.authentication.databinding.AuthenticationWebviewFragmentBinding
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * The payment page a wallet top-up redirects to, in a web view.
 */
class TransferFundWebViewFragment : NavigationFragment() {

    private var binding by autoClearedValue<AuthenticationWebviewFragmentBinding>()

    override fun hasToolbar() = ToolbarOptions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthenticationWebviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The client can still report pages after the fragment's view is gone, so the
                // progress indicator is touched only while a view exists.
                if (this@TransferFundWebViewFragment.view != null) binding.webviewProgress.isVisible = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (this@TransferFundWebViewFragment.view != null) binding.webviewProgress.isVisible = false
            }
        }
        arguments?.getString(URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        private const val URL = "url"

        @JvmStatic
        fun newInstance(url: String?) = TransferFundWebViewFragment().apply { arguments = bundleOf(URL to url) }
    }
}
