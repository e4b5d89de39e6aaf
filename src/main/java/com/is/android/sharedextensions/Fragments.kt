/*
 * Fragment and activity helpers. isViewStarted checks for a view first because viewLifecycleOwner
 * throws when there is none. restart relaunches the activity's own class in a fresh task and
 * returns that intent.
 */
package com.`is`.android.sharedextensions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

fun Fragment.isViewStarted(): Boolean =
    this.view != null && this.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
fun Activity.restart(): Intent {
    val intent = Intent(applicationContext, this::class.java)
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    return intent
}
