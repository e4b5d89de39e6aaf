/*
 * A test helper for flows where an app screen starts the scanner for a result. Construction takes
 * the caller's next result request, grants the camera, resolves the intent to an activity class
 * and starts that activity. type then completes the round trip by entering a code and delivering
 * the scanner's result to the caller. Build it only after the caller has started the scanner,
 * because the request is taken at once.
 */
package com.calberio.feature.barcode

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.`is`.android.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The QR code scanner that [caller] started for a result, opened as the system opens it (an
 * implicit intent resolved through the manifest), the camera allowed as a user allows it; its
 * answer goes back to [caller].
 */
internal class ScannerScreen(private val caller: Activity) {

    /**
     * Taking the next started activity removes it from the shadow's queue, so each ScannerScreen
     * consumes one request.
     */
    private val request = shadowOf(caller).nextStartedActivityForResult
        ?: throw AssertionError("the app started no screen for a result")

    val activity: Activity

    init {
        shadowOf(caller.application).grantPermissions(Manifest.permission.CAMERA)
        // An explicit component is used as it is. Otherwise the package manager resolves the
        // implicit intent from the manifest, and no match fails the test.
        val component = request.intent.component ?: caller.packageManager.resolveActivity(request.intent, 0)
            ?.activityInfo?.let { ComponentName(it.packageName, it.name) }
            ?: throw AssertionError("no activity takes ${request.intent}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        // A copy of the intent with the component set gives buildActivity an explicit intent while
        // keeping the extras the caller sent.
        activity = Robolectric.buildActivity(cls, Intent(request.intent).setComponent(component)).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun isShown(id: Int) = activity.findViewById<View>(id).isShown

    /** Types [code] in the handwritten entry, validates it, and hands the answer back. */
    fun type(code: String) {
        activity.findViewById<EditText>(R.id.code).setText(code)
        activity.findViewById<View>(R.id.validate).performClick()
        // Validating must finish the scanner, otherwise there is no result to hand back.
        check(activity.isFinishing) { "the scanner is still open" }
        // Delivers the result under the caller's original request intent, so the caller matches it
        // to its request code.
        shadowOf(caller).receiveResult(request.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
