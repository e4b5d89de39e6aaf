/*
 * Reports connectivity either as one-off queries or, through Listen, as LiveData tied to a
 * lifecycle. Listen registers a NetworkCallBack on start and unregisters it on stop. The callback
 * counts available networks on a stack, pushing in onAvailable and popping in onLost. A loss is
 * published only after DELAY_UNTIL_DISCONNECTED, and only if no network is left on the stack by
 * then, so a quick handover between networks does not flicker to false. networkLiveData holds the
 * latest state, while networkEvents wraps each change the callback sees in an Event.
 */
package com.calberio.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.RemoteException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.calberio.log.Timber
import com.calberio.sdk.result.Event
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NetworkState {

    /**
     * Returns null when the connectivity service fails with RemoteException, so callers must treat
     * null as unknown rather than as unmetered.
     */
    fun isNetworkMetered(context: Context): Boolean? {
        return try {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isActiveNetworkMetered
        } catch (e: RemoteException) {
            null
        }
    }

    /**
     * True only when the active network's capabilities include both internet access and
     * validation; when the capabilities are null the result is false.
     */
    fun currentState(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return if (capabilities != null) return (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            ))
        else false
    }

    class Listen(
        private val context: Context,
        lifecycle: Lifecycle
    ) : LifecycleObserver {

        private val _networkLiveData = MutableLiveData<Boolean>()
        val networkLiveData: LiveData<Boolean> = _networkLiveData

        private val _networkEvents = MutableLiveData<Event<Boolean>>()
        val networkEvents: LiveData<Event<Boolean>> = _networkEvents

        /**
         * Parent job for the delayed loss checks. It is replaced in each onStart and cancelled in
         * onStop, so pending checks end with the lifecycle.
         */
        private var job: Job? = null
        /**
         * Set when onStart already found a connection, so the onAvailable that registration
         * delivers for the current network does not post a duplicate true.
         */
        private var ignoreFirstCall = false

        private val manager: ConnectivityManager by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        private val postKitKatCallback: NetworkCallBack by lazy { NetworkCallBack() }
        /**
         * A request built with no added capabilities or transports.
         */
        private val postKitKatNetworkRequest: NetworkRequest by lazy { NetworkRequest.Builder().build() }

        init {
            lifecycle.addObserver(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            job = Job()
            // Seeds both the LiveData and the callback's last state before registering, so the
            // callback posts only on a real change from this snapshot.
            if (currentState(context)) {
                ignoreFirstCall = true
                postKitKatCallback.lastConnectionType = true
                _networkLiveData.postValue(true)
            } else {
                postKitKatCallback.lastConnectionType = false
                _networkLiveData.postValue(false)
            }
            // Clears counts left from the previous start; the onAvailable calls that follow
            // registration then rebuild the stack.
            postKitKatCallback.resetStack()
            try {
                manager.registerNetworkCallback(
                    postKitKatNetworkRequest,
                    postKitKatCallback
                )
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            // Cancelling the parent also cancels any loss check still waiting in its delay, so no
            // false is posted after stop.
            job?.let { job?.cancel() }
            try {
                manager.unregisterNetworkCallback(postKitKatCallback)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        inner class NetworkCallBack : ConnectivityManager.NetworkCallback() {

            private var lostConnectionJob: Job? = null
            var lastConnectionType = false
            val stack = Stack<Unit>()

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // One entry per available network; the stack size is the number of networks the
                // callback currently holds.
                stack.push(Unit)
                // A returning network cancels the pending loss check, so a lost-then-found
                // sequence inside the delay posts nothing.
                lostConnectionJob?.let { lostConnectionJob?.cancel() }
                if (ignoreFirstCall) {
                    ignoreFirstCall = false
                } else {
                    // Posts only on a false-to-true change; for example, Wi-Fi and mobile both
                    // coming up produce a single true.
                    if (!lastConnectionType) {
                        lastConnectionType = true
                        _networkLiveData.postValue(true)
                        _networkEvents.postValue(Event(true))
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                stack.pop()
                lostConnectionJob?.let { lostConnectionJob?.cancel() }
                // A child of the lifecycle job, so onStop cancels it too. It is stored in
                // lostConnectionJob so the next callback can cancel it.
                val parentJob = Job(job)
                CoroutineScope(parentJob).launch {
                    delay(DELAY_UNTIL_DISCONNECTED)
                    // After the delay, an empty stack means no network is left. For example,
                    // losing Wi-Fi while mobile stays up leaves one entry, so nothing is posted.
                    if (stack.empty()) {
                        lastConnectionType = false
                        _networkLiveData.postValue(false)
                        _networkEvents.postValue(Event(false))
                    }
                }
                lostConnectionJob = parentJob
            }

            fun resetStack() {
                stack.clear()
            }
        }

        companion object {
            /**
             * Grace period in milliseconds between a loss and publishing false.
             */
            private const val DELAY_UNTIL_DISCONNECTED = 1_000L
        }
    }
}
