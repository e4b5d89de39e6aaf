/*
 * Puts a search view into an activity's options menu and manages the keyboard and focus around it
 * as activity events arrive. On construction it hides the action_search item, shows the searchItem
 * item, has SearchViewHelper build the SearchView, and then toggles the soft keyboard with focus
 * on that view. Back-press and destroy events both hide the keyboard and clear focus. The activity
 * is held weakly, so the steps that need it are skipped once it has been collected.
 */
package com.`is`.android.views.base.behaviour

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.SHOW_FORCED
import androidx.appcompat.widget.SearchView
import com.`is`.android.R
import com.`is`.android.views.base.BaseActivity
import com.`is`.android.views.base.BaseActivityBehaviour
import com.`is`.android.views.base.BaseActivityState
import java.lang.ref.WeakReference

class SearchableActivityBehaviour(
        activity: BaseActivity,
        menu: Menu,
        textHintResourcesId: Int
) : BaseActivityBehaviour {

    /**
     * A weak reference means this behaviour does not by itself keep the activity from being
     * collected.
     */
    private val activity: WeakReference<BaseActivity> = WeakReference(activity)
    private var searchView: SearchView? = null

    init {
        val searchItem = getSearchMenuItem(menu)
        setSearchView(searchItem, textHintResourcesId)
    }

    /**
     * Both ids are looked up in the menu passed in, so it must already be inflated; the result is
     * null when the menu has no searchItem entry.
     */
    fun getSearchMenuItem(menu: Menu): MenuItem? {
        val searchItem = menu.findItem(R.id.action_search)

        // Not useful, hide it, we will create a custom searchable menu item
        searchItem?.isVisible = false
        return menu.findItem(R.id.searchItem)
    }

    override fun onActivityEvent(activityState: BaseActivityState) {
        when (activityState) {
            BaseActivityState.BACK_PRESSED -> {
                hide()
            }
            BaseActivityState.DESTROY -> {
                close()
            }
            else -> {
                // nothing to do
            }
        }
    }

    private fun setSearchView(searchItem: MenuItem?, textHintResourcesId: Int) {
        searchItem?.isVisible = true
        activity.get()?.let { activity ->
            searchView = SearchViewHelper.setSearchView(activity, searchItem, textHintResourcesId, false)
            show()
        }
    }

    fun close() {
        hideKeyboard()
        searchView?.clearFocus()
    }

    fun hide() {
        hideKeyboard()
        searchView?.clearFocus()
    }

    private fun show() {
        activity.get()?.let {
            val manager = it.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput toggles the keyboard, so if the keyboard is already open this call
            // can close it instead of opening it.
            manager.toggleSoftInput(SHOW_FORCED, 1)
            searchView?.requestFocus()
        }
    }

    private fun hideKeyboard() {
        activity.get()?.let {
            val manager = it.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val view = it.currentFocus
            manager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }
}
