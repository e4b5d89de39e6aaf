/*
 * Shows and hides the soft keyboard for a fragment or an activity, and hides it again when that
 * owner pauses. Each constructor registers the instance as a lifecycle observer. showKeyboard
 * records the view it focused, so the ON_PAUSE callback knows which window to dismiss. The
 * companion function needs no instance and uses the activity's current focus instead.
 */
package com.calberio.sdk.tools

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardTools : LifecycleObserver {

    private val activity: ComponentActivity
    private var viewFocused: View? = null

    constructor(fragment: Fragment) {
        // The fragment must already be attached to a ComponentActivity, or this cast throws.
        activity = fragment.activity as ComponentActivity
        fragment.lifecycle.addObserver(this)
    }

    constructor(activity: ComponentActivity) {
        this.activity = activity
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Does nothing if showKeyboard was never called. The recorded view is kept after the
        // keyboard is hidden.
        viewFocused?.let { hideKeyboard(it) }
    }

    fun showKeyboard(view: View) {
        viewFocused = view
        view.requestFocus()
        val inputMethodService = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodService?.showSoftInput(view, 0)
    }

    fun hideKeyboard(view: View) {
        val inputMethodService = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodService?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        fun hideKeyboard(act: Activity?) {
            // Returns without acting when the activity is null or no view has focus.
            val localActivity = act?.currentFocus ?: return
            val inputMethodService = act.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodService?.hideSoftInputFromWindow(localActivity.windowToken, 0)
        }
    }

}
