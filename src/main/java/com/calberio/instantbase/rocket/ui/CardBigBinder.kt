/*
 * Binds a big card item to its views: the title with its first letter capitalized, the item's icon
 * drawn three times (white-tinted on top and untinted in two background layers), and card color
 * and shadow from the item's color. Whether the item has actions decides if the card is clickable
 * and whether a translucent white overlay is shown. The payload list is ignored, so every call
 * rebinds everything.
 */
package com.calberio.instantbase.rocket.ui

import android.os.Build

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.rocket.CardItem
import com.calberio.instantbase.rocket.R
import com.calberio.instantbase.rocket.databinding.RocketCardBigItemBinding
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList

import java.util.Locale

class CardBigBinder(private val holder: AdapterDelegateViewBindingViewHolder<CardItem.Big, RocketCardBigItemBinding>) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        with(holder.binding) {
            // Capitalizes the first character only when it is lowercase, using the default locale;
            // an empty title stays empty.
            title.text = holder.item.title.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            icon.setImageResource(holder.item.iconRes)
            icon.imageTintList = holder.context.getCompatColorList(R.color.white)
            iconBackground.setImageResource(holder.item.iconRes)
            iconDarkBackground.setImageResource(holder.item.iconRes)
            holder.binding.rootView.context.getCompatColor(holder.item.colorRes).run {
                // Outline shadow colors exist only from API 28, so older devices get just the
                // background color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    holder.binding.rootView.outlineAmbientShadowColor = this
                    holder.binding.rootView.outlineSpotShadowColor = this
                }
                holder.binding.rootView.setCardBackgroundColor(this)
            }
            holder.binding.rootView.isClickable = holder.item.actions.isNotEmpty()
            if (holder.item.actions.isEmpty()) {
                constraintContainer.setBackgroundResource(R.color.white_alpha_50)
            } else {
                constraintContainer.background = null
            }
        }
    }
}
