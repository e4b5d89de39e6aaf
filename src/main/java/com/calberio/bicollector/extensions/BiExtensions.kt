/*
 * Reports whether the current network's options switch BI on.
 */
package com.calberio.bicollector.extensions

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager

fun AppNetworkManager.hasBI(): Boolean {
    // An option with this id that is not an integer option, or whose value is not 1, counts as
    // off.
    return network.options.any { it.id == "ENABLE_BI" && (it as? AppNetwork.Option.IntOption)?.value == 1 }
}
