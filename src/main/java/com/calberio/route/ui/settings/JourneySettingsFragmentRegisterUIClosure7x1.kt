/*
 * Fills an alert builder with the transit pass explanation title and body and a single close
 * button.
 */
package com.calberio.route.ui.settings

import android.content.DialogInterface

import com.calberio.design.tools.AlertBuilder
import com.calberio.route.R
import com.calberio.core.R as CoreR

/**
 * Transit pass explanation alert.
 */
internal object JourneySettingsFragmentRegisterUIClosure7x1 : (AlertBuilder<out DialogInterface>) -> Unit {
    /**
     * The builder is the receiver here, so these assignments set up the alert being built.
     */
    override fun invoke(alertBuilder: AlertBuilder<out DialogInterface>) = alertBuilder.run {
        titleResource = CoreR.string.transitpass_explanation_title
        messageResource = CoreR.string.transitpass_explanation_body
        negativeButton(R.string.close) { }
    }
}
