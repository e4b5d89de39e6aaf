/*
 * Hands a downloaded file to another app for viewing. FileTools resolves the local file for the
 * url, FileProvider turns it into a content Uri under the app's provider authority, and the
 * read-grant flag lets the receiving app open that Uri.
 */
package com.`is`.android.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import com.calberio.log.Timber
import com.`is`.android.tools.FileTools

/**
 * Opens a file downloaded from a url in the app that views its type.
 */
object FileShowHelper {

    fun show(activity: Activity, url: String, type: String) {
        val file = FileTools.getFileFromUrl(activity, url)
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file), type)
        // A finishing activity starts nothing; when no installed app handles the type, the
        // exception is only logged and the user sees nothing.
        try {
            if (!activity.isFinishing) activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }
}
