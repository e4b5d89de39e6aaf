package com.calberio.feature.interop.maas

import com.ncapdevi.fragnav.NavController

/**
 * The signing result is delivered to the callback as a Kotlin Result holding a string.
 */
interface RequestSignTermsOfUse {
    /**
     * @param link must be a non null non empty link
     */
    fun navigateToSigningWebviewFragment(
        navController: NavController,
        link: String,
        nextActionBlock: (Result<String>) -> Unit
    )
}
