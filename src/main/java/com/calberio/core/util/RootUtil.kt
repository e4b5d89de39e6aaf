package com.calberio.core.util

import android.content.Context
import kotlin.jvm.JvmStatic

object RootUtil {

    /**
     *
     * @return returns `true` if the device is rooted.
     */
    @JvmStatic
    fun isDeviceRooted(context: Context): Boolean {
        // Short-circuits: checks run in this order and stop at the first that reports root, so
        // later checks, including the process spawn, may never run.
        return checkTestKeys() || checkSuperUser() || checkSuProcess() || checkBusyBoxInstalled(context) || checkSuperSUInstalled(context)
    }

}
