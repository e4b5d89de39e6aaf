/*
 * Holds only the tag manager the schematic map fragment uses for tracking.
 */
package com.calberio.feature.transport.networkplans.ui

import androidx.lifecycle.ViewModel
import com.calberio.sdktagmanager.SDKTagManager

class NetworkSchematicPlanViewModel(
    val sdkTagManager: SDKTagManager
) : ViewModel()
