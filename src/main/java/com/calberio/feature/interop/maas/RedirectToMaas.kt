/*
 * Invocable contract taking an intent, an activity and a NavController, with a companion that
 * holds a constant extra key name.
 */
package com.calberio.feature.interop.maas

import android.app.Activity
import android.content.Intent
import com.ncapdevi.fragnav.NavController

interface RedirectToMaas {
    companion object {
        const val MAAS_EXTRA_ACTION_NAME = "MAAS_EXTRA_ACTION_NAME"
    }

    operator fun invoke(intent: Intent, activity: Activity, navController: NavController)
}
