/*
 * System-service and package-manager helpers on Context: clipboard copy, running-service check,
 * this app's version code, resource-id lookup by name and installed-package test.
 */
package com.`is`.android.sharedextensions

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.calberio.log.Timber

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
}

fun <T> Context.isServiceRunning(service: Class<T>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE lifts the result cap, and services match by fully qualified class name.
    return manager.getRunningServices(Integer.MAX_VALUE).any { it.service.className == service.name }
}

fun Context.getVersionCode(): Long = try {
    val info = packageManager.getPackageInfo(packageName, 0)
    // From API 28 the long version code also carries versionCodeMajor in its upper bits.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
} catch (e: PackageManager.NameNotFoundException) {
    Timber.w(e); 0L
}

fun Context.getIdentifier(resourceName: String?, defType: String = "string") : Int? =
    resourceName?.let {
        // A return of 0 means no match and becomes null; for example, getIdentifier("title") looks
        // for a string named title in this package.
        resources.getIdentifier(resourceName, defType, packageName).takeIf { identifier -> identifier != 0 }
            ?: run {
                Timber.d("Resources.NotFoundException : $resourceName")
                null
            }
    }

fun Context.isPackageInstalled(packagename: String?): Boolean {
    return try {
        packageManager.getPackageInfo(packagename!!, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
