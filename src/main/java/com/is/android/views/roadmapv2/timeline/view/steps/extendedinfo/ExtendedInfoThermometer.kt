/*
 * Draws a seek bar track as a row of coloured segments, one per SectionInfo, each as wide as its
 * percentage of the padded width. initData turns each section's hex colour into a Paint and pairs
 * it with a Rect at the same index. onDraw then lays the segments out left to right, rounding only
 * the outer corners, before the normal seek bar draws on top.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo
import com.`is`.android.R

class ExtendedInfoThermometer : AppCompatSeekBar {

    private lateinit var sectionPaints: MutableList<Paint>
    private lateinit var sectionInfos: List<SectionInfo>
    private lateinit var sectionRects: MutableList<Rect>
    /**
     * Inset in pixels, read from the dimension resource and applied on every side of the track.
     */
    private var padding: Int = 0

    /**
     * Starting with an empty list sets the lateinit fields, so an onDraw before any data draws
     * nothing instead of throwing.
     */
    constructor(context: Context) : super(context) {
        initData(ArrayList())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData(ArrayList())
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initData(ArrayList())
    }

    /**
     * Rebuilds all per-section state from scratch; earlier paints and rects are dropped.
     */
    fun initData(sectionInfos: List<SectionInfo>) {
        padding = resources.getDimensionPixelSize(R.dimen.cyclability_thermo_padding)
        this.sectionInfos = sectionInfos
        sectionPaints = ArrayList()
        sectionRects = ArrayList()
        sectionInfos.forEach { info ->
            sectionPaints.add(Paint().apply {
                color = run {
                    // Color.parseColor needs a leading #, and an unrecognised string makes it
                    // throw IllegalArgumentException.
                    if (!info.color.startsWith("#")) "#" + info.color else info.color
                }.let(Color::parseColor)
            })
            sectionRects.add(Rect())
        }
    }

    override fun onDraw(canvas: Canvas) {
        // With no sections, neither the segments nor the seek bar itself are drawn.
        if (sectionInfos.isNotEmpty()) {
            val viewWidth = width - padding
            var start = padding
            val top = padding
            val bottom = height - top

            // Integer arithmetic: width 200 and padding 10 give viewWidth 190 and start 10.
            // Sections of 30 and 70 percent end at 67 and 67 + 133 = 200, and the last one is
            // pulled back to 190 to keep the right inset.
            sectionInfos.forEachIndexed { index, sectionInfo ->
                var stop = start + (viewWidth * sectionInfo.percentage / 100)
                // Last section add remaining space if percentage does not end at 100%
                if (index == sectionInfos.size - 1 && stop != viewWidth) {
                    stop = viewWidth
                }

                sectionRects[index].set(start, top, stop, bottom)
                // A single section matches index 0 first, so only its left corners are rounded;
                // middle segments stay square.
                when (index) {
                    0 -> drawPartialRoundedRect(
                        sectionRects[index],
                        topLeftRadius = 5,
                        bottomLeftRadius = 5,
                        canvas = canvas,
                        paint = sectionPaints[index]
                    )
                    sectionInfos.size - 1 -> drawPartialRoundedRect(
                        sectionRects[index],
                        topRightRadius = 5,
                        bottomRightRadius = 5,
                        canvas = canvas,
                        paint = sectionPaints[index]
                    )
                    else -> drawPartialRoundedRect(
                        sectionRects[index],
                        canvas = canvas,
                        paint = sectionPaints[index]
                    )
                }
                start = stop
            }
            super.onDraw(canvas)
        }
    }

    /**
     * Fills the rectangle with a path traced clockwise from the top edge, turning each corner into
     * a quarter arc of the given pixel radius. A radius of 0 collapses that arc box to a point,
     * leaving a square corner.
     */
    private fun drawPartialRoundedRect(
        drawingRect: Rect,
        topLeftRadius: Int = 0,
        bottomLeftRadius: Int = 0,
        topRightRadius: Int = 0,
        bottomRightRadius: Int = 0,
        canvas: Canvas,
        paint: Paint
    ) {
        val path = Path()

        val topRightArc = RectF()
        val bottomRightArc = RectF()
        val bottomLeftArc = RectF()
        val topLeftArc = RectF()

        val mLeft = drawingRect.left
        val mTop = drawingRect.top
        val mRight = drawingRect.right
        val mBottom = drawingRect.bottom

        // Each arc box is 2r on a side and sits in its corner, so a 90 degree sweep inside it is a
        // quarter circle of radius r.
        topRightArc.set(
            (mRight - topRightRadius * 2).toFloat(),
            mTop.toFloat(),
            mRight.toFloat(),
            (mTop + topRightRadius * 2).toFloat()
        )

        bottomRightArc.set(
            (mRight - bottomRightRadius * 2).toFloat(),
            (mBottom - bottomRightRadius * 2).toFloat(),
            mRight.toFloat(),
            mBottom.toFloat()
        )

        bottomLeftArc.set(
            mLeft.toFloat(),
            (mBottom - bottomLeftRadius * 2).toFloat(),
            (mLeft + bottomLeftRadius * 2).toFloat(),
            mBottom.toFloat()
        )

        topLeftArc.set(
            mLeft.toFloat(),
            mTop.toFloat(),
            (mLeft + bottomLeftRadius * 2).toFloat(),
            (mTop + bottomLeftRadius * 2).toFloat()
        )

        // Draw
        path.reset()
        path.moveTo((mLeft + topLeftRadius).toFloat(), mTop.toFloat())
        path.lineTo((mRight - topRightRadius).toFloat(), mTop.toFloat())
        // Angles are in degrees, measured clockwise on screen from the positive x axis, so -90
        // starts at the top of the box.
        path.arcTo(topRightArc, -90f, 90f)
        path.lineTo(mRight.toFloat(), (mBottom - bottomRightRadius).toFloat())
        path.arcTo(bottomRightArc, 0f, 90f)
        path.lineTo((mLeft - bottomLeftRadius).toFloat(), mBottom.toFloat())
        path.arcTo(bottomLeftArc, 90f, 90f)
        path.lineTo(mLeft.toFloat(), (mTop + topLeftRadius).toFloat())
        path.arcTo(topLeftArc, 180f, 90f)
        path.close()

        paint.style = Paint.Style.FILL
        canvas.drawPath(path, paint)
    }
}
