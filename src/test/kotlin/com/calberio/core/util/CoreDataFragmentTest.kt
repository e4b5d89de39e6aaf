/*
 * Drives the app to the useful links screen with the BackendRule in place and checks that the
 * views follow the view model. The list fills once the links arrive. The progress bar's visibility
 * tracks the loading flag both when it turns on and when it turns off.
 */
package com.calberio.core.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.menu.MenuApp
import com.calberio.menu.MenuApp.find
import com.calberio.menu.MenuApp.navController
import com.`is`.android.R
import com.`is`.android.views.usefullinks.UsefulLinkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * A data-bound screen (the useful links, a CoreDataFragment): its layout is inflated through its
 * generated binding, bound to its view model, and rebound when an observable the layout reads changes.
 */
@RunWith(RobolectricTestRunner::class)
class CoreDataFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theLayoutFollowsItsViewModel() {
        // Marking the start flow as done makes the launch land on the main screens rather than on
        // the consent and onboarding screens.
        MenuApp.startFlowAlreadyDone()
        val activity = MenuApp.launch()
        activity.navController.navigate(UsefulLinkFragment())

        // The links LiveData answers after the first binding pass: the list is filled by a rebind.
        lateinit var screen: UsefulLinkFragment
        // idleUntil keeps running the app until the block returns true. The block first waits for
        // the fragment to be found, then for the adapter to hold at least one row. A missing
        // fragment, view or adapter counts as not yet ready.
        assertTrue(MenuApp.idleUntil {
            screen = activity.find() ?: return@idleUntil false
            (screen.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0
        })
        val progress = screen.requireView().findViewById<View>(R.id.progressBar)
        // Once rows are shown the loading has ended, so the bar starts hidden, and the later
        // checks flip it from this known state.
        assertEquals(View.GONE, progress.visibility)

        // The loading flag is an ObservableBoolean: the progress bar follows it.
        screen.viewModel.isLoading.set(true)
        // The rebind is not immediate, so idling lets the queued binding run before the visibility
        // is read.
        MenuApp.idle()
        assertEquals(View.VISIBLE, progress.visibility)
        // Setting the flag back checks that the bar hides again, not only that it showed once.
        screen.viewModel.isLoading.set(false)
        MenuApp.idle()
        assertEquals(View.GONE, progress.visibility)
    }
}
