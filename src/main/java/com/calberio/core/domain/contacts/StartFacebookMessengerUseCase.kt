/*
 * Opens a Messenger URL with ACTION_VIEW, optionally restricted to the Messenger package.
 */
package com.calberio.core.domain.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calberio.log.Timber

/**
 * Launch facebook messenger with passed [url]
 */
class StartFacebookMessengerUseCase {

    operator fun invoke(activity: FragmentActivity, withPackage: Boolean, url: String) {
        Timber.i("Starting facebook messenger url: $url")
        val facebookIntent = Intent(Intent.ACTION_VIEW)
        // When withPackage is false, any app able to view the URL may handle it.
        if (withPackage) {
            facebookIntent.setPackage("com.facebook.orca")
        }
        facebookIntent.data = Uri.parse(url)
        try {
            activity.startActivity(facebookIntent)
        } catch (e: ActivityNotFoundException) {
            // A missing handler is only logged as a warning.
            Timber.w(e)
        }
    }
}
