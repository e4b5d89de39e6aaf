/*
 * A `FrameLayout` that paints a dark veil over its whole area except for a centred circle. The
 * shape is rebuilt on every draw, so it follows size changes.
 */
package com.`is`.android.views.user.profile.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

/**
 * The camera overlay of the profile photo screen: the preview is dimmed outside the circle the
 * photo will keep.
 */
class UserPhotoCircleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Black at alpha 160 out of 255.
     */
    private val dim = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val outside = Path()

    init {
        // A `ViewGroup` skips `onDraw` by default; this turns drawing on.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is reused between draws, so the previous shape is cleared first.
        outside.reset()
        // With even-odd filling, the area covered by both the rectangle and the circle stays
        // empty, so only the part outside the circle is painted.
        outside.fillType = Path.FillType.EVEN_ODD
        outside.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        // The radius is half the shorter side. A 1080×1920 view gives a centre at (540, 960) and a
        // radius of 540, so the circle touches the left and right edges.
        outside.addCircle(width / 2f, height / 2f, min(width, height) / 2f, Path.Direction.CW)
        canvas.drawPath(outside, dim)
    }
}
