/*
 * Checks two navigation helpers under Robolectric, each given a FrameLayout with a generated id as
 * the activity's content. NavController pushes fragments over a root and pops back to it, and the
 * main looper is idled after each step so the fragment changes have run before they are checked.
 * BottomSheetNavigation runs a flow of steps, where screens shown over a step are dropped when the
 * flow's next steps are replaced.
 */
package com.ncapdevi.fragnav

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calberio.navigation.bottomsheet.BottomSheetNavigation
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavControllerTest {

    /**
     * Empty fragment types, there only so that each screen has its own class to check against.
     */
    class Home : Fragment()
    class Detail : Fragment()
    class Step : Fragment()
    class Info : Fragment()
    class Notice : Fragment()
    class NewStep : Fragment()

    @Test
    fun pushedFragmentsStackOnTheRootAndPopBackToIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val nav = NavController(activity, container.id)
        nav.setRootFragments(listOf(null to Home()))
        nav.initialize()
        idle()

        nav.pushFragment(Detail::class)
        idle()
        assertTrue(nav.currentFragmentAreTheSame(Detail::class.java))

        assertTrue(nav.popBack())
        idle()
        assertTrue(nav.currentFragmentAreTheSame(Home::class.java))
        /**
         * Given a new Home instance, not the one set as root.
         */
        assertTrue(nav.isRootFragment(Home()))
        // Nothing is left to pop at the root.
        assertFalse(nav.popBack())
    }

    @Test
    fun replacingTheRestOfASheetFlowDropsTheScreensShownOverIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val sheet = BottomSheetNavigation(activity.supportFragmentManager, container.id)
        val step = Step()
        sheet.startFlow(listOf(Home(), step))
        sheet.forward()
        val shownOver = listOf(Info(), Notice())
        shownOver.forEach { sheet.forward(it) }

        // as the main screen replaces the flow's next steps
        sheet.clearNext()
        sheet.addListToCurrentFlow(listOf(NewStep()))

        // Info and Notice are gone from the fragment manager, and back returns to the step they
        // were shown over.
        assertTrue(shownOver.none { it in activity.supportFragmentManager.fragments })
        assertSame(step, sheet.back())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
