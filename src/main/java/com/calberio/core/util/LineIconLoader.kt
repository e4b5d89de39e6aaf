/*
 * Singleton that puts a line icon into an ImageView. loadLineDrawable always builds the text badge
 * first. With no image name the badge is set directly. Otherwise the icon URL from BucketHelper is
 * loaded with Coil, using the badge as placeholder and error image. The top-level extension below
 * takes the same arguments under other names and passes them straight on.
 */
package com.calberio.core.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import coil.load
import com.calberio.core.util.drawables.ShapeTextDrawable
import com.`is`.android.sharedextensions.dp2px

/**
 * Shows line icons: the network's icon image when the line has one, otherwise (and when the
 * image can't be loaded) a badge drawn in the line's colours with its number.
 */
class LineIconLoader private constructor() {

    /**
     * Loads the icon named [lineImageName] into [imageView]; [lineImageTimestamp] is the icon's
     * version, so a new version is fetched again rather than taken from the cache.
     */
    fun loadLineDrawable(
        context: Context,
        lineId: String?,
        lineImageTimestamp: String?,
        lineImageName: String?,
        @ColorInt backgroundColor: Int,
        @ColorInt lineTextColor: Int,
        lineNumber: String?,
        imageView: ImageView
    ) {
        // A null line number gives a badge with empty text, drawn in the line colours only.
        val badge = getLineCustomDrawable(context, backgroundColor, lineTextColor, lineNumber ?: "")
        // With no image name nothing is requested, so the badge is the final image.
        if (lineImageName == null) {
            imageView.setImageDrawable(badge)
            return
        }
        imageView.load(BucketHelper.getLineIconUrl(lineImageName)) {
            // String templates write a null part as "null". For example, id "12", name "bus.png"
            // and a null timestamp give the key "12-bus.png-null".
            memoryCacheKey("$lineId-$lineImageName-$lineImageTimestamp")
            // The view shows the badge while the request runs and keeps it if the request fails.
            placeholder(badge)
            error(badge)
        }
    }

    /**
     * A rounded badge in [color] with [text] written in [textColor], one line high.
     */
    fun getLineCustomDrawable(context: Context, @ColorInt color: Int, @ColorInt textColor: Int, text: String): Drawable =
        ShapeTextDrawable.builder()
            .height(context.dp2px(BADGE_HEIGHT_DP))
            .width(context.dp2px(BADGE_HEIGHT_DP))
            .autoSetWidth(true)
            .widthPadding(context.dp2px(4))
            .textSize(context.dp2px(13))
            .bgColor(color)
            .borderColor(color)
            .textColor(textColor)
            .bold()
            .roundRect(context.dp2px(4))
            .build(text)

    companion object {
        // Used for both the height and the width passed to the badge builder.
        private const val BADGE_HEIGHT_DP = 24

        @get:JvmName("instance")
        val instance: LineIconLoader by lazy { LineIconLoader() }

        @JvmStatic
        fun getInstance(): LineIconLoader = instance
    }
}

/**
 * Same as [LineIconLoader.loadLineDrawable], for the callers that name its arguments this way.
 */
fun LineIconLoader.loadLineDrawable(
    context: Context,
    lineId: String?,
    imageVersion: String?,
    lineName: String?,
    @ColorInt lineColor: Int,
    @ColorInt lineTextColor: Int,
    text: String?,
    target: ImageView
) = loadLineDrawable(context, lineId, imageVersion, lineName, lineColor, lineTextColor, text, target)
