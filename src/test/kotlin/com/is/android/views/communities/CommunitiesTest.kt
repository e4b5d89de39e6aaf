/*
 * Joins communities from the profile through AccountApp, against the BackendRule's server. Each
 * test creates a new account, opens the communities screen from the edit icon of the profile's
 * community card, and taps a community's row by its name. Membership is checked by calling
 * GetRideSharingUserUseCase from Koin and reading its communityId. Lists are measured and laid out
 * by hand to 1080 by 1920 before their children are read. A closed community starts
 * CommunityValidationActivity for a result; the tests build that activity from the started intent
 * and hand its result back to the launching activity.
 */
package com.`is`.android.views.communities

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.AccountApp
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment
import com.calberio.core.utilities.result.Result
import com.calberio.menu.menu.domain.MenuTargets
import com.google.android.material.textfield.TextInputLayout
import com.`is`.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * Joining a community from the profile's community card, an open one at once and a closed
 * one with the code e-mailed to its members.
 */
@RunWith(RobolectricTestRunner::class)
class CommunitiesTest {

    /**
     * Its server records the codes it e-mails, keyed by address, which the closed-community tests
     * read.
     */
    @get:Rule
    val backend = BackendRule()

    /** The community card of the profile, which the menu's account entry opens. */
    private fun communityCard(app: AccountApp): View {
        // Navigates only when the profile is not already shown, so calling this again does not
        // stack a second profile.
        if (app.nav.currentFragment !is UserProfileTabFragment) {
            // The !! fails when the target has no fragment navigation; the fragment is created
            // from its class and gets the target's bundle.
            val target = MenuTargets.registeredUser.fragmentNavigation!!
            app.nav.navigate(target.fragment.java.newInstance(), target.bundle)
        }
        val tab: UserProfileTabFragment = app.screen()
        return app.waitFor("the community card") {
            // Laid out again on each poll so the bound rows exist as children; the card is the
            // child that holds the edit icon.
            val list = tab.requireView().findViewById<RecyclerView>(R.id.profileCardsRecycler).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.iv_community_edit) != null }
        }
    }

    private fun shownCommunity(app: AccountApp): String = communityCard(app).findViewById<TextView>(R.id.tv_community_name).text.toString()

    /** The communities, opened by the edit icon of the profile's community card. */
    private fun open(app: AccountApp): RecyclerView {
        // A new account has no community, so the card first shows the no-community text; ifEmpty
        // turns empty text into null, so the wait keeps polling until the text is set.
        assertEquals(app.string(R.string.profile_no_community), app.waitFor("the card's text") { shownCommunity(app).ifEmpty { null } })
        app.click(communityCard(app).findViewById(R.id.iv_community_edit))
        val screen: CommunitiesFragment = app.screen()
        return app.waitFor("the communities") {
            // Ready once the adapter holds 2 items, the open and the closed community the tests
            // pick from.
            screen.requireView().findViewById<RecyclerView>(R.id.communities_recycler).takeIf { (it.adapter?.itemCount ?: 0) == 2 }
        }
    }

    private fun row(app: AccountApp, list: RecyclerView, name: String) = app.waitFor("the row of $name") {
        // Measured and laid out on each poll so newly bound rows are found; the row matches only
        // when its name text equals name exactly.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.card_community_txt).text.toString() == name }
    }

    /**
     * Blocks on the use case called with true; any result other than Success makes the cast throw
     * and fails the test.
     */
    private fun community(app: AccountApp): String? =
        (runBlocking { app.koin<GetRideSharingUserUseCase>()(true) } as Result.Success).data.communityId

    @Test
    fun anOpenCommunityIsJoinedAtOnce() {
        val app = AccountApp().launch()
        app.newAccount()
        val list = open(app)
        app.click(row(app, list, "Université de Calbe"))

        // Polls until the account's community becomes the open one's id; the assertion that
        // follows reads it again.
        app.waitFor("the membership") { community(app)?.takeIf { it == "univ" } }
        assertEquals("univ", community(app))
        // back on the profile, its card names the community
        app.nav.popBack()
        app.waitFor("the card's community") { shownCommunity(app).takeIf { it == "Université de Calbe" } }
    }

    @Test
    fun aClosedCommunityIsJoinedWithTheCodeSentToAMembersAddress() {
        val app = AccountApp().launch()
        app.newAccount()
        val list = open(app)
        // A closed community is not joined at once: tapping it starts the validation activity for
        // a result.
        app.click(row(app, list, "Port de Calbe"))

        // the e-mail and code steps
        val started = shadowOf(app.activity).nextStartedActivityForResult
        // Built from the started intent, so it carries the chosen community.
        val validation = Robolectric.buildActivity(CommunityValidationActivity::class.java, started.intent).setup().get()
        app.idle()
        app.text(validation.findViewById<EditText>(R.id.validateField), "camille@port.calbe.example")
        app.click(validation.findViewById(R.id.check_button))
        // The wait ends once the server has recorded a code sent to this address.
        val code = app.waitFor("the e-mailed code") { backend.server.sentCodes["camille@port.calbe.example"] }
        // The same activity swaps to the code step in frame_container, which is why the field is
        // looked up again below.
        app.waitFor("the code step") { validation.supportFragmentManager.findFragmentById(R.id.frame_container) as? CommunityCodeValidationFragment }
        app.idle()
        // The code step's field has the same id, validateField.
        app.text(validation.findViewById<EditText>(R.id.validateField), code)
        app.click(validation.findViewById(R.id.check_button))
        // true.takeIf is non-null only once the activity is finishing, so the wait ends then.
        app.waitFor("the code accepted") { true.takeIf { validation.isFinishing } }
        assertEquals(CommunityValidationActivity.RESULT_CODE_VALID, shadowOf(validation).resultCode)

        // back on the communities screen, the join is sent
        shadowOf(app.activity).receiveResult(started.intent, CommunityValidationActivity.RESULT_CODE_VALID, null)
        // The join is sent only after the result reaches the communities screen, so membership is
        // polled from here on.
        app.waitFor("the membership") { community(app)?.takeIf { it == "port" } }
    }

    @Test
    fun anAddressOutsideTheCommunityGetsNoCode() {
        val app = AccountApp().launch()
        app.newAccount()
        val list = open(app)
        app.click(row(app, list, "Port de Calbe"))
        val started = shadowOf(app.activity).nextStartedActivityForResult
        // visible attaches the window, so views get positions to compare and isShown can be true.
        val validation = Robolectric.buildActivity(CommunityValidationActivity::class.java, started.intent).setup().visible().get()
        app.idle()
        // the check reads top to bottom: its title, the e-mail field under its label, OK
        val field = validation.findViewById<EditText>(R.id.validateField)
        val wrapper = validation.findViewById<TextInputLayout>(R.id.fieldWrapper)
        val ok = validation.findViewById<View>(R.id.check_button)
        assertEquals(field, wrapper.editText)
        // Checks the vertical order by laid-out edges: the title above the field's wrapper, and
        // the wrapper above the button.
        assertTrue(validation.findViewById<View>(R.id.title).bottom <= wrapper.top && wrapper.bottom <= ok.top)
        app.text(field, "camille@elsewhere.example")
        app.tap(ok)

        // the refusal shows on the screen, readable on its bar, in place of the bar naming the community
        val chosen = validation.getString(R.string.community_validation_chosen, "Port de Calbe")
        // The snackbar text first names the chosen community; the wait skips that text and takes
        // the next text that is shown.
        val refusal = app.waitFor("the refusal") { validation.findViewById<TextView>(R.id.snackbar_text)?.takeIf { it.isShown && it.text.toString() != chosen } }
        assertEquals(app.string(R.string.community_error403), refusal.text.toString())
        // The text colour must differ from the bar's colour, which is the ColorDrawable background
        // two parents above the text view.
        assertNotEquals(((refusal.parent.parent as View).background as ColorDrawable).color, refusal.currentTextColor)
        // No code was recorded for the refused address, and the account joined nothing.
        assertEquals(null, backend.server.sentCodes["camille@elsewhere.example"])
        assertEquals(null, community(app))
    }
}
