/*
 * Shows a Keycloak account page in a web view and keeps a pull-to-refresh spinner in step with the
 * loading. The mode arrives as an enum name in the arguments and is handed to the view model when
 * it is created. The view model then emits the URL and access token, which the fragment loads with
 * a Bearer Authorization header. Errors stop the spinner and show a toast.
 */
package com.calberio.authentication.ui.keycloak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.calberio.authentication.databinding.KeycloakEditProfileFragmentBinding
import com.calberio.core.util.CoreFragment
import com.calberio.model.core.data.configuration.KeycloakProfileMode
import com.calberio.sdk.result.observeEvent
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The Keycloak account page (profile or password, as the "mode" argument says) in a web view,
 * opened with the user's access token.
 */
internal class KeycloakUserProfileFragment : CoreFragment<KeycloakEditProfileFragmentBinding, KeycloakUserProfileViewModel>() {

    override val viewModel: KeycloakUserProfileViewModel by viewModel {
        // A missing argument falls back to USER_PROFILE_EDIT. A name that matches no enum constant
        // makes valueOf throw IllegalArgumentException.
        parametersOf(KeycloakProfileMode.valueOf(arguments?.getString(MODE) ?: KeycloakProfileMode.USER_PROFILE_EDIT.name))
    }

    override fun hasToolbar() = ToolbarOptions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KeycloakEditProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Script is turned on before the first page is loaded.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // This callback may arrive after the fragment's view is gone; in that case the
                // spinner is left alone.
                if (this@KeycloakUserProfileFragment.view != null) binding.webviewProgress.isRefreshing = false
            }
        }
        // The spinner shows from the start and stops on the first onPageFinished or on an error.
        binding.webviewProgress.isRefreshing = true
        binding.webviewProgress.setOnRefreshListener { binding.webView.reload() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun KeycloakUserProfileViewModel.registerUI() {
        // The event carries the URL and the token as a pair. The header goes only with this
        // request, not with pages reached from it.
        urlToLoad.observeEvent(viewLifecycleOwner) { (url, token) ->
            binding.webView.loadUrl(url, mapOf("Authorization" to "Bearer $token"))
        }
        onError.observeEvent(viewLifecycleOwner) {
            binding.webviewProgress.isRefreshing = false
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val MODE = "mode"

        fun newInstance(mode: KeycloakProfileMode) = KeycloakUserProfileFragment().apply {
            // Stores the enum name, which the viewModel delegate reads back with valueOf.
            arguments = bundleOf(MODE to mode.name)
        }
    }
}
