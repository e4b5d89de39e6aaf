@file:JvmName("SecurityUtilKt")

package com.calberio.core.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import com.calberio.log.Timber
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.collections.listOf

internal fun isEmulator(): Boolean {
    return isAndroidEmulator()
}

/**
 * Checks if the application is compiled in debug or the [Debug.isDebuggerConnected] debugger connected
 *
 * @param context
 * @return [ApplicationInfo.FLAG_DEBUGGABLE] debuggable or [Debug.isDebuggerConnected] debugger connected
 */
internal fun isDebuggerAttachedToReleaseBuild(context: Context): Boolean {
    // True for any debuggable build even with no debugger attached, despite the function name.
    return isApplicationDebuggable(context) || isDebuggerConnected()
}

/**
 * Indicates if any reverse engineering tool is installed or runs
 *
 * @param context
 * @return true if a reverse engineering tool is detected
 */
internal fun isReverseEngeneeringToolInstalled(context: Context): Boolean {
    // The package check runs first; the ps scan only runs when no framework package is found.
    return checkReverseEngineeringFrameworkInstalled(context) || isFridaProcessRunning()
}

/**
 * Indicates if this application is being emulated by an android emulator.
 *
 * use device's pieces of information to determine if the application
 * runs on an android emulator.
 *
 * @return true if the device in use is an emulator
 */
private fun isAndroidEmulator(): Boolean {
    // && binds tighter than ||, so the last term needs both BRAND and DEVICE to contain generic.
    val isEmulator = listOf(
        "google_sdk",
        "sdk_google_phone_x86",
        "sdk",
        "sdk_x86",
        "vbox86p"
    ).contains(Build.PRODUCT)
            || Build.FINGERPRINT.contains("generic")
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.BRAND.contains("generic") && Build.DEVICE.contains("generic")
    return isEmulator
}

private fun isApplicationDebuggable(context: Context): Boolean {
    // and binds looser than !=? No: in Kotlin infix and has lower precedence than !=, so this
    // parses as (0 != flags) and FLAG_DEBUGGABLE.
    val isDebuggable = 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
    Timber.d("isApplicationDebuggable=$isDebuggable")
    return isDebuggable
}

private fun isDebuggerConnected(): Boolean {
    val debuggerConnected: Boolean = Debug.isDebuggerConnected()
    Timber.d("debuggerConnected=$debuggerConnected")
    return debuggerConnected
}

private fun checkReverseEngineeringFrameworkInstalled(context: Context): Boolean {
    val frameworks = arrayOf(
        "de.robv.android.xposed.installer",
        "com.saurik.substrate",
        "com.introspy.core",
        "com.introspy.config",
        "org.radare.radare2installer"
    )
    var found = false
    val manager = context.packageManager
    // Keeps looping after a match, so every installed framework is logged.
    for (ref in frameworks) {
        try {
            manager.getPackageInfo(ref, PackageManager.GET_ACTIVITIES)
            found = true
            Timber.d("Reverse engineering frameworks detected!")
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
    }
    return found
}

private fun isFridaProcessRunning(): Boolean {
    var found = false
    try {
        // Only IO and interrupt failures are caught; any other exception propagates to the caller.
        val process = Runtime.getRuntime().exec("ps")
        var indexOfFridaServer = -1
        val processInputStream = process.inputStream
        val processReader = BufferedReader(InputStreamReader(processInputStream))
        val bytes = CharArray(4096)
        val output = StringBuffer()
        var read = 0
        // The lambda assigns and returns read; the loop ends at end of stream (-1) or a zero read.
        while ({ read = processReader.read(bytes);read }() > 0) {
            output.append(bytes, 0, read)
        }
        processReader.close()
        process.waitFor()
        Timber.d(output.toString())
        // A plain substring search over the whole ps output, so any line containing frida-server
        // matches.
        indexOfFridaServer = output.toString().indexOf("frida-server")
        if (indexOfFridaServer >= 0) {
            Timber.d("Frida Server process found!")
            found = true
        }
    } catch (ignored: IOException) {
    } catch (ignored: InterruptedException) {
    }
    return found
}
