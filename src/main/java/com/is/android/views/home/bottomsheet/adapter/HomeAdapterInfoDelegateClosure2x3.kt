/*
 * Binds an Info item to its row whenever the holder's bind callback runs; the payload list is
 * never read, so every bind redraws the whole row. The description is parsed as HTML with an image
 * getter tied to the description view and made tappable for links, then the icon and card options
 * are applied from the item's optional fields.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemInfoBinding
import com.`is`.android.helper.CoilImageGetterHelper
import com.`is`.android.tools.Tools

internal class HomeAdapterInfoDelegateClosure2x3(
    private val holder: AdapterDelegateViewBindingViewHolder<Info, HomeBottomSheetItemInfoBinding>,
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)

        val imageGetter = CoilImageGetterHelper(holder.context, holder.binding.description)
        holder.binding.description.setLinkTextColor(Tools.color(R.color.networkPrimaryColor))
        // Without LinkMovementMethod the links from the HTML would be coloured but would not
        // respond to taps.
        holder.binding.description.movementMethod = LinkMovementMethod.getInstance()
        // A null description sets null text, so a reused row shows no earlier description.
        holder.binding.description.text =
            holder.item.description?.let { HtmlCompat.fromHtml(it, 0, imageGetter, null) }

        holder.binding.itemContainer.isClickable = holder.item.link != null

        // A null type leaves the icon view untouched; each non-null type maps to exactly one
        // drawable.
        holder.item.type?.let { type ->
            holder.binding.icon.setImageResource(
                when (type) {
                    Info.Type.INFO -> R.drawable.ic_banner_circle_info
                    Info.Type.IMPORTANT -> R.drawable.ic_alert_orange_24dp
                    Info.Type.QUESTION -> R.drawable.ic_banner_circle_question
                    Info.Type.CHECK -> R.drawable.ic_banner_circle_check
                    Info.Type.CONE -> R.drawable.ic_banner_circle_cone
                }
            )
        }

        holder.item.cardOptions?.let { it.applyOptionsToView(holder.binding.itemContainer) }
    }
}
