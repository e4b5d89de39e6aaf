/*
 * Shows a web page named in the fragment arguments inside a WebView, or hands that URL to an
 * external app and closes. onViewCreated configures the view, sets the download listener, both
 * clients and pull-to-refresh, then loads the URL, wrapping PDF links in a viewer page. The
 * WebViewClient keeps every link inside the view, turns mailto links into an email intent, and
 * closes the fragment when a configured URL starts loading. The chrome client stops the refresh
 * spinner and grants geolocation only to the loaded host. Downloads are fetched through
 * Tools.downloadFile, written to a file and opened on the UI thread.
 */
package com.`is`.android.views.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.helper.FileShowHelper
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.sharedextensions.inflate
import com.`is`.android.tools.FileTools
import com.`is`.android.tools.Tools
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Implements FusedLocationClient.PermissionRequester so location permission checks use this
 * fragment's activity, messages and cancel handling.
 */
open class BaseContentWebViewFragment : NavigationFragment(), FusedLocationClient.PermissionRequester {

    companion object {
        /**
         * Argument key whose string value is the URL to load.
         */
        const val INTENT_URL = "INTENT_HTML"
        const val INTENT_TITLE = "INTENT_TITLE"
        /**
         * Argument key for a URL that closes this fragment as soon as a page with exactly that URL
         * starts loading.
         */
        const val INTENT_CLOSE_VIEW_ON_URL = "INTENT_CLOSE_VIEW_ON_URL"
        const val INTENT_IS_DISMISSIBLE = "INTENT_IS_DISMISSIBLE"
        public const val INTENT_TITLE_STRING = "INTENT_TITLE_STRING"
        const val NEED_LOCATION = "NEED_LOCATION"
        const val OPEN_EXTERNAL = "OPEN_EXTERNAL"
    }


    private val urlToLoad: String? by lazy { arguments?.getString(INTENT_URL) }
    /**
     * A title resource id wins over the literal INTENT_TITLE_STRING text; getInt falls back to -1
     * when INTENT_TITLE is absent, so with only the string "Help" set the title is "Help"; with no
     * arguments it is null.
     */
    private val title: String? by lazy {
        val id = arguments?.getInt(INTENT_TITLE, -1)
        val text = arguments?.getString(INTENT_TITLE_STRING, null)
        if (id != null && id == -1) text else if (id != null) getString(id) else null
    }

    private val isOpenExternal: Boolean by lazy { arguments?.getBoolean(OPEN_EXTERNAL) ?: false }
    private val needLocation: Boolean by lazy { arguments?.getBoolean(NEED_LOCATION) ?: false }
    /**
     * Defaults to true when the key is absent or there are no arguments.
     */
    val isDismissible: Boolean by lazy {
        arguments?.getBoolean(
            INTENT_IS_DISMISSIBLE,
            true
        ) ?: true
    }

    private lateinit var webView: WebView
    private lateinit var webViewProgress: SwipeRefreshLayout
    /**
     * Set from the download listener.
     */
    private var pdfUrl: String? = null

    /**
     * Without a title, a non-dismissible screen gets no toolbar but status bar padding, while a
     * dismissible one gets an empty-titled toolbar; elevation is 0 only when dismissible.
     */
    override fun hasToolbar(): ToolbarOptions? {
        val isDismissible =
            requireArguments().getBoolean(
                INTENT_IS_DISMISSIBLE,
                true
            )
        val title = this.title ?: if (!isDismissible) {
            addStatusBarPadding = true
            return null
        } else {
            ""
        }
        return ToolbarOptions(title = title, elevation = if (isDismissible) 0f else null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when there is no container, so no view is created.
        return container?.inflate(R.layout.webview_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webView)
        webViewProgress = view.findViewById(R.id.webview_progress)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Any download the page triggers is fetched by download() rather than by the WebView.
        webView.setDownloadListener { url, _, _, _, _ ->
            pdfUrl = url
            download(url)
        }
        webView.webViewClient = mWebViewClient
        webView.webChromeClient = mWebChromeClient
        // The spinner this turns on is turned off by the chrome client when progress reaches 100.
        webViewProgress.setOnRefreshListener {
            webView.reload()
        }
        // A missing or empty URL is only logged; the view stays blank.
        if (urlToLoad.isNullOrEmpty()) {
            Timber.wtf("URL to load is empty")
        } else {
            if (!isOpenExternal) {
                // The check is case-sensitive and on the whole string, so "file.PDF" or
                // "file.pdf?x=1" is loaded directly.
                if (urlToLoad?.endsWith(".pdf") == true) {
                    // PDFs are rendered through the Google Docs viewer
                    webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$urlToLoad")
                } else {
                    webView.loadUrl(urlToLoad.toString())
                }
            } else {
                launchBrowser()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return requireArguments().getBoolean(
            INTENT_IS_DISMISSIBLE,
            true
        )
    }

    private val mWebViewClient = object : WebViewClient() {
        // String overload used on older API levels; both overloads return true, so every
        // navigation is loaded by this view itself and never by another app.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            if (url.startsWith("mailto:")) {
                sendEmail(url)
                // Reloads the current page after the email intent is started.
                view?.reload()
                return true
            } else {
                view?.loadUrl(url)
                return true
            }
        }

        // Request-based overload for newer API levels, with the same mailto and loading behaviour.
        @SuppressLint("NewApi")
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.startsWith("mailto:")) {
                sendEmail(url)
                view.reload()
                return true
            } else {
                view.loadUrl(url)
                return true
            }
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            webViewProgress.isRefreshing = true
            // When the close-URL argument is absent, getString returns null, which never equals
            // the non-null url.
            if (url == requireArguments().getString(
                    INTENT_CLOSE_VIEW_ON_URL
                )
            ) {
                findNavController().popBack()
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Only full progress clears the spinner that onPageStarted and download() set.
            if (newProgress == 100) {
                webViewProgress.isRefreshing = false
            }
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            // Location is granted only when the arguments ask for it and the requesting origin has
            // the same host as urlToLoad; the grant is not retained, so later requests prompt
            // again.
            if (needLocation && isLoadedOrigin(origin)) {
                FusedLocationClient.checkPermission(this@BaseContentWebViewFragment)
                callback?.invoke(origin, true, false)
            } else {
                // Otherwise the WebChromeClient default handles the prompt.
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        }
    }

    /**
     * Compares hosts only, ignoring case, scheme and port; a null origin, a null urlToLoad or a
     * missing host gives false.
     */
    private fun isLoadedOrigin(origin: String?): Boolean {
        val requestedHost = origin?.let { Uri.parse(it).host } ?: return false
        val loadedHost = urlToLoad?.let { Uri.parse(it).host } ?: return false
        return requestedHost.equals(loadedHost, ignoreCase = true)
    }

    private fun sendEmail(url: String) {
        // Only the recipient field of the mailto link is passed on; any subject or body in it is
        // dropped.
        val mailIntent = MailTo.parse(url)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailIntent.to))
        startActivity(emailIntent)
    }

    /**
     * OkHttp invokes these callbacks off the main thread, so every view or toast update goes
     * through runOnUiThread.
     */
    private fun download(url: String) {
        webViewProgress.isRefreshing = true
        Tools.downloadFile(url, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                activity?.runOnUiThread { webViewProgress.isRefreshing = false }
                if (response.isSuccessful) {
                    try {
                        // The whole body is read into memory and written to the file for this URL;
                        // a write failure is only logged, and the show step below still runs.
                        val bookfile = FileTools.getFileFromUrl(context, url)
                        bookfile.createNewFile()
                        FileOutputStream(bookfile).use { `is` ->
                            response.body?.bytes()?.let { `is`.write(it) }
                        }
                    } catch (ex: Exception) {
                        Timber.w(ex)
                    }
                    // Skips UI work when the fragment is being removed.
                    if (!isRemoving) {
                        activity?.runOnUiThread {
                            val extension: String? = FileTools.getExtension(url)
                            // Opens the file only if FileTools.pdfExists reports it for this URL,
                            // and only for png, jpg or pdf extensions; any other extension shows
                            // nothing.
                            if (FileTools.pdfExists(activityContext, url)) {
                                when (extension) {
                                    "png" -> FileShowHelper.show(
                                        activityContext, url, "image/png"
                                    )
                                    "jpg" -> FileShowHelper.show(
                                        activityContext, url, "image/jpeg"
                                    )
                                    "pdf" -> FileShowHelper.show(
                                        activityContext, url, "application/pdf"
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // A failed HTTP response shows the message plus the status code, such as the
                    // text followed by 404.
                    if (!isRemoving) {
                        activity?.runOnUiThread {
                            Tools.toast(
                                activityContext, "${getString(R.string.file_not_available)} ${
                                    response.code
                                }"
                            )
                            Timber.w(Exception("error code response download file ${response.code}"))
                        }
                    }
                }
            }

            // Network or IO failure: stop the spinner, log, and toast the message without a status
            // code.
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread { webViewProgress.isRefreshing = false }
                Timber.w(e)
                activity?.runOnUiThread {
                    Tools.toast(activityContext, getString(R.string.file_not_available))
                }
            }
        })
    }

    private fun launchBrowser() {
        // Opens the URL in an external app, then pops this fragment so no blank web view remains.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlToLoad)))
        findNavController().popBack()
    }

    /**
     * Throws if the fragment is not attached to an activity.
     */
    override val activityContext: Activity
        get() = requireActivity()

    /**
     * The rationale message is returned when rationale is true; otherwise the settings message is
     * returned.
     */
    override fun getPermissionMessage(rationale: Boolean): String {
        val rationaleMessage =
            getString(R.string.main_request_location_permission_message)
        val message = getString(R.string.main_request_location_settings)
        return if (rationale) rationaleMessage else message
    }

    override fun onCancel() {
        // Skipped when the fragment has no context.
        context?.let {
            Toast.makeText(
                it,
                getString(R.string.error_retreive_location),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
