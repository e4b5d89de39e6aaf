/*
 * Turns around-me values bound in layout XML into view state through static data-binding adapters,
 * each an extension function on the view it sets. Text adapters capitalise names or pick plural
 * strings, and the count adapters hide their view when the value is -1. Colour adapters read hex
 * strings from the server that have no leading '#' and tint backgrounds or text, falling back to
 * fixed colours when parsing fails. Image adapters queue asynchronous loads through Coil's image
 * loader or the shared line-icon loader. The private serverColorToColorStateList helper gives the
 * line-colour adapters their background tints.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.data.transport.getModeName
import com.calberio.core.util.LineIconLoader
import com.calberio.homearoundme.R
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.parseColor

object AroundMeDataBindingAdapters {

    @BindingAdapter("aroundMe_modeName", requireAll = false)
    @JvmStatic
    fun TextView.modeName(mode: Modes) {
        // When getModeName gives no string resource, the enum constant's toString is used instead.
        val name = mode.getModeName()?.let { this.context.getString(it) } ?: mode.toString()
        // capitalize upper-cases only the first character, so "bus" becomes "Bus" and the rest of
        // the string is left as it is.
        this.text = name.capitalize()
    }

    @BindingAdapter("aroundMe_typeName", requireAll = false)
    @JvmStatic
    fun TextView.typeName(@StringRes typeNameRes: Int) {
        val name = this.context.getString(typeNameRes)
        this.text = name.capitalize()
    }

    @BindingAdapter("aroundMe_titleBrandName", "aroundMe_titleName", requireAll = false)
    @JvmStatic
    fun TextView.setBrandNameOrOperatorNameOrDataName(brand: AppNetwork.Operator? = null, name: String) {
        // A bound operator's name always wins over the plain name; because requireAll is false, an
        // unset brand attribute arrives as null and the plain name is shown.
        this.text = brand?.name ?: name
    }

    @BindingAdapter(
            "aroundMe_dataIcon",
            "aroundMe_dataIconColor",
            "aroundMe_dataIconBrandInfo",
            requireAll = false
    )
    @JvmStatic
    fun ImageView.setIconFromIconColorAndOperator(
            @DrawableRes iconRes: Int,
            @ColorRes colorRes: Int,
            brand: AppNetwork.Operator? = null
    ) {
        // The tinted circle is built on every call: it is shown directly when there is no brand,
        // and it is the error image if the logo request fails.
        val drawable = getDrawableCircle(this.context, iconRes, this.context.getCompatColor(colorRes))
        brand?.let {
            val url = it.logoUrl
            // enqueue returns at once, so the logo replaces the view's image later, after the load
            // finishes.
            this.context.imageLoader.enqueue(
                    ImageRequest.Builder(this.context)
                            .data(url)
                            .target(this)
                            .error(drawable)
                            .build()
            )
            // Remove tint when fetching logo icon
            this.drawable?.let { current -> DrawableCompat.setTintList(current, null) }
        } ?: this.setImageDrawable(drawable)
    }

    /**
     * Plain entry point for code that sets the icon by hand; it passes its arguments straight to
     * the binding adapter above.
     */
    fun ImageView.applyColorAndBranding(
            @DrawableRes iconRes: Int,
            @ColorRes colorRes: Int,
            brand: AppNetwork.Operator? = null
    ) = setIconFromIconColorAndOperator(iconRes, colorRes, brand)

    @BindingAdapter("aroundMe_capacity")
    @JvmStatic
    fun TextView.capacity(capacity: Int? = -1) {
        // Both -1 and null hide the view; any other value, zero included, shows the capacity
        // label, ": " and the number, so 12 gives "<label>: 12".
        if (capacity != -1 && capacity != null) {
            this.text = this.context.getString(R.string.capacity) + ": " + capacity
            this.visibility = View.VISIBLE
        } else
            this.visibility = View.GONE
    }

    @BindingAdapter("aroundMe_bikes")
    @JvmStatic
    fun TextView.bikes(capacity: Int = -1) {
        // -1 means there is no bike count; otherwise capacity picks the plural form and is also
        // the number formatted into it.
        if (capacity == -1) {
            this.visibility = View.GONE
        } else {
            // The text colour is set again on each visible bind, so it does not depend on what the
            // view held before.
            this.setTextColor(this.context.getCompatColor(R.color.black))
            this.text = this.context.resources.getQuantityString(R.plurals.around_me_capacity_bike, capacity, capacity)
            this.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("aroundMe_kickscooters")
    @JvmStatic
    fun TextView.kickscooters(capacity: Int = -1) {
        // Same -1 rule and plural formatting as bikes, using the kick-scooter plural.
        if (capacity == -1) {
            this.visibility = View.GONE
        } else {
            this.setTextColor(this.context.getCompatColor(R.color.black))
            this.text = this.context.resources.getQuantityString(R.plurals.around_me_capacity_kickscooter, capacity, capacity)
            this.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("aroundMe_stands")
    @JvmStatic
    fun TextView.stands(capacity: Int = -1) {
        // Same -1 rule as bikes, using the stand plural.
        if (capacity == -1) {
            this.visibility = View.GONE
        } else {
            this.setTextColor(this.context.getCompatColor(R.color.black))
            this.text = this.context.resources.getQuantityString(R.plurals.around_me_capacity_stand, capacity, capacity)
            this.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("aroundMe_distance")
    @JvmStatic
    fun TextView.distance(distance: Int = 0) {
        // The value is not converted, so 1500 is shown as "1500 m".
        this.text = "$distance m"
    }

    @BindingAdapter(
            "aroundMe_isAvailable",
            "aroundMe_availableParks",
            requireAll = true
    )
    @JvmStatic
    fun TextView.availableParks(
            isAvailable: Boolean,
            availableParks: Int
    ) {
        // With requireAll = true the adapter runs only when both attributes are set; when
        // isAvailable is false the count is ignored and the view is hidden.
        if (isAvailable) {
            this.text = this.context.resources.getQuantityString(R.plurals.around_me_capacity_stand, availableParks, availableParks)
            this.setTextColor(this.context.getCompatColorList(R.color.real_time_green))
            this.visibility = View.VISIBLE
        } else
            this.visibility = View.GONE
    }

    @BindingAdapter("backgroundTint")
    @JvmStatic
    fun AppCompatImageView.backgroundTint(@ColorRes colorRes: Int) {
        // Tints the view's current background drawable in place, so the background must be set
        // before this runs.
        DrawableCompat.setTintList(this.background, this.context.getCompatColorList(colorRes))
    }

    @BindingAdapter("aroundMe_textColor")
    @JvmStatic
    fun TextView.textColor(@ColorRes colorRes: Int) {
        // A resource id of 0 means no colour was given, so the current text colour is kept.
        if (colorRes != 0)
            this.setTextColor(this.context.getCompatColorList(colorRes))
    }

    @BindingAdapter("aroundMe_stopName")
    @JvmStatic
    fun TextView.stopName(name: String) {
        this.text = name
    }

    @BindingAdapter("aroundMe_lineNumber", "aroundMe_lineColor", "aroundMe_lineTextColor",
            "aroundMe_lineId", "aroundMe_lineImageTimestamp", "aroundMe_lineImageName")
    @JvmStatic
    fun AppCompatImageView.lineIcon(
            number: String, color: String,
            textColor: String?, id: String, imageTimestamp: String?, imageName: String?
    ) {
        // Both colour strings go through the parseColor extension with R.color.black as its
        // argument, and the loader draws the icon into this view.
        LineIconLoader.getInstance().loadLineDrawable(context, id, imageTimestamp, imageName, color.parseColor(R.color.black), textColor.parseColor(R.color.black), number, this)
    }

    @BindingAdapter("aroundMe_lineNumber", "aroundMe_lineColor", "aroundMe_lineTextColor",
            "aroundMe_lineId", "aroundMe_lineImageTimestamp", "aroundMe_lineImageName")
    @JvmStatic
    fun AppCompatImageButton.lineIcon(
            number: String,
            color: String, textColor: String?, id: String, imageTimestamp: String?, imageName: String?
    ) {
        // Same loading as the image-view variant, so line icons also work on image buttons.
        LineIconLoader.getInstance().loadLineDrawable(context, id, imageTimestamp, imageName, color.parseColor(R.color.black), textColor.parseColor(R.color.black), number, this)
    }

    @BindingAdapter("aroundMe_lineColor", "aroundMe_lineTextColor", requireAll = false)
    @JvmStatic
    fun AppCompatTextView.lineColor(serverColor: String?, textColor: String?) {
        // The background is replaced with the cornered card shape before tinting, so the tint
        // applies to that shape and not to an earlier background.
        this.setBackgroundResource(R.drawable.line_card_view_cornered)
        DrawableCompat.setTintList(this.background, serverColor.serverColorToColorStateList())
        val textColorS = try {
            // Server colours come without '#', so "FF0000" becomes "#FF0000"; a null textColor
            // yields "#null", which fails to parse like any malformed value and falls back to
            // white.
            Color.parseColor("#$textColor")
        } catch (e: java.lang.IllegalArgumentException) {
            Color.WHITE
        }

        this.setTextColor(ColorStateList.valueOf(textColorS))
    }

    @BindingAdapter("aroundMe_lineButtonColor", "aroundMe_lineButtonTextColor", requireAll = false)
    @JvmStatic
    fun MaterialButton.lineButtonColor(serverColor: String?, textColor: String?) {
        // Unlike the text-view variant, the button keeps its own background and only tints it.
        DrawableCompat.setTintList(this.background, serverColor.serverColorToColorStateList())
        val textColorS = try {
            Color.parseColor("#$textColor")
        } catch (e: java.lang.IllegalArgumentException) {
            Color.WHITE
        }
        this.setTextColor(ColorStateList.valueOf(textColorS))
    }

    @BindingAdapter("aroundMe_lineButtonIcon")
    @JvmStatic
    fun AppCompatImageButton.lineButtonIcon(icon: Int) {
        this.setImageResource(icon)
        // The button background is always tinted white, whatever the line's colour.
        DrawableCompat.setTintList(background, Color.WHITE.let { ColorStateList.valueOf(it) })
        // The elevation is 2 dp, converted to pixels for the current screen density.
        ViewCompat.setElevation(this, this.context.dp2px(2).toFloat())

    }

    @BindingAdapter("aroundMe_secureStand")
    @JvmStatic
    fun TextView.secureStand(secureStand: Int = 0) {
        // Only -1 hides the view; the default 0 is shown, using the zero plural form.
        if (secureStand == -1) {
            this.visibility = View.GONE
        } else {
            val secureText = this.context.resources.getQuantityString(R.plurals.secure_bikes_secured_count, secureStand, secureStand)
            this.text = secureText
            this.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("aroundMe_coveredStand")
    @JvmStatic
    fun TextView.coveredStand(coveredStand: Int = 0) {
        // Same rule as secureStand: -1 hides the view and any other count, including 0, is
        // formatted with the covered plural.
        if (coveredStand == -1) {
            this.visibility = View.GONE
        } else {
            val coveredText = this.context.resources.getQuantityString(R.plurals.secure_bikes_covered_count, coveredStand, coveredStand)
            this.text = coveredText
            this.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("aroundMe_lineIconDrawable")
    @JvmStatic
    fun AppCompatImageView.lineColor(icon: Drawable?) {
        // A null drawable leaves the current image in place rather than clearing it.
        icon?.let { this.setImageDrawable(it) }
    }

    @BindingAdapter("aroundMe_lineIconDrawable")
    @JvmStatic
    fun AppCompatImageButton.lineIconDrawable(icon: Drawable?) {
        icon?.let { this.setImageDrawable(it) }
    }

    @BindingAdapter("aroundMe_userImage")
    @JvmStatic
    fun ImageView.loadImage(imageUrl: String?) {
        // A null or empty URL skips loading entirely and leaves any image the view already shows.
        if (!imageUrl.isNullOrEmpty()) {
            this.context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                            .data(imageUrl)
                            .target(this)
                            .apply {
                                // The loaded image is cropped to a circle before it is set on the
                                // view.
                                transformations(CircleCropTransformation())
                            }.build()
            )
        }
    }

    /**
     * Turns a server hex colour without '#' into a one-colour state list. Exactly "FFFFFF" becomes
     * gray, and the comparison is case-sensitive, so "ffffff" stays white. A null or unparsable
     * value such as "XYZ" becomes black.
     */
    private fun String?.serverColorToColorStateList(): ColorStateList {
        val colorValue = try {
            if (this == "FFFFFF") Color.GRAY else Color.parseColor("#$this")
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
        return ColorStateList.valueOf(colorValue)
    }
}
