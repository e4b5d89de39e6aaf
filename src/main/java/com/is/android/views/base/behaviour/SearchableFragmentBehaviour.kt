/*
 * Fragment counterpart of the activity search behaviour: it fills the menu's searchItem with a
 * SearchView from SearchViewHelper and handles the keyboard, focus and collapsed state. The
 * fragment is held weakly and counts as gone unless it is still added, so the steps that need it
 * return early. Unlike the activity version, construction does not open the keyboard; callers use
 * show, hide, close and setVisibility. Only a DESTROY event is handled, and it runs close.
 */
package com.`is`.android.views.base.behaviour

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.SHOW_FORCED
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.`is`.android.R
import com.`is`.android.views.base.BaseFragmentBehaviour
import com.`is`.android.views.base.BaseFragmentState
import java.lang.ref.WeakReference

class SearchableFragmentBehaviour(
        fragment: Fragment,
        menu: Menu,
        textHintResourcesId: Int,
) : BaseFragmentBehaviour {
    private val baseFragmentWeakReference: WeakReference<Fragment> = WeakReference(fragment)
    private var searchView: SearchView? = null
    private var searchItem: MenuItem? = null

    init {
        val searchItem = getSearchMenuItem(menu)
        setSearchView(searchItem, textHintResourcesId)
    }

    /**
     * Null when the fragment has been collected or is not added, or when it has no activity.
     */
    private fun getActivity(): Activity? =
            baseFragmentWeakReference.get()?.takeIf { it.isAdded }?.activity

    private fun getSearchMenuItem(menu: Menu): MenuItem? {
        val searchItem = menu.findItem(R.id.action_search)

        // Not useful, hide it, we will create a custom searchable menu item
        searchItem?.isVisible = false
        return menu.findItem(R.id.searchItem)
    }

    private fun setSearchView(searchItem: MenuItem?, textHintResourcesId: Int) {
        // The item is made visible even when the fragment is not added, but it is remembered only
        // in that case, so setVisibility has no effect otherwise.
        searchItem?.isVisible = true
        baseFragmentWeakReference.get()?.takeIf { it.isAdded }?.let { fragment ->
            searchView = SearchViewHelper.setSearchView(getActivity(), fragment, searchItem, textHintResourcesId, true)
            this.searchItem = searchItem
        }
    }

    fun setVisibility(visibility: Boolean) {
        searchItem?.isVisible = visibility
    }

    fun close() {
        hideKeyboard()
        searchView?.apply {
            clearFocus()
            // Setting an empty query with submit set to false clears the text without firing a
            // submit. Setting iconified then collapses the view back to its icon.
            setQuery("", false)
            isIconified = true
        }
    }

    override fun onFragmentEvent(fragmentState: BaseFragmentState) {
        when (fragmentState) {
            BaseFragmentState.DESTROY -> {
                close()
            }
            else -> {
                // nothing to do
            }
        }
    }

    fun hide() {
        hideKeyboard()
        searchView?.clearFocus()
    }

    fun show() {
        val activity = getActivity() ?: return
        val manager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.toggleSoftInput(SHOW_FORCED, 1)
        searchView?.apply {
            requestFocus()
            // Iconified-by-default keeps the view collapsible later. Setting iconified to false
            // expands it now, so the field is open and focused.
            setIconifiedByDefault(true)
            isFocusable = true
            isIconified = false
            requestFocusFromTouch()
        }
    }

    private fun hideKeyboard() {
        val activity = getActivity() ?: return
        val manager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus
        manager.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
