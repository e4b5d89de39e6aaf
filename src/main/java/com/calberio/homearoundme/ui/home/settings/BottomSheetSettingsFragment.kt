/*
 * Shows the settings home items in a RecyclerView and lets the user reorder them by dragging. The
 * view model's items LiveData fills the delegation adapter, and item clicks go to
 * viewModel.onItemClicked. Drags start only through onStartDrag, because long-press dragging is
 * off. Each accepted move swaps the entries in the view model and then tells the adapter. The
 * adapter and touch helper are set in onViewCreated and held in AutoClearedValue properties.
 */
package com.calberio.homearoundme.ui.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.databinding.BottomSheetSettingsFragmentBinding
import com.calberio.log.Timber
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.`is`.android.sharedextensions.dp2px
import com.ncapdevi.fragnav.ToolbarOptions
import com.rubensousa.decorator.LinearMarginDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetSettingsFragment :
    CoreFragment<BottomSheetSettingsFragmentBinding, BottomSheetSettingsViewModel>(), OnStartDragListener {

    override val viewModel: BottomSheetSettingsViewModel by viewModel()
    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(
            title = getString(R.string.home_cards_settings_title)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetSettingsFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    private var adapter by AutoClearedValue<AsyncListDifferDelegationAdapter<SettingsHomeItem>>()
    private var itemTouchHelper by AutoClearedValue<ItemTouchHelper>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = enabledSettingsAdapter(this@BottomSheetSettingsFragment) { itemId ->
            viewModel.onItemClicked(itemId)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            LinearMarginDecoration.createVertical(
                view.context.dp2px(
                    16
                )
            )
        )

        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            // View type code for enabled rows; onMove compares the drop target against it.
            val ENABLED_ITEM_TYPE = 0

            // Only vertical dragging is allowed, and the swipe flags are 0, so onSwiped is never
            // triggered.
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) = makeMovementFlags(UP or DOWN, 0)

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Positions are read at the moment of the move. For example, dragging row 2 over
                // row 1 gives fromPos 2 and toPos 1.
                val fromPos = viewHolder.bindingAdapterPosition
                val toPos = target.bindingAdapterPosition

                // Returning false when the target is not an enabled row keeps the dragged item
                // where it is.
                return if (target.itemViewType == ENABLED_ITEM_TYPE) {
                    Timber.d("from : $fromPos - to : $toPos")
                    // The view model's list is swapped before the adapter is notified, so the data
                    // matches the moved rows.
                    viewModel.swapEnabledItems(fromPos, toPos)
                    adapter.notifyItemMoved(fromPos, toPos)
                    true
                } else {
                    false
                }
            }

            // With long press disabled, a drag begins only when onStartDrag calls startDrag.
            override fun isLongPressDragEnabled() = false
        })

        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun BottomSheetSettingsViewModel.registerUI() {

        // Each emitted list replaces the adapter's items, and the async differ works out the row
        // changes.
        items.observe(viewLifecycleOwner) {
            adapter.items = it
        }

    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // A null holder is ignored, so no drag starts.
        viewHolder?.let {
            itemTouchHelper.startDrag(viewHolder)
        }
    }
}
