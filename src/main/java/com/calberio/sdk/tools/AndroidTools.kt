/*
 * Holds one process-wide, mutable status bar height, 0 until a caller assigns it.
 */
package com.calberio.sdk.tools

object AndroidTools {
    @JvmField
    var statusBarHeight: Int = 0
}
