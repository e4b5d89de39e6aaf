/*
 * Computes a card width in pixels for the average card's view holder from the current display
 * width, reading the display size again on each call.
 */
package com.calberio.instantbase.rocket.ui

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.rocket.CardItem
import com.calberio.instantbase.rocket.databinding.RocketCardAverageItemBinding
import com.`is`.android.sharedextensions.dp2px

class CardAverageCardSize(private val holder: AdapterDelegateViewBindingViewHolder<CardItem.Average, RocketCardAverageItemBinding>, private val cardMarginSize: Int): () -> Int {

    override fun invoke(): Int {
        val wm = holder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Takes the display width divided by 2.5, truncated, then subtracts the margin converted
        // from dp; e.g. a 1080 px width gives 432 px minus the margin's pixel value.
        return (size.x / 2.5).toInt() - holder.context.dp2px(cardMarginSize)
    }
}
