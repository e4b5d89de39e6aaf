/*
 * Checks how GoogleTask.wrap turns Play services location settings failures into the app's own
 * exception types. failureOf wraps a task that has already failed, collects the failure through a
 * listener and runs the main looper so the listener is called. A resolvable failure must keep its
 * status code and the very same PendingIntent, and a plain one must arrive as an ApiException with
 * no resolution.
 */
package com.calberio.location

import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import com.calberio.commonservices.ApiException
import com.calberio.commonservices.ResolvableApiException
import com.calberio.commonservices.google.GoogleTask
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationSettingsCheckTest {

    /**
     * Null means the failure listener was never called.
     */
    private fun failureOf(exception: Exception): Exception? {
        var failure: Exception? = null
        // Tasks.forException gives a task that has already failed with the given exception.
        GoogleTask.wrap(Tasks.forException<Any>(exception)) { it }.addOnFailureListener { failure = it }
        shadowOf(Looper.getMainLooper()).idle()
        return failure
    }

    @Test
    fun settingsThatTheUserCanChangeComeBackWithTheirResolution() {
        val context = RuntimeEnvironment.getApplication()
        // An empty intent is enough since only the PendingIntent's identity is checked; recent
        // Android versions require a mutability flag such as FLAG_IMMUTABLE.
        val resolution = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val failure = failureOf(
            com.google.android.gms.common.api.ResolvableApiException(
                Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location off", resolution)
            )
        )

        // The cast both asserts the type and smart-casts failure for the two checks below.
        failure as ResolvableApiException
        assertEquals(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, failure.statusCode)
        assertSame(resolution, failure.resolution)
    }

    @Test
    fun settingsThatCannotBeChangedFailWithoutResolution() {
        val failure = failureOf(
            com.google.android.gms.common.api.ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE))
        )

        assertTrue(failure is ApiException)
        // A failure with no resolution must not come back as the resolvable subtype.
        assertFalse(failure is ResolvableApiException)
        // Its Status must also report no resolution.
        assertFalse((failure as ApiException).status.hasResolution())
    }
}
