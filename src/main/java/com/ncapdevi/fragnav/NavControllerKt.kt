/*
 * Starts an activity chosen by its fully qualified class name from the controller's activity and
 * attaches the given extras.
 */
@file:JvmName("NavControllerKt")

package com.ncapdevi.fragnav

import android.content.Intent
import android.os.Bundle
import com.`is`.android.sharedextensions.bundleOf

fun NavController.launchActivity(activityName: String, extras: Bundle = bundleOf()){
    // Class.forName throws ClassNotFoundException when the name does not resolve to a class.
    activity.startActivity(Intent(activity, Class.forName(activityName)).apply { putExtras(extras) })
}
