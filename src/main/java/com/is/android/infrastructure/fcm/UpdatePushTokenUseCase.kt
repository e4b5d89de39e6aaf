/*
 * Sends the device's push token to the server. A token passed in is sent straight away. With no
 * token, the current one is fetched from messaging: an existing alerting subscription is refreshed
 * with it, and it is sent unless NetworkIds.isStif() is true, while a null fetched token does
 * nothing. sendToken switches to the IO dispatcher and sends only when a user is connected.
 */
package com.`is`.android.infrastructure.fcm

import android.content.Context

import com.google.firebase.FirebaseApp
import com.calberio.log.Timber
import com.calberio.messaging.Messaging
import com.calberio.repository.core.data.fcm.FCMTokenRepository
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.network.NetworkIds

import kotlinx.coroutines.withContext

class UpdatePushTokenUseCase(
    private val tokenRepository: TokenRepository,
    private val fcmTokenRepository: FCMTokenRepository,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val messaging: Messaging
) {
    suspend operator fun invoke(context: Context, token: String?) {
        Timber.d("updateTokenToServer")
        if (token != null) {
            sendToken(token)
        } else {
            val currentToken = messaging.getToken()
            currentToken?.let {
                if (AlertingCompat.hasSubscribed(context)) {
                    AlertingCompat.updateSubscriber(it)
                }
                if (!NetworkIds.isStif()) {
                    sendToken(it)
                }
            }
        }
    }

    private suspend fun sendToken(token: String) {
        withContext(dispatcher.io) {
            val firebaseApp = FirebaseApp.getInstance()
            if (tokenRepository.hasConnectedUser()) {
                Timber.d("<FCMTOKEN> %s", token)
                Timber.d("<SENDERID> %s", firebaseApp.options.gcmSenderId)
                // The !! throws if the Firebase options have no sender id, so in that case the
                // token is never sent.
                fcmTokenRepository.sendFCMToken(token, firebaseApp.options.gcmSenderId!!)
            }
        }
    }
}
