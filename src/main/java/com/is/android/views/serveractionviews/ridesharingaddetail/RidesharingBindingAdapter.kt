/*
 * Data-binding adapters for ad rows: one writes the departure time, and the other writes the price
 * on a background tinted with the brand colour.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.`is`.android.R
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.toString
import java.text.DecimalFormat
import java.util.Date
import kotlin.math.ceil

object RidesharingBindingAdapter {

    @BindingAdapter("ridesharing_date")
    @JvmStatic fun date(view: TextView, date: Date) {
        // The quoted h is a literal, so 14:05 reads 14h05.
        view.text = date.toString("HH'h'mm")
    }

    @BindingAdapter("ridesharing_price", "ridesharing_brand_color", requireAll = true)
    @JvmStatic fun ridesharingPrice(view: TextView, price: Double, color: String) {
        // A colour string that parseColor rejects with IllegalArgumentException falls back to
        // white.
        val colorInt = try { color.parseColor(R.color.networkPrimaryColor) } catch (error: IllegalArgumentException) { Color.WHITE }
        view.backgroundTintList = ColorStateList.valueOf(colorInt)
        val text = when {
            // Only an exact zero is shown as the free label.
            price == 0.0 -> view.resources.getString(R.string.free)
            else -> {
                // Whole amounts are shown without decimals
                val format = when (price == ceil(price)) {
                    true -> DecimalFormat("######")
                    else -> DecimalFormat("######.00")
                }
                format.isDecimalSeparatorAlwaysShown = false
                String.format(view.resources.getString(R.string.euro_price_text), format.format(price))
            }
        }
        view.text = text
    }
}
