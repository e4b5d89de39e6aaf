// Stand-in for com.qozix.tileview (TileView), which is not served here: a pannable, zoomable view
// of a large image cut into tiles, read from the app's assets at the detail level that suits the
// current scale.
package com.qozix.tileview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.LruCache
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Shows an image of [setSize] pixels at [scale]; the scale never falls below the one at which the
 * image fills the view. Drag to pan, pinch to zoom.
 */
class TileView(context: Context) : View(context) {

    /** The tiles of the image at [scale]: [pattern] formatted with a tile's column and row. */
    private class DetailLevel(val scale: Float, val pattern: String, val tileWidth: Int, val tileHeight: Int)

    private val levels = mutableListOf<DetailLevel>()
    private val missing = mutableSetOf<String>()
    private val tiles = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount
    }
    private var imageWidth = 0
    private var imageHeight = 0
    private var minScale = 0f
    private var maxScale = 1f
    private var renderWhilePanning = false
    private var panning = false
    private var offsetX = 0f
    private var offsetY = 0f

    private var currentScale = 1f

    /** The current scale: 1 shows the image at full size. */
    val scale: Float
        get() = currentScale

    /**
     * Only drag and pinch are handled, unlike TileView, which also flings after a drag and zooms
     * on a double tap.
     */
    private val panDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            panning = true
            panTo(offsetX + distanceX, offsetY + distanceY)
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomAround(scale * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    fun setSize(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
        setScale(scale)
    }

    fun setScaleLimits(min: Float, max: Float) {
        minScale = min
        maxScale = max
        setScale(scale)
    }

    fun setScale(scale: Float) {
        zoomAround(scale, 0f, 0f)
    }

    /** Whether tiles not yet read are read while a pan is under way, or only once it ends. */
    fun setShouldRenderWhilePanning(shouldRender: Boolean) {
        renderWhilePanning = shouldRender
    }

    fun addDetailLevel(scale: Float, pattern: String, tileWidth: Int, tileHeight: Int) {
        levels += DetailLevel(scale, pattern, tileWidth, tileHeight)
        levels.sortBy { it.scale }
        invalidate()
    }

    /** Centres the view on the point at [x], [y] of the image, each from 0 (left, top) to 1. */
    fun scrollToAndCenter(x: Double, y: Double) {
        panTo((x * imageWidth * scale - width / 2.0).toFloat(), (y * imageHeight * scale - height / 2.0).toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setScale(scale)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) panDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            panning = false
            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (scale <= 0f) return
        val level = levels.firstOrNull { it.scale >= scale } ?: levels.lastOrNull() ?: return
        val factor = scale / level.scale
        val columns = ceil(imageWidth * level.scale / level.tileWidth).toInt()
        val rows = ceil(imageHeight * level.scale / level.tileHeight).toInt()
        val firstColumn = max(0, (offsetX / factor / level.tileWidth).toInt())
        val lastColumn = min(columns - 1, ((offsetX + width) / factor / level.tileWidth).toInt())
        val firstRow = max(0, (offsetY / factor / level.tileHeight).toInt())
        val lastRow = min(rows - 1, ((offsetY + height) / factor / level.tileHeight).toInt())
        canvas.save()
        canvas.translate(-offsetX, -offsetY)
        canvas.scale(factor, factor)
        for (row in firstRow..lastRow) for (column in firstColumn..lastColumn) {
            val tile = tile(String.format(Locale.US, level.pattern, column, row)) ?: continue
            canvas.drawBitmap(tile, (column * level.tileWidth).toFloat(), (row * level.tileHeight).toFloat(), null)
        }
        canvas.restore()
    }

    /** The tile read from [path] in the assets, or null when it is missing or not read yet. */
    private fun tile(path: String): Bitmap? {
        tiles.get(path)?.let { return it }
        if (path in missing || (panning && !renderWhilePanning)) return null
        // The tile is read and decoded here on the UI thread while drawing; TileView decodes tiles
        // on background threads and draws each one once it is ready.
        val bitmap = runCatching { context.assets.open(path).use(BitmapFactory::decodeStream) }.getOrNull()
        if (bitmap == null) missing += path else tiles.put(path, bitmap)
        return bitmap
    }

    /** Sets the scale within its limits, keeping the image point under [focusX], [focusY] in place. */
    private fun zoomAround(newScale: Float, focusX: Float, focusY: Float) {
        val fill = if (imageWidth > 0 && imageHeight > 0 && width > 0) max(width.toFloat() / imageWidth, height.toFloat() / imageHeight) else 0f
        val clamped = newScale.coerceIn(max(minScale, fill), max(maxScale, max(minScale, fill)))
        val ratio = if (scale > 0f) clamped / scale else 1f
        currentScale = clamped
        panTo((offsetX + focusX) * ratio - focusX, (offsetY + focusY) * ratio - focusY)
    }

    private fun panTo(x: Float, y: Float) {
        offsetX = x.coerceIn(0f, max(0f, imageWidth * scale - width))
        offsetY = y.coerceIn(0f, max(0f, imageHeight * scale - height))
        invalidate()
    }
}
