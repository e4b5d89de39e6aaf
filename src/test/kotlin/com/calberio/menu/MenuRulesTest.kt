/*
 * Checks how GetMenuUseCase turns configured item responses into menu entries: which ids make
 * transform throw, which give null, and which become an item. It also checks how a web link
 * resource turns an item's target into a view intent, and that a user from GetUserUseCase yields
 * the user card. Each case first calls MenuApp.openMenu so that MenuApp.koin can supply the
 * handler, the local data source and the other dependencies, and the use case is then called
 * directly. Two more checks draw the user card's singleton content in a bare activity and read the
 * developer settings row fed by a Messaging whose token comes at once.
 */
package com.calberio.menu

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import android.content.SharedPreferences
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.design.compose.composeRoot
import com.calberio.design.compose.texts
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.messaging.Messaging
import com.calberio.menu.menu.domain.GetMenuUseCase
import com.calberio.menu.menu.domain.MenuItemHandler
import com.calberio.menu.menu.ui.ComposableSingletonsUserMenuCardKt
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuItem
import com.calberio.model.menu.MenuTarget
import com.calberio.repository.menu.MenuItemsResponse
import com.calberio.repository.menu.MenuLocalDataSource
import com.`is`.android.R
import com.`is`.android.views.settings.developer.DeveloperSettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The rules the menu rests on: which configured items are shown, how a web link replaces an
 * item's screen, and the user card of a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class MenuRulesTest {

    /**
     * The get target puts the annotation on the property's public getter, which is where JUnit
     * looks for rules.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * The menu is opened before any koin lookup so that the graph exists; the user source defaults
     * to null, and the last argument is null in every test.
     */
    private fun menuUseCase(user: GetUserUseCase? = null): GetMenuUseCase {
        MenuApp.openMenu()
        return GetMenuUseCase(
            MenuApp.app,
            MenuApp.koin<MenuItemHandler>(),
            MenuApp.koin<MenuLocalDataSource>(),
            MenuApp.koin(),
            user,
            null
        )
    }

    @Test
    fun itemsOfAnotherNetworkUnknownOrWithoutTheirFeatureAreLeftOut() {
        val useCase = menuUseCase()
        // A response carrying only an id, so each case turns on the id alone.
        fun item(id: String) = MenuItemsResponse.ItemResponse(id = id)

        // Both ids make transform throw instead of returning null; runCatching turns the throw
        // into a failed Result.
        assertTrue(runCatching { useCase.transform(item("CONTACT_18"), 1, 0, GetMenuUseCase.Type.Default) }.isFailure)
        assertTrue(runCatching { useCase.transform(item("NO_SUCH_ITEM"), 1, 0, GetMenuUseCase.Type.Default) }.isFailure)
        // E-ticketing is off in this build.
        assertNull(useCase.transform(item("TICKETING"), 1, 0, GetMenuUseCase.Type.Default))
        // The id is built from the type's name and the third argument, so Default and 3 give
        // "Default-3".
        val settings = useCase.transform(item("SETTINGS"), 1, 3, GetMenuUseCase.Type.Default) as MenuItem.Default
        assertEquals("Default-3", settings.id)
        // Any variant of the signed-out card takes the id the user card replaces.
        assertEquals("card_user_id", useCase.transform(item("NOT_LOGGED_USER"), 1, 0, GetMenuUseCase.Type.Card)!!.id)
    }

    @Test
    fun aWebLinkReplacesTheItemsScreen() {
        // The response names a string resource for the link; the intent below holds the resolved
        // text, not the resource name.
        val item = menuUseCase().transform(
            MenuItemsResponse.ItemResponse(id = "SETTINGS", webUrlRes = "url_disclamer"), 1, 0, GetMenuUseCase.Type.Default
        ) as MenuItem.Default

        // NAVIGATE is kept as the action even though the destination is now a browser intent.
        assertEquals(MenuTarget.Action.NAVIGATE, item.target.action)
        val intent = item.target.intentNavigation!!.intent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(MenuApp.app.getString(R.string.url_disclamer), intent.dataString)
        // The link takes the place of the settings screen; the title stays.
        assertNull(item.target.fragmentNavigation)
        assertEquals(MenuApp.app.getString(R.string.menu_item_settings), item.target.title.getString(MenuApp.app).toString())
    }

    @Test
    fun aSignedInUserGetsTheUserCardWithTheirName() = runBlocking {
        // A default user with id 7 and every optional field null or empty.
        val user = UserInfo.Default(7L, "Martin", "Lucas", "lucas.martin@mail.example", null, null, null, null, null, emptySet())
        val signedIn = object : GetUserUseCase {
            override fun invoke() = flowOf(user)
        }
        // Invoking the use case with 1 returns a flow of lists, and only its first emission is
        // read.
        val list = menuUseCase(signedIn)(1).first()

        // The card group is expected at index 1, and the user card is its first item.
        val card = (list[1] as MenuItem.CardGroup).items.first() as MenuItem.UserCard
        assertEquals(MenuIdentifier.LOGGED_USER, card.menuIdentifier)
        assertEquals(user, card.user)
        assertEquals("card_user_id", card.id)
    }

    @Test
    fun theUserCardsSingletonContentDrawsItsUser() {
        // setup moves the activity through create, start and resume, so setContent runs on a live
        // window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Draws the singleton's content directly, with the current composer and 0 as the only
        // arguments.
        activity.setContent { ComposableSingletonsUserMenuCardKt.lambda_1(currentComposer, 0) }
        // Lets pending work run so composition has finished before the semantics tree is read.
        MenuApp.idle()

        // The unmerged tree keeps each text node apart, so the user's full name can be matched as
        // one entry.
        val texts = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        // On failure the message lists every text that was found.
        assertTrue(texts.toString(), "Martin Lucas" in texts)
    }

    @Test
    fun aTokenHandedAtOnceIsShownInTheDeveloperSettings() {
        MenuApp.openMenu()
        // getToken returns its value at once, and the topic calls do nothing.
        val atOnce = object : Messaging {
            override fun subscribeToTopic(topic: String) {}
            override fun unsubscribeFromTopic(topic: String) {}
            override suspend fun getToken() = "token-1"
        }
        // The stub is passed as the sixth argument, the other dependencies come from Koin, and the
        // last two arguments are null.
        val model = DeveloperSettingsViewModel(
            MenuApp.app.resources, MenuApp.koin<SharedPreferences>(), MenuApp.koin(), MenuApp.koin(), MenuApp.koin(), atOnce, null, null
        )

        // The list is read at once, without idling, so it must already hold the token row; the row
        // is found by its id.
        val row = model.list.value!!.first { it.id == "firebase-settings-id" } as SettingsItem.Default
        assertEquals("token-1", row.valueDescription)
    }
}
