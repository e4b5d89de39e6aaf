/*
 * Builds the RecyclerView adapter for the rocket hub list from AdapterDelegates, with one delegate
 * for each item subtype: header, default, average card, big card and horizontal row. An
 * AsyncListDiffer compares list updates using RocketHubDiffCallback. The caller's click callback
 * is passed into every clickable delegate. The horizontal row delegate nests a second adapter that
 * renders only average and big cards, and it forwards the same callback, so clicks on nested cards
 * reach the same handler.
 */
package com.calberio.instantbase.rocket.ui

import android.os.Build
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.DefaultItem
import com.calberio.core.feature.rocket.HorizontalRecyclerItem
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.util.hasFeature
import com.calberio.instantbase.rocket.R
import com.calberio.instantbase.rocket.databinding.RocketCardAverageItemBinding
import com.calberio.instantbase.rocket.databinding.RocketCardBigItemBinding
import com.calberio.instantbase.rocket.databinding.RocketDefaultItemBinding
import com.calberio.instantbase.rocket.databinding.RocketHorizontalRecyclerItemBinding
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import java.util.Locale

/**
 * The custom delegates are spread in after the built-in ones, so they are registered last. Any
 * item type that the built-ins already match keeps its built-in rendering.
 */
fun rocketHubAdapter(
    onClickListener: (item: RocketHubItem) -> Unit,
    vararg customDelegates: AdapterDelegate<List<RocketHubItem>>,
): AsyncListDifferDelegationAdapter<RocketHubItem> = AsyncListDifferDelegationAdapter(
    RocketHubDiffCallback,
    headerDelegate(),
    defaultDelegate(onClickListener),
    cardAverageDelegate(onClickListener),
    cardBigDelegate(onClickListener),
    horizontalScrollDelegate(onClickListener),
    *customDelegates
)

private fun headerDelegate(): AdapterDelegate<List<RocketHubItem>> = adapterDelegateViewBinding(
    HeaderBindingFactory,
    block = RocketHubAdapterHeaderDelegateClosure2,
)

private fun defaultDelegate(
    onClickListener: (item: RocketHubItem) -> Unit,
): AdapterDelegate<List<RocketHubItem>> =
    adapterDelegateViewBinding<DefaultItem, RocketHubItem, RocketDefaultItemBinding>(
        DefaultBindingFactory
    ) {
        // The listener is attached once, when the view holder is created. It reads `item` at click
        // time, so a recycled holder reports whichever item is currently bound, not the first one
        // it showed.
        binding.rootView.setOnClickListener {
            onClickListener(item)
        }
        bind(DefaultBinder(this))
    }

private fun cardAverageDelegate(
    onClickListener: (item: RocketHubItem) -> Unit,
): AdapterDelegate<List<RocketHubItem>> =
    adapterDelegateViewBinding<CardItem.Average, RocketHubItem, RocketCardAverageItemBinding>(
        { inflater, root -> RocketCardAverageItemBinding.inflate(inflater, root, false) }
    ) {
        binding.rootView.setOnClickListener {
            onClickListener(item)
        }
        // The size is computed lazily on the first bind and then cached for the life of this view
        // holder. It is reused on every rebind rather than recomputed.
        val cardSize by lazy(CardAverageCardSize(this, 7))
        bind {
            // The container is forced to a square of cardSize only when the MaasPro feature is
            // absent. With the feature, the layout params are left as inflated.
            if (!context.hasFeature(MaasPro)) {
                binding.constraintContainer.layoutParams.apply {
                    width = cardSize
                    height = cardSize
                }
            }
            // Capitalize the first letter of the title
            binding.title.text = item.title.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            binding.icon.setImageResource(item.iconRes)
            // The same icon resource fills three image views, but only the foreground icon gets
            // the white tint.
            binding.icon.imageTintList = context.getCompatColorList(R.color.white)
            binding.iconBackground.setImageResource(item.iconRes)
            binding.iconDarkBackground.setImageResource(item.iconRes)
            val color = binding.rootView.context.getCompatColor(item.colorRes)
            // Shadow colours can only be set on API 28 and above. Older devices get just the card
            // background colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.rootView.outlineAmbientShadowColor = color
                binding.rootView.outlineSpotShadowColor = color
            }
            binding.rootView.setCardBackgroundColor(color)
            binding.rootView.isClickable = item.actions.isNotEmpty()
            // Both branches set the background explicitly because holders are recycled. Without
            // the else branch, a card with actions could keep the translucent overlay from a
            // previous card that had none.
            if (item.actions.isEmpty()) {
                binding.constraintContainer.setBackgroundResource(R.color.white_alpha_50)
            } else {
                binding.constraintContainer.background = null
            }
        }
    }

private fun cardBigDelegate(
    onClickListener: (item: RocketHubItem) -> Unit,
): AdapterDelegate<List<RocketHubItem>> =
    adapterDelegateViewBinding<CardItem.Big, RocketHubItem, RocketCardBigItemBinding>(
        CardBigBindingFactory
    ) {
        binding.rootView.setOnClickListener {
            onClickListener(item)
        }
        bind(CardBigBinder(this))
    }

private fun horizontalScrollDelegate(
    onClickListener: (item: RocketHubItem) -> Unit,
): AdapterDelegate<List<RocketHubItem>> =
    adapterDelegateViewBinding<HorizontalRecyclerItem, RocketHubItem, RocketHorizontalRecyclerItemBinding>(
        RocketHubAdapterHorizontalScrollDelegateClosure
    ) {
        // Each horizontal row holder gets its own child adapter, created once and reused across
        // binds.
        val childAdapter = horizontalCardsAdapter(onClickListener)
        bind(RocketHubAdapterHorizontalScrollDelegateClosure2x1(this, childAdapter))
    }

/**
 * The nested adapter registers only the average and big card delegates, so only those two item
 * types can be rendered inside a horizontal row.
 */
private fun horizontalCardsAdapter(
    onClickListener: (item: RocketHubItem) -> Unit,
): AsyncListDifferDelegationAdapter<RocketHubItem> = AsyncListDifferDelegationAdapter(
    RocketHubDiffCallback,
    cardAverageDelegate(onClickListener),
    cardBigDelegate(onClickListener),
)
