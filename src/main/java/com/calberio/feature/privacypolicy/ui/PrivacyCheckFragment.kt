/*
 * Shows two buttons on a screen that back cannot close. Either button calls answer, which passes
 * the choice to saveTrackersAnswer and then pops the screen. saveTrackersAnswer is shared with
 * PrivacyHomeFragment, so both screens switch the tag manager and write the same three preference
 * keys the same way.
 */
package com.calberio.feature.privacypolicy.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.edit
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject

/**
 * Start flow step: asks once whether the app may use trackers (analytics, BI). The answer turns
 * every tracker of the tag manager on or off and is kept with its time; the step is then done.
 */
class PrivacyCheckFragment : NavigationFragment() {

    /**
     * Both come from Koin on first use, so neither is resolved before the fragment touches it.
     */
    private val tagManager: SDKTagManager by inject()
    private val prefs: SharedPreferences by inject()

    /**
     * Null gives this start step no toolbar.
     */
    override fun hasToolbar(): ToolbarOptions? = null

    /**
     * forceHide keeps the bottom bar hidden, so the step can't be skipped through the tabs.
     */
    override fun hasBottomBar(): BottomBarOptions = BottomBarOptions(forceHide = true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.privacy_check_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.privacy_accept).setOnClickListener { answer(accepted = true) }
        view.findViewById<Button>(R.id.privacy_refuse).setOnClickListener { answer(accepted = false) }
    }

    /** The screen may not be left without an answer. */
    override fun onBackPressed(): Boolean = false

    private fun answer(accepted: Boolean) {
        saveTrackersAnswer(tagManager, prefs, accepted)
        // The answer is already applied and stored before the pop, so the next screen sees it.
        findNavController().popBack()
    }

    companion object {
        /**
         * Applies the user's answer to the trackers and records it, with the time it was given.
         */
        fun saveTrackersAnswer(tagManager: SDKTagManager, prefs: SharedPreferences, accepted: Boolean) {
            // The tag manager changes first; the stored answer below only records it.
            if (accepted) tagManager.optIn() else tagManager.optOut()
            // One timestamp serves both keys, so the answer time and the ask time are always equal
            // here.
            val now = System.currentTimeMillis()
            prefs.edit {
                // Stored inverted: accepting writes false, refusing writes true.
                putBoolean(SDKTagManager.OPTED_OUT_PREF, !accepted)
                putLong(SDKTagManager.ANSWERED_AT, now)
                // This key is also written when the switch of PrivacyHomeFragment changes, because
                // that switch calls this same function.
                putLong(PrivacyPolicy.PrivacyCheckFragment.INITIAL_TRACKERS_ASKED, now)
            }
        }
    }
}
