/*
 * Loads network plans for one source, optionally filtered by name, and publishes them as a list
 * with a loading flag. The constructor starts the first query, and each later getPlans call
 * cancels the running collection first, so only the latest query updates the list. Results are
 * collected on the io dispatcher and posted, and markPlanAsDownloading rewrites entries of the
 * current list without a new query.
 */
package com.calberio.feature.transport.networkplans.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.result.Result
import com.calberio.feature.transport.networkplans.domain.GetPlansBySourceAndNameUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansBySourceUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansFromNetworkUseCase
import com.calberio.feature.transport.networkplans.domain.NetworkPlan
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NetworkPlansViewModel(
        source: PlanInfo.Source,
        name: String?,
        val sdkTagManager: SDKTagManager,
        private val getPlanFromNetwork: GetPlansFromNetworkUseCase,
        private val getPlansByType: GetPlansBySourceUseCase,
        private val getPlansByTypeAndName: GetPlansBySourceAndNameUseCase,
        private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

    /**
     * Collection job of the current query, kept so the next getPlans call can cancel it.
     */
    private var planFetchingJob: Job? = null

    private val _listItems = MutableLiveData<List<NetworkPlan>>(emptyList())
    val listItems: LiveData<List<NetworkPlan>>
        get() = _listItems

    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean>
        get() = _progress

    init {
        getPlans(source, name)
    }

    fun markPlanAsDownloading(plan: NetworkPlan.PlanItem, isDownloading: Boolean) {
        // Replaces every PlanItem whose plan url matches, so entries sharing a url all change, and
        // keeps other entries as they are; postValue lets this run from any thread.
        this._listItems.postValue(listItems.value?.map { networkPlan ->
            if (networkPlan is NetworkPlan.PlanItem) {
                if (networkPlan.plan.url == plan.plan.url) {
                    return@map networkPlan.copy(isDownloading = isDownloading)
                }
            }
            networkPlan
        })
    }

    fun getPlans(source: PlanInfo.Source, name: String?) {
        planFetchingJob?.cancel()
        // Set directly, so getPlans must be called on the main thread; the first result clears it.
        _progress.value = true
        // NETWORK ignores name, and another source uses the name filter only when name is
        // non-null.
        planFetchingJob = when (source) {
            PlanInfo.Source.NETWORK -> getPlanFromNetwork.invoke()
            else -> if (name == null) getPlansByType.stream(source)
            else getPlansByTypeAndName.stream(source, name)
        }
                .distinctUntilChanged()
                .onEach { networkPlanResult ->
                    val networkPlan = if (networkPlanResult is Result.Error) listOf(NetworkPlan.NoResult)
                    else (networkPlanResult as Result.Success).data
                    // An error becomes a one-item list holding NoResult; postValue is needed
                    // because this runs on the io dispatcher.
                    _listItems.postValue(networkPlan)
                    _progress.postValue(false)
                }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }
}
