package com.calberio.core.domain.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calberio.log.Timber

/**
 * Start phone app to call a [phone] number
 */
class StartPhoneCallUseCase {

    operator fun invoke(activity: FragmentActivity, phone: String) {
        Timber.i("Starting a phone call to $phone")
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        // ACTION_DIAL opens the dialer prefilled with the number without placing the call; a
        // missing dialer app is logged as a warning.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(Exception("No application found to dial : $phone"))
        }
    }
}
