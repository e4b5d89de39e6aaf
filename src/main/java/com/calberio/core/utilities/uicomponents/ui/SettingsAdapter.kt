/*
 * Builds the RecyclerView adapter for the settings screen and the helpers its rows use.
 * settingsAdapter registers one view-binding delegate per SettingsItem subtype with an
 * AsyncListDifferDelegationAdapter. That adapter diffs each submitted list off the main thread
 * through AroundMeDiffCallback and sends each row to the delegate whose type matches. Of these
 * delegates, only the circle-list delegate receives recyclerViewPool. checkableCircleDelegate
 * renders CheckableCircleButton items, and setSwitchIcon picks one icon source in a fixed order
 * and hides the view when none is given.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleListBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDefaultBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDividerBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemHeaderBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemIconValueBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSeekBarBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchValueBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueBinding
import com.calberio.model.core.data.transport.Modes

/**
 * The settings list: one delegate per kind of row, each built from its inflater, matcher and
 * binder; [recyclerViewPool] is shared by the rows of checkable circles.
 */
fun settingsAdapter(recyclerViewPool: RecyclerView.RecycledViewPool? = null): AsyncListDifferDelegationAdapter<SettingsItem> =
    AsyncListDifferDelegationAdapter(
        AroundMeDiffCallback,
        adapterDelegateViewBinding<SettingsItem.Header, SettingsItem, SettingsItemHeaderBinding>(
            SettingsAdapterHeaderDelegateClosure,
            SettingsAdapterHeaderDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
            SettingsAdapterHeaderDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            SettingsAdapterHeaderDelegateClosure2
        ),
        adapterDelegateViewBinding<SettingsItem.Divider, SettingsItem, SettingsItemDividerBinding>(
            SettingsAdapterDividerDelegateClosure,
            SettingsAdapterDividerDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
            SettingsAdapterDividerDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            SettingsAdapterDividerDelegateClosure2
        ),
        adapterDelegateViewBinding<SettingsItem.Default, SettingsItem, SettingsItemDefaultBinding>(
            SettingsAdapterDefaultDelegateClosure,
            SettingsAdapterDefaultDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
            SettingsAdapterDefaultDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            SettingsAdapterDefaultDelegateClosure2
        ),
        adapterDelegateViewBinding<SettingsItem.Value<*>, SettingsItem, SettingsItemValueBinding>(
            SettingsAdapterValueDelegateClosure,
            SettingsAdapterValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
            SettingsAdapterValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            SettingsAdapterValueDelegateClosure2
        ),
        adapterDelegateViewBinding<SettingsItem.Switch, SettingsItem, SettingsItemSwitchBinding>(
            SettingsAdapterSwitchDelegateClosure,
            SettingsAdapterSwitchDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
            SettingsAdapterSwitchDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            SettingsAdapterSwitchDelegateClosure2
        ),
        adapterDelegateViewBinding<SettingsItem.IconValue, SettingsItem, SettingsItemIconValueBinding>(
            SettingsAdapterIconValueDelegateClosure,
            SettingsAdapterIconValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
            SettingsAdapterIconValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            SettingsAdapterIconValueDelegateClosure2
        ),
        adapterDelegateViewBinding<SettingsItem.SwitchValue, SettingsItem, SettingsItemSwitchValueBinding>(
            SettingsAdapterSwitchValueDelegateClosure,
            SettingsAdapterSwitchValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
            SettingsAdapterSwitchValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            SettingsAdapterSwitchValueDelegateClosure2
        ),
        adapterDelegateViewBinding<SettingsItem.SeekBar, SettingsItem, SettingsItemSeekBarBinding>(
            SettingsAdapterSeekBarDelegateClosure,
            SettingsAdapterSeekBarDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
            SettingsAdapterSeekBarDelegateInlinedAdapterDelegateViewBindingDefaultClosure2,
            SettingsAdapterSeekBarDelegateClosure2
        ),
        adapterDelegateViewBinding<SettingsItem.CheckableCircleList, SettingsItem, SettingsItemCheckableCircleListBinding>(
            SettingsAdapterCheckableCircleListDelegateClosure,
            SettingsAdapterCheckableCircleListDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
            SettingsAdapterCheckableCircleListDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
        ) {
            // This block runs once per created view holder. Without a pool, a new RecycledViewPool
            // is made for each circle-list row and nothing is shared; passing one pool lets all
            // those rows reuse each other's circle views.
            bind(SettingsAdapterCheckableCircleListDelegateClosure2x1(this, recyclerViewPool ?: RecyclerView.RecycledViewPool()))
        }
    )

/**
 * A checkable circle of a circle list: its icon, its title, and a check mark while checked.
 */
internal fun checkableCircleDelegate(): AdapterDelegate<List<SettingsItem>> =
    adapterDelegateViewBinding<SettingsItem.CheckableCircleButton, SettingsItem, SettingsItemCheckableCircleBinding>(
        { layoutInflater, parent -> SettingsItemCheckableCircleBinding.inflate(layoutInflater, parent, false) }
    ) {
        // The click reads item at click time, so it acts on the circle currently bound here.
        binding.root.setOnClickListener { item.clickAction(item) }
        // The bind block runs on every bind, so the title and check mark are rewritten for
        // whichever circle a recycled view now shows.
        bind {
            binding.title.text = item.title
            // Both sources can apply in turn: the icon's drawable is set first, and coil's load
            // replaces it when iconUrl is also set. With both null the image view is not touched.
            item.icon?.let { binding.settingsIcon.setImageDrawable(it.getDrawable(context)) }
            item.iconUrl?.let { binding.settingsIcon.load(it) }
            // INVISIBLE rather than GONE keeps the mark's space in the layout, so checking a
            // circle does not resize the row.
            binding.settingsActive.visibility = if (item.checked) View.VISIBLE else View.INVISIBLE
        }
    }

/**
 * Shows the row's icon: the mode's icon first, then the icon, then the icon at [iconUrl]; with
 * none of them the view is gone.
 */
internal fun ImageView.setSwitchIcon(icon: SettingsItem.Icon?, modeIcon: Modes?, iconUrl: String?) {
    // Branches are tried in order, so a mode icon wins over the others. For example, with icon and
    // iconUrl both set but no mode, the drawable is shown and the URL is never loaded.
    when {
        modeIcon != null -> {
            // Every branch sets VISIBLE because a recycled view may still be GONE from an earlier
            // call.
            visibility = View.VISIBLE
            setImageDrawable(modeIcon.getDrawableCircle(context))
        }
        icon != null -> {
            visibility = View.VISIBLE
            setImageDrawable(icon.getDrawable(context))
        }
        iconUrl != null -> {
            visibility = View.VISIBLE
            // coil loads the image asynchronously, so the view is visible and keeps any earlier
            // drawable until the new image arrives.
            load(iconUrl)
        }
        else -> visibility = View.GONE
    }
}
