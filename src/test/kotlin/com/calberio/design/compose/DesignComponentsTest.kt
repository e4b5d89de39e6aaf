/*
 * Draws the design's Compose components under Robolectric and checks them through their semantics
 * tree rather than through views. Each test builds a fresh activity, sets its content, then
 * advances the main looper by 500 ms so composition and layout are done before the tree is read.
 * The ComposeTree helpers find the Compose root under the decor view, flatten its semantics nodes
 * and gather their texts. Clickable nodes are picked by having an OnClick action and a given text,
 * and that action is invoked directly instead of dispatching a touch. The loadableButton helper
 * covers the view wrapper inflated from attributes, as a layout file would inflate it.
 */
package com.calberio.design.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.calberio.design.compose.common.CardItem
import com.calberio.design.compose.common.LoadableButton
import com.calberio.design.compose.common.LoadableButtonView
import com.calberio.design.compose.transport.ui.Line
import com.calberio.design.compose.transport.ui.WaitingDuration
import com.calberio.design.compose.transport.ui.WaitingDurationColor
import com.calberio.design.compose.ui.InstantTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The design's Compose components, drawn in the app's theme in a screen.
 */
@RunWith(RobolectricTestRunner::class)
class DesignComponentsTest {

    /** A loadable button laid out in a screen with these layout sizes, as a layout file would inflate it; its button node. */
    private fun loadableButton(width: String, height: String): SemanticsNode {
        // An AppCompatActivity hosts a classic View through setContentView here; setup() takes it
        // through create, start and resume, so its window exists before the view is added.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = FrameLayout(activity).also { activity.setContentView(it) }
        // The sizes are the strings a layout file holds, so dimension values such as 160dp and
        // keywords such as match_parent are given the same way.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Save")
            .addAttribute(android.R.attr.layout_width, width)
            .addAttribute(android.R.attr.layout_height, height)
            .build()
        // generateLayoutParams reads layout_width and layout_height from the same attribute set,
        // so the parent sizes the view as the XML would and not with FrameLayout's default params.
        screen.addView(LoadableButtonView(activity, attrs), screen.generateLayoutParams(attrs))
        // Advances the main looper's clock by 500 ms and runs what fell due, so the wrapper has
        // composed and laid out before its semantics are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The unmerged tree keeps the button's own node with its OnClick. The first clickable node
        // whose subtree holds Save is returned, and !! fails the test if no Compose root was
        // attached.
        return activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all()
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Save" in it.texts() }
    }

    @Test
    fun `a card shows its line, title and waiting time, and a tap on it is handled`() {
        // Counters rather than flags, so the asserts below also catch a click handled twice.
        var opened = 0
        var saved = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            InstantTheme {
                Column {
                    CardItem(
                        title = "Gare Centrale",
                        subTitle = "Towards the airport",
                        onClick = { opened++ },
                        leftContent = { Line(color = Color(0xFFD32F2F), number = "1H", iconName = null) },
                        rightContent = { WaitingDuration(text = "2 min", color = WaitingDurationColor.GREEN) }
                    )
                    // Drawn in the same Column so that one semantics tree holds both the card and
                    // the button.
                    LoadableButton(loading = false, onClick = { saved++ }) { Text("Save") }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val root = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode
        val texts = root.texts()
        // Every text set on the card's parts, including Line's number and WaitingDuration's text,
        // must appear somewhere in the tree; the message lists all drawn texts when one is absent.
        listOf("Gare Centrale", "Towards the airport", "1H", "2 min", "Save").forEach {
            assertTrue("$it not drawn in $texts", it in texts)
        }

        val clickable = root.all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Picks the clickable node whose subtree holds the card's title; invoking its action runs
        // onClick as a tap would, and action!! fails if no lambda was registered.
        clickable.first { "Gare Centrale" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        clickable.first { "Save" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, opened)
        assertEquals(1, saved)
    }

    @Test
    fun `a loadable button in a screen of its own shows its text`() {
        assertTrue("Save" in loadableButton(width = "160dp", height = "48dp").texts())
    }

    @Test
    fun `a loadable button laid out with keyword sizes fills the width at its content height`() {
        val button = loadableButton(width = "match_parent", height = "wrap_content")

        // The last layoutInfo up the parentInfo chain is the root's, so a match_parent width must
        // equal the root width in pixels; wrap_content only has to give a positive height.
        assertEquals(generateSequence(button.layoutInfo) { it.parentInfo }.last().width, button.size.width)
        assertTrue(button.size.height > 0)
    }
}
