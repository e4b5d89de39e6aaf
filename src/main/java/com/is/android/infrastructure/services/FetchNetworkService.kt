/*
 * Handles work intents on the IntentService worker thread, storing the current network id and the
 * fetch mode read from the extras. notifySuccess reports a result as an ordered broadcast with
 * mode, success flag and network id, posting a MainMenuEvent first on success.
 */
package com.`is`.android.infrastructure.services

import android.app.IntentService
import android.content.Intent
import androidx.annotation.IntDef
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.events.MainMenuEvent
import de.greenrobot.event.EventBus
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class FetchNetworkService @JvmOverloads constructor(name: String? = null) :IntentService(name?:"FetchNetworkService"){

    /**
     * SOURCE retention means the mode check is done only by lint, not at runtime.
     */
    @IntDef(RELOAD_WITH_SCHOLAR_LINES,CHANGERSERVER,DEFAULT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Def

    override fun onHandleIntent(workIntent: Intent?) {
        networkId=Parameters.getNetwork(this)
        // A null intent is reported as a failure with the mode left from earlier.
        if (workIntent==null) {
            notifySuccess(false)
            return
        }

        // Missing extras or a missing mode key fall back to DEFAULT (1).
        fetchNetworkType= if (workIntent.extras==null || !workIntent.hasExtra(FETCH_NETWORK_SERVICE_MODE))
            DEFAULT
        else
            workIntent.extras!!.getInt(FETCH_NETWORK_SERVICE_MODE)
    }

    private fun notifySuccess(isSuccess:Boolean){
        val intent=Intent(INTENT_DONE_FETCHING_NETWORK)
        intent.apply {
            putExtra(FETCH_NETWORK_SERVICE_MODE,fetchNetworkType)
            putExtra(INTENT_SUCCESS_FETCHING_NETWORK,isSuccess)
            // Taken from the shared Contents network, not from networkId.
            putExtra(FETCH_NETWORK_SERVICE_ID,Contents.get().network.id)
        }
        if(isSuccess)
            EventBus.getDefault().post(MainMenuEvent())
        // Ordered delivery, with no receiver permission required.
        sendOrderedBroadcast(intent,null)
    }

    @Def
    private var fetchNetworkType=0
    private var networkId=0

    companion object {
        const val CHANGERSERVER=2
        const val DEFAULT=1
        const val RELOAD_WITH_SCHOLAR_LINES=3
        const val FETCH_NETWORK_SERVICE_MODE="FETCH_NETWORK_SERVICE_MODE"
        const val INTENT_SUCCESS_FETCHING_NETWORK="INTENT_SUCCESS_FETCHING_NETWORK"
        const val FETCH_NETWORK_SERVICE_ID="INTENT_SUCCESS_FETCHING_ID"
        const val APP_MODULE_BROADCAST_PRIORITY=-1
        const val INTENT_DONE_FETCHING_NETWORK="INTENT_DONE_FETCHING_NETWORK"
    }
}
