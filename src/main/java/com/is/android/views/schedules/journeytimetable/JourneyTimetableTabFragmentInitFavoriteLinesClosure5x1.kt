/*
 * Runs as a no-argument callback that navigates the fragment's navigation controller to the
 * destination Feature.Authentication resolves for the given context.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.content.Context
import com.calberio.core.util.Feature

internal class JourneyTimetableTabFragmentInitFavoriteLinesClosure5x1(private val context: Context, private val fragment: JourneyTimetableTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(Feature.Authentication.getMainClass(context))
    }
}
