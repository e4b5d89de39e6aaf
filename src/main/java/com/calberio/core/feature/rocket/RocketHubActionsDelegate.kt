/*
 * Lets implementers add adapter delegates for hub item lists; by default it contributes none.
 */
package com.calberio.core.feature.rocket

import androidx.fragment.app.FragmentManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

interface RocketHubActionsDelegate {
    fun getCustomDelegates(fm: FragmentManager, tag: String): Array<AdapterDelegate<List<RocketHubItem>>> = emptyArray()
}
