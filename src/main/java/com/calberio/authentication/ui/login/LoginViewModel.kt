/*
 * Runs the login and its follow-up as task blocks that share the _loading LiveData, then signals
 * the fragment through userIsLogged or finaliseRegistrationEvent. doLogin validates the form,
 * shows a waiting message and calls the login use case with the typed credentials and the
 * configured provider. Only when that succeeds does it start loadRideSharingProfile as a second
 * task. The profile load and the social login pass their request, success and error steps to
 * separate closure classes that receive this view model, and several members are internal to
 * match.
 */
package com.calberio.authentication.ui.login

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.domain.login.LoginUserWithSocialUseCase
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.getSafeString
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Logs the user in with the login form against the app's own account service, then loads the
 * user's profile; the user counts as logged in once both succeeded.
 */
class LoginViewModel(
    private val loginUserUseCase: LoginUserUseCase,
    private val loginUserWithSocialUseCase: LoginUserWithSocialUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getRideSharingUserUseCase: GetRideSharingUserUseCase,
    private val resources: Resources,
    private val context: Application,
) : BaseViewModel() {

    val form = LoginUserForm()

    /**
     * Exposes the Application, not an Activity, as a Context inside the module.
     */
    internal val applicationContext: Context
        get() = context

    /**
     * Internal, so code in the module can post to it while the fragment sees only the read-only
     * LiveData.
     */
    internal val _userIsLogged = MutableLiveData<Unit>()
    val userIsLogged: LiveData<Unit>
        get() = _userIsLogged

    /** A sign-in service knew the user but the app has no account yet: registration goes on with it. */
    internal val _finaliseRegistrationEvent = MutableLiveData<Event<RegisterUser>>()
    val finaliseRegistrationEvent: LiveData<Event<RegisterUser>>
        get() = _finaliseRegistrationEvent

    /** A blank login_provider resource logs in against the app's own accounts. */
    private val provider: String?
        get() = resources.getSafeString(R.string.login_provider)?.setNullIfBlank()

    fun doLogin() {
        // An empty or invalid field shows its own error and sends nothing.
        if (!form.validate()) return
        // Set before the task starts, so the message is in place while the request runs.
        setIsWorking(R.string.authentication_login_waiting)
        viewModelScope.task<Unit>(loading = _loading) {
            // The fields are read when the request runs. provider is null when the login_provider
            // resource is blank.
            request { loginUserUseCase(form.username.data, form.password.data, provider) }
            // The profile load runs as a second task with its own loading. The login result itself
            // is not used.
            success { loadRideSharingProfile() }
            error {
                // The account service refuses unknown credentials with 401; anything else is a
                // connection problem.
                setError(if (it.code == 401) R.string.error_connection_invalid_login else R.string.error_connection)
            }
        }
    }

    private fun loadRideSharingProfile() {
        viewModelScope.task(loading = _loading) {
            // Each step is a separate object that holds this view model.
            request(block = LoginViewModelLoadRideSharingProfileClosure1x1(this@LoginViewModel))
            success(block = LoginViewModelLoadRideSharingProfileClosure1x2(this@LoginViewModel))
            error(block = LoginViewModelLoadRideSharingProfileClosure1x3(this@LoginViewModel))
        }
    }

    /**
     * Unlike doLogin, nothing is validated first; provider goes to the request step's closure.
     */
    fun loginWithSocialProvider(provider: String) {
        setIsWorking(R.string.authentication_login_waiting)
        viewModelScope.task(loading = _loading) {
            request(block = LoginViewModelLoginWithSocialProviderClosure1x1(this@LoginViewModel, provider))
            success(block = LoginViewModelLoginWithSocialProviderClosure1x2(this@LoginViewModel))
            error(block = LoginViewModelLoginWithSocialProviderClosure1x3(this@LoginViewModel))
        }
    }

    /**
     * refresh is passed straight through to the use case.
     */
    internal suspend fun getRideSharingProfile(refresh: Boolean): Result<UserInfo.RideSharing> =
        getRideSharingUserUseCase(refresh)

    internal suspend fun loginWithSocial(username: String, password: String, provider: String): Result<RegisterUser> =
        loginUserWithSocialUseCase(username, password, provider)
}
