/*
 * Opens the rocket hub from the home's + button and checks the hub's item list, how its cards are
 * laid out and what a card's action does. The first test pauses the Choreographer so frames
 * advance only as the looper clock moves, waits until the button has stayed shown for over a fade,
 * taps it through the window and reads the adapter's items. openTheHubsCards instead clicks the
 * button directly and returns the horizontal list at adapter position 1, which the layout and
 * bike-scanning tests share. The scanner test types a code on the scanner screen and expects the
 * toast that refuses the MaaS action.
 */
package com.calberio.instantbase

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.GoToAroundMe
import com.calberio.core.feature.rocket.HeaderItem
import com.calberio.core.feature.rocket.HorizontalRecyclerItem
import com.calberio.core.feature.rocket.OpenFragment
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.feature.rocket.ScanQrCode
import com.calberio.feature.barcode.ScannerScreen
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.instantbase.AppUnderTest.find
import com.calberio.instantbase.AppUnderTest.finishStartFlow
import com.calberio.instantbase.AppUnderTest.idleUntil
import com.calberio.instantbase.AppUnderTest.navController
import com.calberio.instantbase.AppUnderTest.tap
import com.calberio.instantbase.rocket.ui.RocketHubFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendRule

/**
 * The central + button opens the rocket hub, which lists the quick actions of the
 * network's rocket layout.
 */
@RunWith(RobolectricTestRunner::class)
class RocketHubJobTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun plusButtonOpensTheHubWithItsQuickActions() {
        // frames come as the clock goes, so a fade of the bottom buttons takes its 300 ms as on a phone
        ShadowChoreographer.setPaused(true)
        // Paused before launch, so from the first screen on the app draws frames only when the
        // clock moves.
        val activity = AppUnderTest.launch()
        // the start flow gone through briskly: the home shows the buttons while the last screen's fade-out still runs
        activity.finishStartFlow()

        // the home shows the + button after the start flow's background work: the user waits, the clock going on, until
        // it has stayed shown longer than a fade (300 ms), since a fade-out left running sets it GONE at its end
        val plus = activity.findViewById<View>(R.id.primaryBottomBarButton)
        // Long.MAX_VALUE means not shown; the first time the home shows the button is kept, and
        // any round where it is hidden or another screen is current starts the count again.
        var shownSince = Long.MAX_VALUE
        assertTrue("the + button shows", idleUntil(clockStepMs = 50) {
            val now = SystemClock.uptimeMillis()
            shownSince = if (activity.navController.currentFragment is HomeFragment && plus.isShown) minOf(shownSince, now) else Long.MAX_VALUE
            // With 50 ms steps and the button first shown at 1000 ms, the condition holds from
            // 1400 ms on; a hide at 1200 ms would restart the count.
            now - shownSince >= 400
        })
        // a touch at its middle goes to the button, not to the bottom bar around it
        tap(plus)

        lateinit var items: List<RocketHubItem>
        // The items come from the hub's AsyncListDiffer adapter; while the fragment, its list or
        // such an adapter is missing, the list is empty and the wait goes on.
        assertTrue("the hub shows its items", idleUntil(clockStepMs = 50) {
            val list = activity.find<RocketHubFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            @Suppress("UNCHECKED_CAST")
            items = (list?.adapter as? AsyncListDifferDelegationAdapter<RocketHubItem>)?.items.orEmpty()
            items.isNotEmpty()
        })

        // The first row is the transport section's title, followed by its carousel of quick
        // actions.
        val header = items.first() as HeaderItem
        assertEquals(activity.getString(R.string.rocket_section_transport), header.title)
        // Each quick action card carries exactly one action, or single() fails.
        val quickActions = (items[1] as HorizontalRecyclerItem).items.map { it.actions.single() }
        // The quick actions must come in this order: a screen to open, a code to scan, then the
        // around me mode.
        assertTrue(quickActions[0] is OpenFragment)
        assertTrue(quickActions[1] is ScanQrCode)
        assertTrue(quickActions[2] is GoToAroundMe)
        // The single card of the services section is shown big.
        assertTrue(items.last() is CardItem.Big)
    }

    /** The transport cards of "Get around", as the hub draws them. */
    private fun openTheHubsCards(): Pair<androidx.fragment.app.FragmentActivity, RecyclerView> {
        val activity = AppUnderTest.launch()
        activity.finishStartFlow()
        // performClick reaches the button whatever lies over it, and without waiting for a fade as
        // the test above does.
        activity.findViewById<View>(R.id.primaryBottomBarButton).performClick()
        lateinit var cards: RecyclerView
        assertTrue("the hub shows its cards", idleUntil {
            val list = activity.find<RocketHubFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // Position 1 is the carousel after the header; while its holder is missing or not a
            // RecyclerView the lambda gives false and the wait goes on.
            cards = list?.findViewHolderForAdapterPosition(1)?.itemView as? RecyclerView ?: return@idleUntil false
            cards.childCount > 0
        })
        return activity to cards
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theTransportCardsSitSideBySide() {
        val (activity, cards) = openTheHubsCards()

        // the bus, bike sharing and car park cards all show, each at the size the adapter gives
        assertEquals(3, cards.childCount)
        val screenWidth = activity.resources.displayMetrics.widthPixels
        val boxes = (0 until cards.childCount).map { cards.getChildAt(it) }
        boxes.forEach { assertTrue("a card ${it.width} px wide", it.width < screenWidth / 2) }
        // Each card starts at or after the previous card's right edge, so they never overlap.
        boxes.zipWithNext().forEach { (left, right) -> assertTrue(right.left >= left.right) }
        // The last card starts inside the screen, though it may reach past its right edge.
        assertTrue(boxes.last().left < screenWidth)
    }

    @Test
    fun theBikeSharingCardScansACodeForTheMaasAction() {
        val (activity, cards) = openTheHubsCards()
        // The bike card is picked by its title matching the bike sharing mode string; single()
        // fails if none or several match.
        val bike = (0 until cards.childCount).map { cards.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == activity.getString(R.string.mode_bike_sharing) }
        bike.performClick()

        val scanner = ScannerScreen(activity)
        // the host has no camera: the screen says so, and the code is typed
        assertTrue(scanner.isShown(R.id.no_camera))
        scanner.type("BIKE-42")

        // the code went to the MaaS vehicles action, which this build (no MaaS) refuses
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "This action is reserved to MaaS applications" })
    }
}
