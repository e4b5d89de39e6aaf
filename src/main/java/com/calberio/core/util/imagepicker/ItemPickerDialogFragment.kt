/*
 * Picker dialog whose data are set by newInstance and read when onCreateDialog builds the
 * AlertDialog. A click maps the row index back to its Item, reports both to the listener, then
 * dismisses the dialog. The target argument of the first newInstance is passed on to nothing.
 */
package com.calberio.core.util.imagepicker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Dialog listing [Item]s under a title; picking one calls the listener and closes the dialog.
 */
class ItemPickerDialogFragment : DialogFragment() {

    /** A row of the dialog: [label] is shown, [intValue] tells the caller which row it was. */
    class Item(val label: String, val intValue: Int)

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnItemSelectedListener {
        fun onItemSelected(fragment: ItemPickerDialogFragment, item: Item, position: Int)
    }

    private var title: String? = null
    private var items: List<Item> = emptyList()
    /**
     * -1 means no row is checked, and the rows are shown as plain items.
     */
    private var selectedIndex: Int = -1
    /**
     * Nullable, so with no listener a click only dismisses the dialog.
     */
    private var listener: OnItemSelectedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The labels keep the order of items, so a clicked index also indexes items.
        val labels = items.map { it.label }.toTypedArray()
        val onClick = { index: Int ->
            listener?.onItemSelected(this, items[index], index)
            dismiss()
        }
        val builder = AlertDialog.Builder(requireContext()).setTitle(title)
        // With a selected row the current choice is shown checked.
        if (selectedIndex >= 0) {
            // Shows radio buttons with selectedIndex checked. For example, 2 checks the third row.
            // Picking the already checked row still reports it and dismisses.
            builder.setSingleChoiceItems(labels, selectedIndex) { _, which -> onClick(which) }
        } else {
            // Plain rows without radio buttons; any tap reports that row.
            builder.setItems(labels) { _, which -> onClick(which) }
        }
        return builder.create()
    }

    companion object {

        /** [target] is the fragment the picker is shown for. */
        @JvmStatic
        fun newInstance(
            target: Fragment,
            title: String,
            items: ArrayList<Item>,
            selectedIndex: Int,
            listener: OnItemSelectedListener
        ): ItemPickerDialogFragment = newInstance(title, items, selectedIndex, listener)

        /** [selectedIndex] is the row shown checked, -1 for none. */
        @JvmStatic
        fun newInstance(
            title: String,
            items: ArrayList<Item>,
            selectedIndex: Int,
            listener: OnItemSelectedListener
        ): ItemPickerDialogFragment = ItemPickerDialogFragment().apply {
            // Fields are filled on the instance before it is shown, ready for onCreateDialog.
            this.title = title
            this.items = items
            this.selectedIndex = selectedIndex
            this.listener = listener
        }
    }
}
