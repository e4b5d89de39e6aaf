package com.calberio.core.util.imagepicker

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

/**
 * Dialog listing [Item]s under a title; picking one calls the listener and closes the dialog.
 */
class ItemPickerDialogFragment : DialogFragment() {

    /** A row of the dialog: [label] is shown, [intValue] tells the caller which row it was. */
    @Parcelize
    class Item(val label: String, val intValue: Int) : Parcelable

    fun interface OnItemSelectedListener {
        fun onItemSelected(fragment: ItemPickerDialogFragment, item: Item, position: Int)
    }

    // Read from the arguments, which the system keeps when it rebuilds the picker.
    private val title: String? by lazy { arguments?.getString(ARG_TITLE) }
    private val items: List<Item> by lazy { arguments?.getParcelableArrayList<Item>(ARG_ITEMS) ?: emptyList() }
    private val selectedIndex: Int by lazy { arguments?.getInt(ARG_SELECTED_INDEX, -1) ?: -1 }
    // A rebuilt picker has lost the caller's listener: the fragment it is shown for, or the
    // activity, answers then.
    private var listener: OnItemSelectedListener? = null
        get() = field ?: (targetFragment ?: activity) as? OnItemSelectedListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val labels = items.map { it.label }.toTypedArray()
        val onClick = { index: Int ->
            listener?.onItemSelected(this, items[index], index)
            dismiss()
        }
        val builder = AlertDialog.Builder(requireContext()).setTitle(title)
        // With a selected row the current choice is shown checked.
        if (selectedIndex >= 0) {
            builder.setSingleChoiceItems(labels, selectedIndex) { _, which -> onClick(which) }
        } else {
            builder.setItems(labels) { _, which -> onClick(which) }
        }
        return builder.create()
    }

    companion object {

        private const val ARG_TITLE = "title"
        private const val ARG_ITEMS = "items"
        private const val ARG_SELECTED_INDEX = "selected_index"

        /**
         * [target] is the fragment the picker is shown for, in its parentFragmentManager; it
         * answers for a rebuilt picker.
         */
        @JvmStatic
        fun newInstance(
            target: Fragment,
            title: String,
            items: ArrayList<Item>,
            selectedIndex: Int,
            listener: OnItemSelectedListener
        ): ItemPickerDialogFragment = newInstance(title, items, selectedIndex, listener).apply {
            setTargetFragment(target, 0)
        }

        /** [selectedIndex] is the row shown checked, -1 for none. */
        @JvmStatic
        fun newInstance(
            title: String,
            items: ArrayList<Item>,
            selectedIndex: Int,
            listener: OnItemSelectedListener
        ): ItemPickerDialogFragment = ItemPickerDialogFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_SELECTED_INDEX to selectedIndex).apply {
                putParcelableArrayList(ARG_ITEMS, items)
            }
            this.listener = listener
        }
    }
}
