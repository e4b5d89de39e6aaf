// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: a static
// line chart that draws its axes, labels, grid and data sets with the Canvas.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import java.text.DecimalFormat
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Draws [data] as lines over a grid, x along the bottom or top and y on the left (and on the right
 * when that axis is enabled). The chart takes no touch: the interaction flags are kept for the
 * callers that set them.
 */
class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    var description: Description? = Description()
    var isTouchEnabled = true
    var isDragEnabled = true
    var isScaleEnabled = true
    var pinchZoom = false

    /** Whether the area behind the data is filled in light grey. */
    var drawGridBackground = true

    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics) }
    private val defaultFormat = DecimalFormat("###,###,##0.#")
    private val content = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineData = data ?: return
        val entries = lineData.dataSets.flatMap { it.entries }
        if (entries.isEmpty()) return

        val xMin = entries.minOf { it.x }
        val xMax = maxOf(entries.maxOf { it.x } + xAxis.spaceMax, xMin + 1f)
        val yMin = entries.minOf { it.y }
        val yMax = maxOf(axisLeft.axisMaximum.takeUnless { it.isNaN() } ?: entries.maxOf { it.y }, yMin + 1f)
        val xLabels = labelValues(xAxis, xMin, xMax)
        val yLabels = labelValues(axisLeft, yMin, yMax)

        val pad = 8 * density
        val textHeight = textPaint.fontSpacing
        fun labelWidth(axis: YAxis) =
            if (axis.isEnabled && axis.position == YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                yLabels.maxOf { textPaint.measureText(label(axis, it)) } + pad else 0f
        content.set(
            pad + labelWidth(axisLeft),
            pad + if (xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.TOP) textHeight else 0f,
            width - pad - labelWidth(axisRight),
            height - pad - if (xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.BOTTOM) textHeight else 0f
        )
        if (content.width() <= 0f || content.height() <= 0f) return
        fun px(x: Float) = content.left + (x - xMin) / (xMax - xMin) * content.width()
        fun py(y: Float) = content.bottom - (y - yMin) / (yMax - yMin) * content.height()

        if (drawGridBackground) {
            fillPaint.color = Color.rgb(240, 240, 240)
            canvas.drawRect(content, fillPaint)
        }
        drawYAxis(canvas, axisLeft, yLabels, ::py, left = true)
        drawYAxis(canvas, axisRight, yLabels, ::py, left = false)
        if (xAxis.isEnabled) {
            val axisY = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) content.bottom else content.top
            val textY = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) axisY + textHeight else axisY - textPaint.descent()
            axisText(xAxis, Paint.Align.CENTER)
            xLabels.forEach { value ->
                val x = px(value)
                if (xAxis.drawGridLines) gridLine(canvas, x, content.top, x, content.bottom)
                canvas.drawText(label(xAxis, value), x, textY, textPaint)
            }
            axisLine(canvas, xAxis, content.left, axisY, content.right, axisY)
        }
        if (axisLeft.drawZeroLine && yMin < 0f && yMax > 0f) {
            axisLine(canvas, axisLeft, content.left, py(0f), content.right, py(0f))
        }

        lineData.dataSets.forEach { set ->
            val path = Path()
            set.entries.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y)) }
            linePaint.color = set.color
            linePaint.strokeWidth = set.lineWidth * density
            canvas.drawPath(path, linePaint)
            fillPaint.color = set.color
            textPaint.color = set.color
            textPaint.textAlign = Paint.Align.CENTER
            set.entries.forEach { e ->
                if (set.drawCircles) canvas.drawCircle(px(e.x), py(e.y), 4 * density, fillPaint)
                if (lineData.drawValues) canvas.drawText(defaultFormat.format(e.y), px(e.x), py(e.y) - 6 * density, textPaint)
            }
        }
    }

    private fun drawYAxis(canvas: Canvas, axis: YAxis, values: List<Float>, py: (Float) -> Float, left: Boolean) {
        if (!axis.isEnabled) return
        val x = if (left) content.left else content.right
        val outside = axis.position == YAxis.YAxisLabelPosition.OUTSIDE_CHART
        val pad = 4 * density
        axisText(axis, if (left == outside) Paint.Align.RIGHT else Paint.Align.LEFT)
        val textX = if (left == outside) x - pad else x + pad
        values.forEach { value ->
            val y = py(value)
            if (axis.drawGridLines) gridLine(canvas, content.left, y, content.right, y)
            canvas.drawText(label(axis, value), textX, y + textPaint.textSize / 3, textPaint)
        }
        axisLine(canvas, axis, x, content.top, x, content.bottom)
    }

    private fun axisText(axis: AxisBase, align: Paint.Align) {
        textPaint.color = axis.textColor
        textPaint.typeface = axis.typeface
        textPaint.textAlign = align
    }

    private fun gridLine(canvas: Canvas, x0: Float, y0: Float, x1: Float, y1: Float) {
        linePaint.color = Color.LTGRAY
        linePaint.strokeWidth = density / 2
        canvas.drawLine(x0, y0, x1, y1, linePaint)
    }

    private fun axisLine(canvas: Canvas, axis: AxisBase, x0: Float, y0: Float, x1: Float, y1: Float) {
        linePaint.color = axis.axisLineColor
        linePaint.strokeWidth = density
        canvas.drawLine(x0, y0, x1, y1, linePaint)
    }

    private fun label(axis: AxisBase, value: Float): String =
        axis.valueFormatter?.getFormattedValue(value, axis) ?: defaultFormat.format(value)

    /** The values labelled on [axis]: round steps inside [min]..[max], or evenly spaced when forced. */
    private fun labelValues(axis: AxisBase, min: Float, max: Float): List<Float> {
        val count = axis.labelCount
        if (axis.forceLabels) return List(count) { min + (max - min) * it / (count - 1) }
        val raw = (max - min) / (count - 1)
        val magnitude = 10.0.pow(floor(log10(raw.toDouble()))).toFloat()
        val step = magnitude * when (raw / magnitude) {
            in 0f..1f -> 1f
            in 1f..2f -> 2f
            in 2f..5f -> 5f
            else -> 10f
        }
        val first = ceil(min / step) * step
        return generateSequence(first) { it + step }.takeWhile { it <= max + step / 1000 }.toList()
    }
}
