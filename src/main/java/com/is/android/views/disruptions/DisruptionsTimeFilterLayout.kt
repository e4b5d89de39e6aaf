/*
 * A toggle group whose three buttons are inflated into itself. Callers read which button is
 * checked through the three isChecked properties, select current or future with checkItem, and
 * choose which buttons can be used with enableItems.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.button.MaterialButtonToggleGroup
import com.`is`.android.databinding.DisruptionsTimeFilterLayoutBinding

/**
 * The current / future (/ Twitter) switch of a line's disruptions: one button checked at a time.
 */
class DisruptionsTimeFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButtonToggleGroup(context, attrs) {

    /**
     * Inflating with this group as the parent makes the buttons children of the toggle group,
     * which is what lets checkedButtonId refer to their ids.
     */
    private val binding = DisruptionsTimeFilterLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When no button is checked, checkedButtonId matches none of the three ids, so all three
     * properties read false.
     */
    val isCurrentChecked: Boolean get() = checkedButtonId == binding.timeFilterCurrentRadioButton.id
    val isFutureChecked: Boolean get() = checkedButtonId == binding.timeFilterFutureRadioButton.id
    val isTwitterChecked: Boolean get() = checkedButtonId == binding.timeFilterTwitterRadioButton.id

    /** Checks current or future; the checked-button listeners hear of it. */
    fun checkItem(current: Boolean) {
        check(if (current) binding.timeFilterCurrentRadioButton.id else binding.timeFilterFutureRadioButton.id)
    }

    /** The Twitter button only shows for a line that has a feed. */
    fun enableItems(enableCurrent: Boolean, enableFuture: Boolean, enableTwitter: Boolean) {
        binding.timeFilterCurrentRadioButton.isEnabled = enableCurrent
        binding.timeFilterFutureRadioButton.isEnabled = enableFuture
        // The first two buttons are only disabled and keep their place, while the third leaves the
        // layout entirely.
        binding.timeFilterTwitterRadioButton.visibility = if (enableTwitter) View.VISIBLE else View.GONE
    }

    fun setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
