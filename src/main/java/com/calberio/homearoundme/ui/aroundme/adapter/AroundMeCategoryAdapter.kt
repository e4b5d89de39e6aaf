/*
 * Builds the adapter for the category button row. The diff callback matches rows by category and
 * rebinds one when any field differs. Each row shows the category's icon, colour and name, with
 * its selection state. A tap reports the category through the callback; the click listener is set
 * once per holder and reads the current item.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.calberio.homearoundme.data.category.getColorResAndIconRes
import com.calberio.homearoundme.data.category.getNameRes
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryModeBinding
import com.calberio.model.core.data.layouts.ProximityFilters
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The around me categories as a row of buttons; a selected category is drawn in full, the others
 * faded while one is selected. A tap reports the category.
 */
fun aroundMeCategoryAdapter(
    onCategoryClicked: (ProximityFilters.Category) -> Unit
): AsyncListDifferDelegationAdapter<CategoryItem.Mode> = AsyncListDifferDelegationAdapter(
    CategoryModeDiffCallback,
    adapterDelegateViewBinding<CategoryItem.Mode, CategoryItem.Mode, AroundMeBottomSheetItemCategoryModeBinding>(
        { inflater, parent -> AroundMeBottomSheetItemCategoryModeBinding.inflate(inflater, parent, false) }
    ) {
        // Set once per view holder; item is read at tap time, so a recycled holder reports the
        // category it now shows.
        binding.aroundmeModeFabContainer.setOnClickListener { onCategoryClicked(item.category) }
        bind {
            val (colorRes, iconRes) = item.category.getColorResAndIconRes()
            binding.aroundmeModeIcon.setImageResource(iconRes)
            binding.aroundmeModeIcon.setColorFilter(ContextCompat.getColor(context, colorRes))
            binding.aroundmeModeText.setText(item.category.getNameRes())
            // selectedState is three-valued. true is selected at full alpha, false is unselected
            // at 0.5 alpha, and null is unselected at full alpha (no category chosen).
            binding.aroundmeModeFabContainer.isSelected = item.selectedState == true
            binding.aroundmeModeFabContainer.alpha = if (item.selectedState == false) 0.5f else 1f
        }
    }
)

private object CategoryModeDiffCallback : DiffUtil.ItemCallback<CategoryItem.Mode>() {
    // A row keeps its identity while its category stays the same, so a selection change rebinds it
    // instead of replacing it.
    override fun areItemsTheSame(oldItem: CategoryItem.Mode, newItem: CategoryItem.Mode) = oldItem.category == newItem.category

    override fun areContentsTheSame(oldItem: CategoryItem.Mode, newItem: CategoryItem.Mode) = oldItem == newItem
}
