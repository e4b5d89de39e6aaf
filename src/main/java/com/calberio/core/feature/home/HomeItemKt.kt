/*
 * Applies CardOptions to an item view. Margins go to the RecyclerView layout params, while
 * corners, elevation and colours are handled differently for a MaterialCardView than for any other
 * view.
 */
package com.calberio.core.feature.home

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider as OutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.calberio.core.R
import com.calberio.core.util.views.ViewOutlineProvider
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatDrawable

fun HomeItem.CardOptions.applyOptionsToView(view: View) {
    // Vertical margins are 8 dp and horizontal margins 16 dp; a false flag gives 0.
    val topMargin = if (hasTopMargin) view.context.dp2px(8) else 0
    val bottomMargin = if (hasBottomMargin) view.context.dp2px(8) else 0
    val leftMargin = if (hasLeftMargin) view.context.dp2px(16) else 0
    val rightMargin = if (hasRightMargin) view.context.dp2px(16) else 0

    (view.layoutParams as? RecyclerView.LayoutParams)?.apply {
        this.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    }

    if (view is MaterialCardView) {
        val cornerRadius =
            view.context.resources.getDimensionPixelSize(R.dimen.home_bottom_sheet_card_radius)
        when {
            // The combined case must be tested first, because either single-flag branch would
            // otherwise catch it.
            hasTopCorners && hasBottomCorners -> {
                view.clipToOutline = true
                view.outlineProvider =
                    ViewOutlineProvider.corneredBounds(cornerRadius)
            }
            hasTopCorners -> {
                view.clipToOutline = true
                view.outlineProvider = ViewOutlineProvider.corneredTopBounds(cornerRadius)
            }
            hasBottomCorners -> {
                view.clipToOutline = true
                view.outlineProvider = ViewOutlineProvider.corneredBotBounds(cornerRadius)
            }
            else -> {
                // Even with no rounded corners, the outline is still clipped, to the plain bounds.
                view.clipToOutline = true
                view.outlineProvider = OutlineProvider.BOUNDS
            }
        }
        background?.let {
            view.background = view.context.getCompatDrawable(it)
        }
        elevation?.let {
            view.cardElevation = view.context.dp2px(it).toFloat()
        }

        // The 1 dp stroke only applies when the background is a GradientDrawable, so it has to run
        // after any background replacement above.
        strokeColor?.let { color ->
            (view.background as? GradientDrawable)?.apply {
                setStroke(view.context.dp2px(1), ColorStateList.valueOf(color.getColor(view.context)))
            }
        }

        // The shadow colour setters need API 28; on older versions shadowColor is ignored.
        if (Build.VERSION.SDK_INT >= 28 && shadowColor != null) {
            view.outlineAmbientShadowColor = shadowColor.getColor(view.context)
            view.outlineSpotShadowColor = shadowColor.getColor(view.context)
        }
    } else {
        // For non-card views only elevation and the corner flags are used; background, strokeColor
        // and shadowColor have no effect, and the corner choice always replaces the background.
        elevation?.let {
            view.elevation = view.context.dp2px(it).toFloat()
        }
        when {
            hasTopCorners && hasBottomCorners -> {
                view.setBackgroundResource(R.drawable.card_view_cornered)
            }
            hasTopCorners -> {
                view.setBackgroundResource(R.drawable.card_view_cornered_top)
            }
            hasBottomCorners -> {
                view.setBackgroundResource(R.drawable.card_view_cornered_bottom)
            }
            else -> view.setBackgroundResource(R.drawable.card_view_not_cornered)
        }
    }
}
