/*
 * Shows the stored trackers answer as a switch and saves every toggle through
 * PrivacyCheckFragment.saveTrackersAnswer. That call changes the tag manager and rewrites the same
 * preference keys as the start step.
 */
package com.calberio.feature.privacypolicy.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject

/**
 * The trackers consent, changed at any time: the switch shows the last answer and gives a new one.
 */
class PrivacyHomeFragment : NavigationFragment() {

    private val tagManager: SDKTagManager by inject()
    private val prefs: SharedPreferences by inject()

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.menu_item_privacy_policy))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.privacy_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwitchCompat>(R.id.privacy_trackers).apply {
            // A missing answer reads as opted out (default true), so the switch starts off until
            // the user accepts.
            isChecked = !prefs.getBoolean(SDKTagManager.OPTED_OUT_PREF, true)
            // The listener is attached after isChecked is set, so showing the stored state does
            // not save it again as a new answer.
            setOnCheckedChangeListener { _, checked ->
                PrivacyCheckFragment.saveTrackersAnswer(tagManager, prefs, checked)
            }
        }
    }
}
