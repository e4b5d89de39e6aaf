/*
 * Builds a RecyclerView adapter for a list of MultiViaItem entries. Step items and AddStep items
 * are drawn by two delegates that inflate the same step row layout. multiViaAdapter combines the
 * diff callback and both delegates into an AsyncListDifferDelegationAdapter and forwards the
 * caller's click lambdas. Each delegate sets its click listeners once per created view holder,
 * then fills the row in bind for every item bound to it.
 */
package com.calberio.route.ui.multivia

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.route.R
import com.calberio.route.databinding.MultiviaStepItemBinding
import com.`is`.android.sharedextensions.visible

fun multiViaAdapter(
    onViaItemClick: (MultiViaItem.Step) -> Unit,
    onRemoveViaItemClick: (MultiViaItem.Step) -> Unit,
    onAddViaItemClick: (MultiViaItem.AddStep) -> Unit
): AsyncListDifferDelegationAdapter<MultiViaItem> {
    return AsyncListDifferDelegationAdapter(
        MultiViaItemDiff(),
        stepDelegate(
            onViaItemClick = onViaItemClick,
            onRemoveViaItemClick = onRemoveViaItemClick
        ),
        addStepDelegate(onClickListener = onAddViaItemClick)
    )
}

fun stepDelegate(
    onViaItemClick: (MultiViaItem.Step) -> Unit,
    onRemoveViaItemClick: (MultiViaItem.Step) -> Unit
): AdapterDelegate<List<MultiViaItem>> =
    adapterDelegateViewBinding<MultiViaItem.Step, MultiViaItem, MultiviaStepItemBinding>(
        { layoutInflater, root -> MultiviaStepItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // These listeners are set once per holder but read item only at click time, so they report
        // whichever item the holder currently shows.
        binding.root.setOnClickListener { onViaItemClick(item) }
        binding.viaRemove.setOnClickListener { onRemoveViaItemClick(item) }

        bind {
            // index is zero-based, so index 0 is labelled as step 1.
            binding.viaLabel.text = getString(R.string.route_edit_multivia_step_label, item.index + 1)
            binding.viaTitle.text = item.title

            // When duration is null the view is hidden, so a recycled row does not keep an earlier
            // duration.
            item.duration?.let { duration ->
                binding.viaDuration.text = CoreFormatTools.formatDurationToDisplay(duration.toLong(), binding.root.resources)
                binding.viaDuration.visibility = View.VISIBLE
            } ?: run {
                binding.viaDuration.visibility = View.GONE
            }
        }
    }

fun addStepDelegate(onClickListener: (MultiViaItem.AddStep) -> Unit): AdapterDelegate<List<MultiViaItem>> =
    adapterDelegateViewBinding<MultiViaItem.AddStep, MultiViaItem, MultiviaStepItemBinding>(
        { layoutInflater, root -> MultiviaStepItemBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.root.setOnClickListener { onClickListener(item) }

        bind {
            binding.viaLabel.text = getString(R.string.route_edit_multivia_step_label, item.index + 1)
            binding.viaTitle.apply {
                text = getString(R.string.route_add_via_step)
                alpha = 0.8f
            }
            // This row reuses the step layout, so its remove button must be hidden here.
            binding.viaRemove.visibility = View.GONE
        }
    }
