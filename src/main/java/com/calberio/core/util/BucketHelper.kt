/*
 * Builds storage.googleapis.com SVG icon URLs from a bucket and a network id, both resolved from
 * Koin on first use and then cached in this object for the process. Mode icons add a
 * commercial_mode path segment.
 */
package com.calberio.core.util

import android.content.Context
import android.content.SharedPreferences
import com.calberio.core.R
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.context.GlobalContext

object BucketHelper {
    private var bucket: String? = null
    private var networkId: Int? = null

    fun getModeIconUrl(iconName: String) : String {
        initBucketAndNetwork()
        return "https://storage.googleapis.com/$bucket/$networkId/android/commercial_mode/$iconName.svg"
    }

    fun getLineIconUrl(iconName: String) : String {
        initBucketAndNetwork()
        return "https://storage.googleapis.com/$bucket/$networkId/android/$iconName.svg"
    }

    private fun initBucketAndNetwork() {
        // Returns early only once both values are cached, so later changes to the server
        // preference or network are not picked up.
        if (networkId != null && bucket != null) return
        val context = GlobalContext.get().get<Context>()
        val appNetworkManager = GlobalContext.get().get<AppNetworkManager>()
        val preferences = GlobalContext.get().get<SharedPreferences>()
        networkId ?: appNetworkManager.id.also { networkId = it }
        // A stored server address equal to the default picks the prod bucket; any other address
        // picks dev. For example, network 12 with icon bus gives
        // .../is-assets-prod/12/android/bus.svg.
        bucket = bucket ?: if (context
                .getString(
                    R.string.server_address_default
                ) == preferences.getString(
                    "KEY_ADDRESS_IP_CUSTOM_2",
                    context.getString(R.string.server_address_initial)
                )
        ) {
            "is-assets-prod"
        } else {
            "is-assets-dev"
        }
    }
}
