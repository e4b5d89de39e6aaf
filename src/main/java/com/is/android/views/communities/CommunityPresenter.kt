/*
 * Drives the communities screen through its CommunityMVP.View, which stays null until attachView,
 * so every call on it is null-safe. onStart loads the list through a Retrofit call, and its
 * callback either shows the communities or turns the result into an error.
 * updateUserAfterValidation reads the stored community id and token and asks the user repository
 * to join in a coroutine on the main scope. A successful join clears those preferences and reports
 * JOIN.
 */
package com.`is`.android.views.communities

import android.content.Context
import androidx.core.content.edit
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.communities.Community
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.Contents
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the network's communities for the communities screen, and sends the join of a closed
 * community once its code was checked (the token the check gave is kept in the
 * "communityCodeRequest" preferences).
 */
class CommunityPresenter : CommunityMVP.Presenter<CommunityMVP.View>, KoinComponent {

    private var view: CommunityMVP.View? = null
    private val userRepository: UserRepository by inject()
    private val context: Context by inject()
    private val scope = MainScope()

    override fun attachView(view: CommunityMVP.View) {
        this.view = view
    }

    /**
     * Every start reloads the list, so coming back to the screen refreshes it.
     */
    override fun onStart() {
        fetchCommunities()
    }

    override fun onPause() {}

    override fun onStop() {}

    override fun fetchCommunities() {
        view?.showLoading()
        Contents.get().userService.communities.enqueue(object : Callback<List<Community>> {
            override fun onResponse(call: Call<List<Community>>, response: Response<List<Community>>) {
                val communities = response.body()
                if (response.isSuccessful && communities != null) {
                    view?.hideLoading()
                    view?.showCommunities(communities)
                } else {
                    // A non-success response, or a success with no body, goes through the failure
                    // path carrying the HTTP message.
                    onFailure(call, Throwable(response.message()))
                }
            }

            override fun onFailure(call: Call<List<Community>>, t: Throwable) {
                Timber.w(t)
                view?.showError()
            }
        })
    }

    override fun updateUserAfterValidation(rideSharing: UserInfo.RideSharing?) {
        val prefs = context.getSharedPreferences("communityCodeRequest", 0)
        val id = prefs.getString("communityCodeRequest_id", null)
        val token = prefs.getString("communityCodeRequest_token", null)
        // Nothing is sent without the ride-sharing profile and both stored values, for instance
        // after a successful join has cleared them.
        if (rideSharing == null || id == null || token == null) return
        view?.showLoading()
        // joinCommunity suspends, and MainScope resumes on the main thread, so the view calls
        // after it run there.
        scope.launch {
            when (val result = userRepository.joinCommunity(rideSharing.email, id, token)) {
                is Result.Success -> {
                    // Clearing only on success keeps the id and token, so a failed join can be
                    // tried again.
                    prefs.edit { clear() }
                    view?.hideLoading()
                    view?.communityAction(CommunityMVP.Action.JOIN)
                }
                is Result.Error -> {
                    view?.hideLoading()
                    view?.errorCommunity(CommunityMVP.Action.JOIN, result.exception.message)
                }
            }
        }
    }
}
