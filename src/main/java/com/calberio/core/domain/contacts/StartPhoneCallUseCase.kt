package com.calberio.core.domain.contacts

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
        // missing dialer app is not caught here.
        activity.startActivity(intent)
    }
}
