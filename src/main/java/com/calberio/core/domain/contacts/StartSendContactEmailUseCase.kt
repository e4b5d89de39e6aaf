/*
 * Builds an ACTION_SENDTO mailto intent addressed to one recipient, with an app-named subject. The
 * body is framed by separator lines and holds optional check-email text, device info and the
 * logged user's email. The intent is then started, or a generic error alert is shown.
 */
package com.calberio.core.domain.contacts

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.calberio.core.R
import com.calberio.core.util.contact.getDeviceInfoForBody
import com.calberio.design.tools.alert
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo

/**
 * Start email app and fill email subject, body and to field
 */
class StartSendContactEmailUseCase {

    operator fun invoke(activity: FragmentActivity, @StringRes checkEmailResId: Int, address: String, loggedUser: UserInfo.Default? = null) {
        Timber.i("Sending a contact email to $address")
        val resources = activity.resources
        val email = Intent(Intent.ACTION_SENDTO)
        email.data = Uri.parse("mailto:")
        // Object
        val object_ = resources.getString(R.string.mail_object, "[" + resources.getString(R.string.app_name) + "]")
        // Body
        var body = "\n\n\n\n########################\n\n"
        // When checkEmailResId resolves to no string, the exception is caught and the body keeps
        // only the separators and device info.
        try {
            body += resources.getString(checkEmailResId)
        } catch (e: Resources.NotFoundException) {
            Timber.i("Check email string didn't found")
        }

        var info = getDeviceInfoForBody(false, false, activity)
        // The user's email line is appended only when a logged user is passed; the parameter
        // defaults to null.
        if (loggedUser != null) {
            info += "\n" + resources.getString(R.string.contact_email_user_email, loggedUser.email)
        }
        body += info + "\n\n########################\n"
        // Fill explicit data
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        email.putExtra(Intent.EXTRA_SUBJECT, object_)
        email.putExtra(Intent.EXTRA_TEXT, body)
        // Any failure to start the mail app, not only a missing handler, is logged and reported
        // with a generic error alert.
        runCatching { activity.startActivity(email) }.onFailure {
            Timber.w(it)
            activity.alert { setTitleResource(R.string.error_generic) }.show()
        }
    }
}
