/*
 * Drives one camera2 session whose frames go both to the preview surface and to an ImageReader,
 * whose images BarcodeScannerProcessor analyses one at a time. The first QR value read, or the
 * trimmed text of the code field, goes through answer, which sets the result and finishes.
 * onCreate asks for the camera permission on every creation, and only a grant starts the camera.
 * camera, imageReader and processor are shared by openCamera, the surface callbacks and onDestroy,
 * which releases them.
 */
package com.calberio.feature.barcode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.ImageReader
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.core.view.isVisible
import com.calberio.commonservices.TaskExecutors
import com.calberio.core.R
import com.calberio.core.util.CoreActivity
import com.calberio.vision.InputImage
import com.calberio.vision.barcode.Barcode
import com.calberio.vision.barcode.BarcodeScannerOptions
import com.calberio.vision.barcode.BarcodeScanning
import com.calberio.vision.overlay.GraphicOverlay
import com.calberio.vision.processor.VisionProcessorBase
import org.koin.android.ext.android.inject

/**
 * Reads a QR code and hands it back to the caller as BARCODE_OBJECT with RESULT_OK: the back
 * camera's frames go through the vision layer ([BarcodeScanning]); when the caller asks for it
 * (BARCODE_HANDWRITTEN_QRCODE), or says nothing and the device has no camera, the user may type the
 * code instead. A refused camera permission answers [RESULT_MISSING_PERMISSION]. While no frame
 * comes (no camera) the screen says so.
 *
 * Started by ScanQrCodeContract, the SCAN_QR_CODE action and the menu's report entry.
 */
class BarcodeScanningActivity : CoreActivity() {

    private val taskExecutors: TaskExecutors by inject()

    /**
     * Set in onOpened and cleared in surfaceDestroyed; surfaceCreated opens a device only while it
     * is null.
     */
    private var camera: CameraDevice? = null
    /**
     * Created on the first openCamera and reused on later openings, as is processor.
     */
    private var imageReader: ImageReader? = null
    private var processor: BarcodeScannerProcessor? = null

    // A frame is analysed at a time; the frames coming meanwhile are dropped.
    @Volatile
    private var analysing = false

    private val cameraManager by lazy { getSystemService(CameraManager::class.java) }

    /** The back camera, else the first one; null on a device without a camera. */
    private val cameraId by lazy {
        // E.g. ids [0, 1] with only 1 facing back give 1; with no back lens they give 0, and with
        // no ids at all null.
        cameraManager.cameraIdList.let { ids ->
            ids.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
            } ?: ids.firstOrNull()
        }
    }

    /**
     * Registered as a field since registerForActivityResult must run before the activity starts; a
     * grant on a device without any camera starts nothing.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            cameraId?.let(::startCamera)
        } else {
            setResult(RESULT_MISSING_PERMISSION)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanning)

        findViewById<Toolbar>(R.id.toolbar).apply {
            // A missing title extra keeps the toolbar's title, while a missing subtitle extra sets
            // it to null.
            intent.getStringExtra(BARCODE_TITLE)?.let { title = it }
            subtitle = intent.getStringExtra(BARCODE_SUB_TITLE)
        }
        // Without the extra, manual entry shows only when no camera was found.
        findViewById<View>(R.id.handwritten).isVisible = intent.getBooleanExtra(BARCODE_HANDWRITTEN_QRCODE, cameraId == null)
        findViewById<View>(R.id.validate).setOnClickListener {
            // Blank input answers nothing; e.g. " AB12 " answers AB12.
            findViewById<EditText>(R.id.code).text.toString().trim().takeIf { it.isNotEmpty() }?.let(::answer)
        }
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            // The extra is a fragment class name, instantiated through the fragment factory.
            intent.getStringExtra(INTENT_INFORMATION_FRAGMENT)?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.information, supportFragmentManager.fragmentFactory.instantiate(classLoader, it))
                    .commit()
            }
        }
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    override fun onDestroy() {
        processor?.stop()
        camera?.close()
        imageReader?.close()
        super.onDestroy()
    }

    private fun answer(code: String) {
        // Later codes, from further frames or the button, are ignored once finishing has begun, so
        // the first result stands.
        if (isFinishing) return
        setResult(RESULT_OK, Intent().putExtra(BARCODE_OBJECT, code))
        finish()
    }

    /** Shows the back camera's picture and analyses its frames, once the preview has a surface. */
    private fun startCamera(cameraId: String) {
        val holder = findViewById<SurfaceView>(R.id.preview).holder
        // Same size as the ImageReader created in openCamera.
        holder.setFixedSize(FRAME_WIDTH, FRAME_HEIGHT)
        // When the surface already exists surfaceCreated will not fire for it, so the camera opens
        // here; otherwise the callback opens it.
        if (holder.surface.isValid) openCamera(cameraId, holder.surface)
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (camera == null) openCamera(cameraId, holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // The preview target is gone, so the device is closed and camera cleared for
                // surfaceCreated to open it again.
                camera?.close()
                camera = null
            }
        })
    }

    @SuppressLint("MissingPermission") // asked for before the camera starts
    private fun openCamera(cameraId: String, preview: Surface) {
        // Sensor orientation in degrees, handed to each frame as its rotation; 0 when unreported.
        val rotation = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val processor = processor ?: BarcodeScannerProcessor().also { processor = it }
        // Two buffers let one image stay held by the analysis while the reader fills the other.
        val reader = imageReader ?: ImageReader.newInstance(FRAME_WIDTH, FRAME_HEIGHT, ImageFormat.YUV_420_888, 2).also { imageReader = it }
        val overlay = findViewById<GraphicOverlay>(R.id.graphic_overlay)
        // The null handler runs this on the calling thread's looper, the main thread here, so the
        // listener can touch views.
        reader.setOnImageAvailableListener({
            val image = it.acquireLatestImage() ?: return@setOnImageAvailableListener
            // While a frame is being analysed each new one is closed at once, freeing its buffer.
            if (analysing) return@setOnImageAvailableListener image.close()
            analysing = true
            findViewById<View>(R.id.no_camera).isVisible = false
            // analysing stays true until this CameraFrame is closed.
            processor.processImageProxy(CameraFrame(image, rotation), overlay)
        }, null)
        cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                camera = device
                // One session, two outputs: the preview for display and the reader for analysis.
                device.createCaptureSession(listOf(preview, reader.surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                            addTarget(preview)
                            addTarget(reader.surface)
                        }
                        session.setRepeatingRequest(request.build(), null, null)
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) = device.close()
                }, null)
            }

            override fun onDisconnected(device: CameraDevice) = device.close()

            override fun onError(device: CameraDevice, error: Int) = device.close()
        }, null)
    }

    /** A camera frame as the vision processor reads it; closing it lets the next one in. */
    private inner class CameraFrame(override val image: Image, rotation: Int) : ImageProxy {
        override val imageInfo: ImageInfo = object : ImageInfo {
            override val rotationDegrees = rotation
        }

        override fun close() {
            image.close()
            analysing = false
        }
    }

    /** Looks for QR codes in the frames; the first one read answers the caller. */
    private inner class BarcodeScannerProcessor : VisionProcessorBase<List<Barcode>?>(this@BarcodeScanningActivity, taskExecutors) {
        private val scanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )

        override fun detectInImage(image: InputImage) = scanner.process(image)

        override fun onSuccess(results: List<Barcode>?, graphicOverlay: GraphicOverlay) {
            // The first barcode carrying a display value answers; an empty or null list answers
            // nothing.
            results?.firstNotNullOfOrNull { it.displayValue }?.let(::answer)
        }

        // The base class logs the failure; the next frame is tried.
        override fun onFailure(e: Exception) = Unit

        override fun stop() {
            // Stops the base processing first, then closes the scanner client.
            super.stop()
            scanner.close()
        }
    }

    private companion object {
        const val BARCODE_TITLE = "BARCODE_TITLE"
        const val BARCODE_SUB_TITLE = "BARCODE_SUB_TITLE"
        const val BARCODE_HANDWRITTEN_QRCODE = "BARCODE_HANDWRITTEN_QRCODE"
        const val INTENT_INFORMATION_FRAGMENT = "INTENT_INFORMATION_FRAGMENT"
        const val BARCODE_OBJECT = "BARCODE_OBJECT"

        /** ScanQrCodeContract reads this result code as a missing camera permission. */
        const val RESULT_MISSING_PERMISSION = 2

        /**
         * Size of both the preview buffer and the reader's images.
         */
        const val FRAME_WIDTH = 1280
        const val FRAME_HEIGHT = 720
    }
}
