/*
 * Tests the notifications inbox against the server that `BackendRule` runs. Each test launches an
 * `AccountApp`, signs in or creates an account, and opens `NotificationFragment` by class name
 * through the nav controller. They then read the inbox's views by position: child 0 of the root is
 * the message list and child 1 is the empty notice. `unread` queries the unread count straight
 * from the use case, so the test can check it before and after opening the inbox.
 */
package com.`is`.android.views.notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.AccountApp
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.notifcations.GetUnreadNotificationCountUseCase
import com.`is`.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** The notifications inbox, opened as the menu's notifications entry opens it, and the unread count. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Runs the use case blocking and casts to `Success`; any other result fails the test with a
     * `ClassCastException`.
     */
    private fun unread(app: AccountApp): Int =
        (runBlocking { app.koin<GetUnreadNotificationCountUseCase>()(false) } as Result.Success).data

    @Test
    fun theInboxListsTheMessagesNewestFirstAndReadsThem() {
        val app = AccountApp().launch()
        app.signIn()
        // The signed-in user starts with two unread messages.
        assertEquals(2, unread(app))

        app.nav.navigate(getRawFragmentWithName("com.is.android.views.notification.NotificationFragment").newInstance())
        val inbox: NotificationFragment = app.screen()
        val list = app.waitFor("the messages") {
            ((inbox.requireView() as ViewGroup).getChildAt(0) as RecyclerView).takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // Reads only the rows currently attached to the list, in the order they are displayed.
        val texts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_view).text.toString() }
        assertEquals(
            listOf("Your monthly pass renews in 3 days.", "The summer timetable starts on Monday.", "Line 2 does not stop at Marché Central this weekend."),
            texts
        )
        // Opening the inbox marks the messages read: the count goes from 2 to 0.
        assertEquals(0, unread(app))
    }

    @Test
    fun anEmptyInboxSaysSo() {
        val app = AccountApp().launch()
        app.newAccount()
        app.nav.navigate(getRawFragmentWithName("com.is.android.views.notification.NotificationFragment").newInstance())
        val inbox: NotificationFragment = app.screen()
        // Child 1 of the root is the empty notice; the test waits until it becomes visible.
        val empty = app.waitFor("the empty notice") { (inbox.requireView() as ViewGroup).getChildAt(1).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.string(R.string.notifications_empty), empty.findViewById<TextView>(R.id.summaryText).text.toString())
    }
}
