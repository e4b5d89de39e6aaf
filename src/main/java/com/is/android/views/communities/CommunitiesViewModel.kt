/*
 * Builds the community list for a screen and runs join and leave requests for the current
 * ride-sharing user. Lists passed to setCommunities go into a state flow, which is combined with a
 * cached user stream so each community is wrapped with that user. A second, refreshing user stream
 * keeps a plain field and LiveData up to date. Actions run in viewModelScope and report their
 * outcome through callbacks.
 */
package com.`is`.android.views.communities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.communities.Community
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.data.remote.request.CheckCommunityCodeRequest
import com.`is`.android.sharedextensions.keepOnlyData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CommunitiesViewModel(val userRepository: UserRepository) : ViewModel() {

    var ridesharingUser: UserInfo.RideSharing? = null
    val rideSharingUserLiveData = MutableLiveData<UserInfo.RideSharing?>()

    /**
     * Emits nothing until both the user flow and the community flow have produced a value; the
     * community flow starts as an empty list.
     */
    val models: Flow<List<CommunityModel>>

    private val _communityModels = MutableStateFlow<List<Community>>(emptyList())
    /**
     * Requests cached data without a refresh; each element is unwrapped with orNull, so a missing
     * user yields models with a null user.
     */
    private val _userFlow = userRepository.userRideSharing
        .stream(StoreRequest.cached(Unit, false))
        .keepOnlyData(none())

    init {
        models = combine(_userFlow, _communityModels) { user, communities ->
            communities.map { CommunityModel(it, user.orNull()) }
        }
        // This separate collection requests a refresh and runs until the view model's scope is
        // cancelled.
        userRepository.userRideSharing
            .stream(StoreRequest.cached(Unit, refresh = true))
            .keepOnlyData(none())
            .onEach {
                ridesharingUser = it.orNull()
                // Setting value directly works because viewModelScope collects on the main
                // dispatcher.
                rideSharingUserLiveData.value = it.orNull()
            }.launchIn(viewModelScope)
    }

    fun setCommunities(communities: List<Community>) {
        // A list equal to the current one emits nothing, since StateFlow skips equal values.
        _communityModels.value = communities
    }

    fun performCommunityAction(
        action: CommunityMVP.Action,
        community: Community,
        onSuccess: () -> Unit = { },
        onError: (error: Throwable) -> Unit = { }
    ) {

        viewModelScope.launch {

            // With no user, email stays null and is passed on as null.
            val user = userRepository.userRideSharing.get(Unit).orNull()
            // The request object is only a holder here; its code is not set in this method, so an
            // open community is joined with an empty code.
            val model = CheckCommunityCodeRequest()
            model.email = user?.email
            val result = when (action) {
                CommunityMVP.Action.JOIN -> userRepository.joinCommunity(model.email, community.id, model.code.orEmpty())
                CommunityMVP.Action.LEAVE -> userRepository.leaveCommunity(model.email, community.id)
            }

            // Callbacks run inside the coroutine, on the main dispatcher.
            when(result) {
                is Result.Success -> onSuccess()
                is Result.Error -> onError(result.exception)
            }

        }
    }
}
