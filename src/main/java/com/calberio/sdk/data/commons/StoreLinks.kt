/*
 * Builds ACTION_VIEW intents for an app's store page. Packages whose name contains qa or dev get
 * the web testing link, and all others get the market scheme link built by getAppStoreIntent.
 */
package com.calberio.sdk.data.commons

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object StoreLinks {
    const val MARKET = "market://details?id="
    const val WEB_STORE = "https://play.google.com/store/apps/details?id="
    const val WEB_TESTING = "https://play.google.com/apps/testing/"
}

fun getCalbeRioAppStoreIntent(context: Context): Intent =
    with(context.packageName) {
        // The check is a substring match, so a name that contains dev, as in device, also takes
        // the testing link.
        if (contains("qa") || contains("dev")) {
            Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinks.WEB_TESTING + this))
        } else getAppStoreIntent(this)
    }

fun getAppStoreIntent(packageName: String): Intent = try {
    Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinks.MARKET + packageName))
} catch (e: ActivityNotFoundException) {
    Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinks.WEB_STORE + packageName))
}
