/*
 * Holds the network manager from which the tab fragment reads layout tab names.
 */
package com.calberio.feature.transport.networkplans.ui

import androidx.lifecycle.ViewModel
import com.calberio.model.core.data.network.AppNetworkManager

class NetworkPlansTabViewModel(val appNetworkManager: AppNetworkManager) : ViewModel()
