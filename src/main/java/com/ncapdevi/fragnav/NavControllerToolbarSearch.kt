/*
 * Two NavController extensions run a search bar laid over the toolbar. setToolbarSearchView
 * attaches the bar once, replaces its listeners on each call and shows it. hideToolbarSearchView
 * closes the bar, and the bar's own back button also calls it. The text watcher is kept as a tag
 * on the field so that the next call can remove it.
 */
package com.ncapdevi.fragnav

import android.view.View
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.ncapdevi.fragnav.databinding.ToolbarSearchBinding

/**
 * Shows the search bar over the toolbar: each text change goes to the screen's search listener,
 * the clear button empties the field and the back button closes the bar.
 */
internal fun NavController.setToolbarSearchView(binding: ToolbarSearchBinding, searchListener: (CharSequence) -> Unit) {
    // A root that already has a parent was attached by an earlier call, so it is not added again.
    // With no toolbar, nothing is attached.
    if (binding.root.parent == null) {
        toolbar?.addView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    (binding.searchEditText.getTag(R.id.searchEditText) as? TextWatcher)?.let { binding.searchEditText.removeTextChangedListener(it) }
    // The tag stores the watcher under the field's id so that the removal above finds it next
    // time. Without it, each call would stack one more watcher.
    binding.searchEditText.setTag(R.id.searchEditText, binding.searchEditText.doAfterTextChanged { searchListener(it ?: "") })
    binding.clear.setOnClickListener { binding.searchEditText.setText("") }
    binding.backButton.setOnClickListener { hideToolbarSearchView(binding) }
    binding.root.visibility = View.VISIBLE
    binding.searchEditText.requestFocus()
}

/**
 * Hides the search bar and empties its field, so the next screen starts without a query.
 */
internal fun NavController.hideToolbarSearchView(binding: ToolbarSearchBinding) {
    // Clearing the text fires the watcher, so the listener gets an empty query before the bar
    // hides.
    binding.searchEditText.setText("")
    binding.root.visibility = View.GONE
}
