/*
 * Launches the barcode scanning activity and converts how it finishes into a QrCodeResult.
 * createIntent targets the scanner through a class-name string and copies fields from the
 * QrCodeData variant into extras. parseResult maps RESULT_OK and code 2 to typed results carrying
 * the "BARCODE_OBJECT" string extra, and maps every other code to UNKNOWN with no arguments.
 */
package com.calberio.core.feature.recognizer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.calberio.core.util.getActivityWithName

class ScanQrCodeContract : ActivityResultContract<QrCodeData, QrCodeResult>() {

    override fun createIntent(context: Context, data: QrCodeData): Intent {
        // The target is named by a string, so renaming or moving the scanner activity is not
        // caught at compile time.
        return Intent(context, getActivityWithName("com.calberio.feature.barcode.BarcodeScanningActivity")).apply {
            putExtraFrom(data)
        }
    }

    /**
     * RESULT_OK is -1 and a user cancel returns RESULT_CANCELED (0), so a cancelled scan reaches
     * the else branch as UNKNOWN.
     */
    override fun parseResult(resultCode: Int, result: Intent?): QrCodeResult = when {
        resultCode == Activity.RESULT_OK -> QrCodeResult(
            type = QrCodeResult.Type.QRCODE,
            arguments = result?.getStringExtra("BARCODE_OBJECT")
        )
        // 2 is returned by the scanner when the camera permission is missing
        resultCode == 2 -> QrCodeResult(
            type = QrCodeResult.Type.MISSING_PERMISSION,
            arguments = result?.getStringExtra("BARCODE_OBJECT")
        )
        else -> QrCodeResult(QrCodeResult.Type.UNKNOWN, null)
    }

    private fun Intent.putExtraFrom(data: QrCodeData) {
        when (data) {
            is QrCodeData.Default -> data.informationFragment?.let {
                putExtra("INTENT_INFORMATION_FRAGMENT", it)
                putExtra("BARCODE_HANDWRITTEN_QRCODE", true)
            }
            is QrCodeData.ValidTicket -> {
                putExtra("BARCODE_TITLE", data.title)
                putExtra("BARCODE_SUB_TITLE", data.subTitle)
                putExtra("BARCODE_HANDWRITTEN_QRCODE", data.allowHandwritten)
            }
        }
    }

}
