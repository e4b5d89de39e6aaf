/*
 * Contract for the sign-in and service-link alerts. Each method takes the click actions as
 * lambdas, with a no-op default for the negative action. Each returns the shown dialog so the
 * caller can dismiss it.
 */
package com.calberio.core.util.dialog

import android.content.Context
import android.content.DialogInterface
import com.calberio.model.core.data.network.AppNetwork

/**
 * The illustrated alerts that ask the user to sign in or to link a service account before going
 * on; each returns the shown dialog.
 */
interface PaulAlerts {

    fun showLoginNeededAlert(context: Context, positiveButtonClick: () -> Unit, negativeButtonClick: () -> Unit = {}): DialogInterface

    fun showServicesIncentive(context: Context, positiveButtonClick: () -> Unit, negativeButtonClick: () -> Unit = {}): DialogInterface

    /**
     * The brand parameter is nullable, so callers may pass no operator.
     */
    fun showLinkToServicesNeededAlert(
        brand: AppNetwork.Operator?,
        context: Context,
        positiveButtonClick: () -> Unit,
        negativeButtonClick: () -> Unit = {}
    ): DialogInterface
}
