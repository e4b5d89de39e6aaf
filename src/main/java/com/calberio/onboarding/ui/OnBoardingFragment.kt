/*
 * Shows the onboarding screen with no toolbar and a force-hidden bottom bar. As soon as its view
 * exists, it records in shared preferences the date it was shown for, and the start button then
 * pops it off the navigation stack.
 */
package com.calberio.onboarding.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.edit
import com.calberio.core.util.Feature
import com.`is`.android.sharedextensions.toIso8601String
import com.`is`.android.R
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import java.util.Date

/**
 * Presents the app on first launch, or again when the remote config asks for it (with the date
 * it asked for). The date it was shown for is kept, so that request is not shown twice.
 */
class OnBoardingFragment : NavigationFragment() {

    /**
     * Koin's inject is lazy, so the preferences are resolved on first use in onViewCreated.
     */
    private val prefs: SharedPreferences by inject()

    override fun hasToolbar(): ToolbarOptions? = null

    override fun hasBottomBar(): BottomBarOptions = BottomBarOptions(forceHide = true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.onboarding_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The write runs before any tap, so leaving by back still marks the screen as shown. A
        // date passed as an argument is stored exactly as given; otherwise the current time is
        // stored as ISO-8601.
        prefs.edit {
            putString(
                SHOWN_ONBOARDING_DATE,
                arguments?.getString(Feature.OnBoarding.ARGS_ONBOARDING_SHOW_DATE) ?: Date().toIso8601String()
            )
        }
        view.findViewById<Button>(R.id.onboarding_start).setOnClickListener { findNavController().popBack() }
    }

    /**
     * Renaming this key would lose the dates already stored on existing installs.
     */
    companion object {
        /** Read by DisplayOnboardingAgainUseCase. */
        private const val SHOWN_ONBOARDING_DATE = "shown_onboarding_date"
    }
}
