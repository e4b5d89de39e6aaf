/*
 * Runs once a ride-sharing profile has loaded, without using the profile's contents: marks the
 * user as logged in and broadcasts a local connection intent.
 */
package com.calberio.authentication.ui.login

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calberio.model.authentication.data.user.UserInfo

internal class LoginViewModelLoadRideSharingProfileClosure1x2(
    private val viewModel: LoginViewModel
) : suspend (UserInfo.RideSharing) -> Unit {

    override suspend fun invoke(sharing: UserInfo.RideSharing) {
        // postValue may run off the main thread, and observers receive the value later on the main
        // thread.
        viewModel._userIsLogged.postValue(Unit)
        // Notify local listeners that a user is now connected
        LocalBroadcastManager.getInstance(viewModel.applicationContext).sendBroadcast(Intent("INTENT_USER_CONNECTED"))
    }
}
