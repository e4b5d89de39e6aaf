package com.calberio.instantbase

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.GoToAroundMe
import com.calberio.core.feature.rocket.HeaderItem
import com.calberio.core.feature.rocket.HorizontalRecyclerItem
import com.calberio.core.feature.rocket.OpenFragment
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.feature.rocket.ScanQrCode
import com.calberio.instantbase.AppUnderTest.find
import com.calberio.instantbase.AppUnderTest.finishStartFlow
import com.calberio.instantbase.AppUnderTest.idleUntil
import com.calberio.instantbase.rocket.ui.RocketHubFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 51: the central + button opens the rocket hub, which lists the quick actions of the
 * network's rocket layout.
 */
@RunWith(RobolectricTestRunner::class)
class RocketHubJobTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun plusButtonOpensTheHubWithItsQuickActions() {
        val activity = AppUnderTest.launch()
        activity.finishStartFlow()

        activity.findViewById<View>(R.id.primaryBottomBarButton).performClick()

        lateinit var items: List<RocketHubItem>
        assertTrue("the hub shows its items", idleUntil {
            val list = activity.find<RocketHubFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            @Suppress("UNCHECKED_CAST")
            items = (list?.adapter as? AsyncListDifferDelegationAdapter<RocketHubItem>)?.items.orEmpty()
            items.isNotEmpty()
        })

        val header = items.first() as HeaderItem
        assertEquals(activity.getString(R.string.rocket_section_transport), header.title)
        val quickActions = (items[1] as HorizontalRecyclerItem).items.map { it.actions.single() }
        assertTrue(quickActions[0] is OpenFragment)
        assertTrue(quickActions[1] is ScanQrCode)
        assertTrue(quickActions[2] is GoToAroundMe)
        // The single card of the services section is shown big.
        assertTrue(items.last() is CardItem.Big)
    }
}
