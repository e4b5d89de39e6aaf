/*
 * Builds a `mailto:` email intent from a fragment and starts it. The subject comes from the app
 * name. The body is framed by hash-line separators and holds an optional check-email text, then
 * the app and device details from getDeviceInfoForBody, then the logged user's email.
 * getDeviceInfoForBody can also be called on its own, with optional separators.
 */
package com.calberio.core.util.contact

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Returns the same intent it starts, with the recipient, subject and body extras already filled
 * in.
 */
fun NavigationFragment.startCreateEmail(
    @StringRes checkEmailResId: Int,
    address: String,
    loggedUser: UserInfo.Default? = null
): Intent {
    //Create the emailIntent
    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    //Subject
    val mSubject = String.format(
        getString(R.string.mail_object), "[${getString(R.string.app_name)}]"
    )

    //Body
    var mBody =
        "\n\n\n\n" + "########################" + "\n\n"

    // When `context` is null the default body stays; a missing `checkEmailResId` resource is only
    // logged, and the bare separator is kept.
    try {
        context?.getString(checkEmailResId)?.let { checkEmail ->
            mBody = "\n\n\n\n${"########################"}\n\n$checkEmail"
        }
    } catch (rNFE: Resources.NotFoundException) {
        Timber.i("Check email string didn't found")
    }

    //Add the device info
    mBody += getDeviceInfoForBody(false, false, requireContext())

    // The user line is added only when `loggedUser` is not null.
    loggedUser?.let {
        mBody = "$mBody\n${getString(R.string.contact_email_user_email, it.email)}"
    }

    mBody += "\n\n" + "########################" + "\n"

    //Add email adress to the mail
    val addressArray = arrayOf(address)
    // `EXTRA_EMAIL` takes an array of recipients, so the single address is wrapped in
    // `addressArray`.
    emailIntent.putExtra(Intent.EXTRA_EMAIL, addressArray)
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, mSubject)
    emailIntent.putExtra(Intent.EXTRA_TEXT, mBody)
    startActivity(emailIntent)

    return emailIntent
}

/**
 * Here both separators are passed as false, because startCreateEmail adds its own framing around
 * this text.
 */
fun getDeviceInfoForBody(
    beginSeparator: Boolean,
    endSeparator: Boolean,
    context: Context
): String {
    //Add other info to the mail
    val builder = StringBuilder()
    if (beginSeparator) {
        builder.append("\n\n\n\n########################")
    }
    builder.append("\n\nApp Name : ").append(context.resources.getString(R.string.app_name))

    //Find device and app info
    try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        builder.append("\nApp Version : ").append(packageInfo.versionName)
        // `longVersionCode` exists only from API 28; older devices fall back to the int
        // `versionCode`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.append(" (build ").append(packageInfo.longVersionCode).append(")")
        } else {
            builder.append(" (build ").append(packageInfo.versionCode).append(")")
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // If the package lookup fails, the version line is left out and the other lines are still
        // written.
        Timber.w(e)
    }
    builder.append("\nAndroid Version : ").append(Build.VERSION.RELEASE)
        .append(" (").append(Build.VERSION.SDK_INT).append(")")
    builder.append("\nAndroid Model : ").append(Build.MANUFACTURER)
        .append("-").append(Build.MODEL)

    if (endSeparator) {
        builder.append("\n").append("########################").append("\n")
    }
    return builder.toString()
}
