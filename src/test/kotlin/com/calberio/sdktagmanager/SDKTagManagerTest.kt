/*
 * Builds an SDKTagManager over four Collector delegates and checks that the track DSL sends each
 * block only to the tracker it was written for. The first test checks the order and shape of the
 * tags and what the event-sent listener reports. The second checks that an xiti block whose
 * chapter is BILLETIQUE goes to the ticketing delegate, not the xiti one. Each test gets fresh
 * collectors, because JUnit builds a new instance per test.
 */
package com.calberio.sdktagmanager

import android.content.Context
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.ISTag
import com.calberio.sdktagmanager.tags.RecursiveTag
import com.calberio.sdktagmanager.trackbuilder.extras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SDKTagManagerTest {

    /** A collector that keeps what it was sent. */
    private class Collector : SDKTagDelegate {
        /**
         * One Triple per track call; the tests' single() calls fail on zero or on more than one
         * call.
         */
        val sent = mutableListOf<Triple<String, String?, List<ISTag<*>>>>()
        override fun initDebug(context: Context, enable: Boolean) = Unit
        override fun updateUserProperties(value: Map<String, Any?>) = Unit
        override fun track(event: String, type: String?, tags: List<ISTag<*>>) { sent += Triple(event, type, tags) }
        override fun getDeviceId(): String? = null
        override fun getUserProperties(): Map<String, Any?> = emptyMap()
        override fun getCustomParams(withInterval: Boolean): List<ISTag<*>> = emptyList()
        override fun getMode(mapped: String?): String? = null
        override fun isOptedOut() = false
        override fun optIn() = Unit
        override fun optOut() = Unit
        override fun hasUserChosenOptIn(explicitAnswerKey: String, optOutKey: String) = true
    }

    private val xiti = Collector()
    private val ticketing = Collector()
    private val mixpanel = Collector()
    private val bi = Collector()
    /**
     * The argument position sets which tracker each collector stands for: xiti, ticketing,
     * mixpanel, then bi; the last two are null.
     */
    private val manager = SDKTagManager(xiti, ticketing, mixpanel, bi, null, null)

    @Test
    fun oneEventReachesEachCollectorItWasBuiltFor() {
        val reported = mutableListOf<String>()
        // The listener gets the tracker's name and the event; for xiti the event carries the
        // chapter, giving "xiti/route:::search".
        manager.registerOnEventSentListener { tracker, event, _ -> reported += "$tracker/$event" }

        manager.track("search") {
            xiti {
                chapter1 = XitiChapters.ROUTE.value
                customNames = listOf("bus")
                page()
            }
            mixpanel { extras("mode" to "bus") }
        }

        val (event, type, tags) = xiti.sent.single()
        assertEquals("search", event)
        assertEquals("page", type)
        // chapter1 becomes the first tag, keyed by CHAPTER_1, with the ROUTE chapter's value
        // "route".
        assertEquals(BaseTag(XitiChapters.CHAPTER_1.value, "route"), tags[0])
        // customNames become one RecursiveTag whose children are numbered from "1" in list order.
        assertEquals(RecursiveTag(XitiChapters.CUSTOM.value, listOf(BaseTag("1", "bus"))), tags[1])
        assertEquals(listOf(BaseTag("mode", "bus")), mixpanel.sent.single().third)
        // No bi or ticketing block was written, so those collectors got nothing.
        assertTrue(bi.sent.isEmpty() && ticketing.sent.isEmpty())
        assertEquals(listOf("xiti/route:::search", "mixpanel/search"), reported)
    }

    @Test
    fun ticketingChaptersGoToTheTicketingCollectorOnly() {
        // BILLETIQUE as chapter1 sends this xiti block to the ticketing collector, with type
        // "click".
        manager.track("buy") { xiti { chapter1 = XitiChapters.BILLETIQUE.value; click() } }

        assertTrue(xiti.sent.isEmpty())
        assertEquals("click", ticketing.sent.single().second)
    }
}
