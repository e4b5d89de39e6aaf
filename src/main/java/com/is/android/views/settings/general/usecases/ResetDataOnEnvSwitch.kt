/*
 * Switches the app to a new server address by removing local data, saving the address
 * synchronously to preferences, and then, in a background coroutine, clearing the signed-in user
 * and tokens before killing its own process. The caller gets control back before that background
 * work ends, and the kill only runs if every clearing step before it succeeds.
 */
package com.`is`.android.views.settings.general.usecases

import android.app.Activity
import android.content.SharedPreferences
import android.os.Process
import androidx.core.content.edit
import com.calberio.core.domain.RemoveAuthTokensUseCase
import com.calberio.core.domain.RemoveUserUseCase
import com.calberio.feature.interop.auth.ClearUserDataUseCase
import com.calberio.log.Timber
import com.calberio.repository.core.data.transport.NetworkRepository
import com.`is`.android.Contents
import com.`is`.android.domain.DeleteLocalDataUseCase
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.sharedextensions.fresh
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResetDataOnEnvSwitch(
    private val networkRepository: NetworkRepository,
    private val prefs: SharedPreferences,
    private val deleteLocalData: DeleteLocalDataUseCase,
    private val removeAuthTokensUseCase: RemoveAuthTokensUseCase,
    private val clearUserData: ClearUserDataUseCase?,
    private val removeUser: RemoveUserUseCase?
) {
    suspend operator fun invoke(newAddress: String, activity: Activity) {
        AlertingCompat.deleteSubscriber()
        deleteLocalData()
        //Commit synchronously here, there is no other prefs writing issued here
        // We are restarting the process once everything is completed, synchronicity has to be ensured
        prefs.edit(commit = true) {
            putString("pref_ipserver_spinner_2", newAddress)
            putString("KEY_ADDRESS_IP_CUSTOM_2", newAddress)
            // Both address keys get the same value, and the stored realm name is dropped.
            remove("pref_realm_name")
        }

        // Logs any failure thrown in the launched block, so it does not crash the app, but the
        // process kill after the failing step is then skipped.
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.d(exception)
        }

        networkRepository
            .network
            .fresh()

        GlobalScope.launch(handler) {
            Contents.get().userManager.clearUser()
            removeAuthTokensUseCase()
            // The optional use cases are skipped when they were not provided.
            removeUser?.invoke()
            clearUserData?.invoke()

            runCatching {
                // Any failure to send the signal is ignored by runCatching.
                Process.sendSignal(Process.myPid(), Process.SIGNAL_KILL)
            }
        }
    }
}
