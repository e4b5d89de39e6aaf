/*
 * Gives code that is not itself a Koin component lazy access to the Koin-provided
 * AppNetworkManager.
 */
package com.`is`.android.helper

import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppNetworkHolder : KoinComponent {

    val appNetwork by inject<AppNetworkManager>()
}
