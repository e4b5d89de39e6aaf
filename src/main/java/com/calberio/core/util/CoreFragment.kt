/*
 * Base fragment that ties a view binding and a view model to the navigation library's toolbar and
 * bottom-bar options. The constructor flags decide three things: whether navigation events are
 * sent, whether a titled toolbar is shown, and whether the bottom bar stays. After the view
 * exists, onViewCreated calls registerUI with the view model as its receiver.
 */
package com.calberio.core.util

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * Base of the screens built on a view binding and a view model. Subclasses inflate [binding] in
 * onCreateView; [registerUI] then wires the view model to the view once it is created.
 */
abstract class CoreFragment<B : ViewBinding, VM : ViewModel>(
    private val isChild: Boolean = false,
    @StringRes private val title: Int? = null,
    private val hasBottomNavigationView: Boolean = true
) : NavigationFragment() {

    /**
     * Cleared when the view is destroyed; reading it outside the view lifecycle is not valid.
     */
    var binding by autoClearedValue<B>()

    /**
     * Read in onViewCreated, so it must be available by the time the view is created.
     */
    abstract val viewModel: VM

    abstract fun VM.registerUI()

    init {
        // Child fragments, such as the pages of a bottom sheet, do not emit navigation events.
        navigationEventsEnabled = !isChild
    }

    /**
     * With a title resource the toolbar shows that string. With none, the base class's options are
     * kept.
     */
    override fun hasToolbar(): ToolbarOptions? = title?.let { ToolbarOptions(title = getString(it)) } ?: super.hasToolbar()

    /**
     * A false flag forces the bottom bar hidden instead of leaving the choice to the base class.
     */
    override fun hasBottomBar(): BottomBarOptions? =
        if (hasBottomNavigationView) super.hasBottomBar() else BottomBarOptions(forceHide = true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the view and the binding set in onCreateView are
        // ready for registerUI.
        viewModel.registerUI()
    }
}
