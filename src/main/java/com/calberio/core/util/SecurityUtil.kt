package com.calberio.core.util

import android.content.Context
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Context comes from Koin, so the Koin container must provide one before any call here.
 */
object SecurityUtil: KoinComponent {
    private val context: Context by inject()

    /**
     *
     * @return returns `true` if the device running is a real device.
     * Hence, returns false if
     * - the device is rooted
     * - an android emulator is running the application.
     * - a debugger is attached to a released version of the application.
     * - a reverse engineering tool is installed on the device.
     * - the device is an Android emulator
     */
    @JvmStatic
    fun isDeviceAllowed(): Boolean {
        // Short-circuits in order; the root check with its process spawn runs last and only when
        // the cheaper checks pass.
        return (!isEmulator()
                && !isDebuggerAttachedToReleaseBuild(context)
                && !isReverseEngeneeringToolInstalled(context)
                && !RootUtil.isDeviceRooted(context))
    }
}
