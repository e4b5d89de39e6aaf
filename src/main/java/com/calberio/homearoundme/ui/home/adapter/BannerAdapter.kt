/*
 * Builds the list adapter that shows banner cards, diffing items with BannerItemDiffer off the
 * main thread. The delegate inflates each card once, sets its click handlers at creation, and
 * fills title, subtitle and icon on every bind. Both handlers read the bound item when clicked, so
 * a recycled view reports its current banner.
 */
package com.calberio.homearoundme.ui.home.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.views.setOnClickListenerDebounced
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.BannerCardItemBinding
import com.calberio.homearoundme.tools.tryGetResource
import com.calberio.model.core.data.transport.Banner
import com.`is`.android.helper.CoilImageGetterHelper
import com.`is`.android.sharedextensions.linkifyHtml
import com.`is`.android.sharedextensions.parseColor

fun bannerAdapter(
    onCardClicked: (Banner) -> Unit,
    onCloseClicked: (Banner) -> Unit
) =
    AsyncListDifferDelegationAdapter(
        BannerItemDiffer(), bannerAdapterDelegate(
            onCardClicked, onCloseClicked
        )
    )

fun bannerAdapterDelegate(
    onCardClicked: (Banner) -> Unit,
    onCloseClicked: (Banner) -> Unit
) = adapterDelegateViewBinding<Banner, Banner, BannerCardItemBinding>(
    { inflater, root -> BannerCardItemBinding.inflate(inflater, root, false) }
) {
    // Listeners are attached once per view holder, not per bind, so no handler is stacked on
    // reuse.
    binding.bannerCardDismiss.setOnClickListenerDebounced {
        onCloseClicked(item)
    }
    binding.root.setOnClickListenerDebounced {
        onCardClicked(item)
    }
    bind {
        // Created on each bind, tied to the subtitle view that receives the loaded inline images.
        val coilImageGetterHelper = CoilImageGetterHelper(context, binding.bannerCardSubtitle)
        binding.bannerCardTitle.text = item.title
        binding.bannerCardTitle.setTextColor(
            ColorStateList.valueOf(
                item.titleColor.parseColor(
                    ContextCompat.getColor(binding.root.context, R.color.black_light)
                )
            )
        )
        binding.bannerCardSubtitle.text =
            item.description?.linkifyHtml(Linkify.ALL, coilImageGetterHelper) ?: ""
        var bannerIcon: Drawable? = null
        if (item.picto != null) {
            // Five known pictos map to bundled drawables. Any other is tried by name in order:
            // "alert" tries "ic_banner_alert", then "ic_alert", then "alert". It stays null if
            // none resolves.
            val bannerIconResId = when (item.picto) {
                "circle_check" -> R.drawable.ic_banner_circle_check
                "circle_question" -> R.drawable.ic_banner_circle_question
                "circle_warning" -> R.drawable.ic_banner_circle_warning
                "circle_cone" -> R.drawable.ic_banner_circle_cone
                "circle_info" -> R.drawable.ic_banner_circle_info
                // Other pictos are looked up by resource name, trying the prefixed names first
                else -> context.tryGetResource("ic_banner_${item.picto}") ?: context.tryGetResource("ic_${item.picto}") ?: context.tryGetResource(item.picto!!)
            }
            if (bannerIconResId != null) {
                // Any exception from loading the drawable is swallowed, so the icon stays null.
                bannerIcon = runCatching { ContextCompat.getDrawable(context, bannerIconResId) }.getOrNull()
            }
        }
        // Setting null also clears an icon left by an earlier bind, and the view is then hidden.
        binding.bannerCardIcon.setImageDrawable(bannerIcon)
        binding.bannerCardIcon.isVisible = bannerIcon != null
    }
}
