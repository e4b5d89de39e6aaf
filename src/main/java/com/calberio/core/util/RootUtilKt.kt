/*
 * Root checks combined by RootUtil.isDeviceRooted: build tags, known su binary paths, a which su
 * lookup, and installed package names. Each check logs a hit. A probe that fails, such as an exec
 * error or a missing package, counts as not found.
 */
@file:JvmName("RootUtilKt")

package com.calberio.core.util

import android.content.Context
import android.os.Build
import com.calberio.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import android.content.pm.PackageManager

internal fun checkTestKeys(): Boolean {
    val testKeys = Build.TAGS
    return testKeys.contains("test-keys")
}

internal fun checkSuperUser(): Boolean {
    val paths = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    )
    // Stops at the first existing path; existence alone counts, without checking that the file can
    // be run.
    for (path in paths) {
        if (File(path).exists()) {
            Timber.d("Device Rooted! Superuser detected")
            return true
        }
    }
    return false
}

internal fun checkSuProcess(): Boolean {
    var process: Process? = null
    return try {
        // which prints a path when su is on the PATH, so any first output line counts as found. If
        // which is missing, exec throws and the catch returns false.
        process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
        val inp = BufferedReader(InputStreamReader(process.inputStream))
        if (inp.readLine() != null) {
            Timber.d("Device Rooted! Su process running detected")
            true
        } else {
            false
        }
    } catch (ignored: Throwable) {
        false
    } finally {
        // Runs on every path, including the early return and any exception.
        if (process != null) {
            process.destroy()
        }
    }
}

internal fun checkBusyBoxInstalled(context: Context): Boolean {
    val manager = context.packageManager
    try {
        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
        // next line means it is installed.
        manager.getPackageInfo("stericson.busybox", PackageManager.GET_ACTIVITIES)
        Timber.d("Device Rooted! Busy Box installed detected")
        return true
    } catch (ignored: PackageManager.NameNotFoundException) {
    }

    return false
}

internal fun checkSuperSUInstalled(context: Context): Boolean {
    val packageNames = arrayOf(
        "eu.chainfire.supersu",
        "com.bitcubate.android.su.installer",
        "com.noshufou.android.su",
        "com.koushikdutta.superuser"
    )
    val manager = context.packageManager
    var found = false
    // Keeps scanning after a hit, so each installed package is logged, but the result is the same
    // as stopping at the first one.
    for (ref in packageNames) {
        try {
            manager.getPackageInfo(ref, PackageManager.GET_ACTIVITIES)
        } catch (ignored: PackageManager.NameNotFoundException) {
            continue
        }
        Timber.d("Device Rooted! Super SU installed detected")
        found = true
    }
    return found
}
