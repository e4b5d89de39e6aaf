/*
 * Contract for opening a payment web view from raw HTML inside a fragment navigation controller.
 */
package com.calberio.feature.interop.payment

import com.calberio.core.utilities.result.Result
import com.ncapdevi.fragnav.NavController

interface LaunchPayment {
    /**
     * The outcome reaches the caller only through nextActionBlock as a Result of String, not as a
     * return value.
     */
    fun navigateToPaymentWebviewFragment(
        navController: NavController,
        htmlData: String,
        nextActionBlock: (Result<String>) -> Unit
    )
}
