/*
 * Picks the network plans screen when created and replaces itself with it through the navigation
 * controller. A network whose layouts have no map tab names gets the single plans fragment for the
 * network source; otherwise the tabbed fragment is shown.
 */
package com.`is`.android.views.plans

import android.os.Bundle
import com.calberio.feature.transport.networkplans.ui.NetworkPlansFragment
import com.calberio.feature.transport.networkplans.ui.NetworkPlansTabFragment
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.plans.PlanInfo
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.android.ext.android.getDefaultScope

/**
 * Dispatch navigation target for NetworkPlans.
 */
class NetworkPlansDispatcher : NavigationFragment() {

  /**
   * Taken from the fragment's default Koin scope on first use, which happens in onCreate.
   */
  private val networkManager: AppNetworkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDefaultScope().get<AppNetworkManager>() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A null value and an empty one both count as no tabs.
    val targetFragment = if (networkManager.network.layouts.networkMapsTabNames.isNullOrEmpty()) {
      NetworkPlansFragment.newInstance(PlanInfo.Source.NETWORK)
    }
    else {
      NetworkPlansTabFragment()
    }
    findNavController().replace(targetFragment)
  }
}
