/*
 * Builds the RecyclerView adapter for settings screens: a single AsyncListDifferDelegationAdapter
 * that chooses a ViewBinding delegate by the SettingsItem subtype of each row. Each delegate
 * inflates its layout, fills the views from the bound item in bind, and most of them install
 * click, switch or seek listeners when the view is attached and remove them on detach, so user
 * input reaches the item's own callbacks. Two row types hold nested lists: switch-value rows
 * submit their sub-items to the inner list's adapter, and circle-list rows build a fresh adapter
 * of circle buttons that can share an optional view pool. Circle buttons accept a Bundle payload
 * that changes only the checked marker, and setSwitchIcon is the shared rule for choosing an icon
 * source.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.shape.ShapeAppearanceModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsExpandCompoundButtonBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleListBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDefaultBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDividerBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemHeaderBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSeekBarBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueIconBinding
import com.calberio.model.core.data.transport.Modes

/**
 * The optional pool is used only by the circle-list delegate, which forwards it to every nested
 * adapter it builds; the diff callback decides on a background thread which rows changed, moved or
 * kept their contents.
 */
fun settingsAdapter(recyclerViewPool: RecyclerView.RecycledViewPool? = null): AsyncListDifferDelegationAdapter<SettingsItem> {
    // The delegates are checked in the order given, and the first one whose item type matches
    // renders the row, so moving a delegate up or down can change which layout a shared item type
    // gets.
    return AsyncListDifferDelegationAdapter(
        AroundMeDiffCallback,
        headerDelegate(),
        dividerDelegate(),
        defaultDelegate(),
        valueDelegate(),
        switchDelegate(),
        iconValueDelegate(),
        switchValueDelegate(),
        seekBarDelegate(),
        checkableCircleDelegate(),
        checkableCircleListDelegate(recyclerViewPool),
    )
}

fun headerDelegate() =
    adapterDelegateViewBinding<SettingsItem.Header, SettingsItem, SettingsItemHeaderBinding>(
        { layoutInflater, parent ->
            SettingsItemHeaderBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            binding.headerText.text = item.text
        }
    }

/**
 * Divider rows have no bind block, so the inflated layout is shown unchanged and divider items
 * carry no data to the view.
 */
fun dividerDelegate() =
    adapterDelegateViewBinding<SettingsItem.Divider, SettingsItem, SettingsItemDividerBinding>(
        { layoutInflater, parent ->
            SettingsItemDividerBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {}

fun defaultDelegate() =
    adapterDelegateViewBinding<SettingsItem.Default, SettingsItem, SettingsItemDefaultBinding>(
        { layoutInflater, parent ->
            SettingsItemDefaultBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            // haveTransition is compared with true, so both null and false hide the arrow.
            binding.settingsArrow.isVisible = item.haveTransition == true

            binding.settingsTitle.text = item.title

            // Without an icon the mode's or the URL's image is set, so a recycled row shows no
            // stale image while mode or iconUrl keep it visible.
            if (item.icon != null) {
                binding.settingsIcon.setImageResource(item.icon.icon)
            } else if (item.mode != null) {
                binding.settingsIcon.setImageDrawable(item.mode.getDrawableCircle(context))
            } else if (item.iconUrl != null) {
                binding.settingsIcon.load(item.iconUrl)
            }

            // Visibility counts icon, mode and iconUrl, each of which sets an image above.
            binding.settingsIcon.isVisible =
                (item.icon != null || item.mode != null || item.iconUrl != null)

            //change shape mode card
            item.shapeAppearanceModel?.let {
                // A new ShapeAppearanceModel is built from the item's context, shape and radius
                // each bind, but only when the item supplies one.
                binding.settingsCard.shapeAppearanceModel =
                    ShapeAppearanceModel.builder(it.context, it.shape, it.shapeRadius).build()
            }
        }

        // Listeners exist only while the row is on screen, and the lambda reads item when the
        // click happens, so it always sees the item bound at that moment rather than the one bound
        // when the listener was set.
        onViewAttachedToWindow {
            binding.root.setOnClickListener {
                item.clickAction(item)
            }
        }

        onViewDetachedFromWindow {
            binding.root.setOnClickListener(null)
        }
    }

fun valueDelegate() =
    adapterDelegateViewBinding<SettingsItem.Value, SettingsItem, SettingsItemValueBinding>(
        { layoutInflater, parent ->
            SettingsItemValueBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            item.title.let { binding.settingsTitle.text = it }
            item.value.let { binding.settingsValue.text = it }
            // The icon sources are applied in turn, mode, then icon unless it is -1, then iconUrl,
            // so the last one present wins; for example a mode plus iconUrl shows the URL image,
            // and icon -1 with a mode keeps the mode drawable.
            item.mode?.let { binding.settingsIcon.setImageDrawable(it.getDrawableCircle(context)) }
            (item.icon?.takeIf { it != -1 })?.let { binding.settingsIcon.setImageResource(it) }
            (item.iconUrl)?.let { iconValue ->
                binding.settingsIcon.load(iconValue)
            }

            binding.settingsIcon.isVisible =
                (item.icon != null || item.mode != null || item.iconUrl != null)
            binding.settingsArrow.isVisible = item.haveTransition == true
        }

        onViewAttachedToWindow {
            binding.root.setOnClickListener {
                item.clickAction(item)
            }
        }

        onViewDetachedFromWindow {
            binding.root.setOnClickListener(null)
        }
    }

fun switchDelegate() =
    adapterDelegateViewBinding<SettingsItem.Switch, SettingsItem, SettingsItemSwitchBinding>(
        { layoutInflater, parent ->
            SettingsItemSwitchBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {

            binding.switchBtn.isChecked = item.checked

            // setSwitchIcon ranks mode above icon above iconUrl, unlike the default row, where
            // icon comes first.
            setSwitchIcon(binding.settingsIcon, item.icon, item.mode, item.iconUrl)

            item.title.let { binding.settingsTitle.text = it }

            // A null or empty value clears settingsValue, so a recycled row does not keep the
            // value text of the item it showed before.
            binding.settingsValue.text = null
            // Only a non-null, non-empty value passes takeIf; for example an empty string leaves
            // the text cleared by the line above.
            item.value.takeIf { it?.isNotEmpty() == true }
                ?.let { binding.settingsValue.setTextOrInvisible(it) }

            binding.settingsArrow.isVisible = item.haveTransition == true

            binding.switchBtn.isChecked = item.checked
        }

        onViewAttachedToWindow {
            // The switch listener is added on attach, so setting isChecked in a bind that runs
            // while the view is detached does not reach item.action; the row click and the switch
            // toggle are separate callbacks.
            binding.switchBtn.setOnCheckedChangeListener { _, isActive ->
                item.action?.invoke(isActive)
            }
            binding.row.setOnClickListener {
                item.clickAction(item)
            }
        }

        onViewDetachedFromWindow {
            binding.switchBtn.setOnCheckedChangeListener(null)
            binding.row.setOnClickListener(null)
        }
    }

fun iconValueDelegate() =
    adapterDelegateViewBinding<SettingsItem.Value, SettingsItem, SettingsItemValueIconBinding>(
        { layoutInflater, parent ->
            SettingsItemValueIconBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            item.icon?.let { binding.settingsIcon.setImageResource(it) }
            binding.settingsTitle.text = item.title
            item.value.let { binding.settingsValue.text = it }
            // The arrow shows only when haveTransition is exactly true, matching the other row
            // types.
            binding.settingsArrow.isVisible = item.haveTransition == true
        }

        onViewAttachedToWindow {
            binding.root.setOnClickListener {
                item.clickAction(item)
            }
        }

        onViewDetachedFromWindow {
            binding.root.setOnClickListener(null)
        }
    }

fun switchValueDelegate() =
    adapterDelegateViewBinding<SettingsItem.SwitchValue, SettingsItem, SettingsExpandCompoundButtonBinding>(
        { layoutInflater, parent ->
            SettingsExpandCompoundButtonBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            //first state from model
            binding.switchButton.isChecked = item.showSubItem

            // Sub-settings appear only when the switch is on and the list has entries; for example
            // showSubItem true with an empty list hides the inner list and submits null to clear
            // it. Both branches need rvSwitchSubSettings to already hold an
            // AsyncListDifferDelegationAdapter, or the cast throws.
            if (item.showSubItem && item.subSettings?.isNotEmpty() == true) {
                binding.rvSwitchSubSettings.isVisible = true
                (binding.rvSwitchSubSettings.adapter as AsyncListDifferDelegationAdapter<SettingsItem>).submitList(
                    item.subSettings
                )
            } else {
                binding.rvSwitchSubSettings.isVisible = false
                (binding.rvSwitchSubSettings.adapter as AsyncListDifferDelegationAdapter<SettingsItem>).submitList(
                    null
                )
            }
            // The label shows the item's value, not its title.
            binding.switchLabel.text = item.value
        }
        onViewAttachedToWindow {
            // Toggling reports the new state to openCloseAction; the row does not change
            // showSubItem itself, so the inner list changes only when a new item is bound.
            binding.switchButton.setOnCheckedChangeListener { _, isActive ->
                item.openCloseAction?.invoke(isActive)
            }
        }
        onViewDetachedFromWindow {
            binding.switchButton.setOnCheckedChangeListener(null)
        }
    }

fun seekBarDelegate() =
    adapterDelegateViewBinding<SettingsItem.Seekbar, SettingsItem, SettingsItemSeekBarBinding>(
        { layoutInflater, parent ->
            SettingsItemSeekBarBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            binding.title.text = item.title
            item.icon?.let {
                binding.settingsIcon.load(it)
            }

            binding.switchButton.isChecked = item.switchChecked
            // The title's listener is cleared first, so a recycled row whose item has no action
            // does not keep the previous item's title click.
            binding.title.setOnClickListener(null)
            item.action?.let { action ->
                binding.title.setOnClickListener {
                    action(it)
                }
            }
        }

        onViewAttachedToWindow {
            // The seek bar's maximum comes from the item on each attach, before the listener is
            // set.
            binding.seekBar.max = item.maxValue
            binding.seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seek: SeekBar,
                    progress: Int, fromUser: Boolean
                ) {
                    // fromUser is not checked, so displayAction receives every progress change,
                    // including changes made in code.
                    item.displayAction?.invoke(progress)
                }

                override fun onStartTrackingTouch(seek: SeekBar) {
                }

                override fun onStopTrackingTouch(seek: SeekBar) {
                    // changeAction gets the final progress once per drag, when the touch ends,
                    // while displayAction follows the thumb as it moves.
                    item.changeAction?.invoke(seek.progress)
                }
            })
        }

        onViewDetachedFromWindow {
            binding.seekBar.setOnSeekBarChangeListener(null)
        }
    }

internal fun checkableCircleDelegate() =
    adapterDelegateViewBinding<SettingsItem.CheckableCircleButton, SettingsItem, SettingsItemCheckableCircleBinding>(
        { layoutInflater, parent ->
            SettingsItemCheckableCircleBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        // A Bundle as the first payload means a partial update: only the checked marker changes
        // and the title and icon stay as they are; any other payload, or none, rebinds the whole
        // row. INVISIBLE keeps the marker's space, so the layout does not shift when toggled.
        bind { payloads ->
            val bundle = payloads.firstOrNull() as? Bundle
            when {
                bundle != null -> {
                    binding.settingsActive.visibility =
                        if (!bundle.getBoolean(SettingsItem.CheckableCircleButton.BUNDLE_CHECKED)) View.INVISIBLE else View.VISIBLE
                }
                else -> {
                    binding.title.text = item.title
                    item.icon?.let { binding.settingsIcon.setImageResource(it.icon) }
                    item.iconUrl?.let { binding.settingsIcon.load(it) }
                    binding.settingsActive.visibility = if (item.checked) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        // This listener is set once when the view holder is created rather than per attach, and it
        // reads item at click time, so a recycled holder reports the item it currently shows.
        binding.root.setOnClickListener {
            item.clickAction(item)
        }
    }

private fun checkableCircleListDelegate(recyclerViewPool: RecyclerView.RecycledViewPool? = null) =
    adapterDelegateViewBinding<SettingsItem.CheckableCircleList, SettingsItem, SettingsItemCheckableCircleListBinding>(
        { layoutInflater, parent ->
            SettingsItemCheckableCircleListBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            // Every bind builds a new adapter over item.values, created with a fresh circle-button
            // delegate and the optional shared pool.
            binding.rvList.adapter = checkableCircleItemAdapter(
                checkableCircleDelegate(),
                item.values,
                recyclerViewPool
            ).also {
                // The list takes the pool exposed by the returned adapter, so the nested lists
                // built by this delegate draw child views from that adapter's pool.
                binding.rvList.setRecycledViewPool(it.recycledViewPool)
            }
            // Fixed size tells the RecyclerView that adapter content changes do not alter its own
            // size, which lets it skip a relayout of itself when items change.
            binding.rvList.setHasFixedSize(true)

            (binding.rvList.layoutManager as? FlexboxLayoutManager)?.also {
                // Centring is applied only when the layout manager is a FlexboxLayoutManager; with
                // any other manager this step is skipped.
                it.justifyContent = JustifyContent.CENTER
            }
        }
    }

/**
 * The first source present wins, in the order mode, icon, iconUrl; for example a mode plus an
 * iconUrl shows the mode drawable and never loads the URL. With none of them the view becomes GONE
 * and gives up its space in the layout.
 */
internal fun setSwitchIcon(view: ImageView, icon: SettingsItem.Icon?, modeIcon: Modes?, iconUrl: String?) {
    view.run {
        when {
            modeIcon != null -> {
                visibility = View.VISIBLE
                setImageDrawable(modeIcon.getDrawableCircle(context))
            }
            icon != null -> {
                visibility = View.VISIBLE
                setImageDrawable(icon.getDrawable(context))
            }
            iconUrl != null -> {
                visibility = View.VISIBLE
                load(iconUrl)
            }
            else -> visibility = View.GONE
        }
    }
}
