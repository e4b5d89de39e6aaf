/*
 * Opens the scanner activity with the intent ScanQrCodeContract builds for given QrCodeData, and
 * reads back what it finishes with through the same contract's parseResult. open runs setup,
 * visible and then the main looper, so the permission request and the first layout have happened
 * before a test looks. The first test denies the camera request. The second grants the camera
 * beforehand and checks the toolbar and the entry views.
 */
package com.calberio.feature.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.feature.recognizer.ScanQrCodeContract
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/** What the scanner answers its callers (ScanQrCodeContract) on the rules they hand it. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanningRulesTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * One contract builds the intent and parses the result, so both ends share the same format.
     */
    private val contract = ScanQrCodeContract()

    private fun open(data: QrCodeData) = Robolectric.buildActivity(
        BarcodeScanningActivity::class.java, contract.createIntent(RuntimeEnvironment.getApplication(), data)
    ).setup().visible().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aRefusedCameraAnswersTheMissingPermission() {
        val scanner = open(QrCodeData.Default())
        // With the camera not granted, opening the scanner asks for it, and this reads that
        // request.
        val request = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // Answers the same request code with a denial, as the system does after the user refuses.
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertTrue(scanner.isFinishing)
        // parseResult turns the activity's result code and intent into the QrCodeResult a caller
        // would get.
        val result = contract.parseResult(shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals(QrCodeResult.Type.MISSING_PERMISSION, result.type)
    }

    @Test
    fun aTicketScanShowsItsTextsAndNoTypedEntryWhenItAllowsNone() {
        // The camera is granted before opening, so the scanner asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = open(QrCodeData.ValidTicket("Validate your ticket", "The code on the validator", allowHandwritten = false))

        val toolbar = scanner.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Validate your ticket", toolbar.title)
        assertEquals("The code on the validator", toolbar.subtitle)
        // even without a camera, the ticket's caller said no to a typed code
        assertTrue(scanner.findViewById<View>(R.id.no_camera).isShown)
        // The handwritten entry stays hidden because allowHandwritten is false.
        assertFalse(scanner.findViewById<View>(R.id.handwritten).isShown)
    }
}
