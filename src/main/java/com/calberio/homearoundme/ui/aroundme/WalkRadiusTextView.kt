/*
 * Renders a rounded card holding HTML-formatted text into a bitmap. getViewAsBitmap builds the
 * card offscreen, sizes it to wrap its content, lays it out and draws it onto a canvas backed by a
 * new bitmap.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.WalkRadiusTextBinding
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.dp2px

internal class WalkRadiusTextView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding: WalkRadiusTextBinding

    /**
     * The layout must be inflated into this card before bind can find its child views.
     */
    init {
        inflate(context, R.layout.walk_radius_text, this)
        binding = WalkRadiusTextBinding.bind(this)
    }

    companion object {

        private const val CORNER_RADIUS_DP = 15

        fun getViewAsBitmap(context: Context, resources: Resources, text: String) = WalkRadiusTextView(context, null).apply {
            binding.walkText.displayHtmlText(text)
            binding.container.radius = context.dp2px(CORNER_RADIUS_DP).toFloat()
        }.rootView.apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The display's pixel width and height are passed as the measure arguments, then
            // layout places the view at the origin with its measured size so draw has bounds.
            measure(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
            layout(0, 0, measuredWidth, measuredHeight)
        }.run {
            // A zero measured width or height makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            bitmap
        }
    }
}
