/*
 * Inflates HintTextView in a running AppCompatActivity from an attribute set carrying a hint, a
 * text and a layout height, then checks which child shows and how the inner root is sized. The
 * activity controller is created per test instance and taken down in the @After step, so each test
 * gets its own screen.
 */
package com.calberio.design.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.calberio.design.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The design's hint text field, inflated from layout attributes in a screen.
 */
@RunWith(RobolectricTestRunner::class)
class HintTextViewTest {

    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()

    @After
    fun tearDown() {
        // Runs the lifecycle back down in order, so the activity built for this test does not
        // outlive it.
        screen.pause().stop().destroy()
    }

    private fun inflate(height: String) = HintTextView(screen.get(), Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.hint, "Departure")
        .addAttribute(android.R.attr.text, "Gare Centrale")
        .addAttribute(android.R.attr.layout_height, height)
        .build())

    @Test
    fun `a field given a text shows the text and not its hint`() {
        val view = inflate("56dp")

        // With a text set, the hint child is GONE rather than INVISIBLE, so it takes no space.
        assertEquals(View.GONE, view.findViewById<View>(R.id.hint).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.text).visibility)
    }

    @Test
    fun `a field laid out with a wrap_content height inflates at its content height`() {
        val view = inflate("wrap_content")

        // The wrap_content keyword from the attributes reaches the inner rootLayout's params, not
        // only the view's own.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.findViewById<View>(R.id.rootLayout).layoutParams.height)
    }
}
