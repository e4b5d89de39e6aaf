package com.`is`.android.sharedextensions

import android.webkit.WebView

/**
 * PDF files are opened through the Google Drive viewer.
 */
fun WebView.loadUrlString(url: String) {
    // The check is case-sensitive and ignores query strings, so "file.PDF" or "a.pdf?x=1" loads
    // directly.
    if (url.endsWith(".pdf")) {
        // The url is inserted unencoded into the viewer's query string.
        loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$url")
    } else {
        loadUrl(url)
    }
}
