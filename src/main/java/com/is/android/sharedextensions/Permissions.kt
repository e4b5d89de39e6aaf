/*
 * Extension helpers that check whether a Context holds a runtime permission and let an Activity
 * request one permission, whose answer comes back tagged with requestCode.
 */
package com.`is`.android.sharedextensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Any result other than PERMISSION_GRANTED counts as not granted.
 */
fun Context.hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(
                this,
                permission
        ) == PackageManager.PERMISSION_GRANTED

fun Context.hasNotPermission(permission: String) = !hasPermission(permission)

fun Activity.requestPermission(permission: String, requestCode: Int) {
    ActivityCompat.requestPermissions(
            this,
            arrayOf(permission),
            requestCode
    )
}
