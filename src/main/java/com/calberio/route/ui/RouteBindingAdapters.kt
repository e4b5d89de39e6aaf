/*
 * Data-binding adapters that let layout XML style route-search views: two-tone title and value
 * labels, rounded top or bottom clipping on buttons, line icons, tints on a floating action
 * button, a disruption icon and tappable HTML text. setTextTitle builds the title and value label
 * for TextViews, and searchButtonTitle hands MaterialButtons to it. formatDateOption builds the
 * same span layout for callers outside data binding. The object holds no fields, and each adapter
 * works only through the view and values it is passed.
 */
package com.calberio.route.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.views.ViewOutlineProvider
import com.calberio.route.R
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.parseColor

/**
 * Binding adapters used in xml file
 */
object RouteBindingAdapters {
  @BindingAdapter("route_searchTextTitle", "route_searchTextValue")
  @JvmStatic
  fun setTextTitle(view: TextView, title: String?, value: String?) {
    // Without a title the method returns early, and the view keeps the text it already had.
    if (title == null) {
      return
    }

    val context = view.context
    // Three spaces separate title and value. For example, title "from" and value "Oslo" give "From
    // Oslo", with the title span at 0..4 and the value span at 7..11.
    val text = "${title.capitalize()}   $value"

    val stringBuilder = SpannableString(text)

    val foregroundColor = context.getCompatColor(R.color.toolbarForegroundColor)
    // The title is drawn in the toolbar foreground color at alpha 0x99 (153 of 255), so it reads
    // dimmer than the value.
    stringBuilder.setSpan(ForegroundColorSpan(ColorUtils.setAlphaComponent(foregroundColor, 0x99)),
      0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // The offset of 3 must match the three spaces in the template above. If the separator changes
    // and this offset does not, the value span shifts.
    stringBuilder.setSpan(ForegroundColorSpan(foregroundColor),
      title.length + 3, title.length + 3 + (value?.length ?: 0), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    view.text = stringBuilder
  }

  @BindingAdapter("route_searchButtonTitle", "route_searchButtonValue")
  @JvmStatic
  fun searchButtonTitle(view: MaterialButton, title: String, value: String?) {
    // MaterialButton is a TextView, so button labels reuse exactly the same spans.
    setTextTitle(view, title, value)
  }

  @BindingAdapter("route_topCornerRadius")
  @JvmStatic
  fun topRadius(view: MaterialButton, radius: Float) {
    // Clipping must be on for the outline shape to cut the button's drawing. The radius is
    // truncated by toInt, so 8.7 becomes 8.
    view.clipToOutline = true
    view.outlineProvider = ViewOutlineProvider.corneredTopBounds(radius.toInt())
  }

  @BindingAdapter("route_botCornerRadius")
  @JvmStatic
  fun botRadius(view: MaterialButton, radius: Float) {
    // This mirrors topRadius, rounding the bottom corners instead.
    view.clipToOutline = true
    view.outlineProvider = ViewOutlineProvider.corneredBotBounds(radius.toInt())
  }

  @BindingAdapter("route_lineNumber", "route_lineColor", "route_lineTextColor", "route_lineId", "route_lineImageTimestamp", "route_lineImageName")
  @JvmStatic
  fun routeLineIcon(view: ImageView, number: String, color: String, textColor: String, id: String, imageTimestamp: String?, imageName: String?) {
    // Both color strings go through parseColor with Color.WHITE supplied. The loader receives the
    // resulting ints, the line data and the target view.
    LineIconLoader.getInstance().loadLineDrawable(
      context = view.context,
      lineId = id,
      lineImageTimestamp = imageTimestamp,
      lineImageName = imageName,
      backgroundColor = color.parseColor(Color.WHITE),
      lineTextColor = textColor.parseColor(Color.WHITE),
      lineNumber = number,
      imageView = view)
  }

  @BindingAdapter("route_ringColor", "route_ringBackground")
  @JvmStatic
  fun ringColor(view: FloatingActionButton, borderColor: Int, backgroundColor: Int) {
    // Each color is wrapped as a single-state list, so it applies in every view state.
    view.supportBackgroundTintList = ColorStateList.valueOf(borderColor)
    view.backgroundTintList = ColorStateList.valueOf(backgroundColor)
  }

  /**
   * Unlike setTextTitle, this needs a non-null title and returns the styled string for the caller
   * to place.
   */
  fun formatDateOption(context: Context, title: String, value: String?): SpannableString {
    val text = "${title.capitalize()}   $value"

    val stringBuilder = SpannableString(text)

    val foregroundColor = context.getCompatColor(R.color.toolbarForegroundColor)
    stringBuilder.setSpan(ForegroundColorSpan(ColorUtils.setAlphaComponent(foregroundColor, 0x99)), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    stringBuilder.setSpan(ForegroundColorSpan(foregroundColor), title.length + 3, title.length + 3 + (value?.length
      ?: 0), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return stringBuilder
  }

  @BindingAdapter("route_disruptionIcon")
  @JvmStatic
  fun setImageViewResource(imageView: AppCompatImageView, resource: Int) {
    imageView.setImageResource(resource)
  }

  @BindingAdapter("htmlText")
  @JvmStatic
  fun htmlText(view: TextView, htmlText: String) {
    // The movement method is set so that links in the rendered HTML respond to taps.
    view.movementMethod = LinkMovementMethod.getInstance()
    view.displayHtmlText(htmlText)
  }
}
