/*
 * Static adapters that push model values into views: visibility, text from resources, colours,
 * tints, corners and a blink animation. Several adapters treat 0 or null as a marker. Some of them
 * hide the view or clear its text. Others leave the current colour untouched. Both percent
 * adapters use the same threshold function, so the text colour and the icon tint agree for a given
 * value.
 */
package com.calberio.core.util

import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.calberio.core.R
import com.calberio.core.util.views.setCorner
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList

/**
 * Binding helpers called by the generated binding classes of the detail sheets and lists.
 */
object DataBindingAdapters {

    @JvmStatic
    fun showHide(view: View, show: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** A distance in meters, e.g. 1250 gives "1250 m". */
    @JvmStatic
    fun distance(view: TextView, distance: Int) {
        // No unit conversion is done. For example, 2000 is shown as "2000 m", not in kilometres.
        view.text = "$distance m"
    }

    @JvmStatic
    fun bindText(view: TextView, text: StringResource?) {
        // A null resource sets null text, which clears the view.
        view.text = text?.getString(view.context)
    }

    /** The string resources in [values], joined by [separator]. */
    @JvmStatic
    fun bindText(view: TextView, values: Set<Int>?, separator: String) {
        // Each Int is a string resource id. For example, two ids with separator ", " give "first,
        // second". A null set clears the text.
        view.text = values?.joinToString(separator) { view.context.getString(it) }
    }

    @JvmStatic
    fun bindTextCapitalized(view: TextView, text: StringResource?) {
        // Only the first character is upper-cased; the rest of the string is kept as it is.
        view.text = text?.getString(view.context)?.toString()?.replaceFirstChar { it.uppercaseChar() }
    }

    /** 0 stands for no text. */
    @JvmStatic
    fun bindTextCapitalized(view: TextView, @StringRes text: Int) {
        // The text is cleared when the id is 0, rather than left as it was.
        view.text = if (text == 0) null else view.context.getString(text).replaceFirstChar { it.uppercaseChar() }
    }

    /** A null image hides the view. */
    @JvmStatic
    fun bindSrc(view: ImageView, @DrawableRes image: Int?) {
        if (image == null) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(image)
            view.visibility = View.VISIBLE
        }
    }

    /** 0 keeps the current color. */
    @JvmStatic
    fun bindItemTextColor(view: TextView, @ColorRes color: Int) {
        // Unlike the text adapters, 0 leaves whatever colour the view already has.
        if (color != 0) view.setTextColor(view.context.getCompatColor(color))
    }

    /** A null text hides the view. */
    @JvmStatic
    fun bindItemTextRes(view: TextView, @StringRes text: Int?) {
        if (text == null) {
            view.visibility = View.GONE
        } else {
            view.setText(text)
            view.visibility = View.VISIBLE
        }
    }

    /** A charge level in percent, colored like real-time availability. */
    @JvmStatic
    fun percentRealTimeTextColor(view: TextView, percent: Int) {
        // A space separates the number and the sign. For example, 35 gives "35 %" drawn in orange.
        view.text = "$percent %"
        view.setTextColor(view.context.getCompatColor(percentColor(percent)))
    }

    @JvmStatic
    fun percentRealTimeTintColor(view: ImageView, percent: Int) {
        // Uses the same thresholds as the text colour, applied as the image tint.
        ImageViewCompat.setImageTintList(view, view.context.getCompatColorList(percentColor(percent)))
    }

    /** 50 % and above is green, 20 % and above orange, below red. */
    @ColorRes
    private fun percentColor(percent: Int): Int = when {
        // The bands are checked from the top down. For example, 75 is green and 35 falls through
        // to orange. 10, and any negative value, end in red. Exactly 50 and exactly 20 take the
        // higher band.
        percent >= 50 -> R.color.real_time_green
        percent >= 20 -> R.color.real_time_orange
        else -> R.color.real_time_red
    }

    @JvmStatic
    fun radius(view: View, radius: Float) {
        // The radius is truncated to whole pixels; for example, 7.8f becomes 7.
        view.setCorner(radius.toInt())
    }

    /** 0 keeps the current tint. */
    @JvmStatic
    fun bindBackgroundTint(view: View, @ColorRes color: Int) {
        // The tint is a single colour used for every view state.
        if (color != 0) ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(view.context.getCompatColor(color)))
    }

    /** A real-time icon blinks while real time is on. */
    @JvmStatic
    fun bindItemAnimation(view: ImageView, enabled: Boolean) {
        if (enabled) {
            // Fades from full to 20 % opacity over 800 ms and back again. It repeats without end
            // until the adapter is called with false.
            view.startAnimation(AlphaAnimation(1f, 0.2f).apply {
                duration = 800
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        } else {
            // Stops the blink; a later call with true starts a new animation.
            view.clearAnimation()
        }
    }
}
