/*
 * A framed field that shows a hint while empty and a text once set, with an optional start icon.
 * One GradientDrawable, set as the root's background, holds the frame; the layout attributes set
 * its stroke, and setFocused swaps it later. Text must go through setText, which keeps exactly one
 * of hint and text visible and notifies the single listener that doAfterTextChanged stored.
 */
package com.calberio.design.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.color.MaterialColors
import com.calberio.design.R
import com.calberio.design.databinding.HintTextViewBinding
import com.`is`.android.sharedextensions.dp2px

class HintTextView(context: Context,
                   attrs: AttributeSet?,
                   defStyleAttr: Int,
                   defStyleRes: Int) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    
    private val binding = HintTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * No-op until doAfterTextChanged replaces it, so setText calls made during init notify nobody.
     */
    private var listener: (String?) -> Unit = {}

    /**
     * Radius and stroke widths are raw pixels, not dp; init and setFocused overwrite the stroke on
     * this same instance.
     */
    private val background = GradientDrawable()
            .apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 16.toFloat()
                color = context.getColor(android.R.color.transparent).let(ColorStateList::valueOf)
                setStroke(2, context.getColor(R.color.grey_300).let(ColorStateList::valueOf))
            }

    init {

        attrs.apply {
            with(context.obtainStyledAttributes(this, R.styleable.HintTextView, 0, 0)) {

                getText(R.styleable.HintTextView_android_hint)?.let { binding.hint.text = it }
                getText(R.styleable.HintTextView_android_text)?.let { setText(it) }

                // The stroke width is read as an integer with a default of 2, replacing the stroke
                // from the field initializer.
                background.setStroke(getInteger(R.styleable.HintTextView_android_strokeWidth, 2),
                    getColor(R.styleable.HintTextView_android_strokeColor,
                        context.getColor(R.color.grey_300)))

                // Defaults to 16dp converted to pixels when no inset is given.
                val insetStart = getDimension(R.styleable.HintTextView_android_insetLeft, context.dp2px(16).toFloat())
                binding.hint.apply {
                    // Reads the text that setText may have just filled from android:text.
                    visibility = if (binding.text.text.isNullOrEmpty()) View.VISIBLE else View.GONE
                }.setPaddingRelative(insetStart.toInt(),
                    binding.text.paddingTop,
                    binding.text.paddingEnd,
                    binding.text.paddingBottom)
                binding.text.setPaddingRelative(insetStart.toInt(),
                    binding.text.paddingTop,
                    binding.text.paddingEnd,
                    binding.text.paddingBottom)

                // This default of 16 is in pixels, while the inset default above goes through
                // dp2px.
                val internalPadding = getDimension(R.styleable.HintTextView_internalPadding, 16f)
                binding.hint.setPadding(internalPadding.toInt(),
                    internalPadding.toInt(),
                    internalPadding.toInt(),
                    internalPadding.toInt())
                binding.text.setPadding(internalPadding.toInt(),
                    internalPadding.toInt(),
                    internalPadding.toInt(),
                    internalPadding.toInt())

                // Without this attribute the icon keeps whatever visibility the inflated layout
                // gives it.
                getDrawable(R.styleable.HintTextView_android_drawableStart)?.let { inflateStartDrawable ->
                    binding.startDrawable.apply {
                        setImageDrawable(inflateStartDrawable)
                        visibility = View.VISIBLE
                    }
                }

                // Without a layout_height attribute, -2 is wrap content; wrap_content and
                // match_parent arrive as their -2 and -1 values.
                val height = getLayoutDimension(R.styleable.HintTextView_android_layout_height, -2)
                setHeight(height)

                // Must come after every read above, since the TypedArray cannot be used once
                // recycled.
                recycle()
            }
        }

        binding.root.background = background

        // Sets the preview text directly, so the hint visibility and the listener stay untouched.
        if (isInEditMode) {
            binding.text.text = "Lorem Ipsum Dolor Sith Aneth."
        }
    }

    /**
     * Focused gives a 4px stroke in the theme's networkPrimaryColor, or black if that cannot be
     * resolved; unfocused returns to the 2px grey frame; invalidate redraws the shared drawable.
     */
    fun setFocused(focused: Boolean) {
        val borderWidth = if (focused) 4 else 2
        val borderColor = if (focused) MaterialColors.getColor(context, R.attr.networkPrimaryColor, Color.BLACK) else context.getColor(R.color.grey_300)
        background.setStroke(borderWidth, ColorStateList.valueOf(borderColor))

        invalidate()
    }

    fun getText(): CharSequence = binding.text.text

    /**
     * Null or empty text shows the hint and hides the text view; anything else does the opposite.
     * The listener fires on every call, even with unchanged text, and gets null for null input.
     */
    fun setText(text: CharSequence?) {
        binding.text.text = text
        binding.hint.visibility = if (text.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.text.visibility = if (text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        listener.invoke(text?.toString())
    }

    fun setText(@StringRes res: Int) {
        setText(context.getString(res))
    }

    fun setHint(text: CharSequence?) {
        binding.hint.text = text
    }

    fun setTextSize(unit: Int, size: Float) {
        binding.hint.setTextSize(unit, size)
        binding.text.setTextSize(unit, size)
    }

    /**
     * Keeps only the last listener given; it is fired by setText only.
     */
    fun doAfterTextChanged(listener: (String?) -> Unit) {
        this.listener = listener
    }

    fun setStartIconDrawable(@DrawableRes drawable: Int) {
        binding.startDrawable.setImageResource(drawable)
        binding.startDrawable.visibility = View.VISIBLE
    }

    /**
     * Keeps the current width and also accepts the -1 and -2 match and wrap values.
     */
    fun setHeight(height: Int) {
        binding.rootLayout.layoutParams = LayoutParams(binding.rootLayout.layoutParams.width, height)
    }
}
