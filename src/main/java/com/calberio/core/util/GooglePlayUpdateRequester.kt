/*
 * Declares one call that asks for a Google Play update check.
 */
package com.calberio.core.util

interface GooglePlayUpdateRequester {

    fun checkGooglePlayUpdate()

}
