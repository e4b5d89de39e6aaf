/*
 * Opens a file in another app by wrapping it in a content URI from the app's FileProvider, whose
 * authority is the package name plus ".provider", and starting an ACTION_VIEW intent with the
 * given MIME type. Every entry point builds the same intent: new-task flag, read grant, then data
 * and type. They differ in how the file is found, either through FileTools lookups or as a given
 * File, and in their guards. show skips finishing activities and logs ActivityNotFoundException,
 * while the File overload returns early on a null context.
 */
package com.calberio.sdk.tools.files

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.calberio.log.Timber
import java.io.File

object FileShowHelper {
    fun show(activity: Activity?, directoryName: String, url: String, type: String) {
        val file = FileTools.getFileFromUrl(directoryName, url)

        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The receiving app can read the content URI only because of this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(FileProvider.getUriForFile(activity!!, "${activity.packageName}.provider", file), type)

        try {
            // No activity is started from an activity that is already finishing.
            if (!activity.isFinishing) {
                activity.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }

    fun showTimeSheet(context: Context, directoryName: String, fileName: String, type: String) {
        val file = FileTools.getTimetableSheetFromUrl(directoryName, fileName)

        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.provider", file), type)

        context.startActivity(intent)
    }

    fun showTimeSheet(context: Context?, file: File, type: String) {
        if (context == null) {
            return
        }

        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.provider", file), type)

        context.startActivity(intent)
    }
}
