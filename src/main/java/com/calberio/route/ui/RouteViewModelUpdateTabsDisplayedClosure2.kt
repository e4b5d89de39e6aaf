package com.calberio.route.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Publishes whether tabs are displayed, taken from the current network layout, paired with the
 * model's tabs.
 */
internal class RouteViewModelUpdateTabsDisplayedClosure2(private val model: RouteViewModel) :
        suspend (CoroutineScope) -> Unit {

    /**
     * Emits the network's tab display flag and the tabs to [RouteViewModel._displayTab].
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model._displayTab.value = model.appNetworkManager.network.layouts.displayTab to model.tabs
    }
}
