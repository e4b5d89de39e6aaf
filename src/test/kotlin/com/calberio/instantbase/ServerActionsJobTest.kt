/*
 * Parses action JSON with Gson into an ActionResponse, turns it into an Action with toAction and
 * runs it through onClickEventFromType or ServerActionRepository.startAction against a launched
 * activity. Outcomes are read from the navigation controller: the web view fragment and its URL
 * argument when an action opens a screen, or the same current fragment, compared by identity, when
 * it must not. toAction gives null for an unknown actionType, which the action helper's !! would
 * turn into a failure.
 */
package com.calberio.instantbase

import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.Feature
import com.calberio.instantbase.AppUnderTest.finishStartFlow
import com.calberio.instantbase.AppUnderTest.idleUntil
import com.calberio.instantbase.AppUnderTest.navController
import com.calberio.instantbase.AppUnderTest.navigationBundle
import com.calberio.instantbase.actions.ServerActionRepository
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.model.core.data.action.Action
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toAction
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule
import org.robolectric.Shadows.shadowOf

/**
 * A server action, received as JSON, is run through the action handlers.
 */
@RunWith(RobolectricTestRunner::class)
class ServerActionsJobTest {

    @get:Rule
    val backend = BackendRule()

    private fun action(json: String): Action =
        Gson().fromJson(json, ActionResponse::class.java).toAction(Action.Type.PRIMARY)!!

    @Test
    fun webViewActionOpensTheInAppWebView() {
        val activity = AppUnderTest.launch()

        // A WebViewDisplayAction's uri becomes the in-app web view's URL argument.
        action("""{"actionType":"WebViewDisplayAction","labelKey":"OPEN_WEBSITE","enabled":true,"uri":"http://127.0.0.1/info"}""")
            .onClickEventFromType(activity.navigationBundle(), null)

        // Navigation happens after the call returns, so the looper runs until the web view
        // fragment is current.
        assertTrue(idleUntil { activity.navController.currentFragment?.javaClass?.name == Feature.InstantBase.BASE_CONTENT_WEB_VIEW_FRAGMENT })
        assertEquals(
            "http://127.0.0.1/info",
            activity.navController.currentFragment!!.requireArguments().getString(Feature.InstantBase.BaseContentWebView.INTENT_URL)
        )
    }

    @Test
    fun actionWithoutHandlerIsHandedBackAndOpensNothing() {
        // from the home: the start flow's screens, which come after its background work, would open in between
        val activity = AppUnderTest.launch().apply { finishStartFlow() }
        val repository = AppUnderTest.koin<ServerActionRepository>()
        val before = activity.navController.currentFragment

        // A popup action has no handler: it is handed back and nothing opens.
        val popup = Action.Popup.Deeplink(Action.Type.PRIMARY, true, 0, "http://127.0.0.1/popup", false)
        // startAction returns the very same action instance when no handler takes it.
        assertSame(popup, repository.startAction(popup, activity.lifecycleScope, activity.navigationBundle()))
        AppUnderTest.idle()
        assertSame(before, activity.navController.currentFragment)
    }

    @Test
    fun deepLinkWithoutInterceptorDoesNothing() {
        // from the home: the start flow's screens, which come after its background work, would open in between
        val activity = AppUnderTest.launch().apply { finishStartFlow() }
        val before = activity.navController.currentFragment

        // An internal link to an app link: nothing intercepts it, so the current screen stays.
        action("""{"actionType":"WebExternalDisplayAction","labelKey":"MORE_INFO","enabled":true,"internalLink":true,"mobileLink":{"android":"app://nowhere"}}""")
            .onClickEventFromType(activity.navigationBundle(), null)
        AppUnderTest.idle()

        assertSame(before, activity.navController.currentFragment)
    }

    @Test
    fun externalLinkThatNoAppOpensIsDropped() {
        val activity = AppUnderTest.launch()
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device, instead of only recording it.
        shadowOf(activity.application).checkActivities(true)

        // No activity resolves the link, so starting it throws inside the handler, which drops it;
        // the click is held 3 s first to show that the link leaves the app.
        action("""{"actionType":"WebExternalDisplayAction","labelKey":"OPEN_EXTERNAL","enabled":true,"uri":"unknownscheme://x"}""")
            .onClickEventFromType(activity.navigationBundle(), null)
        // A condition that never holds makes idleUntil a plain 4 s wait, past the 3 s hold, and
        // its result is not used.
        AppUnderTest.idleUntil(timeoutMs = 4_000) { false }

        // Still resumed after the wait: the dropped link neither closed the activity nor took it
        // to the background.
        assertTrue(activity.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
    }

    @Test
    fun unknownActionTypeGivesNoAction() {
        // An unknown actionType maps to no Action instead of throwing.
        assertNull(
            Gson().fromJson("""{"actionType":"NoSuchAction","labelKey":"OPEN_WEBSITE"}""", ActionResponse::class.java)
                .toAction(Action.Type.PRIMARY)
        )
    }
}
